// Stand-in for lite-orm (com.litesuits.orm, not served by Maven Central): stores annotated beans in Android's SQLite.
// Each bean class is one table (created on first use, new fields added as columns), each non-static field one column;
// rows are written and read by reflection, every value passed as an SQL parameter.
package com.litesuits.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.litesuits.orm.db.model.EntityTable;
import com.litesuits.orm.db.model.EntityTable.Property;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class LiteOrm implements DataBase {

    private static final String TAG = "LiteOrm";

    private final SQLiteOpenHelper helper;
    private final HashSet<String> checkedTables = new HashSet<>();

    protected LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Unlike lite-orm, which also offers newCascadeInstance for beans that map to one another,
     * this stub has only the single-table form, and no relation between beans is stored or
     * followed.
     */
    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    private synchronized EntityTable table(Class<?> claxx) {
        EntityTable table = EntityTable.get(claxx);
        if (!checkedTables.contains(table.name)) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL(table.createSql());
            HashSet<String> existing = new HashSet<>();
            Cursor c = db.rawQuery("PRAGMA table_info(" + EntityTable.quote(table.name) + ")", null);
            try {
                int nameIndex = c.getColumnIndex("name");
                while (c.moveToNext()) {
                    existing.add(c.getString(nameIndex));
                }
            } finally {
                c.close();
            }
            for (Property p : table.props) {
                if (!existing.contains(p.column)) {
                    boolean unique = p.unique;
                    p.unique = false;
                    db.execSQL("ALTER TABLE " + EntityTable.quote(table.name) + " ADD COLUMN " + table.columnDefinition(p));
                    p.unique = unique;
                }
            }
            checkedTables.add(table.name);
        }
        return table;
    }

    private static void bind(SQLiteStatement st, int index, Object value) {
        if (value == null) {
            st.bindNull(index);
        } else if (value instanceof Long) {
            st.bindLong(index, (Long) value);
        } else if (value instanceof Double) {
            st.bindDouble(index, (Double) value);
        } else if (value instanceof byte[]) {
            st.bindBlob(index, (byte[]) value);
        } else {
            st.bindString(index, value.toString());
        }
    }

    private static String conflict(ConflictAlgorithm algorithm) {
        return algorithm == null ? " " : algorithm.getAlgorithm();
    }

    private long insertOne(Object entity, ConflictAlgorithm algorithm) {
        if (entity == null) {
            return -1;
        }
        EntityTable t = table(entity.getClass());
        ArrayList<Property> cols = new ArrayList<>();
        boolean autoKey = t.key != null && t.key.isAutoIncrement() && t.key.isEmptyAutoKey(entity);
        if (t.key != null && !autoKey) {
            cols.add(t.key);
        }
        cols.addAll(t.props);
        StringBuilder sql = new StringBuilder("INSERT").append(conflict(algorithm)).append("INTO ")
                .append(EntityTable.quote(t.name));
        if (cols.isEmpty()) {
            sql.append(" DEFAULT VALUES");
        } else {
            StringBuilder marks = new StringBuilder();
            sql.append(" (");
            for (int i = 0; i < cols.size(); i++) {
                sql.append(i == 0 ? "" : ", ").append(EntityTable.quote(cols.get(i).column));
                marks.append(i == 0 ? "?" : ",?");
            }
            sql.append(") VALUES (").append(marks).append(')');
        }
        SQLiteStatement st = null;
        try {
            st = helper.getWritableDatabase().compileStatement(sql.toString());
            for (int i = 0; i < cols.size(); i++) {
                bind(st, i + 1, cols.get(i).toSql(entity));
            }
            long rowId = st.executeInsert();
            if (autoKey && rowId != -1) {
                Class<?> type = t.key.field.getType();
                t.key.set(entity, type == int.class || type == Integer.class ? (Object) (int) rowId : (Object) rowId);
            }
            return rowId;
        } catch (SQLException e) {
            Log.e(TAG, "insert " + t.name, e);
            return -1;
        } finally {
            if (st != null) {
                st.close();
            }
        }
    }

    private int updateOne(Object entity, ConflictAlgorithm algorithm) {
        if (entity == null) {
            return 0;
        }
        EntityTable t = table(entity.getClass());
        if (t.key == null || t.props.isEmpty()) {
            return 0;
        }
        StringBuilder sql = new StringBuilder("UPDATE").append(conflict(algorithm)).append(EntityTable.quote(t.name))
                .append(" SET ");
        for (int i = 0; i < t.props.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(EntityTable.quote(t.props.get(i).column)).append("=?");
        }
        sql.append(" WHERE ").append(EntityTable.quote(t.key.column)).append("=?");
        SQLiteStatement st = null;
        try {
            st = helper.getWritableDatabase().compileStatement(sql.toString());
            for (int i = 0; i < t.props.size(); i++) {
                bind(st, i + 1, t.props.get(i).toSql(entity));
            }
            bind(st, t.props.size() + 1, t.key.toSql(entity));
            return st.executeUpdateDelete();
        } catch (SQLException e) {
            Log.e(TAG, "update " + t.name, e);
            return 0;
        } finally {
            if (st != null) {
                st.close();
            }
        }
    }

    private int deleteOne(Object entity) {
        if (entity == null) {
            return 0;
        }
        EntityTable t = table(entity.getClass());
        if (t.key == null) {
            return 0;
        }
        return execute("DELETE FROM " + EntityTable.quote(t.name) + " WHERE " + EntityTable.quote(t.key.column) + "=?",
                t.key.toSql(entity));
    }

    private int execute(String sql, Object... args) {
        try {
            SQLiteStatement st = helper.getWritableDatabase().compileStatement(sql);
            try {
                for (int i = 0; i < args.length; i++) {
                    bind(st, i + 1, args[i]);
                }
                return st.executeUpdateDelete();
            } finally {
                st.close();
            }
        } catch (SQLException e) {
            Log.e(TAG, sql, e);
            return 0;
        }
    }

    private interface RowWriter {
        int write(Object entity);
    }

    private synchronized <T> int writeAll(Collection<T> collection, RowWriter writer) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        for (T item : collection) {
            if (item != null) {
                table(item.getClass());
            }
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T item : collection) {
                count += writer.write(item);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    @Override
    public synchronized long save(Object entity) {
        return insertOne(entity, ConflictAlgorithm.Replace);
    }

    @Override
    public <T> int save(Collection<T> collection) {
        return writeAll(collection, e -> insertOne(e, ConflictAlgorithm.Replace) != -1 ? 1 : 0);
    }

    @Override
    public synchronized long insert(Object entity) {
        return insertOne(entity, ConflictAlgorithm.None);
    }

    @Override
    public synchronized long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        return insertOne(entity, conflictAlgorithm);
    }

    @Override
    public <T> int insert(Collection<T> collection) {
        return insert(collection, ConflictAlgorithm.None);
    }

    @Override
    public <T> int insert(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        return writeAll(collection, e -> insertOne(e, conflictAlgorithm) != -1 ? 1 : 0);
    }

    @Override
    public synchronized int update(Object entity, ConflictAlgorithm conflictAlgorithm) {
        return updateOne(entity, conflictAlgorithm);
    }

    @Override
    public <T> int update(Collection<T> collection) {
        return update(collection, ConflictAlgorithm.None);
    }

    @Override
    public <T> int update(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        return writeAll(collection, e -> updateOne(e, conflictAlgorithm));
    }

    @Override
    public synchronized int delete(Object entity) {
        if (entity instanceof Collection) {
            return delete((Collection<?>) entity);
        }
        return deleteOne(entity);
    }

    @Override
    public <T> int delete(Collection<T> collection) {
        return writeAll(collection, this::deleteOne);
    }

    @Override
    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(QueryBuilder.create(claxx));
    }

    @Override
    public synchronized <T> ArrayList<T> query(QueryBuilder<T> qb) {
        EntityTable t = table(qb.getQueryClass());
        ArrayList<T> list = new ArrayList<>();
        Cursor c;
        try {
            c = helper.getReadableDatabase().rawQuery(qb.createSql(t.name), qb.getWhereBuilder().transToStringArray());
        } catch (SQLException e) {
            Log.e(TAG, "query " + t.name, e);
            return list;
        }
        try {
            while (c.moveToNext()) {
                T entity = newInstance(qb.getQueryClass());
                if (t.key != null) {
                    read(c, t.key, entity);
                }
                for (Property p : t.props) {
                    read(c, p, entity);
                }
                list.add(entity);
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static void read(Cursor c, Property p, Object entity) {
        int index = c.getColumnIndex(p.column);
        if (index >= 0) {
            p.fromCursor(c, index, entity);
        }
    }

    private static <T> T newInstance(Class<T> claxx) {
        try {
            Constructor<T> constructor = claxx.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("no usable constructor " + claxx.getName() + "()", e);
        }
    }
}
