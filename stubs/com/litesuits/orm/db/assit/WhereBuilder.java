// Stand-in for lite-orm (com.litesuits.orm, not served by Maven Central): a WHERE clause with its values kept apart
// as SQL parameters; conditions added one after another are joined with AND.
package com.litesuits.orm.db.assit;

import com.litesuits.orm.db.model.EntityTable;

import java.util.ArrayList;

public class WhereBuilder {

    private final StringBuilder where = new StringBuilder();
    private final ArrayList<Object> args = new ArrayList<>();

    public WhereBuilder equals(String column, Object value) {
        return append(EntityTable.quote(column) + "=?", value);
    }

    public WhereBuilder in(String column, Object... values) {
        StringBuilder sb = new StringBuilder(EntityTable.quote(column)).append(" IN (");
        for (int i = 0; i < values.length; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return append(sb.append(')').toString(), values);
    }

    /**
     * In lite-orm the caller joins conditions by calling and() or or() between them, while this
     * stub does the joining on every append and puts each condition in brackets.
     */
    private WhereBuilder append(String condition, Object... values) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(condition).append(')');
        if (values != null) {
            for (Object v : values) {
                args.add(v);
            }
        }
        return this;
    }

    public String createWhereString() {
        return where.length() == 0 ? "" : " WHERE " + where;
    }

    public String[] transToStringArray() {
        String[] out = new String[args.size()];
        for (int i = 0; i < out.length; i++) {
            Object v = EntityTable.toSqlValue(args.get(i));
            out[i] = v == null ? null : String.valueOf(v);
        }
        return out;
    }
}
