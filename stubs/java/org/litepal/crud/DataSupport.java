// Stand-in for the LitePal 1.x library (not served by any registry): only the members this app calls.
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Base of a stored model. save() inserts a new row, or updates the row this object was read from
 * or last saved to; the static queries read rows back into new model objects.
 */
public abstract class DataSupport {

    /** Row id in the model's table; 0 until saved or read. Transient, so Gson and the columns skip it. */
    private transient long baseObjId;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    /** Deletes the rows matching the condition (all rows without one); returns how many went. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase(modelClass);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = where == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        return db.delete(LitePal.quote(LitePal.tableName(modelClass)), where, args);
    }

    /**
     * An exception from SQLite or from reading a field escapes this method; the library's save()
     * catches it and returns false.
     */
    public synchronized boolean save() {
        SQLiteDatabase db = LitePal.getDatabase(getClass());
        String table = LitePal.quote(LitePal.tableName(getClass()));
        // Only fields of the stored types get a column, so associated models and collections are
        // neither saved nor read back; the library's LitePal also stores such associations.
        Map<String, Field> columns = LitePal.columns(getClass());
        Field idField = columns.remove("id");
        List<Field> fields = new ArrayList<>(columns.values());
        try {
            if (baseObjId > 0) {
                StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
                for (int i = 0; i < fields.size(); i++) {
                    sql.append(i == 0 ? "" : ", ").append(LitePal.quote(fields.get(i).getName())).append(" = ?");
                }
                SQLiteStatement update = db.compileStatement(sql.append(" WHERE id = ?").toString());
                try {
                    bindFields(update, fields);
                    update.bindLong(fields.size() + 1, baseObjId);
                    if (fields.isEmpty() || update.executeUpdateDelete() > 0) {
                        return true;
                    }
                } finally {
                    update.close();
                }
            }
            StringBuilder names = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            for (int i = 0; i < fields.size(); i++) {
                names.append(i == 0 ? "" : ", ").append(LitePal.quote(fields.get(i).getName()));
                marks.append(i == 0 ? "?" : ", ?");
            }
            String sql = fields.isEmpty() ? "INSERT INTO " + table + " DEFAULT VALUES"
                    : "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")";
            SQLiteStatement insert = db.compileStatement(sql);
            try {
                bindFields(insert, fields);
                long rowId = insert.executeInsert();
                if (rowId <= 0) {
                    return false;
                }
                baseObjId = rowId;
                if (idField != null) {
                    writeField(idField, this, rowId);
                }
                return true;
            }  finally {
                insert.close();
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void bindFields(SQLiteStatement statement, List<Field> fields) throws IllegalAccessException {
        for (int i = 0; i < fields.size(); i++) {
            Object value = fields.get(i).get(this);
            int index = i + 1;
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Boolean) {
                statement.bindLong(index, (Boolean) value ? 1 : 0);
            } else if (value instanceof Date) {
                statement.bindLong(index, ((Date) value).getTime());
            } else if (value instanceof Float || value instanceof Double) {
                statement.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                statement.bindLong(index, ((Number) value).longValue());
            } else {
                statement.bindString(index, value.toString());
            }
        }
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String order, int limit) {
        SQLiteDatabase db = LitePal.getDatabase(modelClass);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(LitePal.quote(LitePal.tableName(modelClass)));
        String[] args = null;
        if (conditions != null && conditions.length > 0 && conditions[0] != null) {
            sql.append(" WHERE ").append(conditions[0]);
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        if (order != null) {
            sql.append(" ORDER BY ").append(order);
        }
        if (limit >= 0) {
            sql.append(" LIMIT ").append(limit);
        }
        Map<String, Field> columns = LitePal.columns(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql.toString(), args);
        try {
            Map<String, Integer> indexes = new HashMap<>();
            String[] names = cursor.getColumnNames();
            for (int i = 0; i < names.length; i++) {
                indexes.put(names[i].toLowerCase(Locale.US), i);
            }
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Map.Entry<String, Field> column : columns.entrySet()) {
                    Integer index = indexes.get(column.getKey());
                    if (index != null && !cursor.isNull(index)) {
                        readField(column.getValue(), model, cursor, index);
                    }
                }
                if (model instanceof DataSupport) {
                    ((DataSupport) model).baseObjId = cursor.getLong(indexes.get("id"));
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName() + " rows", e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static void readField(Field field, Object model, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(model, cursor.getShort(index));
        } else if (type == byte.class || type == Byte.class) {
            field.set(model, (byte) cursor.getInt(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else if (type == Date.class) {
            field.set(model, new Date(cursor.getLong(index)));
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            if (!text.isEmpty()) {
                field.set(model, text.charAt(0));
            }
        } else {
            field.set(model, cursor.getString(index));
        }
    }

    private static void writeField(Field field, Object model, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(model, (int) value);
        } else if (type == long.class || type == Long.class) {
            field.set(model, value);
        }
    }
}
