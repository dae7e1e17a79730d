// Part of the stand-in for the ERP backend server: purchase and replenishment orders (IAPO), vendor and
// product search, the product report and the real-time sales view, answered from data/poform.json.
package erpserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PoFormEndpoints implements Endpoints {

    /** Order status codes, as the app's list tabs use them. */
    static final int OBSOLETE = 0, INITIAL = 1, CLOSED = 4, IN_RECEIPT = 5, PENDING_AUDIT = 8;
    /** Operation keys, as the app labels them. */
    static final String[] OPERATE_NAMES = {"提交审核", "审核通过", "取消审核", "关闭", "作废", "保存", "驳回"};

    private final List<JsonObject> purchasers, warehouses, categories, vendors, products, orders, sales, report;
    private int nextSysNo = 100;
    private int nextPoid = 9000001;

    public PoFormEndpoints() {
        JsonObject data = Data.load("poform");
        purchasers = Data.list(data, "purchasers");
        warehouses = Data.list(data, "warehouses");
        categories = Data.list(data, "categories");
        vendors = Data.list(data, "vendors");
        products = Data.list(data, "products");
        orders = Data.list(data, "orders");
        sales = Data.list(data, "sales");
        report = Data.list(data, "report");
        long now = System.currentTimeMillis();
        for (JsonObject o : orders) {
            o.addProperty("CreateTime", now - o.get("CreateDaysAgo").getAsLong() * 86400000L);
        }
    }

    @Override
    public void register(Router r) {
        r.on("/IAPO/GetPurchaseQueryCondition", this::queryCondition);
        r.on("/IAPO/GetPurchaseList", this::purchaseList);
        r.on("/IAPO/GetUpdatePurchaseStatus", this::updateStatus);
        r.on("/IAPO/GetPODetails", this::poDetails);
        r.on("/IAPO/GetPoArrivalTime", call -> arrivalTimes());
        r.on("/IAPO/GetPOWarehouse", this::warehouseAreas);
        r.on("/IAPO/GetCreatePO", this::savePo);
        r.on("/IAPO/GetPOVendor", this::searchVendor);
        r.on("/IAPO/GetPOVendorProduct", this::searchProduct);
        r.on("/IAPO/GetAPPPOSaleViewQuery", call -> saleViewQuery());
        r.on("/IAPO/GetAPPPOSaleViewStatistics", this::reportStatistics);
        r.on("/IAPO/GetAPPPOSaleView", this::saleView);
        r.on("/IAPO/GetAPPPOSaleViewDetails", this::saleViewDetails);
        r.on("/IAPO/GetUpdateAPPPOSaleView", this::updateMemo);
        r.on("/IAPO/GetAttachPO", this::attachPo);
    }

    // ---------------------------------------------------------------- lookups

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : list) {
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsInt();
    }

    private static double dbl(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsDouble();
    }

    private static boolean contains(String value, String part) {
        return part == null || part.isEmpty() || (value != null && value.contains(part));
    }

    /** A filter value of null, "" or "0" means no filter. */
    private static boolean any(String filter) {
        return filter == null || filter.isEmpty() || "0".equals(filter);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private JsonObject vendor(int sysNo) {
        return find(vendors, "SysNO", String.valueOf(sysNo));
    }

    private JsonObject product(int sysNo) {
        return find(products, "ProductSysNo", String.valueOf(sysNo));
    }

    private JsonObject warehouse(int sysNo) {
        return find(warehouses, "SysNO", String.valueOf(sysNo));
    }

    private JsonObject area(int warehouseSysNo, int areaSysNo) {
        JsonObject w = warehouse(warehouseSysNo);
        if (w == null) {
            return null;
        }
        for (JsonElement a : w.getAsJsonArray("WarehouseAreas")) {
            if (a.getAsJsonObject().get("SysNO").getAsInt() == areaSysNo) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    private String purchaserName(String key) {
        for (JsonObject p : purchasers) {
            if (!"0".equals(key) && str(p, "Key").equals(key)) {
                return str(p, "Value");
            }
        }
        return "";
    }

    private JsonObject order(String poid) {
        return find(orders, "POID", poid);
    }

    private static JsonObject kv(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("Key", key);
        o.addProperty("Value", value);
        o.addProperty("IsSeleted", 0);
        return o;
    }

    // ---------------------------------------------------------------- order list

    private synchronized Object queryCondition(Call call) {
        int type = call.intParam("Type", 1);
        JsonArray users = new JsonArray();
        for (JsonObject p : purchasers) {
            if (num(p, "Type") == type) {
                users.add(kv(str(p, "Key"), str(p, "Value")));
            }
        }
        JsonObject data = new JsonObject();
        data.add("PurchaseUserSysNos", users);
        data.add("WarehouseSysNos", warehouseOptions());
        return data;
    }

    private JsonArray warehouseOptions() {
        JsonArray list = new JsonArray();
        list.add(kv("0", "全部"));
        for (JsonObject w : warehouses) {
            list.add(kv(str(w, "SysNO"), str(w, "WarehouseName")));
        }
        return list;
    }

    /** Operations an order offers in its status; the list leaves out saving. */
    private static int[] operations(int status, boolean forList) {
        switch (status) {
            case INITIAL:
                return forList ? new int[]{0, 4} : new int[]{5, 0, 4};
            case PENDING_AUDIT:
                return new int[]{1, 6};
            case IN_RECEIPT:
                return new int[]{2, 3};
            default:
                return new int[0];
        }
    }

    private static JsonArray operateArray(int status, boolean forList) {
        JsonArray list = new JsonArray();
        for (int key : operations(status, forList)) {
            JsonObject o = new JsonObject();
            o.addProperty("Key", String.valueOf(key));
            o.addProperty("Value", OPERATE_NAMES[key]);
            list.add(o);
        }
        return list;
    }

    private static String statusName(int status) {
        switch (status) {
            case OBSOLETE: return "已作废";
            case INITIAL: return "初始";
            case CLOSED: return "已关闭";
            case IN_RECEIPT: return "收货中";
            case PENDING_AUDIT: return "待审核";
            default: return "";
        }
    }

    private synchronized Object purchaseList(Call call) {
        int type = call.intParam("Type", 1);
        int status = call.intParam("Status", INITIAL);
        int createDate = call.intParam("CreateDate", 0);
        int days = createDate == 1 ? 30 : createDate == 2 ? 90 : createDate == 3 ? 180 : -1;
        long now = System.currentTimeMillis();
        List<JsonObject> hits = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (num(o, "Type") != type || num(o, "Status") != status) continue;
            if (days > 0 && o.get("CreateTime").getAsLong() < now - days * 86400000L) continue;
            if (!any(call.param("PurchaseUserSysNo")) && !call.param("PurchaseUserSysNo").equals(str(o, "PurchaseUserSysNo"))) continue;
            if (!any(call.param("WarehouseSysNo")) && !call.param("WarehouseSysNo").equals(str(o, "WarehouseSysNo"))) continue;
            if (!contains(str(o, "POID"), call.param("POID"))) continue;
            if (!contains(str(vendor(num(o, "VendorSysNo")), "VendorName"), call.param("VendorName"))) continue;
            if (!hasProduct(o, call.param("ProductID"), call.param("ProductName"))) continue;
            hits.add(o);
        }
        List<Object> page = new ArrayList<>();
        for (JsonObject o : Data.page(hits, call.intParam("PageIndex", 1), call.intParam("PageSize", 20))) {
            page.add(listItem(o));
        }
        return page;
    }

    private boolean hasProduct(JsonObject order, String productId, String productName) {
        if ((productId == null || productId.isEmpty()) && (productName == null || productName.isEmpty())) {
            return true;
        }
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject p = product(num(e.getAsJsonObject(), "ProductSysNo"));
            if (contains(str(p, "ProductID"), productId) && contains(str(p, "ProductName"), productName)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject listItem(JsonObject o) {
        JsonObject v = vendor(num(o, "VendorSysNo"));
        double qty = 0, cost = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            qty += num(it, "BoxQty");
            cost += round2(dbl(it, "OrderQty") * dbl(it, "UnitCost"));
        }
        JsonObject item = new JsonObject();
        item.addProperty("SysNo", num(o, "SysNo"));
        item.addProperty("POID", str(o, "POID"));
        item.addProperty("TotalNum", String.valueOf((int) qty));
        item.addProperty("TotalCost", money(cost));
        item.addProperty("VendorName", str(v, "VendorName"));
        item.addProperty("PurchaseName", purchaserName(str(o, "PurchaseUserSysNo")));
        item.addProperty("Status", num(o, "Status"));
        item.addProperty("ReceiveStatus", 0);
        item.addProperty("SettleDownType", num(v, "VendorType") == 1 ? 1 : 2);
        item.add("ModifyStateOperate", operateArray(num(o, "Status"), true));
        return item;
    }

    private synchronized Object updateStatus(Call call) throws Refusal {
        String poid = call.param("POID");
        if (poid == null || poid.isEmpty()) {
            throw new Refusal("-1", "请先保存单据");
        }
        JsonObject o = order(poid);
        if (o == null) {
            throw new Refusal("-1", "单据不存在");
        }
        int op = call.intParam("OperateType", -1);
        int status = num(o, "Status");
        boolean allowed = false;
        for (int key : operations(status, false)) {
            allowed |= key == op && op != 5;
        }
        if (!allowed) {
            throw new Refusal("-1", "当前状态不能" + (op >= 0 && op < OPERATE_NAMES.length ? OPERATE_NAMES[op] : "操作"));
        }
        int next;
        switch (op) {
            case 0: next = PENDING_AUDIT; break;
            case 1: next = IN_RECEIPT; break;
            case 2: next = INITIAL; break;
            case 3: next = CLOSED; break;
            case 4: next = OBSOLETE; break;
            default: next = INITIAL; break; // 6 reject
        }
        o.addProperty("Status", next);
        call.message(OPERATE_NAMES[op] + "成功");
        return detail(o, null);
    }

    // ---------------------------------------------------------------- order details

    private JsonObject lineOf(JsonObject stored) {
        JsonObject p = product(num(stored, "ProductSysNo"));
        JsonObject line = productLine(p);
        line.addProperty("BoxQty", num(stored, "BoxQty"));
        line.addProperty("OrderQty", dbl(stored, "OrderQty"));
        line.addProperty("UnitCost", dbl(stored, "UnitCost"));
        line.addProperty("TaxRate", dbl(stored, "TaxRate"));
        line.addProperty("UnitCostAmt", round2(dbl(stored, "OrderQty") * dbl(stored, "UnitCost")));
        return line;
    }

    /** A product as an empty order line (PoDetailsItem). */
    private static JsonObject productLine(JsonObject p) {
        JsonObject line = new JsonObject();
        line.addProperty("ProductSysNo", num(p, "ProductSysNo"));
        line.addProperty("ProductID", str(p, "ProductID"));
        line.addProperty("ProductName", str(p, "ProductName"));
        line.addProperty("ConversionUnitType", num(p, "ConversionUnitType"));
        line.addProperty("ShowUnit", str(p, "ShowUnit"));
        line.addProperty("BoxQty", 0);
        line.addProperty("OrderQty", 0);
        line.addProperty("TaxRate", 0);
        line.addProperty("UnitCost", 0);
        line.addProperty("UnitCostAmt", 0);
        return line;
    }

    /** The PurchaseDetail of a stored order or of a new one (o == null), plus extra products. */
    private JsonObject detail(JsonObject o, JsonObject fresh) {
        JsonObject src = o != null ? o : fresh;
        JsonObject v = vendor(num(src, "VendorSysNo"));
        int wh = num(src, "WarehouseSysNo");
        int ar = num(src, "WarehouseAreaSysNo");
        JsonObject d = new JsonObject();
        d.addProperty("SysNo", num(src, "SysNo"));
        d.addProperty("POID", str(src, "POID"));
        d.addProperty("VendorType", v == null ? (num(src, "Type") == 1 ? 0 : 1) : num(v, "VendorType"));
        d.addProperty("Positive", 1);
        int status = o == null ? INITIAL : num(o, "Status");
        d.addProperty("Status", status);
        d.addProperty("StatusName", o == null ? "新建" : statusName(status));
        d.addProperty("ReceiveStatus", 0);
        d.addProperty("warehouseSysNo", wh);
        d.addProperty("warehouseAreaSysNo", ar);
        d.addProperty("warehouseName", str(warehouse(wh), "WarehouseName"));
        d.addProperty("warehouseAreaName", str(area(wh, ar), "WarehouseAreaName"));
        d.addProperty("ArrivalTime", str(src, "ArrivalTime"));
        d.addProperty("Memo", str(src, "Memo"));
        d.add("Vendor", kv(v == null ? "0" : str(v, "SysNO"), str(v, "VendorName")));
        d.add("Depts", kv("1", num(src, "Type") == 1 ? "采购部" : "补货部"));
        String user = str(src, "PurchaseUserSysNo");
        d.add("PurchaseUser", kv(user, purchaserName(user)));
        JsonArray items = new JsonArray();
        int boxes = 0;
        double amount = 0;
        for (JsonElement e : src.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject().has("ProductID") ? e.getAsJsonObject() : lineOf(e.getAsJsonObject());
            boxes += num(line, "BoxQty");
            amount += dbl(line, "UnitCostAmt");
            items.add(line);
        }
        d.add("items", items);
        d.addProperty("BoxQtySum", String.valueOf(boxes));
        d.addProperty("UnitCostAmt", money(amount));
        d.addProperty("NoTaxUnitCostAmt", money(amount));
        JsonArray rates = new JsonArray();
        for (JsonObject each : vendors) {
            // a vendor's own rates; before one is chosen, every rate of this order type's vendors
            boolean ofType = (num(each, "VendorType") == 0) == (num(src, "Type") == 1);
            if (v != null ? each == v : ofType) {
                for (JsonElement rate : each.getAsJsonArray("TaxRates")) {
                    if (!rates.contains(rate)) rates.add(rate);
                }
            }
        }
        d.add("TaxRateS", rates);
        JsonArray operate = operateArray(status, false);
        if (o == null) {
            // a new order can only be saved
            operate = new JsonArray();
            operate.add(operateArray(INITIAL, false).get(0));
        }
        d.add("ModifyStateOperate", operate);
        return d;
    }

    private synchronized Object poDetails(Call call) throws Refusal {
        int type = call.intParam("Type", 1);
        String poid = call.param("POID");
        String extra = call.param("ProductSysNos");
        JsonObject d;
        if (poid != null && !poid.isEmpty()) {
            JsonObject o = order(poid);
            if (o == null) {
                throw new Refusal("-1", "单据不存在");
            }
            d = detail(o, null);
        } else {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("Type", type);
            fresh.addProperty("POID", "");
            fresh.addProperty("VendorSysNo", call.intParam("VendorSysNo", 0));
            fresh.addProperty("WarehouseSysNo", call.intParam("WarehouseSysNo", 0));
            for (JsonObject p : purchasers) {
                if (num(p, "Type") == type && !"0".equals(str(p, "Key"))) {
                    fresh.addProperty("PurchaseUserSysNo", str(p, "Key"));
                    break;
                }
            }
            fresh.add("items", new JsonArray());
            d = detail(null, fresh);
        }
        if (extra != null && !extra.isEmpty()) {
            JsonArray items = d.getAsJsonArray("items");
            for (String sysNo : extra.split(",")) {
                JsonObject p = product(Integer.parseInt(sysNo.trim()));
                boolean present = false;
                for (JsonElement e : items) {
                    present |= num(e.getAsJsonObject(), "ProductSysNo") == num(p, "ProductSysNo");
                }
                if (p != null && !present) {
                    items.add(productLine(p));
                }
            }
        }
        return d;
    }

    private static Object arrivalTimes() {
        List<String> dates = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = Calendar.getInstance();
        for (int i = 1; i <= 7; i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            dates.add(f.format(c.getTime()));
        }
        return dates;
    }

    private synchronized Object warehouseAreas(Call call) {
        int only = call.intParam("WarehouseSysNo", 0);
        JsonArray list = new JsonArray();
        for (JsonObject w : warehouses) {
            if (only == 0 || num(w, "SysNO") == only) {
                list.add(w.deepCopy());
            }
        }
        return list;
    }

    /** Creates (no numeric POID) or updates an INITIAL order from the app's PurchaseDetail JSON. */
    private synchronized Object savePo(Call call) throws Refusal {
        JsonObject body = call.jsonBody();
        JsonObject vendorKv = body.has("Vendor") ? body.getAsJsonObject("Vendor") : null;
        String vendorKey = str(vendorKv, "Key");
        JsonObject v = vendorKey.matches("\\d+") ? vendor(Integer.parseInt(vendorKey)) : null;
        if (v == null) {
            throw new Refusal("-1", "请选择供应商");
        }
        int wh = num(body, "warehouseSysNo");
        int ar = num(body, "warehouseAreaSysNo");
        if (area(wh, ar) == null) {
            throw new Refusal("-1", "请选择仓和区");
        }
        JsonArray lines = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray();
        if (lines.size() == 0) {
            throw new Refusal("-1", "请选择商品");
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            if (product(num(line, "ProductSysNo")) == null) {
                throw new Refusal("-1", "商品不存在");
            }
            if (num(line, "BoxQty") <= 0 || dbl(line, "OrderQty") <= 0 || dbl(line, "TaxRate") <= 0) {
                throw new Refusal("-1", "请补全商品数量和税率");
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("ProductSysNo", num(line, "ProductSysNo"));
            stored.addProperty("BoxQty", num(line, "BoxQty"));
            stored.addProperty("OrderQty", dbl(line, "OrderQty"));
            stored.addProperty("UnitCost", dbl(line, "UnitCost"));
            stored.addProperty("TaxRate", dbl(line, "TaxRate"));
            items.add(stored);
        }
        String poid = str(body, "POID");
        JsonObject o = poid.matches("\\d+") ? order(poid) : null;
        if (o == null) {
            o = new JsonObject();
            o.addProperty("SysNo", nextSysNo++);
            o.addProperty("POID", String.valueOf(nextPoid++));
            // the body has no order type: purchase vendors are type 0, vendors of replenishments 1 or 2
            o.addProperty("Type", num(v, "VendorType") == 0 ? 1 : 3);
            o.addProperty("Status", INITIAL);
            o.addProperty("PurchaseUserSysNo", str(body.has("PurchaseUser") ? body.getAsJsonObject("PurchaseUser") : null, "Key"));
            o.addProperty("CreateTime", System.currentTimeMillis());
            orders.add(o);
        } else if (num(o, "Status") != INITIAL) {
            throw new Refusal("-1", "当前状态不能保存");
        }
        o.addProperty("VendorSysNo", num(v, "SysNO"));
        o.addProperty("WarehouseSysNo", wh);
        o.addProperty("WarehouseAreaSysNo", ar);
        o.addProperty("ArrivalTime", str(body, "ArrivalTime"));
        o.addProperty("Memo", str(body, "Memo"));
        o.add("items", items);
        call.message("保存成功");
        return detail(o, null);
    }

    // ---------------------------------------------------------------- vendor and product search

    private synchronized Object searchVendor(Call call) {
        int type = call.intParam("Type", 1);
        int vendorType = call.intParam("VendorType", 0);
        String name = call.param("VendorName", "");
        List<Object> hits = new ArrayList<>();
        for (JsonObject v : vendors) {
            int vt = num(v, "VendorType");
            if (type == 1 ? vt != 0 : vt == 0) continue;
            if (vendorType != 0 && vt != vendorType) continue;
            if (!contains(str(v, "VendorName"), name) && !str(v, "VendorID").equalsIgnoreCase(name)) continue;
            JsonObject item = new JsonObject();
            for (String key : new String[]{"SysNO", "VendorID", "VendorName", "OrganizationName", "VendorType"}) {
                item.add(key, v.get(key));
            }
            hits.add(item);
        }
        return hits;
    }

    private synchronized Object searchProduct(Call call) {
        int vendorSysNo = call.intParam("VendorSysNo", 0);
        String name = call.param("ProductName", "");
        List<Object> hits = new ArrayList<>();
        for (JsonObject p : products) {
            if (num(p, "VendorSysNo") != vendorSysNo) continue;
            if (!contains(str(p, "ProductName"), name) && !str(p, "ProductID").equalsIgnoreCase(name)) continue;
            hits.add(productLine(p));
        }
        return hits;
    }

    // ---------------------------------------------------------------- sales view and report

    private synchronized Object saleViewQuery() {
        JsonObject data = new JsonObject();
        JsonArray users = new JsonArray();
        users.add(kv("0", "全部"));
        for (JsonObject p : purchasers) {
            if (!"0".equals(str(p, "Key"))) users.add(kv(str(p, "Key"), str(p, "Value")));
        }
        JsonArray vendorList = new JsonArray();
        vendorList.add(kv("0", "全部"));
        for (JsonObject v : vendors) {
            if (num(v, "VendorType") != 0) vendorList.add(kv(str(v, "SysNO"), str(v, "VendorName")));
        }
        JsonArray c1 = new JsonArray();
        c1.add(kv("0", "全部"));
        for (JsonObject c : categories) {
            c1.add(kv(str(c, "Key"), str(c, "Value")));
        }
        data.add("PurchaseUserSysNos", users);
        data.add("VendorSysNos", vendorList);
        data.add("WarehouseSysNos", warehouseOptions());
        data.add("C1SysNos", c1);
        return data;
    }

    /** Whether a product and warehouse pass the sales view / report filters sent. */
    private boolean passes(Call call, JsonObject p, int warehouseSysNo, String typeParam) {
        String type = call.param(typeParam);
        if (type != null && !type.isEmpty() && !"-999999".equals(type) && num(p, "Type") != Integer.parseInt(type)) return false;
        if (!contains(str(p, "ProductName"), call.param("productName"))) return false;
        if (!contains(str(p, "ProductID"), call.param("productID"))) return false;
        if (!any(call.param("VendorSysNo")) && !call.param("VendorSysNo").equals(str(p, "VendorSysNo"))) return false;
        if (!any(call.param("warehouseSysNo")) && !call.param("warehouseSysNo").equals(String.valueOf(warehouseSysNo))) return false;
        if (!any(call.param("purchaseUserSysNo")) && !call.param("purchaseUserSysNo").equals(str(p, "PurchaserSysNo"))) return false;
        return any(call.param("c1SysNo")) || call.param("c1SysNo").equals(str(p, "C1SysNo"));
    }

    private JsonObject saleRow(JsonObject s) {
        JsonObject p = product(num(s, "ProductSysNo"));
        JsonObject v = vendor(num(p, "VendorSysNo"));
        JsonObject row = s.deepCopy();
        row.remove("Remark");
        row.remove("InvQty");
        row.remove("UnStockQty");
        row.addProperty("ProductID", str(p, "ProductID"));
        row.addProperty("ProductName", str(p, "ProductName"));
        row.addProperty("WarehouseName", str(warehouse(num(s, "WarehouseSysNo")), "WarehouseName"));
        row.addProperty("PurchaserSysNo", num(p, "PurchaserSysNo"));
        row.addProperty("PurchaserName", purchaserName(str(p, "PurchaserSysNo")));
        row.addProperty("VendorSysNo", num(v, "SysNO"));
        row.addProperty("VendorName", str(v, "VendorName"));
        row.addProperty("ShowUnit", str(p, "ShowUnit"));
        row.addProperty("SettleDownType", num(p, "SettleDownType"));
        return row;
    }

    private synchronized Object saleView(Call call) {
        List<JsonObject> hits = new ArrayList<>();
        int adviceSum = 0;
        for (JsonObject s : sales) {
            JsonObject p = product(num(s, "ProductSysNo"));
            if (!passes(call, p, num(s, "WarehouseSysNo"), "Type")) continue;
            hits.add(s);
            adviceSum += Integer.parseInt(str(s, "AdviceQty"));
        }
        int offset = call.intParam("offset", 0);
        int limit = call.intParam("limit", 60);
        JsonArray rows = new JsonArray();
        for (int i = offset; i < hits.size() && i < offset + limit; i++) {
            rows.add(saleRow(hits.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("ProductCount", hits.size());
        data.addProperty("AdviceBoxQtySum", adviceSum);
        data.add("BIPOSaleViewList", rows);
        return data;
    }

    private JsonObject sale(Call call) throws Refusal {
        for (JsonObject s : sales) {
            if (str(s, "ProductSysNo").equals(call.param("productSysNo"))
                    && str(s, "WarehouseSysNo").equals(call.param("warehouseSysNo"))) {
                return s;
            }
        }
        throw new Refusal("-1", "商品不存在");
    }

    private synchronized Object saleViewDetails(Call call) throws Refusal {
        JsonObject s = sale(call);
        JsonObject p = product(num(s, "ProductSysNo"));
        JsonObject d = saleRow(s);
        d.addProperty("InvBoxQty", num(s, "InvBoxQty"));
        d.addProperty("UnStockBoxQty", num(s, "UnStockBoxQty"));
        d.addProperty("InvQty", str(s, "InvQty"));
        d.addProperty("UnStockQty", str(s, "UnStockQty"));
        d.addProperty("Remark", str(s, "Remark"));
        d.addProperty("ProductMode", str(p, "ProductMode"));
        d.addProperty("Unit", str(p, "Unit"));
        d.addProperty("isShowUnit", num(p, "ConversionUnitType") == 0 ? 0 : 1);
        return d;
    }

    private synchronized Object updateMemo(Call call) throws Refusal {
        JsonObject s = sale(call);
        if (num(s, "isEdit") != 1) {
            throw new Refusal("-1", "该商品不能编辑批注");
        }
        s.addProperty("Memo", call.param("memo", ""));
        call.message("批注已保存");
        return null;
    }

    private synchronized Object attachPo(Call call) {
        int type = call.intParam("Type", 1);
        String warehouse = call.param("WarehouseSysNo", "");
        List<Integer> vendorNos = new ArrayList<>();
        for (String sysNo : call.param("productSysNos", "").split(",")) {
            JsonObject p = sysNo.trim().isEmpty() ? null : product(Integer.parseInt(sysNo.trim()));
            if (p != null && !vendorNos.contains(num(p, "VendorSysNo"))) vendorNos.add(num(p, "VendorSysNo"));
        }
        List<Object> hits = new ArrayList<>();
        for (JsonObject o : orders) {
            if (num(o, "Type") != type || num(o, "Status") != INITIAL) continue;
            if (!warehouse.equals(str(o, "WarehouseSysNo"))) continue;
            // a replenishment order belongs to one vendor; a purchase order may take any product
            if (type == 3 && !(vendorNos.size() == 1 && vendorNos.get(0) == num(o, "VendorSysNo"))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("SysNO", num(o, "SysNo"));
            item.put("POID", str(o, "POID"));
            item.put("VendorSysNo", num(o, "VendorSysNo"));
            item.put("VendorName", str(vendor(num(o, "VendorSysNo")), "VendorName"));
            hits.add(item);
        }
        return hits;
    }

    /** Report rows of the day (RType 1, Time yyyy-MM-dd) or month (RType 2, Time yyyy-MM), summed per product and warehouse. */
    private synchronized Object reportStatistics(Call call) {
        boolean daily = call.intParam("RType", 2) == 1;
        String time = call.param("Time", "");
        SimpleDateFormat f = new SimpleDateFormat(daily ? "yyyy-MM-dd" : "yyyy-MM", Locale.US);
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        String[] sums = {"InStockBoxQty", "InStockAmt", "ShiShouBoxQty", "ShiShouAmt", "KeSuAmt", "TiDianAmt", "YuJieKuanAmt", "MaoliAmt"};
        for (JsonObject r : report) {
            String day = f.format(new Date(System.currentTimeMillis() - num(r, "DaysAgo") * 86400000L));
            JsonObject p = product(num(r, "ProductSysNo"));
            if (!day.equals(time) || !passes(call, p, num(r, "WarehouseSysNo"), "Type")) continue;
            String key = num(r, "ProductSysNo") + "/" + num(r, "WarehouseSysNo");
            JsonObject row = rows.get(key);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("ProductName", str(p, "ProductName"));
                row.addProperty("WarehouseName", str(warehouse(num(r, "WarehouseSysNo")), "WarehouseName"));
                row.addProperty("ShowUnit", str(p, "ShowUnit"));
                row.addProperty("Type", num(p, "Type"));
                row.addProperty("ConversionUnitType", num(p, "ConversionUnitType"));
                row.addProperty("JinWeight", dbl(p, "JinWeight"));
                for (String s : sums) row.addProperty(s, 0);
                rows.put(key, row);
            }
            for (String s : sums) row.addProperty(s, round2(dbl(row, s) + dbl(r, s)));
        }
        JsonObject data = new JsonObject();
        for (String s : sums) data.addProperty(s + "Sum", 0);
        for (JsonObject row : rows.values()) {
            for (String s : sums) data.addProperty(s + "Sum", round2(dbl(data, s + "Sum") + dbl(row, s)));
            double sold = dbl(row, "ShiShouAmt");
            row.addProperty("KeSuPre", sold == 0 ? 0 : round2(dbl(row, "KeSuAmt") * 100 / sold));
            row.addProperty("MaoliPre", sold == 0 ? 0 : round2(dbl(row, "MaoliAmt") * 100 / sold));
        }
        double sold = dbl(data, "ShiShouAmtSum");
        data.addProperty("KeSuPre", sold == 0 ? 0 : round2(dbl(data, "KeSuAmtSum") * 100 / sold));
        data.addProperty("TiDianAmtPre", sold == 0 ? 0 : round2(dbl(data, "TiDianAmtSum") * 100 / sold));
        data.addProperty("MaoliPre", sold == 0 ? 0 : round2(dbl(data, "MaoliAmtSum") * 100 / sold));
        JsonArray list = new JsonArray();
        List<JsonObject> all = new ArrayList<>(rows.values());
        int offset = call.intParam("offset", 0);
        int limit = call.intParam("limit", 60);
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            list.add(all.get(i));
        }
        data.add("dataList", list);
        return data;
    }
}
