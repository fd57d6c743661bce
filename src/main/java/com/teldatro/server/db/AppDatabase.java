package com.teldatro.server.db;

public class AppDatabase {
    /**
     * Name and schema version of the database, as compile-time constants.
     */
    public static final String NAME = "ht";

    public static final int VERSION = 1;
}
