// Stand-in for DBFlow 4.2 (not served here): a condition of a WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /** Appends this condition with "?" placeholders to query, and its values to args. */
    void appendTo(StringBuilder query, List<String> args);
}
