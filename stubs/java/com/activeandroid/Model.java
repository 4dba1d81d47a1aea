// Stands in for ActiveAndroid (not served): base of the table classes; a row with its id.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

public abstract class Model {

    private Long mId = null;

    public final Long getId() {
        return mId;
    }

    final void setId(Long id) {
        mId = id;
    }

    /**
     * Inserts the row, or updates it once it has an id; returns the row id.
     */
    public final Long save() {
        TableInfo info = Cache.getTableInfo(getClass());
        SQLiteDatabase db = Cache.openDatabase();
        if (mId == null) {
            mId = db.insert(info.getTableName(), null, info.toContentValues(this));
        } else {
            db.update(info.getTableName(), info.toContentValues(this), TableInfo.ID_NAME + "=?",
                    new String[]{String.valueOf(mId)});
        }
        return mId;
    }
}
