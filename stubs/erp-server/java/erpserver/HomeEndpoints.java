// Part of the stand-in for the ERP backend server: the home page cards, reminders (memorandums), messages,
// the user info of the workspace, sales performance reports and the sale price list, answered from
// erp-server/home.json.
package erpserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeEndpoints implements Endpoints {
    private static final int PAGE_SIZE = 20;
    private static final String NONE = "-999999";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final LocalDate today = LocalDate.now();
    private final List<JsonObject> memorandums;
    private final List<JsonObject> messages;
    private final List<JsonObject> departments;
    private final List<JsonObject> customerTypes;
    private final List<JsonObject> salesmen;
    private final List<JsonObject> customers;
    private final List<JsonObject> orders;
    private final List<JsonObject> salePrices;
    /** Uploaded reminder photos by their image name. */
    private final Map<String, byte[]> images = new LinkedHashMap<>();
    private int nextMemorandum = 5001;
    private int nextImage = 100;

    public HomeEndpoints() {
        JsonObject data = Data.load("home");
        memorandums = Data.list(data, "memorandums");
        for (JsonObject m : memorandums) {
            m.addProperty("UpdateTime", today.minusDays(m.remove("UpdateDaysAgo").getAsInt()).atTime(9, 0).format(MINUTE));
        }
        messages = Data.list(data, "messages");
        for (JsonObject m : messages) {
            m.addProperty("Datetime", today.minusDays(m.remove("DaysAgo").getAsInt()) + " " + m.remove("Time").getAsString());
        }
        departments = Data.list(data, "departments");
        customerTypes = Data.list(data, "customerTypes");
        salesmen = Data.list(data, "salesmen");
        customers = Data.list(data, "customers");
        orders = Data.list(data, "orders");
        for (JsonObject o : orders) {
            o.addProperty("Date", today.minusDays(o.remove("DaysAgo").getAsInt()).format(DAY));
        }
        salePrices = Data.list(data, "salePrices");
    }

    @Override
    public void register(Router r) {
        r.on("/IAAcount/GetHomePage", this::homePage);
        r.on("/IAAcount/GetUserINfo", this::userInfo);
        r.on("/IAAcount/GetMemorandums", this::memorandums);
        r.on("/IAAcount/GetMemorandumDetail", call -> memorandum(call.intParam("SysNo", 0)));
        r.on("/IAAcount/GetDeleteMemorandum", this::deleteMemorandum);
        r.on("/IAAcount/GetSaveMemorandum", this::saveMemorandum);
        r.on("/IAMessage/GetMsgHome", this::messageHome);
        r.on("/IAMessage/GetMsgCustomer", this::messageList);
        r.on("/IAMessage/SetMsgCustomer", call -> {
            message(call.intParam("SysNo", 0)).addProperty("IsRead", 1);
            return null;
        });
        r.on("/Message/Detail", call -> {
            JsonObject m = message(call.intParam("sysNo", 0));
            return call.page(m.get("Title").getAsString(), m.get("Content").getAsString(), m.get("Datetime").getAsString());
        });
        r.on("/IAMessage/GetMsgCustomerCount", call -> messages.stream().filter(m -> m.get("IsRead").getAsInt() == 0).count());
        r.on("/IReport/GetPerformanceSearchCondition", this::searchCondition);
        r.on("/IReport/GetSalesmanSalesPerformance", this::salesmanPerformance);
        r.on("/IReport/GetDeptSalesPerformance", this::deptPerformance);
        r.on("/IReport/GetCustomerSalesPerformance", this::customerPerformance);
        r.on("/IReport/GetOrderProducts", this::orderProducts);
        r.on("/IAPO/GetAPPWProductPriceView", this::salePrices);
    }

    // ---------------------------------------------------------------- home page and user info

    /** The logged-in user's salesman record; the first salesman when the user is none of them. */
    private JsonObject salesmanOf(Call call) {
        JsonObject user = CoreEndpoints.currentUser(call);
        String userId = user == null ? "" : user.get("UserID").getAsString();
        for (JsonObject s : salesmen) {
            if (s.get("UserID").getAsString().equalsIgnoreCase(userId)) {
                return s;
            }
        }
        return salesmen.get(0);
    }

    private Object homePage(Call call) {
        JsonArray cards = new JsonArray();
        JsonObject reminder = card("1");
        List<JsonObject> memos = sortedMemorandums();
        reminder.addProperty("HasValue", memos.isEmpty() ? "0" : "1");
        if (!memos.isEmpty()) {
            JsonObject details = new JsonObject();
            details.addProperty("SysNo", memos.get(0).get("SysNo").getAsString());
            details.addProperty("MemoContent", memos.get(0).get("Content").getAsString());
            details.addProperty("CreateTime", memos.get(0).get("UpdateTime").getAsString());
            reminder.add("Details", details);
        }
        cards.add(reminder);
        JsonObject salesman = salesmanOf(call);
        String sysNo = salesman.get("SysNo").getAsString();
        cards.add(statCard("2", salesman.get("Name").getAsString(), c -> sysNo.equals(c.get("SalesmanSysNo").getAsString())));
        Set<Integer> dept = subtree(salesman.get("DeptSysNo").getAsInt());
        cards.add(statCard("3", deptName(salesman.get("DeptSysNo").getAsInt()), c -> dept.contains(deptOfCustomer(c))));
        return cards;
    }

    private JsonObject card(String type) {
        JsonObject card = new JsonObject();
        card.addProperty("Type", type);
        card.addProperty("OrderNum", type);
        return card;
    }

    /** A sale ("2") or department ("3") card: today's figures of the customers the filter keeps. */
    private JsonObject statCard(String type, String name, Predicate<JsonObject> customerFilter) {
        Stats s = stats(today, today, customerFilter);
        JsonObject card = card(type);
        card.addProperty("HasValue", "1");
        JsonObject details = new JsonObject();
        details.addProperty("SaleName", name);
        details.addProperty("Amount", money(s.amount) + "元");
        details.addProperty("Store", s.stores.size() + "家");
        details.addProperty("UnitPrice", "单店 " + money(s.stores.isEmpty() ? 0 : s.amount / s.stores.size()) + "元");
        details.addProperty("NewGuest", s.newStores.size() + "家");
        card.add("Details", details);
        return card;
    }

    /** GetUserINfo: the logged-in user's profile, login type and authorities, as CoreEndpoints holds them. */
    private Object userInfo(Call call) throws Refusal {
        JsonObject user = CoreEndpoints.currentUser(call);
        if (user == null) {
            throw new Refusal("-1", "请先登录");
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"Branch", "DeptSysNo", "Email", "Flag", "MobilePhone", "Phone", "Status", "SysNo",
                "UserID", "UserName", "DepartmentName", "DeptID", "WebTypeSysNo"}) {
            if (user.has(key)) {
                info.add(key, user.get(key));
            }
        }
        JsonObject data = new JsonObject();
        data.add("UserInfo", info);
        // staff of the company's own sales (2); the vendors' accounts (3) are not in the user list
        data.addProperty("LoginType", user.has("LoginType") ? user.get("LoginType").getAsInt() : 2);
        data.add("Authorities", user.has("Authorities") ? user.getAsJsonArray("Authorities") : new JsonArray());
        return data;
    }

    // ---------------------------------------------------------------- memorandums

    private List<JsonObject> sortedMemorandums() {
        List<JsonObject> sorted = new ArrayList<>(memorandums);
        sorted.sort(Comparator.comparing((JsonObject m) -> m.get("UpdateTime").getAsString())
                .thenComparing(m -> m.get("SysNo").getAsInt()).reversed());
        return sorted;
    }

    private Object memorandums(Call call) {
        return Data.page(sortedMemorandums(), call.intParam("PageIndex", 1), PAGE_SIZE);
    }

    private JsonObject findMemorandum(int sysNo) throws Refusal {
        for (JsonObject m : memorandums) {
            if (m.get("SysNo").getAsInt() == sysNo) {
                return m;
            }
        }
        throw new Refusal("-1", "备忘录不存在或已删除");
    }

    private Object memorandum(int sysNo) throws Refusal {
        return findMemorandum(sysNo);
    }

    private Object deleteMemorandum(Call call) throws Refusal {
        memorandums.remove(findMemorandum(call.intParam("SysNo", 0)));
        return null;
    }

    /**
     * GetSaveMemorandum (multipart): MemorandumJson is the reminder, SysNo -999999 for a new one; Items flagged
     * IsDelete "1" are removed; the parts Image1..ImageN are new photos (empty parts are skipped).
     */
    private Object saveMemorandum(Call call) throws Refusal {
        String json = call.param("MemorandumJson");
        if (json == null) {
            throw new Refusal("-1", "缺少备忘录内容");
        }
        JsonObject sent = JsonParser.parseString(json).getAsJsonObject();
        String content = sent.has("Content") && !sent.get("Content").isJsonNull() ? sent.get("Content").getAsString().trim() : "";
        if (content.isEmpty()) {
            throw new Refusal("-1", "备忘内容不能为空");
        }
        String reminderTime = sent.has("ReminderTime") ? sent.get("ReminderTime").getAsString() : "1900-01-01";
        if (!reminderTime.equals("1900-01-01") && !reminderTime.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) {
            throw new Refusal("-1", "提醒时间格式不正确");
        }
        int sysNo = sent.get("SysNo").getAsInt();
        JsonObject memo;
        JsonArray items;
        if (sysNo == -999999) {
            memo = new JsonObject();
            memo.addProperty("SysNo", nextMemorandum++);
            items = new JsonArray();
        } else {
            memo = findMemorandum(sysNo);
            items = new JsonArray();
            Set<Integer> deleted = new HashSet<>();
            if (sent.has("Items") && sent.get("Items").isJsonArray()) {
                for (JsonElement e : sent.getAsJsonArray("Items")) {
                    JsonObject item = e.getAsJsonObject();
                    if (item.has("IsDelete") && "1".equals(item.get("IsDelete").getAsString())) {
                        deleted.add(item.get("SysNo").getAsInt());
                    }
                }
            }
            for (JsonElement e : memo.getAsJsonArray("Items")) {
                if (!deleted.contains(e.getAsJsonObject().get("SysNo").getAsInt())) {
                    items.add(e);
                }
            }
        }
        int id = memo.get("SysNo").getAsInt();
        for (Map.Entry<String, byte[]> file : call.files().entrySet()) {
            if (file.getKey().startsWith("Image") && file.getValue().length > 0) {
                if (items.size() >= 3) {
                    throw new Refusal("-1", "最多上传3张照片");
                }
                JsonObject item = new JsonObject();
                item.addProperty("SysNo", nextImage++);
                item.addProperty("MDSysNO", id);
                String name = "https://api.store.example/Images/Memorandum/" + id + "_" + item.get("SysNo").getAsInt() + ".jpg";
                item.addProperty("ImageName", name);
                item.addProperty("IsDelete", "0");
                images.put(name, file.getValue());
                items.add(item);
            }
        }
        memo.addProperty("Content", content);
        memo.addProperty("ReminderTime", reminderTime);
        memo.addProperty("UpdateTime", LocalDateTime.now().format(MINUTE));
        memo.add("Items", items);
        if (sysNo == -999999) {
            memorandums.add(memo);
        }
        return memo;
    }

    // ---------------------------------------------------------------- messages

    private static final int[] MESSAGE_TYPES = {11, 12, 13, 14};

    private List<JsonObject> messagesOf(int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages) {
            if (m.get("Type").getAsInt() == type) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((JsonObject m) -> m.get("Datetime").getAsString()).reversed());
        return list;
    }

    /** One entry per category: its latest message, and IsRead 0 while any message of it is unread. */
    private Object messageHome(Call call) {
        JsonArray home = new JsonArray();
        for (int type : MESSAGE_TYPES) {
            List<JsonObject> list = messagesOf(type);
            JsonObject entry = new JsonObject();
            entry.addProperty("Type", type);
            entry.addProperty("Content", list.isEmpty() ? "暂无消息" : list.get(0).get("Title").getAsString());
            entry.addProperty("DateTime", list.isEmpty() ? "" : list.get(0).get("Datetime").getAsString());
            entry.addProperty("IsRead", list.stream().anyMatch(m -> m.get("IsRead").getAsInt() == 0) ? 0 : 1);
            home.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("HomeMsg", home);
        return data;
    }

    private Object messageList(Call call) throws Refusal {
        int type = call.intParam("Type", 0);
        if (type < 11 || type > 14) {
            throw new Refusal("-1", "消息类型不正确");
        }
        return messagesOf(type);
    }

    private JsonObject message(int sysNo) throws Refusal {
        for (JsonObject m : messages) {
            if (m.get("SysNo").getAsInt() == sysNo) {
                return m;
            }
        }
        throw new Refusal("-1", "消息不存在");
    }

    // ---------------------------------------------------------------- performance reports

    private Object searchCondition(Call call) {
        int sType = call.intParam("SType", 1);
        JsonObject data = new JsonObject();
        data.add("Depts", sType == 1 ? deptNodes(0) : new JsonArray());
        JsonArray types = new JsonArray();
        if (sType == 2) {
            for (JsonObject t : customerTypes) {
                JsonObject copy = t.deepCopy();
                copy.addProperty("IsSeleted", 0);
                types.add(copy);
            }
        }
        data.add("CustomerTypes", types);
        data.add("CustomerManagers", new JsonArray());
        return data;
    }

    private JsonArray deptNodes(int parent) {
        JsonArray nodes = new JsonArray();
        for (JsonObject d : departments) {
            if (d.get("ParentSysNo").getAsInt() == parent) {
                JsonObject node = d.deepCopy();
                node.add("Nodes", deptNodes(d.get("SysNo").getAsInt()));
                nodes.add(node);
            }
        }
        return nodes;
    }

    private List<Integer> children(int dept) {
        List<Integer> list = new ArrayList<>();
        for (JsonObject d : departments) {
            if (d.get("ParentSysNo").getAsInt() == dept) {
                list.add(d.get("SysNo").getAsInt());
            }
        }
        return list;
    }

    private Set<Integer> subtree(int dept) {
        Set<Integer> set = new HashSet<>();
        set.add(dept);
        for (int child : children(dept)) {
            set.addAll(subtree(child));
        }
        return set;
    }

    private String deptName(int dept) {
        for (JsonObject d : departments) {
            if (d.get("SysNo").getAsInt() == dept) {
                return d.get("DepartmentName").getAsString();
            }
        }
        return "";
    }

    private JsonObject salesman(String sysNo) {
        for (JsonObject s : salesmen) {
            if (s.get("SysNo").getAsString().equals(sysNo)) {
                return s;
            }
        }
        return null;
    }

    private int deptOfCustomer(JsonObject customer) {
        JsonObject s = salesman(customer.get("SalesmanSysNo").getAsString());
        return s == null ? 0 : s.get("DeptSysNo").getAsInt();
    }

    /** A department param: null when absent, empty or not a number (all departments). */
    private static Integer deptParam(Call call) {
        String value = call.param("DeptSysNo", "").trim();
        return value.matches("\\d+") && !value.equals("0") ? Integer.valueOf(value) : null;
    }

    /** The period a report asks for: a day (RType 1, "yyyy-MM-dd") or a month (RType 2). */
    private static final class Period {
        LocalDate from;
        LocalDate to;
        LocalDate avgFrom;
        LocalDate avgTo;
        int avgDivisor;
    }

    private Period period(Call call) throws Refusal {
        String time = call.param("Time", "");
        List<Integer> numbers = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(time);
        while (m.find()) {
            numbers.add(Integer.parseInt(m.group()));
        }
        Period p = new Period();
        try {
            if (call.intParam("RType", 1) == 2 || numbers.size() == 2) {
                YearMonth month = YearMonth.of(numbers.get(0), numbers.get(1));
                p.from = month.atDay(1);
                p.to = month.atEndOfMonth();
                p.avgFrom = month.minusMonths(1).atDay(1);
                p.avgTo = month.minusMonths(1).atEndOfMonth();
                p.avgDivisor = 1;
            } else {
                p.from = LocalDate.of(numbers.get(0), numbers.get(1), numbers.get(2));
                p.to = p.from;
                p.avgFrom = p.from.minusDays(7);
                p.avgTo = p.from.minusDays(1);
                p.avgDivisor = 7;
            }
        } catch (RuntimeException e) {
            throw new Refusal("-1", "查询时间不正确");
        }
        return p;
    }

    /** Sales of the customers a filter keeps, over a date range. */
    private static final class Stats {
        double amount;
        double qty;
        Set<String> stores = new HashSet<>();
        Set<String> newStores = new HashSet<>();
        String lastTime = "";
    }

    private Stats stats(LocalDate from, LocalDate to, Predicate<JsonObject> customerFilter) {
        Stats s = new Stats();
        Map<String, String> firstOrder = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            String c = o.get("CustomerAddressSysNo").getAsString();
            String date = o.get("Date").getAsString();
            if (!firstOrder.containsKey(c) || firstOrder.get(c).compareTo(date) > 0) {
                firstOrder.put(c, date);
            }
        }
        for (JsonObject customer : customers) {
            if (!customerFilter.test(customer)) {
                continue;
            }
            String c = customer.get("CustomerAddressSysNo").getAsString();
            for (JsonObject o : orders) {
                LocalDate date = LocalDate.parse(o.get("Date").getAsString());
                if (!o.get("CustomerAddressSysNo").getAsString().equals(c) || date.isBefore(from) || date.isAfter(to)) {
                    continue;
                }
                for (JsonElement e : o.getAsJsonArray("Products")) {
                    JsonObject p = e.getAsJsonObject();
                    s.amount += p.get("UnitPrice").getAsDouble() * p.get("Qty").getAsInt();
                    s.qty += p.get("Qty").getAsInt();
                }
                s.stores.add(c);
                String when = o.get("Date").getAsString() + " " + o.get("Time").getAsString();
                if (when.compareTo(s.lastTime) > 0) {
                    s.lastTime = when;
                }
                LocalDate first = LocalDate.parse(firstOrder.get(c));
                if (!first.isBefore(from) && !first.isAfter(to)) {
                    s.newStores.add(c);
                }
            }
        }
        return s;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String count(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
    }

    /** A row of the salesman or department report; the numbers are kept for sorting. */
    private static final class Row {
        JsonObject json = new JsonObject();
        double[] keys;
    }

    private Row performanceRow(String name, Period p, Predicate<JsonObject> customerFilter) {
        Stats s = stats(p.from, p.to, customerFilter);
        Stats a = stats(p.avgFrom, p.avgTo, customerFilter);
        int d = p.avgDivisor;
        Row row = new Row();
        row.json.addProperty("name", name);
        row.json.addProperty("salesamt", money(s.amount));
        row.json.addProperty("pds", String.valueOf(s.stores.size()));
        row.json.addProperty("newstore", String.valueOf(s.newStores.size()));
        row.json.addProperty("unitprice", money(s.stores.isEmpty() ? 0 : s.amount / s.stores.size()));
        row.json.addProperty("salesamt_avg", money(a.amount / d));
        row.json.addProperty("pds_avg", count((double) a.stores.size() / d));
        row.json.addProperty("newstore_avg", count((double) a.newStores.size() / d));
        row.json.addProperty("unitprice_avg", money(a.stores.isEmpty() ? 0 : a.amount / a.stores.size()));
        row.json.addProperty("amountunit", "元");
        row.json.addProperty("priceunit", "元");
        row.keys = new double[]{s.amount, s.stores.size(), s.newStores.size()};
        return row;
    }

    /** OrderField: 1/2 the first key ascending/descending, 3/4 the second, 5/6 the third. */
    private static List<JsonObject> sortAndPage(List<Row> rows, Call call) {
        int field = call.intParam("OrderField", 2);
        int key = Math.max(0, Math.min(2, (field - 1) / 2));
        Comparator<Row> order = Comparator.comparingDouble(r -> r.keys[key]);
        rows.sort(field % 2 == 0 ? order.reversed() : order);
        List<JsonObject> json = new ArrayList<>();
        for (Row r : rows) {
            json.add(r.json);
        }
        return Data.page(json, call.intParam("PageIndex", 1), PAGE_SIZE);
    }

    private JsonObject report(Call call, Period p, Predicate<JsonObject> allCustomers, List<Row> rows) {
        JsonObject data = new JsonObject();
        data.addProperty("time", call.param("Time", ""));
        data.add("totaldata", performanceRow("合计", p, allCustomers).json);
        // A period yet to come has no rows (its totals are those of nothing).
        data.add("repdata", new Gson().toJsonTree(p.from.isAfter(today) ? new ArrayList<>() : sortAndPage(rows, call)));
        return data;
    }

    private Object salesmanPerformance(Call call) throws Refusal {
        Period p = period(call);
        Integer dept = deptParam(call);
        Set<Integer> depts = dept == null ? null : subtree(dept);
        List<Row> rows = new ArrayList<>();
        Set<String> kept = new HashSet<>();
        for (JsonObject s : salesmen) {
            if (depts != null && !depts.contains(s.get("DeptSysNo").getAsInt())) {
                continue;
            }
            String sysNo = s.get("SysNo").getAsString();
            kept.add(sysNo);
            Row row = performanceRow(s.get("Name").getAsString(), p, c -> c.get("SalesmanSysNo").getAsString().equals(sysNo));
            row.json.addProperty("salesmansysno", sysNo);
            rows.add(row);
        }
        return report(call, p, c -> kept.contains(c.get("SalesmanSysNo").getAsString()), rows);
    }

    /**
     * Rows are the sub-departments of DeptSysNo (the top departments without it; the department itself when it has
     * none). org2id is the row's department; orgid is its parent, or the department itself when there is no lower
     * level (the app then says so).
     */
    private Object deptPerformance(Call call) throws Refusal {
        Period p = period(call);
        Integer dept = deptParam(call);
        Set<String> types = new HashSet<>();
        for (String t : call.param("CustomerType", "").split(",")) {
            if (!t.trim().isEmpty()) {
                types.add(t.trim());
            }
        }
        Predicate<JsonObject> typeFilter = c -> types.isEmpty() || types.contains(c.get("CustomerType").getAsString());
        List<Integer> rowDepts = children(dept == null ? 0 : dept);
        if (rowDepts.isEmpty() && dept != null) {
            rowDepts.add(dept);
        }
        List<Row> rows = new ArrayList<>();
        Set<Integer> all = new HashSet<>();
        for (int d : rowDepts) {
            Set<Integer> tree = subtree(d);
            all.addAll(tree);
            Row row = performanceRow(deptName(d), p, c -> typeFilter.test(c) && tree.contains(deptOfCustomer(c)));
            boolean leaf = children(d).isEmpty();
            row.json.addProperty("orgid", String.valueOf(leaf ? d : (dept == null ? 0 : dept)));
            row.json.addProperty("org2id", String.valueOf(d));
            rows.add(row);
        }
        return report(call, p, c -> typeFilter.test(c) && all.contains(deptOfCustomer(c)), rows);
    }

    private static boolean matches(Call call, String param, String value) {
        String wanted = call.param(param, "").trim();
        return wanted.isEmpty() || value.contains(wanted);
    }

    /** Customers filtered by salesman, department and the drawer's fields; OrderField 1/2 amount, 3/4 boxes, 5/6 time. */
    private Object customerPerformance(Call call) throws Refusal {
        Period p = period(call);
        Integer dept = deptParam(call);
        Set<Integer> depts = dept == null ? null : subtree(dept);
        String salesmanSysNo = call.param("SalesmanSysNo", "").trim();
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject c : customers) {
            JsonObject s = salesman(c.get("SalesmanSysNo").getAsString());
            if ((salesmanSysNo.isEmpty() || salesmanSysNo.equals(c.get("SalesmanSysNo").getAsString()))
                    && (depts == null || depts.contains(deptOfCustomer(c)))
                    && matches(call, "CustomerId", c.get("CustomerId").getAsString())
                    && matches(call, "ContactPhone", c.get("ContactPhone").getAsString())
                    && matches(call, "CustomerAddressName", c.get("Name").getAsString())
                    && matches(call, "SalesmanName", s == null ? "" : s.get("Name").getAsString())) {
                kept.add(c);
            }
        }
        List<Row> rows = new ArrayList<>();
        for (JsonObject c : kept) {
            String id = c.get("CustomerAddressSysNo").getAsString();
            Predicate<JsonObject> one = x -> x.get("CustomerAddressSysNo").getAsString().equals(id);
            Stats s = stats(p.from, p.to, one);
            Stats a = stats(p.avgFrom, p.avgTo, one);
            Row row = new Row();
            row.json.addProperty("name", c.get("Name").getAsString());
            row.json.addProperty("contact", c.get("Contact").getAsString());
            row.json.addProperty("contactphone", c.get("ContactPhone").getAsString());
            row.json.addProperty("orderamt", money(s.amount));
            row.json.addProperty("orderamt_avg", money(a.amount / p.avgDivisor));
            row.json.addProperty("orderamt_unit", "元");
            row.json.addProperty("boxqty", count(s.qty));
            row.json.addProperty("boxqty_avg", count(a.qty / p.avgDivisor));
            row.json.addProperty("boxqty_unit", "件");
            row.json.addProperty("salesmansysno", c.get("SalesmanSysNo").getAsString());
            row.json.addProperty("customeraddresssysno", id);
            row.keys = new double[]{s.amount, s.qty, s.lastTime.isEmpty() ? 0 : Double.parseDouble(s.lastTime.replaceAll("\\D", ""))};
            rows.add(row);
        }
        Set<JsonObject> keptSet = new HashSet<>(kept);
        Stats total = stats(p.from, p.to, keptSet::contains);
        JsonObject totaldata = new JsonObject();
        totaldata.addProperty("orderamt", money(total.amount));
        totaldata.addProperty("orderamt_unit", "元");
        totaldata.addProperty("boxqty", count(total.qty));
        totaldata.addProperty("boxqty_unit", "件");
        JsonObject data = new JsonObject();
        data.addProperty("time", call.param("Time", ""));
        data.add("totaldata", totaldata);
        data.add("repdata", new Gson().toJsonTree(sortAndPage(rows, call)));
        return data;
    }

    /** The products one customer ordered on one day, by product; totaldata holds the day's amount and count. */
    private Object orderProducts(Call call) throws Refusal {
        Period p = period(call);
        String customer = call.param("CustomerAddressSysNo", "");
        String salesmanSysNo = call.param("SalesmanSysNo", "");
        Map<String, JsonObject> byProduct = new LinkedHashMap<>();
        double amount = 0;
        int qty = 0;
        for (JsonObject c : customers) {
            if (!c.get("CustomerAddressSysNo").getAsString().equals(customer)
                    || (!salesmanSysNo.isEmpty() && !c.get("SalesmanSysNo").getAsString().equals(salesmanSysNo))) {
                continue;
            }
            for (JsonObject o : orders) {
                LocalDate date = LocalDate.parse(o.get("Date").getAsString());
                if (!o.get("CustomerAddressSysNo").getAsString().equals(customer) || date.isBefore(p.from) || date.isAfter(p.to)) {
                    continue;
                }
                for (JsonElement e : o.getAsJsonArray("Products")) {
                    JsonObject product = e.getAsJsonObject();
                    String name = product.get("Name").getAsString();
                    JsonObject row = byProduct.computeIfAbsent(name, n -> {
                        JsonObject r = new JsonObject();
                        r.addProperty("Name", n);
                        r.addProperty("UnitPrice", money(product.get("UnitPrice").getAsDouble()));
                        r.addProperty("UnitPrice_Unit", "元");
                        r.addProperty("OrderQty", 0);
                        r.addProperty("OrderQty_Unit", product.get("Unit").getAsString());
                        return r;
                    });
                    row.addProperty("OrderQty", row.get("OrderQty").getAsInt() + product.get("Qty").getAsInt());
                    amount += product.get("UnitPrice").getAsDouble() * product.get("Qty").getAsInt();
                    qty += product.get("Qty").getAsInt();
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>(byProduct.values());
        for (JsonObject row : rows) {
            row.addProperty("OrderQty", row.get("OrderQty").getAsString());
        }
        JsonObject totaldata = new JsonObject();
        totaldata.addProperty("UnitPrice", money(amount));
        totaldata.addProperty("OrderQty", String.valueOf(qty));
        JsonObject data = new JsonObject();
        data.addProperty("time", call.param("Time", ""));
        data.add("totaldata", totaldata);
        data.add("repdata", new Gson().toJsonTree(Data.page(rows, call.intParam("PageIndex", 1), PAGE_SIZE)));
        return data;
    }

    // ---------------------------------------------------------------- sale prices

    private static boolean filter(Call call, String param, JsonObject row, String field) {
        String value = call.param(param, NONE).trim();
        return value.equals(NONE) || value.equals(row.get(field).getAsString());
    }

    /** The sale price list, filtered by the params the app sends (-999999 = any); offset is the 0-based page. */
    private Object salePrices(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : salePrices) {
            if (filter(call, "Type", row, "Type") && filter(call, "ApplyStatus", row, "ApplyStatus")
                    && filter(call, "WebsiteSysNo", row, "WebsiteSysNo") && filter(call, "IsOnlineShow", row, "IsOnlineShow")
                    && filter(call, "c1SysNo", row, "c1SysNo")
                    && matches(call, "productID", row.get("ProductID").getAsString())
                    && matches(call, "productName", row.get("ProductName").getAsString())) {
                rows.add(row);
            }
        }
        return Data.page(rows, call.intParam("offset", 0) + 1, PAGE_SIZE);
    }
}
