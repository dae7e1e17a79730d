// Part of the stand-in for the ERP backend server: the purchase-order endpoints (IAPO) the purchasing screens call -
// order list and query, filter options, one order, submit/update, audit, cancel audit, abandon, the stock tree,
// product categories and products, vendor and supplier search. Data from erp-server/purchasing.json, changes kept in
// memory.
package erpserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PurchasingEndpoints implements Endpoints {
    private static final int ALL = -999999;
    private static final int INVALID = 0;
    private static final int INITIAL = 1;
    private static final int WAIT_RECEIPT = 5;
    private static final String WAREHOUSE_PATH = "/IAPO/GetPOWarehouse";

    private final Gson gson = new Gson();
    private final JsonObject data = Data.load("purchasing");
    private final int pageSize = data.get("pageSize").getAsInt();
    private final List<JsonObject> orders = Data.list(data, "orders");
    private final List<JsonObject> c1List = Data.list(data, "c1List");
    private final List<JsonObject> c2List = Data.list(data, "c2List");
    private final List<JsonObject> products = Data.list(data, "products");
    private final List<JsonObject> vendors = Data.list(data, "vendors");
    private final List<JsonObject> suppliers = Data.list(data, "suppliers");
    private int nextSysNo = 5001;

    /** The purchase-order forms area answers the same warehouse path with its own warehouses; see warehouses(). */
    private Handler poFormWarehouses;

    @Override
    public void register(Router r) {
        poFormWarehouses = registered(r, WAREHOUSE_PATH);
        r.on("/IAPO/GetPOListInit", call -> Data.page(newestFirst(orders), call.intParam("PageIndex", 1), pageSize));
        r.on("/IAPO/GetPOQuery", this::query);
        r.on("/IAPO/GetPOListQuery", call -> data.get("filterOptions"));
        r.on("/IAPO/GetPO", call -> order(call.intParam("poSysNo", 0)));
        r.on("/IAPO/GetPOSubmit", this::submit);
        r.on("/IAPO/GetAudit", call -> changeStatus(call, INITIAL, WAIT_RECEIPT, "只有初始状态的采购单可以审核"));
        r.on("/IAPO/GetCancelAudit", call -> changeStatus(call, WAIT_RECEIPT, INITIAL, "只有待收货的采购单可以取消审核"));
        r.on("/IAPO/GetAbandon", call -> changeStatus(call, INITIAL, INVALID, "只有初始状态的采购单可以作废"));
        r.on(WAREHOUSE_PATH, this::warehouses);
        r.on("/IAPO/GetPOProducts", this::productList);
        r.on("/IAPO/GetPOProductRefresh", this::product);
        r.on("/IAPO/GetPOVendors", this::vendors);
    }

    /** Filtered order list: the JSON body is the app's query model; -999999 (or 0 for numbers) means any. */
    private Object query(Call call) {
        JsonObject q = call.jsonBody();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : newestFirst(orders)) {
            if (contains(o, "POID", str(q, "POID")) && contains(o, "VendorName", str(q, "VendorName"))
                    && matches(o, "VendorSysNo", num(q, "VendorSysNo", 0), 0)
                    && matches(o, "Status", num(q, "Status", ALL), ALL)
                    && matches(o, "PoType", num(q, "PoType", ALL), ALL)
                    && matches(o, "WebSiteSysNo", num(q, "WebSiteSysNo", ALL), ALL)
                    && hasProduct(o, num(q, "ProductSysNo", 0), str(q, "ProductName"))
                    && inDates(str(o, "CreateTime"), str(q, "DateFromCreate"), str(q, "DateToCreate"))) {
                found.add(o);
            }
        }
        return Data.page(found, num(q, "PageIndex", 1), pageSize);
    }

    private JsonObject order(int sysNo) throws Refusal {
        for (JsonObject o : orders) {
            if (o.get("SysNo").getAsInt() == sysNo) {
                return o;
            }
        }
        throw new Refusal("-1", "采购单不存在");
    }

    /** SysNo 0 creates an order in the initial state; any other SysNo updates that order while it is initial. */
    private Object submit(Call call) throws Refusal {
        JsonObject in = call.jsonBody();
        if (str(in, "VendorName").isEmpty() || num(in, "VendorSysNo", 0) == 0) {
            throw new Refusal("-1", "请选择供应商");
        }
        if (num(in, "StockSysNo", 0) == 0) {
            throw new Refusal("-1", "请选择库区");
        }
        JsonArray items = in.has("Items") && in.get("Items").isJsonArray() ? in.getAsJsonArray("Items") : new JsonArray();
        if (items.size() == 0) {
            throw new Refusal("-1", "请至少选择一个商品");
        }
        double amount = 0;
        int quantity = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (num(item, "Quantity", 0) <= 0) {
                throw new Refusal("-1", "商品" + str(item, "ProductName") + "的采购数量必须大于0");
            }
            quantity += num(item, "Quantity", 0);
            amount += item.has("OrderPrice") ? item.get("OrderPrice").getAsDouble() : 0;
        }
        JsonObject o;
        int sysNo = num(in, "SysNo", 0);
        if (sysNo == 0) {
            o = new JsonObject();
            o.addProperty("SysNo", nextSysNo);
            o.addProperty("POID", "PO" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + nextSysNo);
            o.addProperty("Status", INITIAL);
            o.addProperty("PoType", 0);
            o.addProperty("CreateTime", now());
            o.addProperty("AuditTime", "");
            o.addProperty("AuditUser", "");
            nextSysNo++;
            orders.add(o);
        } else {
            o = order(sysNo);
            if (o.get("Status").getAsInt() != INITIAL) {
                throw new Refusal("-1", "只有初始状态的采购单可以修改");
            }
        }
        for (String key : new String[]{"VendorName", "VendorSysNo", "IsSupplies", "StockSysNo", "StockFullName", "Note",
                "Memo", "UserSysNo", "UserName", "DepartmentName"}) {
            if (in.has(key)) {
                o.add(key, in.get(key));
            }
        }
        o.addProperty("TotalAmt", Math.round(amount * 100) / 100.0);
        o.addProperty("TotalQty", quantity);
        o.add("Items", items.deepCopy());
        return o;
    }

    private Object changeStatus(Call call, int from, int to, String refusal) throws Refusal {
        JsonObject o = order(call.intParam("SysNo", 0));
        if (o.get("Status").getAsInt() != from) {
            throw new Refusal("-1", refusal);
        }
        o.addProperty("Status", to);
        o.addProperty("AuditTime", to == WAIT_RECEIPT ? now() : "");
        o.addProperty("AuditUser", to == WAIT_RECEIPT ? "赵经理" : "");
        return o;
    }

    /**
     * The stock tree (site / stock / sub-stock) the order screen picks from. The forms area reads the same path as
     * warehouses with their areas, so each answered warehouse carries both shapes: the forms area's own fields (from
     * its endpoint when it is registered, else from the copy in purchasing.json) and, built from them, the site
     * fields this screen reads (site named in siteNames, one stock = the warehouse, its areas as sub-stocks).
     */
    private Object warehouses(Call call) throws Refusal {
        JsonArray list = poFormWarehouses != null
                ? gson.toJsonTree(poFormWarehouses.handle(call)).getAsJsonArray()
                : data.getAsJsonArray("warehouses").deepCopy();
        JsonObject siteNames = data.getAsJsonObject("siteNames");
        for (JsonElement e : list) {
            JsonObject w = e.getAsJsonObject();
            String id = w.get("SysNO").getAsString();
            JsonArray sds = new JsonArray();
            if (w.has("WarehouseAreas")) {
                for (JsonElement a : w.getAsJsonArray("WarehouseAreas")) {
                    JsonObject sd = new JsonObject();
                    sd.add("SDSysNo", a.getAsJsonObject().get("SysNO"));
                    sd.add("SDName", a.getAsJsonObject().get("WarehouseAreaName"));
                    sds.add(sd);
                }
            }
            JsonObject stock = new JsonObject();
            stock.add("StockSysNo", w.get("SysNO"));
            stock.add("StockName", w.get("WarehouseName"));
            stock.add("StockItems", sds);
            JsonArray stocks = new JsonArray();
            stocks.add(stock);
            w.add("SiteSysNo", w.get("SysNO"));
            w.addProperty("SiteName", siteNames.has(id) ? siteNames.get(id).getAsString() : w.get("WarehouseName").getAsString());
            w.add("SiteItems", stocks);
        }
        return list;
    }

    /** Categories and products: C1 "0" means the first category, C2 "0" the first sub-category of the C1. */
    private Object productList(Call call) {
        int c1 = call.intParam("C1SysNo", 0);
        if (c1 == 0 && !c1List.isEmpty()) {
            c1 = c1List.get(0).get("C1SysNo").getAsInt();
        }
        List<JsonObject> c2s = new ArrayList<>();
        for (JsonObject c2 : c2List) {
            if (c2.get("C1SysNo").getAsInt() == c1) {
                c2s.add(c2);
            }
        }
        int c2 = call.intParam("C2SysNo", 0);
        if (c2 == 0 && !c2s.isEmpty()) {
            c2 = c2s.get(0).get("C2SysNo").getAsInt();
        }
        List<JsonObject> procs = new ArrayList<>();
        for (JsonObject p : products) {
            if (p.get("C1SysNo").getAsInt() == c1 && p.get("C2SysNo").getAsInt() == c2) {
                procs.add(p);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("c1List", gson.toJsonTree(c1List));
        answer.add("c2List", gson.toJsonTree(c2s));
        answer.add("procs", gson.toJsonTree(procs));
        return answer;
    }

    /** One product as an order line to fill in: price, unit, stock, tax rates and the supplier that delivers it. */
    private Object product(Call call) throws Refusal {
        int sysNo = call.intParam("ProductSysNo", 0);
        for (JsonObject p : products) {
            if (p.get("SysNo").getAsInt() == sysNo) {
                JsonObject line = new JsonObject();
                line.addProperty("ProductSysNo", sysNo);
                line.add("ProductID", p.get("ProductId"));
                line.add("ProductName", p.get("ProductName"));
                line.add("Price", p.get("Price"));
                line.add("ConvertTypeName", p.get("ConvertTypeName"));
                line.add("ConvertType", p.get("ConvertType"));
                line.addProperty("Quantity", 0);
                line.addProperty("OrderPrice", 0);
                line.add("SalableQty", p.get("SalableQty"));
                line.add("OrderQuantity", p.get("OrderQuantity"));
                line.add("DefaultProductTaxRate", p.get("DefaultProductTaxRate"));
                line.add("ProductTaxRate", p.get("ProductTaxRate"));
                for (JsonObject s : suppliers) {
                    if (s.get("VendorSysNo").getAsInt() == p.get("GoodsVendorSysNo").getAsInt()) {
                        JsonObject goodsVendor = new JsonObject();
                        goodsVendor.add("SysNo", s.get("VendorSysNo"));
                        goodsVendor.add("VendorName", s.get("VendorName"));
                        line.add("GoodsVendor", goodsVendor);
                    }
                }
                return line;
            }
        }
        throw new Refusal("-1", "商品不存在");
    }

    /** Type 1 searches vendors, type 2 suppliers, by name or number; an empty keyword lists them all. */
    private Object vendors(Call call) throws Refusal {
        int type = call.intParam("Type", 0);
        if (type != 1 && type != 2) {
            throw new Refusal("-1", "查询类型错误");
        }
        String keyword = call.param("VendorName", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : type == 1 ? vendors : suppliers) {
            if (v.get("VendorName").getAsString().contains(keyword) || v.get("VendorSysNo").getAsString().equals(keyword)) {
                found.add(v);
            }
        }
        return found;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> all) {
        List<JsonObject> list = new ArrayList<>(all);
        list.sort((a, b) -> str(b, "CreateTime").compareTo(str(a, "CreateTime")) != 0
                ? str(b, "CreateTime").compareTo(str(a, "CreateTime"))
                : b.get("SysNo").getAsInt() - a.get("SysNo").getAsInt());
        return list;
    }

    private static boolean contains(JsonObject o, String key, String part) {
        return part.isEmpty() || str(o, key).contains(part);
    }

    private static boolean matches(JsonObject o, String key, int wanted, int any) {
        return wanted == any || num(o, key, any) == wanted;
    }

    private static boolean hasProduct(JsonObject o, int productSysNo, String productName) {
        if (productSysNo == 0 && productName.isEmpty()) {
            return true;
        }
        for (JsonElement e : o.getAsJsonArray("Items")) {
            JsonObject item = e.getAsJsonObject();
            if ((productSysNo == 0 || num(item, "ProductSysNo", 0) == productSysNo)
                    && (productName.isEmpty() || str(item, "ProductName").contains(productName))) {
                return true;
            }
        }
        return false;
    }

    private static boolean inDates(String time, String from, String to) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key, int def) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** The handler an earlier area registered for path, if any. */
    @SuppressWarnings("unchecked")
    private static Handler registered(Router r, String path) {
        try {
            Field field = Router.class.getDeclaredField("handlers");
            field.setAccessible(true);
            return ((Map<String, Handler>) field.get(r)).get(path.toLowerCase(Locale.ROOT));
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
