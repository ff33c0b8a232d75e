// Stand-in for lite-orm (com.litesuits.orm, not served by Maven Central): a SELECT on a bean's table (where, order,
// limit), the values kept apart as SQL parameters.
package com.litesuits.orm.db.assit;

import com.litesuits.orm.db.model.EntityTable;

public class QueryBuilder<T> {

    protected final Class<T> queryClass;
    protected final WhereBuilder whereBuilder;
    private final StringBuilder order = new StringBuilder();
    private boolean distinct;
    private String[] columns;
    private String limit;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
        this.whereBuilder = new WhereBuilder(queryClass);
    }

    public static <T> QueryBuilder<T> create(Class<T> queryClass) {
        return new QueryBuilder<>(queryClass);
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        whereBuilder.where(where, whereArgs);
        return this;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        whereBuilder.equals(column, value);
        return this;
    }

    public QueryBuilder<T> whereNoEquals(String column, Object value) {
        whereBuilder.noEquals(column, value);
        return this;
    }

    public QueryBuilder<T> whereGreaterThan(String column, Object value) {
        whereBuilder.greaterThan(column, value);
        return this;
    }

    public QueryBuilder<T> whereLessThan(String column, Object value) {
        whereBuilder.lessThan(column, value);
        return this;
    }

    public QueryBuilder<T> whereIn(String column, Object... values) {
        whereBuilder.in(column, values);
        return this;
    }

    public QueryBuilder<T> whereAppendAnd() {
        whereBuilder.and();
        return this;
    }

    public QueryBuilder<T> whereAppendOr() {
        whereBuilder.or();
        return this;
    }

    public QueryBuilder<T> distinct(boolean distinct) {
        this.distinct = distinct;
        return this;
    }

    public QueryBuilder<T> columns(String[] columns) {
        this.columns = columns;
        return this;
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        return appendOrder(column, " ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return appendOrder(column, " DESC");
    }

    private QueryBuilder<T> appendOrder(String column, String direction) {
        if (order.length() > 0) {
            order.append(", ");
        }
        order.append(EntityTable.quote(column)).append(direction);
        return this;
    }

    public QueryBuilder<T> orderBy(String orderBy) {
        order.setLength(0);
        order.append(orderBy);
        return this;
    }

    public QueryBuilder<T> limit(int start, int length) {
        limit = start + "," + length;
        return this;
    }

    public QueryBuilder<T> limit(String limit) {
        this.limit = limit;
        return this;
    }

    public String createSql(String tableName) {
        StringBuilder sb = new StringBuilder("SELECT ");
        if (distinct) {
            sb.append("DISTINCT ");
        }
        if (columns == null || columns.length == 0) {
            sb.append('*');
        } else {
            for (int i = 0; i < columns.length; i++) {
                sb.append(i == 0 ? "" : ", ").append(EntityTable.quote(columns[i]));
            }
        }
        sb.append(" FROM ").append(EntityTable.quote(tableName)).append(whereBuilder.createWhereString());
        if (order.length() > 0) {
            sb.append(" ORDER BY ").append(order);
        }
        if (limit != null) {
            sb.append(" LIMIT ").append(limit);
        }
        return sb.toString();
    }

    public String createCountSql(String tableName) {
        return "SELECT COUNT(*) FROM " + EntityTable.quote(tableName) + whereBuilder.createWhereString();
    }
}
