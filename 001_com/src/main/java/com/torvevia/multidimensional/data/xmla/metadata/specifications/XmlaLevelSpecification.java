/*
 * Wraps one discover-response row that describes a level and offers typed access to each of its
 * columns. Every getter reads one SchemaRowsetColumn from the superclass's row on each call. Level
 * number and cardinality are Long, while type, unique settings, custom rollup settings and
 * database type are Integer. The dimension and hierarchy unique-name columns let a level be
 * matched to the rows behind XmlaDimensionSpecification and XmlaHierarchySpecification.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications;

import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn;

public class XmlaLevelSpecification extends XmlaObjectSpecification {

  /**
   * Static factory behind a private constructor; each call returns a new wrapper.
   */
  public static XmlaLevelSpecification getInstance(Row row) {
    return new XmlaLevelSpecification(row);
  }

  private XmlaLevelSpecification(final Row row) {
    super(row);
  }

  public String getCatalogName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.CATALOG_NAME);
  }

  public String getSchemaName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.SCHEMA_NAME);
  }

  public String getCubeName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.CUBE_NAME);
  }

  public String getDimensionUniqueName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DIMENSION_UNIQUE_NAME);
  }

  /**
   * Matches XmlaHierarchySpecification.getUniqueName, which reads the same column, to find the
   * hierarchy that owns this level.
   */
  public String getHierarchyUniqueName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.HIERARCHY_UNIQUE_NAME);
  }

  public String getName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.LEVEL_NAME);
  }

  public String getUniqueName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.LEVEL_UNIQUE_NAME);
  }

  public String getGuid() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.LEVEL_GUID);
  }

  public String getCaption() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.LEVEL_CAPTION);
  }

  /**
   * Level number and cardinality use the Long accessor; type below uses Integer. Keep these widths
   * when comparing or storing the values.
   */
  public Long getNumber() {
    return getRow().getLongColumnValue(SchemaRowsetColumn.LEVEL_NUMBER);
  }

  public Long getCardinality() {
    return getRow().getLongColumnValue(SchemaRowsetColumn.LEVEL_CARDINALITY);
  }

  public Integer getType() {
    return getRow().getIntegerColumnValue(SchemaRowsetColumn.LEVEL_TYPE);
  }

  public String getDescription() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DESCRIPTION);
  }

  /**
   * Shares its name with XmlaLevelSchema.hasCustomRollupSettings. The value is returned as a raw
   * Integer code and is not decoded here.
   */
  public Integer getCustomRollupSettings() {
    return getRow().getIntegerColumnValue(SchemaRowsetColumn.CUSTOM_ROLLUP_SETTINGS);
  }

  public Integer getUniqueSettings() {
    return getRow().getIntegerColumnValue(SchemaRowsetColumn.LEVEL_UNIQUE_SETTINGS);
  }

  /**
   * Boxed Boolean, so unboxing throws if the row yields null.
   */
  public Boolean isVisible() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.LEVEL_IS_VISIBLE);
  }

  public String getOrderingProperty() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.LEVEL_ORDERING_PROPERTY);
  }

  /**
   * The database type comes back as an Integer code and is passed on unchanged.
   */
  public Integer getDbType() {
    return getRow().getIntegerColumnValue(SchemaRowsetColumn.LEVEL_DBTYPE);
  }

  public String getMasterUniqueName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.LEVEL_MASTER_UNIQUE_NAME);
  }

  /**
   * The three SQL column-name getters return the row's text as is.
   */
  public String getNameSQLColumnName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.LEVEL_NAME_SQL_COLUMN_NAME);
  }

  public String getKeySQLColumnName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.LEVEL_KEY_SQL_COLUMN_NAME);
  }

  public String getUniqueNameSQLColumnName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.LEVEL_UNIQUE_NAME_SQL_COLUMN_NAME);
  }
}
