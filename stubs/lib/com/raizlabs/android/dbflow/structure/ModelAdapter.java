// Stand-in for DBFlow 4.2 (not served here): base of the generated X_Table adapters; saves and deletes rows with their SQL.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<T> {
    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper databaseWrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getTableName();

    public abstract String getUpdateStatementQuery();

    /** Updates the row with the model's key, or inserts one when there is none. */
    public boolean save(T model) {
        // Unlike DBFlow's ModelSaver, this saves no foreign-key models, writes no inserted id back
        // to an autoincrement key and sends no change notification.
        DatabaseWrapper database = databaseDefinition.getWritableDatabase();
        if (exists(model, database)) {
            try (DatabaseStatement statement = database.compileStatement(getUpdateStatementQuery())) {
                bindToUpdateStatement(statement, model);
                if (statement.executeUpdateDelete() > 0) {
                    return true;
                }
            }
        }
        try (DatabaseStatement statement = database.compileStatement(getCompiledStatementQuery())) {
            bindToInsertStatement(statement, model, 0);
            return statement.executeInsert() != -1;
        }
    }

    public boolean delete(T model) {
        // DBFlow also notifies model listeners after a delete; here only the changed row count
        // decides the result.
        try (DatabaseStatement statement =
                     databaseDefinition.getWritableDatabase().compileStatement(getDeleteStatementQuery())) {
            bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        }
    }
}
