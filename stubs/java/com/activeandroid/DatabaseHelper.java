// Stands in for ActiveAndroid (not served): creates the registered tables in the configured file.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class DatabaseHelper extends SQLiteOpenHelper {

    private final List<TableInfo> tableInfos;

    DatabaseHelper(Configuration configuration, Collection<TableInfo> tableInfos) {
        super(configuration.getContext(), configuration.getDatabaseName(), null,
                configuration.getDatabaseVersion());
        this.tableInfos = new ArrayList<>(tableInfos);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only creates the tables still missing; ActiveAndroid's helper also runs the SQL
        // migration scripts from assets on upgrade.
        createTables(db);
    }

    private void createTables(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            for (TableInfo info : tableInfos) {
                db.execSQL(info.createTableSql());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
