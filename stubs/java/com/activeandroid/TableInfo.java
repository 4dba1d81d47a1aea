// Stands in for ActiveAndroid (not served): maps a model class's @Column fields to a table.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TableInfo {

    static final String ID_NAME = "Id";

    private final Class<? extends Model> type;
    private final String tableName;
    private final Map<Field, String> columns = new LinkedHashMap<>();

    TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        this.tableName = table != null ? table.name() : type.getSimpleName();
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    field.setAccessible(true);
                    columns.put(field, column.name());
                }
            }
        }
    }

    String getTableName() {
        return tableName;
    }

    String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName)
                .append(" (").append(ID_NAME).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<Field, String> column : columns.entrySet()) {
            sql.append(", ").append(column.getValue()).append(' ')
                    .append(sqlType(column.getKey().getType()));
        }
        return sql.append(')').toString();
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t.isEnum()) {
            return "TEXT";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return "INTEGER";
    }

    /**
     * A value as SQLite stores it: dates as epoch milliseconds, booleans as 1 or 0, enums by name.
     */
    static Object toSqlValue(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Model) {
            return ((Model) value).getId();
        }
        return value;
    }

    ContentValues toContentValues(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<Field, String> column : columns.entrySet()) {
                Object value = toSqlValue(column.getKey().get(model));
                String name = column.getValue();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Short) {
                    values.put(name, (Short) value);
                } else if (value instanceof Byte) {
                    values.put(name, (Byte) value);
                } else if (value instanceof Double) {
                    values.put(name, (Double) value);
                } else if (value instanceof Float) {
                    values.put(name, (Float) value);
                } else if (value instanceof byte[]) {
                    values.put(name, (byte[]) value);
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    <T extends Model> T load(Cursor cursor) {
        try {
            Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            // Each row becomes a new instance; ActiveAndroid first looks for one already held in
            // its cache under the same type and id.
            Model model = constructor.newInstance();
            model.setId(cursor.getLong(cursor.getColumnIndexOrThrow(ID_NAME)));
            for (Map.Entry<Field, String> column : columns.entrySet()) {
                Field field = column.getKey();
                int index = cursor.getColumnIndex(column.getValue());
                if (index < 0) {
                    continue;
                }
                Class<?> t = field.getType();
                boolean isNull = cursor.isNull(index);
                Object value;
                if (t == String.class) {
                    value = isNull ? null : cursor.getString(index);
                } else if (t == long.class || t == Long.class) {
                    value = isNull ? (t.isPrimitive() ? 0L : null) : cursor.getLong(index);
                } else if (t == int.class || t == Integer.class) {
                    value = isNull ? (t.isPrimitive() ? 0 : null) : cursor.getInt(index);
                } else if (t == short.class || t == Short.class) {
                    value = isNull ? (t.isPrimitive() ? (short) 0 : null) : cursor.getShort(index);
                } else if (t == byte.class || t == Byte.class) {
                    value = isNull ? (t.isPrimitive() ? (byte) 0 : null) : (byte) cursor.getInt(index);
                } else if (t == boolean.class || t == Boolean.class) {
                    value = isNull ? (t.isPrimitive() ? false : null) : cursor.getInt(index) != 0;
                } else if (t == double.class || t == Double.class) {
                    value = isNull ? (t.isPrimitive() ? 0d : null) : cursor.getDouble(index);
                } else if (t == float.class || t == Float.class) {
                    value = isNull ? (t.isPrimitive() ? 0f : null) : cursor.getFloat(index);
                } else if (t == Date.class) {
                    value = isNull ? null : new Date(cursor.getLong(index));
                } else if (t == byte[].class) {
                    value = isNull ? null : cursor.getBlob(index);
                } else if (t.isEnum()) {
                    value = isNull ? null : Enum.valueOf((Class<Enum>) t, cursor.getString(index));
                } else {
                    // A field typed as another Model ends here, though toSqlValue writes such a
                    // field as that row's id; ActiveAndroid reads it back by loading the row it
                    // refers to.
                    throw new IllegalStateException("unsupported column type " + t.getName());
                }
                field.set(model, value);
            }
            return (T) model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
