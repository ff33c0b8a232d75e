// Stand-in for lite-orm (com.litesuits.orm, not served by Maven Central): SQLite "OR ..." conflict clause of a write.
package com.litesuits.orm.db.model;

public enum ConflictAlgorithm {
    None(" "),
    Ignore(" OR IGNORE "),
    Replace(" OR REPLACE ");

    private final String sql;

    ConflictAlgorithm(String sql) {
        this.sql = sql;
    }

    public String getAlgorithm() {
        return sql;
    }
}
