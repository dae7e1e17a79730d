// Part of the stand-in for the ERP backend server: the driver's delivery orders (IADeliverOrder) - the task lists,
// an order's lines, reject/loss changes, the customer's statistics, confirming a delivery with its settlement, and
// collecting the money in cash or by a QR code - plus the position records of ITrack/Record. For QR payments it
// also stands in for the billing service: an order counts as paid by QR only after that service's notify call
// (PayNotify/WeChat), which only a test makes here.
package erpserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import javax.imageio.ImageIO;

public class DriverEndpoints implements Endpoints {
    /** Task list status codes: undelivered, delivered but unpaid, delivered. */
    static final int UNDELIVERED = 3;
    static final int UNPAID = 98;
    static final int DELIVERED = 99;
    /** Settlement chosen on confirming: account period, later collection, collect now, zero pay, monthly. */
    static final int ACCOUNT_PERIOD = 1;
    static final int LATER_COLLECTION = 2;
    static final int TO_COLLECTION = 3;
    static final int ZERO_PAY = 4;
    static final int MONTHLY = 5;

    private static final Gson GSON = new Gson();

    private final Map<Integer, JsonObject> products = new HashMap<>();
    private final Map<Integer, JsonObject> customers = new HashMap<>();
    private final List<JsonObject> orders;
    private final int qrCountdown;
    /** The QR payment code last handed out for each order (RASysNo -> OrderId). */
    private final Map<Integer, String> qrCodes = new HashMap<>();
    private int nextQr = 1;
    /** Positions recorded by ITrack/Record, per device. */
    private final Map<String, List<JsonObject>> tracks = new HashMap<>();

    public DriverEndpoints() {
        JsonObject data = Data.load("driver");
        for (JsonObject p : Data.list(data, "products")) {
            products.put(p.get("ProductSysNo").getAsInt(), p);
        }
        for (JsonObject c : Data.list(data, "customers")) {
            customers.put(c.get("CustomerSysNo").getAsInt(), c);
        }
        orders = Data.list(data, "orders");
        long now = System.currentTimeMillis();
        for (JsonObject o : orders) {
            for (JsonObject line : Data.list(o, "Lines")) {
                line.addProperty("RejectQuantity", 0);
                line.addProperty("LossQuantity", 0);
                line.addProperty("CustomerServiceVersion", 1);
            }
            if (o.has("DeliverDaysAgo")) {
                o.addProperty("DeliverDate", time(now - o.get("DeliverDaysAgo").getAsLong() * 24 * 3600 * 1000));
                o.addProperty("Paid", true);
            }
        }
        qrCountdown = data.get("qrCountdown").getAsInt();
    }

    @Override
    public void register(Router r) {
        r.on("/IADeliverOrder/GetRACustomerInfo", call -> {
            int status = call.intParam("status", UNDELIVERED);
            String date = call.param("dateTime", "");
            List<JsonObject> rows = new ArrayList<>();
            int waiting = 0;
            int pending = 0;
            for (JsonObject o : orders) {
                int s = o.get("RAStatus").getAsInt();
                waiting += s == UNDELIVERED ? 1 : 0;
                pending += s == UNPAID ? 1 : 0;
                if (s == status && (date.isEmpty() || str(o, "DeliverDate").startsWith(date))) {
                    rows.add(master(o));
                }
            }
            int offset = Math.max(0, call.intParam("offset", 0));
            int limit = call.intParam("limit", 20);
            JsonObject data = new JsonObject();
            data.addProperty("wait_count", waiting);
            data.addProperty("pendingpay", pending);
            data.add("DoMasterViewModelList", GSON.toJsonTree(rows.subList(Math.min(offset, rows.size()),
                    Math.min(rows.size(), offset + Math.max(0, limit)))));
            return data;
        });
        r.on("/IADeliverOrder/GetRACustomerDetailInfo", call -> detail(order(call)));
        r.on("/IADeliverOrder/SetProductInfo", call -> {
            JsonObject o = order(call);
            if (o.get("RAStatus").getAsInt() != UNDELIVERED) {
                throw new Refusal("-1", "订单已确认送达，不能再修改");
            }
            JsonObject line = null;
            for (JsonObject l : Data.list(o, "Lines")) {
                if ((l.get("SysNo").getAsInt() + "_" + l.get("ProductSysNo").getAsInt()).equals(call.param("ProductKey"))) {
                    line = l;
                }
            }
            if (line == null) {
                throw new Refusal("-1", "送货单中没有该商品");
            }
            double reject = quantity(call, "RejectQuantity");
            double loss = quantity(call, "LossQuantity");
            if (reject + loss > line.get("Quantity").getAsDouble()) {
                throw new Refusal("-1", "拒收与损耗数量之和不能大于出库数量");
            }
            line.addProperty("RejectQuantity", reject);
            line.addProperty("LossQuantity", loss);
            line.addProperty("CustomerServiceVersion", line.get("CustomerServiceVersion").getAsInt() + 1);
            return detail(o);
        });
        r.on("/IADeliverOrder/GetCustomerStatisticsInfo", call -> {
            JsonObject c = customers.get(call.intParam("CustomerSysNo", -1));
            if (c == null) {
                throw new Refusal("-1", "客户不存在");
            }
            double ordered = 0;
            double received = 0;
            double rejected = 0;
            double lost = 0;
            int count = 0;
            for (JsonObject o : orders) {
                if (o.get("CustomerSysNo").getAsInt() != c.get("CustomerSysNo").getAsInt()) {
                    continue;
                }
                count++;
                for (JsonObject l : Data.list(o, "Lines")) {
                    double price = price(l);
                    ordered += l.get("Quantity").getAsDouble() * price;
                    rejected += l.get("RejectQuantity").getAsDouble() * price;
                    lost += l.get("LossQuantity").getAsDouble() * price;
                    if (o.get("RAStatus").getAsInt() != UNDELIVERED) {
                        received += paidQuantity(l) * price;
                    }
                }
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"CustomerSysNo", "CustomerID", "CustomerName", "CustomerCellPhone",
                    "AreaSysNoName", "Address", "CustomerManager", "CustomerManagerPhone", "PayTypeID", "PayTypeName"}) {
                data.add(key, c.get(key));
            }
            data.addProperty("SOCount", count);
            data.addProperty("SOAmt", money(ordered));
            data.addProperty("ReceiveAmt", money(received));
            data.addProperty("ReceiveRate", rate(received, ordered));
            data.addProperty("RejectAmt", money(rejected));
            data.addProperty("RejectRate", rate(rejected, ordered));
            data.addProperty("CompensateAmt", money(lost));
            data.addProperty("CompensateRate", rate(lost, ordered));
            return data;
        });
        r.on("/IADeliverOrder/ConfirmPayment", call -> {
            JsonObject o = payable(call);
            if (o.get("RAStatus").getAsInt() == DELIVERED) {
                throw new Refusal("-1", "该订单已确认送达");
            }
            switch (call.intParam("PayOpt", -1)) {
                case LATER_COLLECTION:
                case TO_COLLECTION:
                    o.addProperty("RAStatus", UNPAID);
                    break;
                case ZERO_PAY:
                    if (total(o) != 0) {
                        throw new Refusal("-1", "应收金额不为零，不能零支付");
                    }
                    o.addProperty("Paid", true);
                    deliver(o);
                    break;
                case ACCOUNT_PERIOD:
                case MONTHLY:
                    deliver(o);
                    break;
                default:
                    throw new Refusal("-1", "请选择结算方式");
            }
            call.message("送货完成");
            return null;
        });
        r.on("/IADeliverOrder/PaymentInfo", call -> {
            JsonObject o = payable(call);
            JsonObject data = new JsonObject();
            data.add("PayInfo", payInfo(o));
            JsonArray options = new JsonArray();
            options.add(option(1, "现金", 1));
            options.add(option(2, "微信扫码支付", 0));
            data.add("PayOptions", options);
            return data;
        });
        r.on("/IADeliverOrder/Payment", call -> {
            JsonObject o = payable(call);
            int type = call.intParam("Paytype", -1);
            if (type == 1) {
                o.addProperty("Paid", true);
                deliver(o);
                call.message("收款成功");
                return null;
            }
            if (type != 2) {
                throw new Refusal("-1", "不支持的支付方式");
            }
            String orderId = "WX" + o.get("RASysNo").getAsInt() + "-" + nextQr++;
            qrCodes.put(o.get("RASysNo").getAsInt(), orderId);
            JsonObject payInfo = payInfo(o);
            payInfo.addProperty("OrderNum", 1);
            payInfo.addProperty("ProductNum", Data.list(o, "Lines").size());
            JsonObject qr = new JsonObject();
            qr.addProperty("Countdown", qrCountdown);
            qr.addProperty("OrderId", orderId);
            qr.addProperty("QrCodeUrl", "https://bgapi.example/pay/" + orderId);
            qr.addProperty("QrCodeImgUrl", "https://bgapi.example/IADeliverOrder/QrCodeImage?OrderId=" + orderId);
            JsonObject data = new JsonObject();
            data.add("PayInfo", payInfo);
            data.add("QRInfo", qr);
            return data;
        });
        // The code image the billing service renders for a payment code (a pattern drawn from the code's text).
        r.on("/IADeliverOrder/QrCodeImage", call -> {
            String orderId = call.param("OrderId", "");
            if (!qrCodes.containsValue(orderId)) {
                throw new Refusal("-1", "二维码已失效");
            }
            return codeImage(orderId);
        });
        r.on("/IADeliverOrder/PayOrderInfo", call -> {
            JsonObject o = order(call);
            if (!o.has("Paid")) {
                throw new Refusal("-99", "该订单尚未支付，请客户扫码付款后再查询");
            }
            call.message("支付成功，共收款" + money(total(o)) + "元");
            return null;
        });
        // The billing service's notify call: the customer paid the QR code last handed out for the order.
        r.on("/PayNotify/WeChat", call -> {
            JsonObject o = order(call);
            if (qrCodes.get(o.get("RASysNo").getAsInt()) == null) {
                throw new Refusal("-1", "没有待支付的二维码");
            }
            qrCodes.remove(o.get("RASysNo").getAsInt());
            o.addProperty("Paid", true);
            deliver(o);
            return null;
        });
        r.on("/ITrack/Record", call -> {
            String lat = call.param("Lat");
            String lng = call.param("Lng");
            try {
                Double.parseDouble(lat);
                Double.parseDouble(lng);
            } catch (RuntimeException e) {
                throw new Refusal("-1", "定位数据错误");
            }
            JsonObject point = new JsonObject();
            point.addProperty("Lat", lat);
            point.addProperty("Lng", lng);
            point.addProperty("Time", time(System.currentTimeMillis()));
            tracks.computeIfAbsent(call.deviceId(), d -> new ArrayList<>()).add(point);
            return null;
        });
    }

    /** The order named by RASysNo and CustomerAddressSysNo. */
    private JsonObject order(Call call) throws Refusal {
        int ra = call.intParam("RASysNo", -1);
        String address = call.param("CustomerAddressSysNo");
        for (JsonObject o : orders) {
            if (o.get("RASysNo").getAsInt() == ra
                    && (address == null || String.valueOf(o.get("CustomerAddressSysNo").getAsInt()).equals(address))) {
                return o;
            }
        }
        throw new Refusal("-1", "送货单不存在");
    }

    /** The order, refused with "10" once paid and with "-111" when its lines changed since the driver read them. */
    private JsonObject payable(Call call) throws Refusal {
        JsonObject o = order(call);
        if (o.has("Paid")) {
            throw new Refusal("10", "该笔订单已经支付");
        }
        TreeSet<String> sent = new TreeSet<>();
        for (String pair : call.param("CustomerServiceVersion", "").split(",")) {
            if (!pair.trim().isEmpty()) {
                sent.add(pair.trim());
            }
        }
        TreeSet<String> current = new TreeSet<>();
        for (JsonObject l : Data.list(o, "Lines")) {
            current.add(l.get("SysNo").getAsInt() + "/" + l.get("CustomerServiceVersion").getAsInt());
        }
        if (!sent.equals(current)) {
            throw new Refusal("-111", "订单商品信息已变更，请刷新后重新操作");
        }
        return o;
    }

    private void deliver(JsonObject o) {
        o.addProperty("RAStatus", DELIVERED);
        o.addProperty("DeliverDate", time(System.currentTimeMillis()));
    }

    /** A row of the task list. */
    private JsonObject master(JsonObject o) {
        JsonObject c = customers.get(o.get("CustomerSysNo").getAsInt());
        JsonObject m = new JsonObject();
        for (String key : new String[]{"CustomerSysNo", "CustomerID", "CustomerName", "PayTypeName", "ReceiveContact",
                "ReceiveCellPhone", "AreaSysNoName", "Address"}) {
            m.add(key, c.get(key));
        }
        for (String key : new String[]{"RASysNo", "RAID", "CustomerAddressSysNo", "RAStatus", "CashCouponAmt",
                "PointPayAmt"}) {
            m.add(key, o.get(key));
        }
        int status = o.get("RAStatus").getAsInt();
        m.addProperty("RAStatusName", status == UNDELIVERED ? "待送货" : status == UNPAID ? "待支付" : "已送货");
        m.addProperty("DeliverDate", o.has("DeliverDate") ? str(o, "DeliverDate") : time(System.currentTimeMillis()).substring(0, 10));
        m.addProperty("DoAmt", money(doAmount(o)));
        m.addProperty("TotalAmt", money(total(o)));
        return m;
    }

    /** The order's header, amounts, lines and coupons, as the detail screen reads them. */
    private JsonObject detail(JsonObject o) {
        JsonObject d = master(o);
        JsonObject c = customers.get(o.get("CustomerSysNo").getAsInt());
        d.add("PayTypeID", c.get("PayTypeID"));
        d.add("ShipAmt", o.get("ShipAmt"));
        d.add("SOPointPay", o.get("SOPointPay"));
        d.add("DOPointPay", o.get("DOPointPay"));
        JsonArray lines = new JsonArray();
        for (JsonObject l : Data.list(o, "Lines")) {
            JsonObject p = products.get(l.get("ProductSysNo").getAsInt());
            JsonObject line = new JsonObject();
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                line.add(e.getKey(), e.getValue());
            }
            line.add("SysNo", l.get("SysNo"));
            line.add("DOSysNo", o.get("RASysNo"));
            line.addProperty("SOID", "SO" + o.get("RASysNo").getAsInt());
            line.addProperty("DOID", "DO" + o.get("RASysNo").getAsInt());
            line.addProperty("AvgPrice", p.get("Price").getAsString());
            for (String key : new String[]{"Quantity", "RejectQuantity", "LossQuantity"}) {
                line.addProperty(key, money(l.get(key).getAsDouble()));
            }
            line.addProperty("SOQuantity", money(l.get("Quantity").getAsDouble()));
            line.addProperty("OrderQuantity", money(l.get("Quantity").getAsDouble()));
            line.addProperty("PickQuantity", money(l.get("Quantity").getAsDouble()));
            line.addProperty("PaidQuantity", money(paidQuantity(l)));
            line.addProperty("DOItemAmt", money(l.get("Quantity").getAsDouble() * price(l)));
            line.addProperty("PaidAmt", money(paidQuantity(l) * price(l)));
            line.add("CustomerServiceVersion", l.get("CustomerServiceVersion"));
            lines.add(line);
        }
        d.add("DOItemViewModelList", lines);
        List<JsonObject> coupons = Data.list(o, "Coupons");
        int used = 0;
        int back = 0;
        for (JsonObject coupon : coupons) {
            used += coupon.get("CustomerServiceCashStatus").getAsInt() == 4 ? 1 : 0;
            back += coupon.get("CustomerServiceCashStatus").getAsInt() == 3 ? 1 : 0;
        }
        d.add("ACashCouponVModelList", GSON.toJsonTree(coupons));
        d.addProperty("TotalACashCouponCount", coupons.size());
        d.addProperty("UsedACashCouponCount", used);
        d.addProperty("BackACashCouponCount", back);
        return d;
    }

    private JsonObject payInfo(JsonObject o) {
        JsonObject info = master(o);
        info.add("ShipAmt", o.get("ShipAmt"));
        return info;
    }

    private static JsonObject option(int type, String title, int selected) {
        JsonObject option = new JsonObject();
        option.addProperty("PayType", type);
        option.addProperty("PayTitle", title);
        option.addProperty("IsSelect", selected);
        return option;
    }

    /** Amount of the goods the customer keeps: received quantity times price, over every line. */
    private double doAmount(JsonObject o) {
        double sum = 0;
        for (JsonObject l : Data.list(o, "Lines")) {
            sum += paidQuantity(l) * price(l);
        }
        return sum;
    }

    /** What the customer still owes: goods, less coupon and points, plus freight; never below zero. */
    private double total(JsonObject o) {
        double t = doAmount(o) - o.get("CashCouponAmt").getAsDouble() - o.get("PointPayAmt").getAsDouble()
                + o.get("ShipAmt").getAsDouble();
        return Math.max(0, Math.round(t * 100) / 100.0);
    }

    private static double paidQuantity(JsonObject l) {
        return l.get("Quantity").getAsDouble() - l.get("RejectQuantity").getAsDouble() - l.get("LossQuantity").getAsDouble();
    }

    private double price(JsonObject l) {
        return products.get(l.get("ProductSysNo").getAsInt()).get("Price").getAsDouble();
    }

    private static double quantity(Call call, String name) throws Refusal {
        try {
            double q = Double.parseDouble(call.param(name, "0"));
            if (q < 0) {
                throw new NumberFormatException();
            }
            return q;
        } catch (NumberFormatException e) {
            throw new Refusal("-1", "数量格式错误");
        }
    }

    /** A 21 x 21 module pattern (three corner squares, the rest from the text's hash), 8 pixels a module, as PNG. */
    private static byte[] codeImage(String text) {
        int modules = 21;
        int scale = 8;
        BufferedImage image = new BufferedImage(modules * scale, modules * scale, BufferedImage.TYPE_INT_RGB);
        // Unlike a real QR code, which encodes its text in the modules, this stub fills every
        // module outside the corner squares with pseudo-random bits seeded by the text's hashCode.
        // A scanner therefore reads nothing from the image, and the same OrderId always gives the
        // same picture.
        java.util.Random bits = new java.util.Random(text.hashCode());
        for (int y = 0; y < modules; y++) {
            for (int x = 0; x < modules; x++) {
                boolean dark = corner(x, y, modules) ? cornerDark(x, y, modules) : bits.nextBoolean();
                for (int i = 0; i < scale * scale; i++) {
                    image.setRGB(x * scale + i % scale, y * scale + i / scale, dark ? 0x000000 : 0xFFFFFF);
                }
            }
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean corner(int x, int y, int n) {
        return (x < 8 || x >= n - 8) && (y < 8 || (y >= n - 8 && x < 8));
    }

    private static boolean cornerDark(int x, int y, int n) {
        int cx = x < 8 ? x : x - (n - 7);
        int cy = y < 8 ? y : y - (n - 7);
        if (cx < 0 || cy < 0 || cx > 6 || cy > 6) {
            return false;
        }
        return cx == 0 || cy == 0 || cx == 6 || cy == 6 || (cx >= 2 && cx <= 4 && cy >= 2 && cy <= 4);
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String rate(double part, double whole) {
        return whole == 0 ? "0" : String.format(Locale.ROOT, "%.1f", part * 100 / whole);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
