// Stands in for ActiveAndroid (not served): the SET and WHERE clauses of an UPDATE.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.QueryRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Set {

    private final Class<? extends Model> table;
    private final String set;
    private final List<Object> setArgs;
    private String where;
    private final List<Object> whereArgs = new ArrayList<>();

    Set(Class<? extends Model> table, String set, Object[] args) {
        this.table = table;
        this.set = set;
        this.setArgs = new ArrayList<>(Arrays.asList(args));
    }

    public Set where(String where, Object... args) {
        this.where = where;
        whereArgs.clear();
        whereArgs.addAll(Arrays.asList(args));
        return this;
    }

    public void execute() {
        List<Object> args = new ArrayList<>(setArgs);
        args.addAll(whereArgs);
        QueryRunner.update(table, set, where, args);
    }
}
