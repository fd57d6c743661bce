// Stand-in for DBFlow 4.2 (not served here): entry point of the query builder.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    /** SELECT * of whole rows. */
    public static Select select() {
        return new Select(false);
    }

    /** SELECT COUNT(*). */
    public static Select selectCountOf() {
        return new Select(true);
    }
}
