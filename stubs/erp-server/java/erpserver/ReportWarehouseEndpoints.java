// Part of the stand-in for the ERP backend server: the reports (IReport), warehouse picking
// (IARegisterProduct) and sales info (InfoRelease) endpoints, answering from reportwarehouse.json.
package erpserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReportWarehouseEndpoints implements Endpoints {
    private static final int REPORT_PAGE_SIZE = 10;
    private static final int INFO_PAGE_SIZE = 20;
    /** Fields that place a row (report type, time, department); they are not sent to the app. */
    private static final Set<String> ROW_KEYS = new HashSet<>(Arrays.asList("RType", "Time", "DeptSysNo"));

    private final JsonArray departments;
    private final JsonObject timeOptions;
    private final Map<Integer, Integer> parentOfDept = new HashMap<>();
    private final Map<String, List<JsonObject>> reports = new HashMap<>();
    private final List<JsonObject> products;
    private final List<JsonObject> registered;
    private final List<JsonObject> pickTasks;
    private final List<JsonObject> infoList;
    /** Every item's cover: the placeholder picture kept with the data files. */
    private final byte[] cover = Data.bytes("picture.png");
    private int nextRegisterSysNo;

    public ReportWarehouseEndpoints() {
        JsonObject d = Data.load("reportwarehouse");
        departments = d.getAsJsonArray("departments");
        for (JsonElement first : departments) {
            JsonObject f = first.getAsJsonObject();
            parentOfDept.put(f.get("SysNo").getAsInt(), 0);
            for (JsonElement second : f.getAsJsonArray("Nodes")) {
                parentOfDept.put(second.getAsJsonObject().get("SysNo").getAsInt(), f.get("SysNo").getAsInt());
            }
        }
        timeOptions = d.getAsJsonObject("timeOptions");
        for (String report : new String[]{"salesPerformance", "customerSales", "visitExecute"}) {
            reports.put(report, Data.list(d, report));
        }
        products = Data.list(d, "products");
        registered = Data.list(d, "registered");
        pickTasks = Data.list(d, "pickTasks");
        infoList = Data.list(d, "infoList");
        for (JsonObject r : registered) {
            nextRegisterSysNo = Math.max(nextRegisterSysNo, r.get("SysNo").getAsInt());
        }
    }

    @Override
    public void register(Router r) {
        r.on("/IReport/GetDepartment", call -> departments);
        r.on("/IReport/SalesTimeOpt", call -> timeOptions(call.intParam("RType", 1)));
        r.on("/IReport/SalesPerformance", call -> report(call, "salesPerformance", "Name"));
        r.on("/IReport/CustomerSales", call -> report(call, "customerSales", "customerid", "Name"));
        r.on("/IReport/VisitExecute", call -> report(call, "visitExecute", "Name"));

        r.on("/IARegisterProduct/GetRegisterProductList", call -> registerList());
        r.on("/IARegisterProduct/GetAddRegisterProduct", call -> addRegister(call.param("proSysNo", "")));
        r.on("/IARegisterProduct/GetDeleteRegisterProduct", call -> deleteRegister(call.param("registerSysNo", "")));
        r.on("/IARegisterProduct/GetEmptyRegisterProduct", call -> clearRegister());
        r.on("/IARegisterProduct/GetUnregisteredProductList", call -> unregisteredList());
        r.on("/IARegisterProduct/GetRefreshPickProduct", call -> nextTask());
        r.on("/IARegisterProduct/GetFinishPickProduct",
                call -> finishTask(call.param("raSysNos", ""), call.param("proSysNo", "")));

        r.on("/InfoRelease/InfoList", call -> infoPage(call.intParam("PageIndex", 0), call.param("keyword", "")));
        r.on("/InfoRelease/Detail", call -> {
            JsonObject info = info(call.intParam("sysNo", 0));
            return call.page(info.get("Title").getAsString(), info.get("Summary").getAsString(),
                    info.get("BeginTime").getAsString());
        });
        r.on("/InfoRelease/Cover", call -> {
            info(call.intParam("sysNo", 0));
            return cover;
        });
    }

    // ---- reports ----

    private JsonArray timeOptions(int rType) throws Refusal {
        JsonArray options = timeOptions.getAsJsonArray(String.valueOf(rType));
        if (options == null) {
            throw new Refusal("-1", "不支持的报表类型");
        }
        return options;
    }

    /**
     * One page of a report: the rows of the asked type, time (default: the latest) and department
     * (a first-level department takes in its sub-departments), sorted by OrderField
     * ("Column ASC|DESC"), with the totals of all matching rows. The first of the label fields is
     * the table's left column and holds "合计" in the totals row.
     */
    private synchronized JsonObject report(Call call, String report, String... labelFields) throws Refusal {
        int rType = call.intParam("RType", 1);
        String time = call.param("Time", "");
        if (time.isEmpty()) {
            time = timeOptions(rType).get(0).getAsJsonObject().get("Key").getAsString();
        }
        String dept = call.param("DeptSysNo", "");
        Integer deptNo = null;
        if (!dept.isEmpty()) {
            try {
                deptNo = Integer.valueOf(dept);
            } catch (NumberFormatException e) {
                deptNo = -1;
            }
            if (!parentOfDept.containsKey(deptNo)) {
                throw new Refusal("-1", "部门不存在");
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : reports.get(report)) {
            int rowDept = row.get("DeptSysNo").getAsInt();
            if (row.get("RType").getAsInt() == rType && row.get("Time").getAsString().equals(time)
                    && (deptNo == null || rowDept == deptNo || parentOfDept.get(rowDept).equals(deptNo))) {
                rows.add(row);
            }
        }
        String order = call.param("OrderField", "");
        if (!order.isEmpty()) {
            sort(rows, order, reports.get(report).get(0), labelFields);
        }
        JsonObject data = new JsonObject();
        data.addProperty("time", time);
        data.add("totaldata", totals(rows, reports.get(report).get(0), labelFields));
        JsonArray page = new JsonArray();
        for (JsonObject row : Data.page(rows, call.intParam("PageIndex", 0) + 1, REPORT_PAGE_SIZE)) {
            page.add(strip(row));
        }
        data.add("repdata", page);
        return data;
    }

    private static void sort(List<JsonObject> rows, String order, JsonObject sample, String[] labelFields) throws Refusal {
        String[] parts = order.trim().split("\\s+");
        if (parts.length != 2 || !(parts[1].equals("ASC") || parts[1].equals("DESC"))) {
            throw new Refusal("-1", "排序参数错误");
        }
        final String column = parts[0];
        if (!sample.has(column) || ROW_KEYS.contains(column) || Arrays.asList(labelFields).contains(column)) {
            throw new Refusal("-1", "不支持按该列排序");
        }
        Comparator<JsonObject> byColumn = Comparator.comparingDouble(row -> number(row.get(column).getAsString()));
        rows.sort(parts[1].equals("ASC") ? byColumn : byColumn.reversed());
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value.replace("%", "").replace(':', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Sums plain number columns; rates and other text columns total as "-". */
    private static JsonObject totals(List<JsonObject> rows, JsonObject sample, String[] labelFields) {
        JsonObject total = new JsonObject();
        for (String key : sample.keySet()) {
            if (ROW_KEYS.contains(key)) {
                continue;
            }
            if (Arrays.asList(labelFields).contains(key)) {
                total.addProperty(key, key.equals(labelFields[0]) ? "合计" : "");
                continue;
            }
            boolean plain = true;
            boolean decimals = false;
            double sum = 0;
            for (JsonObject row : rows) {
                String v = row.get(key).getAsString();
                if (!v.matches("-?\\d+(\\.\\d+)?")) {
                    plain = false;
                    break;
                }
                decimals |= v.contains(".");
                sum += Double.parseDouble(v);
            }
            total.addProperty(key, !plain ? "-" : decimals ? String.format("%.2f", sum) : String.valueOf((long) sum));
        }
        return total;
    }

    private static JsonObject strip(JsonObject row) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (!ROW_KEYS.contains(e.getKey())) {
                out.add(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    // ---- picking range (registered products) and picking tasks ----

    private JsonObject product(int sysNo) {
        for (JsonObject p : products) {
            if (p.get("SysNo").getAsInt() == sysNo) {
                return p;
            }
        }
        return null;
    }

    private boolean isRegistered(int productSysNo) {
        for (JsonObject r : registered) {
            if (r.get("ProductSysNo").getAsInt() == productSysNo) {
                return true;
            }
        }
        return false;
    }

    /** The registered products, or null when none is registered. */
    private synchronized JsonElement registerList() {
        if (registered.isEmpty()) {
            return JsonNull.INSTANCE;
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : registered) {
            JsonObject p = product(r.get("ProductSysNo").getAsInt());
            JsonObject item = new JsonObject();
            item.addProperty("SysNo", r.get("SysNo").getAsInt());
            item.add("ProductID", p.get("ProductID"));
            item.add("ProductName", p.get("ProductName"));
            list.add(item);
        }
        return list;
    }

    /** proSysNo is the product number read from the barcode (its ProductID or SysNo). */
    private synchronized Object addRegister(String productNo) throws Refusal {
        JsonObject found = null;
        for (JsonObject p : products) {
            if (p.get("ProductID").getAsString().equals(productNo) || p.get("SysNo").getAsString().equals(productNo)) {
                found = p;
            }
        }
        if (found == null) {
            throw new Refusal("-1", "商品" + productNo + "不存在");
        }
        if (isRegistered(found.get("SysNo").getAsInt())) {
            throw new Refusal("-1", "商品" + productNo + "已在拣货范围内");
        }
        JsonObject r = new JsonObject();
        r.addProperty("SysNo", ++nextRegisterSysNo);
        r.addProperty("ProductSysNo", found.get("SysNo").getAsInt());
        registered.add(r);
        return null;
    }

    private synchronized Object deleteRegister(String registerSysNo) throws Refusal {
        for (JsonObject r : registered) {
            if (r.get("SysNo").getAsString().equals(registerSysNo)) {
                registered.remove(r);
                return null;
            }
        }
        throw new Refusal("-1", "该商品不在拣货范围内");
    }

    private synchronized Object clearRegister() {
        registered.clear();
        return null;
    }

    /** Products that have picking tasks waiting but are not in the picking range. */
    private synchronized JsonArray unregisteredList() {
        JsonArray list = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (JsonObject t : pickTasks) {
            int productSysNo = t.get("ProductSysNo").getAsInt();
            if (!t.get("done").getAsBoolean() && !isRegistered(productSysNo) && seen.add(productSysNo)) {
                JsonObject p = product(productSysNo);
                JsonObject item = new JsonObject();
                item.add("ProductID", p.get("ProductID"));
                item.add("ProductName", p.get("ProductName"));
                list.add(item);
            }
        }
        return list;
    }

    /** The first waiting task of a registered product, or null when there is none. */
    private synchronized JsonElement nextTask() {
        for (JsonObject t : pickTasks) {
            int productSysNo = t.get("ProductSysNo").getAsInt();
            if (!t.get("done").getAsBoolean() && isRegistered(productSysNo)) {
                JsonObject task = new JsonObject();
                for (Map.Entry<String, JsonElement> e : t.entrySet()) {
                    if (!e.getKey().equals("done")) {
                        task.add(e.getKey(), e.getValue());
                    }
                }
                JsonObject p = product(productSysNo);
                task.add("ProductID", p.get("ProductID"));
                task.add("ProductName", p.get("ProductName"));
                return task;
            }
        }
        return JsonNull.INSTANCE;
    }

    private synchronized JsonElement finishTask(String raSysNos, String productSysNo) throws Refusal {
        for (JsonObject t : pickTasks) {
            if (!t.get("done").getAsBoolean() && t.get("RASysNos").getAsString().equals(raSysNos)
                    && t.get("ProductSysNo").getAsString().equals(productSysNo)) {
                t.addProperty("done", true);
                return nextTask();
            }
        }
        throw new Refusal("-1", "该拣货任务不存在或已完成");
    }

    // ---- sales info ----

    /** One page (PageIndex from 0) of the items whose title holds the keyword. */
    private JsonArray infoPage(int pageIndex, String keyword) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject info : infoList) {
            if (info.get("Title").getAsString().contains(keyword)) {
                matching.add(info);
            }
        }
        JsonArray page = new JsonArray();
        for (JsonObject info : Data.page(matching, pageIndex + 1, INFO_PAGE_SIZE)) {
            page.add(info);
        }
        return page;
    }

    /** The item of this SysNo. */
    private JsonObject info(int sysNo) throws Refusal {
        for (JsonObject info : infoList) {
            if (info.get("SysNo").getAsInt() == sysNo) {
                return info;
            }
        }
        throw new Refusal("-1", "该信息不存在");
    }
}
