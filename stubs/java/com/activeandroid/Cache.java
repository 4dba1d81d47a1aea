// Stands in for ActiveAndroid (not served): holds the open database and the registered tables.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Cache {

    private static Context context;
    private static DatabaseHelper databaseHelper;
    private static final Map<Class<?>, TableInfo> tableInfos = new LinkedHashMap<>();

    private Cache() {
    }

    /**
     * Opens the configuration's database. A second call for the same application changes nothing;
     * a call for another application (a new process's) closes the old database first.
     */
    static synchronized void initialize(Configuration configuration) {
        if (isInitializedFor(configuration.getContext())) {
            return;
        }
        dispose();
        context = configuration.getContext();
        for (Class<? extends Model> modelClass : configuration.getModelClasses()) {
            tableInfos.put(modelClass, new TableInfo(modelClass));
        }
        databaseHelper = new DatabaseHelper(configuration, tableInfos.values());
    }

    static synchronized boolean isInitializedFor(Context other) {
        Context application = other.getApplicationContext() != null ? other.getApplicationContext() : other;
        return context != null && context == application;
    }

    static synchronized void dispose() {
        if (databaseHelper != null) {
            databaseHelper.close();
        }
        databaseHelper = null;
        tableInfos.clear();
        context = null;
    }

    public static Context getContext() {
        return context;
    }

    static synchronized SQLiteDatabase openDatabase() {
        if (databaseHelper == null) {
            throw new IllegalStateException("ActiveAndroid is not initialized");
        }
        return databaseHelper.getWritableDatabase();
    }

    static synchronized TableInfo getTableInfo(Class<?> type) {
        TableInfo info = tableInfos.get(type);
        // An unregistered class throws here; ActiveAndroid's Cache returns null for it.
        if (info == null) {
            throw new IllegalStateException(type.getName() + " is not a registered model class");
        }
        return info;
    }

    static synchronized TableInfo findTableInfo(String tableName) {
        for (TableInfo info : tableInfos.values()) {
            if (info.getTableName().equalsIgnoreCase(tableName)) {
                return info;
            }
        }
        return null;
    }
}
