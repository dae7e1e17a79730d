// Part of the stand-in for the ERP backend server: the store (ICustomer) and visit (IVisit) endpoints, answering
// from data/storevisit.json and keeping what the app adds, edits, plans, saves or deletes.
package erpserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StoreVisitEndpoints implements Endpoints {
    private static final int ALL = -999999;
    private static final int PAGE_SIZE = 20;
    /** A position within this many metres of a store counts as being at the store. */
    private static final double RANGE = 500;
    private static final String[] VALUE_KEYS = {"Quality", "Price", "Ship", "Service", "BusinessPeak", "Flow", "UnitPrice"};

    private final JsonArray provinces;
    private final JsonArray departments;
    private final JsonObject attributes;
    private final List<JsonObject> managers;
    private final List<JsonObject> customers;
    private final List<JsonObject> stores;
    private final List<JsonObject> visits;
    private final List<JsonObject> recommend;
    private final List<JsonObject> products;
    private final List<JsonObject> competitors;
    private final List<JsonObject> price;
    private final List<JsonObject> quality;
    private final List<JsonObject> dropdowns;
    private final List<JsonObject> refData;
    /** Visit form by visit SysNo: Values, Summary, Photos, Products, Competitors, Frequency. */
    private final Map<Integer, JsonObject> forms = new LinkedHashMap<>();
    /** Store and visit photos the app uploaded, and the seed visits' photos, by the number in their address. */
    private final Map<Integer, byte[]> photos = new LinkedHashMap<>();
    private int nextSysNo = 10001;

    public StoreVisitEndpoints() {
        JsonObject data = Data.load("storevisit");
        provinces = data.getAsJsonArray("provinces");
        departments = data.getAsJsonArray("departments");
        attributes = data.getAsJsonObject("attributes");
        managers = Data.list(data, "managers");
        customers = Data.list(data, "customers");
        stores = Data.list(data, "stores");
        visits = Data.list(data, "visits");
        recommend = Data.list(data, "recommend");
        products = Data.list(data, "products");
        competitors = Data.list(data, "competitors");
        price = Data.list(data, "price");
        quality = Data.list(data, "quality");
        dropdowns = Data.list(data, "dropdowns");
        refData = Data.list(data, "refData");
        for (JsonObject visit : visits) {
            visit.addProperty("VisitTime", day(visit.get("Offset").getAsInt()));
        }
        for (JsonObject rec : recommend) {
            rec.addProperty("LastVisitTime", day(rec.get("LastOffset").getAsInt()));
        }
        JsonObject visitData = data.getAsJsonObject("visitData");
        byte[] picture = Data.bytes("picture.png");
        for (Map.Entry<String, JsonElement> e : visitData.entrySet()) {
            JsonObject form = e.getValue().getAsJsonObject().deepCopy();
            for (String table : new String[]{"Products", "Competitors"}) {
                for (JsonElement row : form.getAsJsonArray(table)) {
                    row.getAsJsonObject().addProperty("IsDelete", 0);
                }
            }
            for (JsonElement photo : form.getAsJsonArray("Photos")) {
                photos.put(photo.getAsJsonObject().get("Key").getAsInt(), picture);
            }
            forms.put(Integer.parseInt(e.getKey()), form);
        }
    }

    @Override
    public void register(Router r) {
        r.on("/ICustomer/GetCustomerAddressList", this::storeList);
        r.on("/ICustomer/GetCustomerSalesMan", this::salesMen);
        r.on("/ICustomer/GetArea", call -> provinces);
        r.on("/ICustomer/GetCustomerAddressDetail", this::storeDetail);
        r.on("/ICustomer/GetCustomerByMobilePhone", this::customerByPhone);
        r.on("/ICustomer/GetStoreAttribute", call -> attributes);
        r.on("/ICustomer/GetDepartment", call -> departments);
        r.on("/ICustomer/AddCustomerAddress", call -> saveStore(call, true));
        r.on("/ICustomer/UpdateCustomerAddress", call -> saveStore(call, false));
        r.on("/Images/Store", this::photo);
        r.on("/IVisit/GetVisitList", this::visitList);
        r.on("/IVisit/UpdateVisitTime", this::updateVisitTime);
        r.on("/IVisit/DeleteVisitPlan", this::deleteVisit);
        r.on("/IVisit/VisitPlanInfo", this::visitForm);
        r.on("/IVisit/LocateVisit", this::locate);
        r.on("/IVisit/VisitItemInfo", this::itemInfo);
        r.on("/IVisit/SaveVisitMaster", this::saveVisit);
        r.on("/IVisit/VisitReference", this::reference);
    }

    // ---------------------------------------------------------------- stores

    private Object storeList(Call call) {
        JsonObject q = query(call);
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> sorted = new ArrayList<>(stores);
        // Newest first, so a store just added is on the first page.
        sorted.sort(Comparator.comparingInt((JsonObject s) -> num(s, "SysNo")).reversed());
        for (JsonObject store : sorted) {
            if (q != null && !matchesStore(store, q, true, true)) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"SysNo", "CustomerSysNo", "Name", "Contact", "CellPhone", "Address", "StoreType",
                    "StoreGrade", "BusinessArea", "ImgPath", "IsCheck"}) {
                row.add(key, store.get(key));
            }
            row.add("StoreStatus", store.get("IsValid"));
            row.addProperty("Distance", distance(call, store));
            rows.add(row);
        }
        call.top("Count", rows.size());
        return Data.page(rows, call.intParam("PageIndex", 0) + 1, PAGE_SIZE);
    }

    /**
     * The store filter of the store list (QueryEntity, statusList: CustomerStatus such as "0,2,") and of the visit
     * lists (VisitEntity; withStatus false for the recommended visits, whose filter has no status).
     */
    private boolean matchesStore(JsonObject store, JsonObject q, boolean statusList, boolean withStatus) {
        int area = num(q, "AreaSysNo", ALL);
        if (area != ALL && area != 0 && !String.valueOf(area).equals(str(store, "District"))) {
            return false;
        }
        if (withStatus && q.has("CustomerStatus")) {
            String status = str(q, "CustomerStatus");
            if (statusList) {
                if (!status.isEmpty() && !status.equals(String.valueOf(ALL))
                        && !Arrays.asList(status.split(",")).contains(str(store, "CustomerStatus"))) {
                    return false;
                }
            } else if (num(q, "CustomerStatus", ALL) != ALL && num(q, "CustomerStatus", ALL) != num(store, "CustomerStatus")) {
                return false;
            }
        }
        int valid = num(q, "IsValid", ALL);
        if (withStatus && q.has("IsValid") && valid != ALL && valid != num(store, "IsValid")) {
            return false;
        }
        int salesMan = num(q, "SalesMan", ALL);
        if (salesMan != ALL && salesMan != 0 && salesMan != num(customer(num(store, "CustomerSysNo")), "SalesMan")) {
            return false;
        }
        return contains(store, "Name", q) && contains(store, "Contact", q) && contains(store, "CellPhone", q)
                && contains(store, "Address", q);
    }

    private Object salesMen(Call call) {
        int dept = call.intParam("DeptSysNo", ALL);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : managers) {
            if (dept == ALL || num(m, "DeptSysNo") == dept) {
                list.add(m);
            }
        }
        return list;
    }

    private Object storeDetail(Call call) throws Refusal {
        JsonObject store = store(call.intParam("CustomerAddressSysNo", 0));
        boolean names = call.intParam("ShowType", 2) == 2;
        JsonObject customer = customer(num(store, "CustomerSysNo"));
        JsonObject manager = manager(num(customer, "SalesMan"));
        JsonObject d = new JsonObject();
        d.addProperty("CustomerSysNo", str(customer, "SysNo"));
        d.addProperty("CustomerID", str(customer, "CustomerID"));
        d.addProperty("CustomerName", str(customer, "CustomerName"));
        d.addProperty("SalesMan", num(manager, "SysNo"));
        d.addProperty("UserName", str(manager, "UserNamme"));
        d.addProperty("MobilePhone", str(manager, "MobilePhone"));
        d.addProperty("DeptSysNo", num(manager, "DeptSysNo"));
        d.addProperty("DepartmentName", str(manager, "DepartmentName"));
        for (String key : new String[]{"Name", "Contact", "CellPhone", "Phone", "Address", "ImgPath"}) {
            d.addProperty(key, str(store, key));
        }
        d.addProperty("IsValid", str(store, "IsValid"));
        String[][] attrs = {{"StoreType", "StoreType"}, {"StoreGrade", "StoreGrade"}, {"BusinessArea", "StoreBusinessArea"},
                {"SKUNumber", "StoreSkuNumber"}, {"BossAge", "BossAge"}};
        for (String[] attr : attrs) {
            String id = str(store, attr[0].equals("SKUNumber") ? "SkuNumber" : attr[0]);
            d.addProperty(attr[0], names ? option(Data.list(attributes, attr[1]), id) : id);
        }
        String[] area = area(str(store, "District"));
        d.addProperty("Province", names ? area[1] : area[0]);
        d.addProperty("City", names ? area[3] : area[2]);
        d.addProperty("District", names ? area[5] : area[4]);
        return d;
    }

    private Object customerByPhone(Call call) throws Refusal {
        String phone = call.param("MobilePhone", "");
        for (JsonObject c : customers) {
            if (str(c, "CustomerID").equals(phone)) {
                return c;
            }
        }
        throw new Refusal("-1", "该手机号没有客户账号");
    }

    /**
     * Adds or updates a store from customerAddressJson. A customer account that already belongs to another
     * customer is refused with -2 and the matching accounts, unless WithOutCheck is 0 (the app resends then,
     * with the account the user picked in CustomerSysNo).
     */
    private Object saveStore(Call call, boolean add) throws Refusal {
        JsonObject m = JsonParser.parseString(call.param("customerAddressJson", "{}")).getAsJsonObject();
        if (num(m, "IsValid") != 0 && str(m, "Name").trim().isEmpty()) {
            throw new Refusal("-1", "门店名称不能为空");
        }
        JsonObject store = add ? new JsonObject() : store(num(m, "SysNo"));
        JsonObject own = add ? null : customer(num(store, "CustomerSysNo"));
        String customerId = str(m, "CustomerID");
        JsonObject customer = null;
        boolean picked = false;
        if (num(m, "WithOutCheck") == 0 && num(m, "CustomerSysNo") > 0) {
            customer = customer(num(m, "CustomerSysNo"));
            picked = customer != own;
        } else if (own != null && customerId.equals(str(own, "CustomerID"))) {
            customer = own;
        } else if (num(m, "WithOutCheck") == 1) {
            List<JsonObject> matches = new ArrayList<>();
            for (JsonObject c : customers) {
                if (!customerId.isEmpty() && str(c, "CustomerID").equals(customerId)) {
                    JsonObject v = new JsonObject();
                    v.add("SysNo", c.get("SysNo"));
                    v.add("CustomerID", c.get("CustomerID"));
                    v.add("CustomerName", c.get("CustomerName"));
                    v.addProperty("UserName", str(manager(num(c, "SalesMan")), "UserNamme"));
                    v.add("IsCheck", c.get("IsCheck"));
                    matches.add(v);
                }
            }
            if (!matches.isEmpty()) {
                throw new Refusal("-2", "客户账号已存在,请选择要关联的客户账号", matches);
            }
        }
        if (customer == null && own != null && num(own, "IsCheck") != 1) {
            customer = own;
        }
        if (customer == null) {
            customer = new JsonObject();
            customer.addProperty("SysNo", nextSysNo++);
            customer.addProperty("IsCheck", 0);
            customers.add(customer);
        }
        // An account picked from the offered ones is only linked, not changed.
        if (!picked && num(customer, "IsCheck") != 1) {
            customer.addProperty("CustomerID", customerId);
            customer.addProperty("CustomerName", str(m, "CustomerName"));
            if (num(m, "SalesMan") > 0) {
                customer.addProperty("SalesMan", num(m, "SalesMan"));
            }
        }
        if (add) {
            store.addProperty("SysNo", nextSysNo++);
            store.addProperty("CustomerStatus", 2);
            store.addProperty("ImgPath", "");
            store.addProperty("Lat", str(m, "Lat"));
            store.addProperty("Lng", str(m, "LNG"));
            stores.add(store);
        }
        store.add("CustomerSysNo", customer.get("SysNo"));
        store.addProperty("IsCheck", num(customer, "IsCheck"));
        for (String key : new String[]{"Name", "Contact", "CellPhone", "Phone", "Address"}) {
            store.addProperty(key, str(m, key));
        }
        for (String key : new String[]{"StoreType", "StoreGrade", "BusinessArea", "SkuNumber", "BossAge", "IsValid"}) {
            store.addProperty(key, num(m, key));
        }
        if (num(m, "AreaSysNo") > 0) {
            store.addProperty("District", String.valueOf(num(m, "AreaSysNo")));
        }
        byte[] photo = call.files().get("Appfile");
        if (photo != null && photo.length > 0) {
            photos.put(nextSysNo, photo);
            store.addProperty("ImgPath", "http://api.storeapp.example/Images/Store?Photo=" + nextSysNo++);
        }
        if (add) {
            call.message("创建成功");
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("SysNo", str(store, "SysNo"));
        answer.add("ImgPath", store.get("ImgPath"));
        answer.add("IsCheck", store.get("IsCheck"));
        return answer;
    }

    /** The bytes of a store or visit photo. */
    private Object photo(Call call) throws Refusal {
        byte[] photo = photos.get(call.intParam("Photo", 0));
        if (photo == null) {
            throw new Refusal("-1", "图片不存在");
        }
        return photo;
    }

    // ---------------------------------------------------------------- visit lists

    private Object visitList(Call call) {
        int type = call.intParam("VisitType", 2);
        int page = call.intParam("PageIndex", 0) + 1;
        call.top("Time", day(0));
        if (type == 2) {
            return Data.page(planGroups(call), page, PAGE_SIZE);
        }
        List<JsonObject> rows = type == 1 ? recommendRows(call) : allRows(call);
        call.top("Count", rows.size());
        return Data.page(rows, page, PAGE_SIZE);
    }

    /** My plan, one group per day, earliest day first. */
    private List<JsonObject> planGroups(Call call) {
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        List<JsonObject> sorted = new ArrayList<>(visits);
        sorted.sort(Comparator.comparing((JsonObject v) -> str(v, "VisitTime")).thenComparingInt(v -> num(v, "SysNo")));
        for (JsonObject visit : sorted) {
            days.computeIfAbsent(str(visit, "VisitTime"), k -> new ArrayList<>()).add(visitRow(call, visit));
        }
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : days.entrySet()) {
            Set<String> range = new LinkedHashSet<>();
            JsonArray items = new JsonArray();
            for (JsonObject row : e.getValue()) {
                range.add(area(str(store(row), "District"))[5]);
                items.add(row);
            }
            JsonObject group = new JsonObject();
            group.addProperty("Day", e.getKey());
            group.addProperty("Count", items.size());
            group.addProperty("Range", String.join("、", range));
            group.add("Data", items);
            groups.add(group);
        }
        return groups;
    }

    private List<JsonObject> recommendRows(Call call) {
        JsonObject q = query(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : recommend) {
            JsonObject store = findStore(num(rec, "StoreSysNo"));
            if (q != null && (!matchesStore(store, q, false, false) || !matchesVisit(rec, q))) {
                continue;
            }
            JsonObject row = itemRow(call, store, num(rec, "SysNo"));
            for (String key : new String[]{"Source", "VisitCycle", "VisitNum", "RealVisitNum", "LastVisitTime"}) {
                row.add(key, rec.get(key));
            }
            row.addProperty("VisitType", 1);
            rows.add(row);
        }
        return rows;
    }

    private List<JsonObject> allRows(Call call) {
        JsonObject q = query(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject store : stores) {
            JsonObject row = itemRow(call, store, num(store, "SysNo"));
            row.addProperty("LastVisitTime", lastVisit(num(store, "SysNo")));
            if (q != null && (!matchesStore(store, q, false, true) || !matchesVisit(row, q))) {
                continue;
            }
            row.addProperty("VisitType", 0);
            rows.add(row);
        }
        return rows;
    }

    /** Source and Interval (days since the last visit: 1 up to 3, 2 up to 7, 3 up to 15, 4 more). */
    private boolean matchesVisit(JsonObject row, JsonObject q) {
        int source = num(q, "Source", ALL);
        if (source != ALL && source != 0 && source != num(row, "Source")) {
            return false;
        }
        int interval = num(q, "Interval", ALL);
        if (interval == ALL || interval == 0) {
            return true;
        }
        String last = str(row, "LastVisitTime");
        long days = last.isEmpty() ? Long.MAX_VALUE : ChronoUnit.DAYS.between(LocalDate.parse(last), LocalDate.now());
        int bucket = days <= 3 ? 1 : days <= 7 ? 2 : days <= 15 ? 3 : 4;
        return bucket == interval;
    }

    private JsonObject visitRow(Call call, JsonObject visit) {
        JsonObject row = itemRow(call, findStore(num(visit, "StoreSysNo")), num(visit, "SysNo"));
        row.add("Source", visit.get("Source"));
        row.add("VisitTime", visit.get("VisitTime"));
        row.add("VisitStatus", visit.get("VisitStatus"));
        row.addProperty("VisitType", 2);
        return row;
    }

    private JsonObject itemRow(Call call, JsonObject store, int sysNo) {
        JsonObject row = new JsonObject();
        row.addProperty("SysNo", sysNo);
        row.add("CustomerSysNo", store.get("CustomerSysNo"));
        row.add("CustomerAddressSysNo", store.get("SysNo"));
        row.add("Name", store.get("Name"));
        row.add("Contact", store.get("Contact"));
        row.add("Phone", store.get("CellPhone"));
        row.addProperty("AreaSysNo", num(store, "District"));
        row.addProperty("Address", fullAddress(store));
        row.add("Lat", store.get("Lat"));
        row.add("Lng", store.get("Lng"));
        row.add("ImgPath", store.get("ImgPath"));
        row.addProperty("Distance", distance(call, store));
        return row;
    }

    private Object updateVisitTime(Call call) throws Refusal {
        String time = call.param("VisitTime", "");
        int type = call.intParam("VisitType", 2);
        if (time.isEmpty()) {
            throw new Refusal("-1", "请选择拜访日期");
        }
        List<Integer> sysNos = new ArrayList<>();
        for (String part : call.param("SysNo", "").split(",")) {
            if (!part.trim().isEmpty()) {
                sysNos.add(Integer.parseInt(part.trim()));
            }
        }
        if (sysNos.isEmpty()) {
            throw new Refusal("-1", "请选择门店");
        }
        for (int sysNo : sysNos) {
            if (type == 2) {
                visit(sysNo).addProperty("VisitTime", time);
            } else if (type == 1) {
                JsonObject rec = null;
                for (JsonObject r : recommend) {
                    if (num(r, "SysNo") == sysNo) {
                        rec = r;
                    }
                }
                if (rec == null) {
                    throw new Refusal("-1", "推荐拜访不存在");
                }
                recommend.remove(rec);
                plan(num(rec, "StoreSysNo"), time, num(rec, "Source"));
            } else {
                plan(num(store(sysNo), "SysNo"), time, 0);
            }
        }
        call.message("加入成功");
        if (type == 2) {
            return Data.page(planGroups(call), 1, PAGE_SIZE);
        }
        return Data.page(type == 1 ? recommendRows(call) : allRows(call), 1, PAGE_SIZE);
    }

    private void plan(int storeSysNo, String time, int source) {
        JsonObject visit = new JsonObject();
        visit.addProperty("SysNo", nextSysNo++);
        visit.addProperty("StoreSysNo", storeSysNo);
        visit.addProperty("VisitTime", time);
        visit.addProperty("Source", source);
        visit.addProperty("VisitStatus", 0);
        visits.add(visit);
    }

    private Object deleteVisit(Call call) throws Refusal {
        visits.remove(visit(call.intParam("SysNo", 0)));
        return null;
    }

    // ---------------------------------------------------------------- visit form

    private JsonObject form(int visitSysNo) {
        return forms.computeIfAbsent(visitSysNo, k -> {
            JsonObject form = new JsonObject();
            JsonArray values = new JsonArray();
            for (int i = 0; i < VALUE_KEYS.length; i++) {
                values.add("-1");
            }
            form.add("Values", values);
            form.addProperty("Summary", "");
            form.add("Photos", new JsonArray());
            form.add("Products", new JsonArray());
            form.add("Competitors", new JsonArray());
            return form;
        });
    }

    private int color(Call call, JsonObject visit) {
        double d = distance(call, findStore(num(visit, "StoreSysNo")));
        return d >= 0 && d <= RANGE ? 1 : 0;
    }

    private Object visitForm(Call call) throws Refusal {
        JsonObject visit = visit(call.intParam("SysNo", 0));
        JsonObject form = form(num(visit, "SysNo"));
        JsonObject info = new JsonObject();
        info.add("SysNo", visit.get("SysNo"));
        info.addProperty("Address", fullAddress(findStore(num(visit, "StoreSysNo"))));
        info.addProperty("Color", color(call, visit));
        info.addProperty("Frequency", num(form, "Frequency"));
        JsonArray items = new JsonArray();

        JsonObject input = new JsonObject();
        input.addProperty("AType", 0);
        input.addProperty("Title", "门店信息");
        input.add("Buttons", new JsonArray());
        JsonArray rules = new JsonArray();
        JsonObject photos = rule(1, "门店照片", null);
        photos.add("Options", form.getAsJsonArray("Photos"));
        rules.add(photos);
        for (int i = 0; i < dropdowns.size(); i++) {
            JsonObject dropdown = rule(3, str(dropdowns.get(i), "Title"), form.getAsJsonArray("Values").get(i).getAsString());
            dropdown.add("Options", dropdowns.get(i).get("Options"));
            rules.add(dropdown);
        }
        rules.add(rule(4, "拜访总结", str(form, "Summary")));
        input.add("Rules", rules);
        items.add(input);
        items.add(table(1, "商品信息", "添加商品", "商品", form.getAsJsonArray("Products"), products));
        items.add(table(2, "竞品信息", "添加竞品", "竞品", form.getAsJsonArray("Competitors"), competitors));
        info.add("Items", items);
        return info;
    }

    private static JsonObject rule(int type, String title, String value) {
        JsonObject rule = new JsonObject();
        rule.addProperty("RType", type);
        rule.addProperty("Title", title);
        rule.addProperty("Value", value);
        rule.add("Options", new JsonArray());
        return rule;
    }

    private JsonObject table(int type, String title, String button, String first, JsonArray rows, List<JsonObject> names) {
        JsonObject table = new JsonObject();
        table.addProperty("AType", type);
        table.addProperty("Title", title);
        JsonObject b = new JsonObject();
        b.addProperty("Name", button);
        b.addProperty("Action", String.valueOf(type));
        JsonArray buttons = new JsonArray();
        buttons.add(b);
        table.add("Buttons", buttons);
        JsonArray columns = new JsonArray();
        columns.add(first);
        columns.add("价格");
        columns.add("质量");
        table.add("ColumnInfo", columns);
        JsonArray datas = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("Name", option(names, str(row, "ReferSysNo")));
            row.addProperty("PriceName", option(price, str(row, "Price")));
            row.addProperty("QualityName", option(quality, str(row, "Quality")));
            datas.add(row);
        }
        table.add("Datas", datas);
        return table;
    }

    private Object locate(Call call) throws Refusal {
        JsonObject visit = visit(call.intParam("SysNo", 0));
        JsonObject form = form(num(visit, "SysNo"));
        form.addProperty("Frequency", num(form, "Frequency") + 1);
        JsonObject answer = new JsonObject();
        answer.add("Frequency", form.get("Frequency"));
        answer.addProperty("Color", color(call, visit));
        return answer;
    }

    private Object itemInfo(Call call) throws Refusal {
        visit(call.intParam("SysNo", 0));
        boolean product = call.intParam("ItemType", 1) == 1;
        List<JsonObject> list = new ArrayList<>();
        list.add(picker(product ? "商品" : "竞品", product ? products : competitors));
        list.add(picker("价格", price));
        list.add(picker("质量", quality));
        return list;
    }

    private static JsonObject picker(String title, List<JsonObject> options) {
        JsonObject p = new JsonObject();
        p.addProperty("Title", title);
        p.add("Value", JsonNull.INSTANCE);
        JsonArray array = new JsonArray();
        options.forEach(array::add);
        p.add("Options", array);
        return p;
    }

    /**
     * Saves the visit form. A position outside the store's range needs the user's confirmation (-2, then IsCheck 1);
     * the visit needs at least one photo; a deleted row must be one the server has.
     */
    private Object saveVisit(Call call) throws Refusal {
        JsonObject m = JsonParser.parseString(call.param("visitInfoJson", "{}")).getAsJsonObject();
        JsonObject visit = visit(num(m, "VisitNo"));
        JsonObject store = findStore(num(visit, "StoreSysNo"));
        if (num(m, "IsCheck") != 1 && !inRange(str(m, "Lat"), str(m, "Lng"), store)) {
            throw new Refusal("-2", "当前位置不在门店范围内,确定要保存吗?");
        }
        JsonObject form = form(num(visit, "SysNo"));
        JsonArray photos = new JsonArray();
        Set<String> deleted = new LinkedHashSet<>();
        if (m.has("DelImages") && m.get("DelImages").isJsonArray()) {
            m.getAsJsonArray("DelImages").forEach(e -> deleted.add(e.getAsString()));
        }
        for (JsonElement p : form.getAsJsonArray("Photos")) {
            if (!deleted.contains(str(p.getAsJsonObject(), "Key"))) {
                photos.add(p);
            }
        }
        for (Map.Entry<String, byte[]> file : call.files().entrySet()) {
            if (file.getKey().startsWith("Image") && file.getValue().length > 0) {
                JsonObject p = new JsonObject();
                int key = nextSysNo++;
                p.addProperty("Key", String.valueOf(key));
                this.photos.put(key, file.getValue());
                p.addProperty("Value", "http://erp-api.example/Images/Store?Photo=" + key);
                photos.add(p);
            }
        }
        if (photos.size() == 0) {
            throw new Refusal("-1", "请添加门店照片");
        }
        JsonArray products = form.getAsJsonArray("Products").deepCopy();
        JsonArray competitors = form.getAsJsonArray("Competitors").deepCopy();
        if (m.has("Items") && m.get("Items").isJsonArray()) {
            for (JsonElement e : m.getAsJsonArray("Items")) {
                JsonObject item = e.getAsJsonObject();
                JsonArray rows = num(item, "ReferType") == 1 ? products : competitors;
                JsonObject row = null;
                for (JsonElement r : rows) {
                    if (str(r.getAsJsonObject(), "SysNo").equals(str(item, "SysNo"))) {
                        row = r.getAsJsonObject();
                    }
                }
                if (num(item, "IsDelete") == 1) {
                    if (row == null) {
                        throw new Refusal("-1", "要删除的" + (num(item, "ReferType") == 1 ? "商品" : "竞品") + "不存在");
                    }
                    rows.remove(row);
                    continue;
                }
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("SysNo", String.valueOf(nextSysNo++));
                    row.addProperty("IsDelete", 0);
                    rows.add(row);
                }
                row.addProperty("ReferSysNo", str(item, "ReferSysNo"));
                row.addProperty("Price", str(item, "Price"));
                row.addProperty("Quality", str(item, "Quality"));
            }
        }
        JsonArray values = new JsonArray();
        for (String key : VALUE_KEYS) {
            values.add(m.has(key) && !m.get(key).isJsonNull() ? m.get(key).getAsString() : "-1");
        }
        form.add("Values", values);
        form.addProperty("Summary", str(m, "Summary"));
        form.add("Photos", photos);
        form.add("Products", products);
        form.add("Competitors", competitors);
        visit.addProperty("VisitStatus", 1);
        call.message("保存成功");
        return null;
    }

    private Object reference(Call call) throws Refusal {
        JsonObject visit = visit(call.intParam("SysNo", 0));
        JsonObject store = findStore(num(visit, "StoreSysNo"));
        JsonObject data = new JsonObject();
        data.add("ImgPath", store.get("ImgPath"));
        data.add("Name", store.get("Name"));
        data.addProperty("Address", fullAddress(store));
        JsonArray ref = new JsonArray();
        for (JsonObject r : refData) {
            int base = num(r, "Base") + num(store, "SysNo") % 7;
            boolean bad = str(r, "Title").contains("退货");
            JsonObject row = new JsonObject();
            row.add("Title", r.get("Title"));
            row.addProperty("ThreeDays", String.valueOf(base * 3 / 30));
            row.addProperty("SevenDays", String.valueOf(base * 7 / 30));
            row.addProperty("ThirtyDays", String.valueOf(base));
            row.addProperty("ThreeDaysColor", bad ? 2 : 1);
            row.addProperty("SevenDaysColor", 0);
            row.addProperty("ThirtyDaysColor", bad ? 2 : 1);
            ref.add(row);
        }
        data.add("RefData", ref);
        JsonArray summaries = new JsonArray();
        JsonObject manager = manager(num(customer(num(store, "CustomerSysNo")), "SalesMan"));
        for (JsonObject v : visits) {
            JsonObject form = forms.get(num(v, "SysNo"));
            if (num(v, "StoreSysNo") == num(store, "SysNo") && form != null && !str(form, "Summary").isEmpty()) {
                JsonObject s = new JsonObject();
                s.add("Date", v.get("VisitTime"));
                s.addProperty("Name", str(manager, "UserNamme"));
                s.add("Summary", form.get("Summary"));
                summaries.add(s);
            }
        }
        data.add("RefSummary", summaries);
        return data;
    }

    // ---------------------------------------------------------------- helpers

    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    private String lastVisit(int storeSysNo) {
        String last = "";
        for (JsonObject v : visits) {
            if (num(v, "StoreSysNo") == storeSysNo && num(v, "VisitStatus") == 1 && str(v, "VisitTime").compareTo(last) > 0) {
                last = str(v, "VisitTime");
            }
        }
        return last;
    }

    private static JsonObject query(Call call) {
        String q = call.param("Query", "").trim();
        return q.isEmpty() ? null : JsonParser.parseString(q).getAsJsonObject();
    }

    private static boolean contains(JsonObject store, String key, JsonObject q) {
        String wanted = str(q, key).trim();
        return wanted.isEmpty() || str(store, key).contains(wanted);
    }

    private JsonObject store(int sysNo) throws Refusal {
        JsonObject store = findStore(sysNo);
        if (store == null) {
            throw new Refusal("-1", "门店不存在");
        }
        return store;
    }

    private JsonObject store(JsonObject row) {
        return findStore(num(row, "CustomerAddressSysNo"));
    }

    private JsonObject findStore(int sysNo) {
        for (JsonObject s : stores) {
            if (num(s, "SysNo") == sysNo) {
                return s;
            }
        }
        return null;
    }

    private JsonObject visit(int sysNo) throws Refusal {
        for (JsonObject v : visits) {
            if (num(v, "SysNo") == sysNo) {
                return v;
            }
        }
        throw new Refusal("-1", "拜访计划不存在");
    }

    private JsonObject customer(int sysNo) {
        for (JsonObject c : customers) {
            if (num(c, "SysNo") == sysNo) {
                return c;
            }
        }
        return new JsonObject();
    }

    private JsonObject manager(int sysNo) {
        for (JsonObject m : managers) {
            if (num(m, "SysNo") == sysNo) {
                return m;
            }
        }
        return new JsonObject();
    }

    private static String option(List<JsonObject> options, String key) {
        for (JsonObject o : options) {
            if (str(o, "Key").equals(key)) {
                return str(o, "Value");
            }
        }
        return "";
    }

    /** SysNo and name of the province, city and district of a district SysNo. */
    private String[] area(String district) {
        for (JsonElement p : provinces) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("City")) {
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("Area")) {
                    if (str(a.getAsJsonObject(), "SysNo").equals(district)) {
                        return new String[]{str(p.getAsJsonObject(), "SysNo"), str(p.getAsJsonObject(), "ProvinceName"),
                                str(c.getAsJsonObject(), "SysNo"), str(c.getAsJsonObject(), "CityName"),
                                district, str(a.getAsJsonObject(), "DistrictName")};
                    }
                }
            }
        }
        return new String[]{"", "", "", "", "", ""};
    }

    private String fullAddress(JsonObject store) {
        String[] a = area(str(store, "District"));
        return a[1] + a[3] + a[5] + str(store, "Address");
    }

    /** Metres between the request's Lat/Lng and the store, or -1 when either has no position. */
    private static double distance(Call call, JsonObject store) {
        return distance(call.param("Lat", ""), call.param("Lng", ""), store);
    }

    private static double distance(String lat, String lng, JsonObject store) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(lat));
            double lng1 = Math.toRadians(Double.parseDouble(lng));
            double lat2 = Math.toRadians(Double.parseDouble(str(store, "Lat")));
            double lng2 = Math.toRadians(Double.parseDouble(str(store, "Lng")));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static boolean inRange(String lat, String lng, JsonObject store) {
        double d = distance(lat, lng, store);
        return d >= 0 && d <= RANGE;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return num(o, key, 0);
    }

    private static int num(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
