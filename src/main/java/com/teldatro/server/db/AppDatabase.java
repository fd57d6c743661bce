/*
 * Declares to DBFlow the database its tables belong to, by name and schema version.
 */
package com.teldatro.server.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {
    public static final String NAME = "ht";

    public static final int VERSION = 1;
}
