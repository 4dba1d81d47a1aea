// Stands in for ActiveAndroid (not served): the FROM, WHERE, ORDER BY and LIMIT of a query.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.QueryRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class From {

    private final Class<? extends Model> table;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();
    private String orderBy;
    private String limit;

    From(Class<? extends Model> table, boolean delete) {
        this.table = table;
        this.delete = delete;
    }

    /**
     * Each clause joins the ones before it with AND; its ? placeholders take args in order.
     */
    public From where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        this.args.addAll(Arrays.asList(args));
        return this;
    }

    public From and(String clause, Object... args) {
        return where(clause, args);
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    /**
     * The matching rows for a Select; for a Delete the rows are removed and null is returned.
     */
    public <T extends Model> List<T> execute() {
        if (delete) {
            QueryRunner.delete(table, whereClause(), args);
            return null;
        }
        return QueryRunner.select(table, whereClause(), args, orderBy, limit);
    }

    public <T extends Model> T executeSingle() {
        if (delete) {
            QueryRunner.delete(table, whereClause(), args);
            return null;
        }
        List<T> rows = QueryRunner.select(table, whereClause(), args, orderBy, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count() {
        return QueryRunner.count(table, whereClause(), args);
    }

    private String whereClause() {
        return where.length() > 0 ? where.toString() : null;
    }
}
