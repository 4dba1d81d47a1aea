// Stands in for ActiveAndroid (not served): runs the query classes' SQL with parameters.
package com.activeandroid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class QueryRunner {

    private QueryRunner() {
    }

    public static <T extends Model> List<T> select(Class<? extends Model> table, String where,
                                                   List<Object> args, String orderBy, String limit) {
        TableInfo info = Cache.getTableInfo(table);
        List<T> rows = new ArrayList<>();
        Cursor cursor = Cache.openDatabase().query(info.getTableName(), null, where,
                toStrings(args), null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                rows.add(info.<T>load(cursor));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public static int count(Class<? extends Model> table, String where, List<Object> args) {
        TableInfo info = Cache.getTableInfo(table);
        String sql = "SELECT COUNT(*) FROM " + info.getTableName() + (where != null ? " WHERE " + where : "");
        Cursor cursor = Cache.openDatabase().rawQuery(sql, toStrings(args));
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public static void delete(Class<? extends Model> table, String where, List<Object> args) {
        TableInfo info = Cache.getTableInfo(table);
        String sql = "DELETE FROM " + info.getTableName() + (where != null ? " WHERE " + where : "");
        exec(sql, args);
    }

    public static void update(Class<? extends Model> table, String set, String where, List<Object> args) {
        TableInfo info = Cache.getTableInfo(table);
        String sql = "UPDATE " + info.getTableName() + " SET " + set + (where != null ? " WHERE " + where : "");
        exec(sql, args);
    }

    private static void exec(String sql, List<Object> args) {
        SQLiteDatabase db = Cache.openDatabase();
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = TableInfo.toSqlValue(args.get(i));
        }
        db.execSQL(sql, values);
    }

    /**
     * The open database, for the content provider.
     */
    public static SQLiteDatabase database() {
        return Cache.openDatabase();
    }

    /**
     * The registered table of this name (any case), or null.
     */
    public static String tableName(String name) {
        TableInfo info = Cache.findTableInfo(name);
        return info != null ? info.getTableName() : null;
    }

    /**
     * Query parameters go as text; SQLite compares them with a column by the column's type.
     */
    private static String[] toStrings(List<Object> args) {
        if (args.isEmpty()) {
            return null;
        }
        String[] values = new String[args.size()];
        for (int i = 0; i < values.length; i++) {
            Object value = TableInfo.toSqlValue(args.get(i));
            values[i] = value != null ? value.toString() : null;
        }
        return values;
    }
}
