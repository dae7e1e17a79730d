// Stand-in for the LitePal 1.x library (not served by any registry): only the members this app calls.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Entry point of the ORM: holds the SQLite database and maps model classes to tables. A model's
 * table is named after its simple class name, with an "id" primary key and one column per
 * non-static, non-transient field of a stored type (numbers, boolean, char, String, Date); columns
 * match field names ignoring case. assets/litepal.xml, if present, gives dbname, version and the
 * mapping classes whose tables are made when the database opens; any other model's table is made
 * on first use, and columns for new fields are added.
 */
public final class LitePal {

    private static final Object LOCK = new Object();
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static final Set<String> sReadyTables = new HashSet<>();

    private LitePal() {
    }

    public static void initialize(Context context) {
        synchronized (LOCK) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (app != sContext) {
                if (sHelper != null) {
                    sHelper.close();
                }
                sHelper = null;
                sReadyTables.clear();
                sContext = app;
            }
        }
    }

    public static SQLiteDatabase getDatabase() {
        synchronized (LOCK) {
            if (sContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            if (sHelper == null) {
                final Config config = readConfig(sContext);
                sHelper = new SQLiteOpenHelper(sContext, config.dbName, null, config.version) {
                    // Both callbacks are empty, so raising version in litepal.xml changes nothing
                    // here beyond the stored version number. The library's LitePal instead updates
                    // the tables to the mapped models on a version change, which includes dropping
                    // the columns of removed fields.
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                };
                SQLiteDatabase db = sHelper.getWritableDatabase();
                for (String name : config.mappings) {
                    try {
                        ensureTable(db, Class.forName(name));
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException("litepal.xml maps a missing class " + name, e);
                    }
                }
                return db;
            }
            return sHelper.getWritableDatabase();
        }
    }

    /** For org.litepal.crud: opens the database and makes sure the model's table has a column for each stored field. */
    public static SQLiteDatabase getDatabase(Class<?> modelClass) {
        synchronized (LOCK) {
            SQLiteDatabase db = getDatabase();
            ensureTable(db, modelClass);
            return db;
        }
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** The stored fields of the model (own and inherited), by lower-case column name. */
    public static Map<String, Field> columns(Class<?> modelClass) {
        Map<String, Field> columns = new LinkedHashMap<>();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                columns.put(field.getName().toLowerCase(Locale.US), field);
            }
        }
        return columns;
    }

    static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        return null;
    }

    public static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private static void ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = tableName(modelClass);
        if (sReadyTables.contains(table)) {
            return;
        }
        Map<String, Field> columns = columns(modelClass);
        columns.remove("id");
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns.values()) {
            create.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
        }
        db.execSQL(create.append(')').toString());

        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase(Locale.US));
            }
        } finally {
            cursor.close();
        }
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            if (!existing.contains(column.getKey())) {
                Field field = column.getValue();
                db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(field.getName()) + ' '
                        + sqlType(field.getType()));
            }
        }
        sReadyTables.add(table);
    }

    private static final class Config {
        String dbName = "litepal.db";
        int version = 1;
        final List<String> mappings = new ArrayList<>();
    }

    private static Config readConfig(Context context) {
        Config config = new Config();
        InputStream in;
        try {
            in = context.getAssets().open("litepal.xml");
        } catch (IOException e) {
            // A missing litepal.xml gives the defaults litepal.db, version 1 and no mappings; the
            // library's LitePal throws when it cannot find the file.
            return config;
        }
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String value = parser.getAttributeValue(null, "value");
                if ("dbname".equals(parser.getName()) && value != null) {
                    config.dbName = value.endsWith(".db") ? value : value + ".db";
                } else if ("version".equals(parser.getName()) && value != null) {
                    config.version = Integer.parseInt(value.trim());
                } else if ("mapping".equals(parser.getName()) && parser.getAttributeValue(null, "class") != null) {
                    config.mappings.add(parser.getAttributeValue(null, "class").trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml cannot be read", e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
        }
        return config;
    }
}
