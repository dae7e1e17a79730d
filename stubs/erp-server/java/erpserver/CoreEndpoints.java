// Part of the stand-in for the ERP backend server: the account endpoints (IAAcount) - the login state cookie,
// staff login, driver login by SMS code, forgotten and changed passwords, logout - and who is logged in on a device.
package erpserver;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class CoreEndpoints implements Endpoints {
    /** Login state cookie the app reads: "1" driver, "2" staff, "0" logged out. */
    static final String IS_LOGIN = "AIsLogin";
    /** Session cookie naming the logged-in user (on the login requests' host). */
    static final String SESSION = "ErpUser";
    /** Set when the device's login was ended by a login of the same account elsewhere. */
    static final String STAFF_ELSEWHERE = "IASAPIOnlyLoginInError";
    static final String DRIVER_ELSEWHERE = "IAAPIOnlyLoginInError";

    private static CoreEndpoints serving;

    private final List<JsonObject> users;
    /** Password MD5 (lower-case hex) by UserID. */
    private final Map<String, String> passwords = new HashMap<>();
    /** Who is logged in on each device (DeviceID -> UserID). */
    private final Map<String, String> deviceLogins = new HashMap<>();
    /** The one device each account is logged in on (UserID -> DeviceID). */
    private final Map<String, String> userDevices = new HashMap<>();
    /** Devices whose login was taken over by another device, with the user they had. */
    private final Map<String, String> displaced = new HashMap<>();
    /** SMS codes sent, by phone number. */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    public CoreEndpoints() {
        users = Data.list(Data.load("core"), "users");
        for (JsonObject user : users) {
            passwords.put(user.get("UserID").getAsString(), md5(user.get("Password").getAsString()));
        }
        serving = this;
    }

    /**
     * The user logged in on the calling device (its session cookie, else its DeviceID), or null. A device whose login
     * was taken over by a login elsewhere gets the app's "logged in elsewhere" cookie instead.
     */
    public static JsonObject currentUser(Call call) {
        return serving == null ? null : serving.loggedIn(call);
    }

    @Override
    public void register(Router r) {
        r.on("/IAAcount/GetCookie", call -> {
            JsonObject user = loggedIn(call);
            call.setCookie(IS_LOGIN, user == null ? "0" : loginType(user));
            return String.valueOf(System.currentTimeMillis() / 1000);
        });
        r.on("/IAAcount/SysLogin", call -> {
            JsonObject user = find("UserID", call.param("UserID"));
            if (user == null || !"staff".equals(str(user, "Type"))
                    || !passwords.get(str(user, "UserID")).equalsIgnoreCase(call.param("MD5PWD", ""))
                    || !str(user, "UserName").equals(call.param("UserName", "").trim())) {
                throw new Refusal("-1", "用户ID、密码或用户名错误");
            }
            logIn(call, user);
            return null;
        });
        r.on("/IAAcount/GetLoginVerify", call -> {
            String phone = call.param("Cellphone", "").trim();
            JsonObject driver = find("MobilePhone", phone);
            if (driver == null || !"driver".equals(str(driver, "Type"))) {
                throw new Refusal("-1", "该手机号未登记为司机");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            sendSms(phone, code);
            JsonObject data = new JsonObject();
            data.addProperty("CellPhone", phone);
            data.addProperty("VeritySync", UUID.randomUUID().toString());
            return data;
        });
        r.on("/IAAcount/Login", call -> {
            String phone = call.param("Cellphone", "").trim();
            String code = codes.get(phone);
            if (code == null || !md5(code).equalsIgnoreCase(call.param("Md5Pwd", ""))) {
                throw new Refusal("-1", "验证码错误");
            }
            codes.remove(phone);
            logIn(call, find("MobilePhone", phone));
            return null;
        });
        r.on("/IAAcount/ForgetPassword", call -> {
            String name = call.param("UserId", "").trim();
            JsonObject user = find("UserID", name);
            if (user == null) {
                user = find("UserName", name);
            }
            if (user == null) {
                throw new Refusal("-1", "用户不存在");
            }
            return str(user, "Email");
        });
        r.on("/IAAcount/ChangePassword", call -> {
            JsonObject user = loggedIn(call);
            if (user == null) {
                throw new Refusal("-1", "请先登录");
            }
            String id = str(user, "UserID");
            if (!passwords.get(id).equalsIgnoreCase(call.param("OldPassword", ""))) {
                throw new Refusal("-1", "原密码错误");
            }
            String newPassword = call.param("NewPassword", "");
            if (newPassword.isEmpty()) {
                throw new Refusal("-1", "新密码不能为空");
            }
            passwords.put(id, newPassword.toLowerCase());
            return null;
        });
        r.on("/IAAcount/Logout", call -> {
            String user = deviceLogins.remove(call.deviceId());
            if (user != null && call.deviceId().equals(userDevices.get(user))) {
                userDevices.remove(user);
            }
            call.setCookie(IS_LOGIN, "0");
            expireCookie(call, SESSION);
            return null;
        });
    }

    private void logIn(Call call, JsonObject user) {
        String id = str(user, "UserID");
        String device = call.deviceId();
        String before = userDevices.put(id, device);
        if (before != null && !before.equals(device) && id.equals(deviceLogins.get(before))) {
            deviceLogins.remove(before);
            displaced.put(before, id);
        }
        deviceLogins.put(device, id);
        displaced.remove(device);
        call.setCookie(IS_LOGIN, loginType(user));
        call.setCookie(SESSION, id);
        expireCookie(call, STAFF_ELSEWHERE);
        expireCookie(call, DRIVER_ELSEWHERE);
    }

    private JsonObject loggedIn(Call call) {
        String device = call.deviceId();
        String gone = displaced.remove(device);
        if (gone != null) {
            JsonObject user = find("UserID", gone);
            call.setCookie("driver".equals(str(user, "Type")) ? DRIVER_ELSEWHERE : STAFF_ELSEWHERE, "1");
            call.setCookie(IS_LOGIN, "0");
            return null;
        }
        String id = deviceLogins.get(device);
        String session = call.cookie(SESSION);
        if (id == null && session != null && device.equals(userDevices.get(session))) {
            id = session;
        }
        return id == null ? null : find("UserID", id);
    }

    private static String loginType(JsonObject user) {
        return "driver".equals(str(user, "Type")) ? "1" : "2";
    }

    private JsonObject find(String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject user : users) {
            if (user.has(field) && str(user, field).equalsIgnoreCase(value.trim())) {
                return user;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Set-Cookie with a date in the past, which makes the client drop the cookie. */
    private static void expireCookie(Call call, String name) {
        call.setCookie(name, "; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
    }

    /**
     * Stands in for the SMS gateway: the message goes to a JVM-wide outbox (a system property per phone number),
     * where a test reads it as the phone's owner would.
     */
    private static void sendSms(String phone, String code) {
        System.setProperty("erp.sms." + phone, code);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
