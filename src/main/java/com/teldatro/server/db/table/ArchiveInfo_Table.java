/*
 * Maps ArchiveInfo objects to and from the ArchiveInfo SQLite table for DBFlow, keyed by path. The
 * Property fields serve query building. The bind methods fill the insert, update and delete
 * statements whose SQL comes from the query methods at the end, and loadFromCursor copies a row
 * back into a model. Parameter positions in the bind methods must match the column order in those
 * SQL strings. Adding or reordering a column therefore means changing the properties,
 * ALL_COLUMN_PROPERTIES, every bind method, loadFromCursor and the SQL together.
 */
package com.teldatro.server.db.table;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ArchiveInfo_Table extends ModelAdapter<ArchiveInfo> {
  /**
   * Primary Key
   */
  public static final Property<String> path = new Property<String>(ArchiveInfo.class, "path");

  public static final Property<String> licenseNum = new Property<String>(ArchiveInfo.class, "licenseNum");

  public static final Property<Integer> type = new Property<Integer>(ArchiveInfo.class, "type");

  public static final Property<Integer> year = new Property<Integer>(ArchiveInfo.class, "year");

  public static final Property<Integer> month = new Property<Integer>(ArchiveInfo.class, "month");

  public static final Property<Integer> day = new Property<Integer>(ArchiveInfo.class, "day");

  public static final Property<String> time = new Property<String>(ArchiveInfo.class, "time");

  /**
   * Returned by getAllColumnProperties; its order matches the column order in the SQL strings
   * below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{path,licenseNum,type,year,month,day,time};

  public ArchiveInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ArchiveInfo> getModelClass() {
    return ArchiveInfo.class;
  }

  @Override
  public final ArchiveInfo newInstance() {
    return new ArchiveInfo();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both a bare name such as path and an already quoted one match the
    // backtick cases; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`path`": {
        return path;
      }
      case "`licenseNum`": {
        return licenseNum;
      }
      case "`type`": {
        return type;
      }
      case "`year`": {
        return year;
      }
      case "`month`": {
        return month;
      }
      case "`day`": {
        return day;
      }
      case "`time`": {
        return time;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ArchiveInfo model) {
    // Keys use the same backtick-quoted column names as the SQL strings.
    values.put("`path`", model.getPath());
    values.put("`licenseNum`", model.getLicenseNum());
    values.put("`type`", model.getType());
    values.put("`year`", model.getYear());
    values.put("`month`", model.getMonth());
    values.put("`day`", model.getDay());
    values.put("`time`", model.getTime());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ArchiveInfo model,
      int start) {
    // Positions are offset by start, so this binding can fill parameters placed after others. With
    // start 0, path goes to parameter 1 and time to 7, matching the seven placeholders of
    // getCompiledStatementQuery. The numeric columns use bindLong, so they are never bound as NULL
    // here.
    statement.bindStringOrNull(1 + start, model.getPath());
    statement.bindStringOrNull(2 + start, model.getLicenseNum());
    statement.bindLong(3 + start, model.getType());
    statement.bindLong(4 + start, model.getYear());
    statement.bindLong(5 + start, model.getMonth());
    statement.bindLong(6 + start, model.getDay());
    statement.bindStringOrNull(7 + start, model.getTime());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ArchiveInfo model) {
    // Parameters 1 to 7 are the SET values in table column order, path included.
    statement.bindStringOrNull(1, model.getPath());
    statement.bindStringOrNull(2, model.getLicenseNum());
    statement.bindLong(3, model.getType());
    statement.bindLong(4, model.getYear());
    statement.bindLong(5, model.getMonth());
    statement.bindLong(6, model.getDay());
    statement.bindStringOrNull(7, model.getTime());
    // Parameter 8 fills the WHERE path with the model's current path, so the row updated is the
    // one whose key equals the path the model holds now.
    statement.bindStringOrNull(8, model.getPath());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ArchiveInfo model) {
    // Only the key is bound, matching the single placeholder in getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.getPath());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ArchiveInfo model) {
    // Columns are read by name, so this does not depend on the cursor's column order; the
    // OrDefault getters give a default value instead of failing when a column is absent or null.
    model.setPath(cursor.getStringOrDefault("path"));
    model.setLicenseNum(cursor.getStringOrDefault("licenseNum"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setYear(cursor.getIntOrDefault("year"));
    model.setMonth(cursor.getIntOrDefault("month"));
    model.setDay(cursor.getIntOrDefault("day"));
    model.setTime(cursor.getStringOrDefault("time"));
  }

  @Override
  public final boolean exists(ArchiveInfo model, DatabaseWrapper databaseWrapper) {
    // Counts the rows whose path equals the model's path; hasData is true when at least one such
    // row exists.
    return SQLite.selectCountOf()
    .from(ArchiveInfo.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ArchiveInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key clause compares path alone, the table's single primary key column.
    clause.and(path.eq(model.getPath()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ArchiveInfo`(`path`,`licenseNum`,`type`,`year`,`month`,`day`,`time`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Does nothing when the table already exists, so column changes here do not alter a table that
    // is already on a device.
    return "CREATE TABLE IF NOT EXISTS `ArchiveInfo`(`path` TEXT, `licenseNum` TEXT, `type` INTEGER, `year` INTEGER, `month` INTEGER, `day` INTEGER, `time` TEXT, PRIMARY KEY(`path`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ArchiveInfo` WHERE `path`=?";
  }

  @Override
  public final String getTableName() {
    return "`ArchiveInfo`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Rewrites every column, path included, and matches the row by the path bound last.
    return "UPDATE `ArchiveInfo` SET `path`=?,`licenseNum`=?,`type`=?,`year`=?,`month`=?,`day`=?,`time`=? WHERE `path`=?";
  }
}
