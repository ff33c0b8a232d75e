// Stand-in for lite-orm (com.litesuits.orm, not served by Maven Central): a SELECT on a bean's table (where, order), the
// values kept apart as SQL parameters.
package com.litesuits.orm.db.assit;

import com.litesuits.orm.db.model.EntityTable;

public class QueryBuilder<T> {

    protected final Class<T> queryClass;
    protected final WhereBuilder whereBuilder;
    private final StringBuilder order = new StringBuilder();

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
        this.whereBuilder = new WhereBuilder();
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

    public QueryBuilder<T> whereEquals(String column, Object value) {
        whereBuilder.equals(column, value);
        return this;
    }

    public QueryBuilder<T> whereIn(String column, Object... values) {
        whereBuilder.in(column, values);
        return this;
    }

    /**
     * Only descending order is offered here; lite-orm's QueryBuilder also has an ascending
     * counterpart, appendOrderAscBy.
     */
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

    public String createSql(String tableName) {
        StringBuilder sb = new StringBuilder("SELECT * FROM ").append(EntityTable.quote(tableName)).append(whereBuilder.createWhereString());
        if (order.length() > 0) {
            sb.append(" ORDER BY ").append(order);
        }
        return sb.toString();
    }
}
