// Stand-in for DBFlow 4.2 (not served here): finds each @Table model's X_Table adapter and its database.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * DBFlow finds adapters in its generated holder; here the class is loaded by name, and a missing
 * class or constructor throws IllegalArgumentException.
 */
public final class FlowManager {
    private static Context context;
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    private FlowManager() {
    }

    public static synchronized void init(Context context) {
        for (DatabaseDefinition database : databases.values()) {
            database.close();
        }
        databases.clear();
        adapters.clear();
        FlowManager.context = context.getApplicationContext();
    }

    /**
     * The adapter generated for table, the class named table + "_Table" in the same package. The
     * first call creates the table if the database lacks it.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<?> adapter = adapters.get(table);
        if (adapter == null) {
            if (context == null) {
                throw new IllegalStateException("FlowManager.init() was not called");
            }
            DatabaseDefinition database = databaseFor(table);
            try {
                adapter = (ModelAdapter<?>) Class.forName(table.getName() + "_Table")
                        .getConstructor(DatabaseDefinition.class).newInstance(database);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no adapter for " + table, e);
            }
            // Tables are created on first lookup here; DBFlow creates every table of a database in
            // its helper's onCreate.
            database.getWritableDatabase().execSQL(adapter.getCreationQuery());
            adapters.put(table, adapter);
        }
        return (ModelAdapter<T>) adapter;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        getModelAdapter(table);
        return databaseFor(table).getWritableDatabase();
    }

    private static synchronized DatabaseDefinition databaseFor(Class<?> table) {
        Table annotation = table.getAnnotation(Table.class);
        if (annotation == null) {
            throw new IllegalArgumentException(table + " has no @Table");
        }
        DatabaseDefinition database = databases.get(annotation.database());
        if (database == null) {
            database = new DatabaseDefinition(context, annotation.database());
            databases.put(annotation.database(), database);
        }
        return database;
    }
}
