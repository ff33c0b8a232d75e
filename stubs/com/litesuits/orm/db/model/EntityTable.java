// Stand-in for lite-orm (com.litesuits.orm, not served by Maven Central): the table a bean class maps to, read by
// reflection from its fields and the @Table/@Column/@PrimaryKey/@Ignore/@Unique/@Default annotations.
package com.litesuits.orm.db.model;

import android.database.Cursor;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class EntityTable {

    private static final HashMap<Class<?>, EntityTable> TABLES = new HashMap<>();

    public final String name;
    public Property key;
    public final ArrayList<Property> props = new ArrayList<>();

    public static class Property {
        public String column;
        public Field field;
        public AssignType assign;
        public boolean unique;
        public String defaultValue;

        public Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        public void set(Object entity, Object value) {
            try {
                field.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        public boolean isAutoIncrement() {
            return assign == AssignType.AUTO_INCREMENT;
        }

        public boolean isEmptyAutoKey(Object entity) {
            Object v = get(entity);
            return v == null || (v instanceof Number && ((Number) v).longValue() == 0);
        }

        public String sqlType() {
            Class<?> t = field.getType();
            if (t == String.class || t == char.class || t == Character.class || t.isEnum()) {
                return "TEXT";
            }
            if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
                return "REAL";
            }
            if (t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class || t == Date.class) {
                return "INTEGER";
            }
            return "BLOB";
        }

        public Object toSql(Object entity) {
            return toSqlValue(get(entity));
        }

        public void fromCursor(Cursor cursor, int index, Object entity) {
            Class<?> t = field.getType();
            if (cursor.isNull(index)) {
                if (!t.isPrimitive()) {
                    set(entity, null);
                }
                return;
            }
            Object v;
            if (t == String.class) {
                v = cursor.getString(index);
            } else if (t == int.class || t == Integer.class) {
                v = cursor.getInt(index);
            } else if (t == long.class || t == Long.class) {
                v = cursor.getLong(index);
            } else if (t == short.class || t == Short.class) {
                v = cursor.getShort(index);
            } else if (t == byte.class || t == Byte.class) {
                v = (byte) cursor.getInt(index);
            } else if (t == boolean.class || t == Boolean.class) {
                v = cursor.getType(index) == Cursor.FIELD_TYPE_STRING
                        ? Boolean.parseBoolean(cursor.getString(index)) : cursor.getInt(index) != 0;
            } else if (t == float.class || t == Float.class) {
                v = cursor.getFloat(index);
            } else if (t == double.class || t == Double.class) {
                v = cursor.getDouble(index);
            } else if (t == char.class || t == Character.class) {
                String s = cursor.getString(index);
                v = s.isEmpty() ? (char) 0 : s.charAt(0);
            } else if (t == Date.class) {
                v = new Date(cursor.getLong(index));
            } else if (t == byte[].class) {
                v = cursor.getBlob(index);
            } else if (t.isEnum()) {
                v = enumValue(t, cursor.getString(index));
            } else {
                v = deserialize(cursor.getBlob(index));
                if (v != null && !t.isInstance(v)) {
                    v = null;
                }
            }
            set(entity, v);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> t, String name) {
        try {
            return Enum.valueOf((Class<Enum>) t, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Object toSqlValue(Object v) {
        if (v == null || v instanceof String || v instanceof byte[] || v instanceof Long || v instanceof Double) {
            return v;
        }
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            return ((Number) v).longValue();
        }
        if (v instanceof Float) {
            return ((Float) v).doubleValue();
        }
        if (v instanceof Boolean) {
            return ((Boolean) v) ? 1L : 0L;
        }
        if (v instanceof Character || v instanceof Enum) {
            return v instanceof Enum ? ((Enum<?>) v).name() : v.toString();
        }
        if (v instanceof Date) {
            return ((Date) v).getTime();
        }
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        return serialize(v);
    }

    private static byte[] serialize(Object v) {
        if (!(v instanceof Serializable)) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(v);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    private static Object deserialize(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * In lite-orm, tables are built and cached by its TableManager, and EntityTable only holds the
     * result; in this stub EntityTable builds and caches them itself.
     */
    public static synchronized EntityTable get(Class<?> claxx) {
        EntityTable table = TABLES.get(claxx);
        if (table == null) {
            table = new EntityTable(claxx);
            TABLES.put(claxx, table);
        }
        return table;
    }

    private EntityTable(Class<?> claxx) {
        Table t = claxx.getAnnotation(Table.class);
        name = t != null ? t.value() : claxx.getName().replace('.', '_').replace('$', '_');
        Property idField = null;
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                Property p = new Property();
                p.field = f;
                Column col = f.getAnnotation(Column.class);
                p.column = col != null ? col.value() : f.getName();
                p.unique = f.isAnnotationPresent(Unique.class);
                Default def = f.getAnnotation(Default.class);
                p.defaultValue = def != null ? def.value() : null;
                PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                if (pk != null && key == null) {
                    p.assign = pk.value();
                    key = p;
                } else {
                    if (idField == null && (p.column.equals("id") || p.column.equals("_id"))) {
                        idField = p;
                    }
                    props.add(p);
                }
            }
        }
        if (key == null && idField != null) {
            props.remove(idField);
            Class<?> type = idField.field.getType();
            idField.assign = type == String.class ? AssignType.BY_MYSELF : AssignType.AUTO_INCREMENT;
            key = idField;
        }
    }

    public static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    public String createSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
        boolean first = true;
        if (key != null) {
            sb.append(quote(key.column)).append(' ').append(key.sqlType()).append(" PRIMARY KEY");
            if (key.isAutoIncrement()) {
                sb.append(" AUTOINCREMENT");
            }
            first = false;
        }
        for (Property p : props) {
            if (!first) {
                sb.append(", ");
            }
            sb.append(columnDefinition(p));
            first = false;
        }
        return sb.append(')').toString();
    }

    public String columnDefinition(Property p) {
        StringBuilder sb = new StringBuilder(quote(p.column)).append(' ').append(p.sqlType());
        if (p.unique) {
            sb.append(" UNIQUE");
        }
        if (p.defaultValue != null) {
            sb.append(" DEFAULT '").append(p.defaultValue.replace("'", "''")).append('\'');
        }
        return sb.toString();
    }
}
