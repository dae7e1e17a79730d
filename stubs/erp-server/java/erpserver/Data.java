// Part of the stand-in for the ERP backend server: loads an area's data file and pages lists.
package erpserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Data {
    private Data() {
    }

    /** Parses erp-server/<name>.json from the class path. */
    public static JsonObject load(String name) {
        try (Reader in = new InputStreamReader(Data.class.getResourceAsStream("/erp-server/" + name + ".json"),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("erp-server/" + name + ".json: " + e, e);
        }
    }

    /** The bytes of the file erp-server/<name> from the class path (the placeholder picture). */
    public static byte[] bytes(String name) {
        try (InputStream in = Data.class.getResourceAsStream("/erp-server/" + name)) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new IllegalStateException("erp-server/" + name + ": " + e, e);
        }
    }

    /** The objects of the array o[key], as a list the caller may change. */
    public static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray array = o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Page pageIndex (1-based) of pageSize items; a page past the end is empty. */
    public static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        if (pageSize <= 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
