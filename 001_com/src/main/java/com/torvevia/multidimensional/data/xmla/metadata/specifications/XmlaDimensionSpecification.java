/*
 * Wraps one discover-response row that describes a dimension and gives typed access to its
 * columns. Each getter picks the row accessor that fits the column: Long for ordinal and
 * cardinality, Short for type, Integer for unique settings, Boolean for the flags, and String for
 * the rest. Values are read from the row on every call and are never stored here. Hierarchy, level
 * and measure-group-dimension rows read the same DIMENSION_UNIQUE_NAME column, so that value ties
 * them to this dimension.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications;

import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn;

public class XmlaDimensionSpecification extends XmlaObjectSpecification {

  /**
   * Static factory behind a private constructor; each call returns a new wrapper around the given
   * row.
   */
  public static XmlaDimensionSpecification getInstance(Row row) {
    return new XmlaDimensionSpecification(row);
  }

  private XmlaDimensionSpecification(final Row row) {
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

  public String getName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DIMENSION_NAME);
  }

  public String getUniqueName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DIMENSION_UNIQUE_NAME);
  }

  public String getGuid() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DIMENSION_GUID);
  }

  public String getCaption() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DIMENSION_CAPTION);
  }

  /**
   * Ordinal and cardinality use the Long accessor, while type uses Short. Callers must unbox with
   * the matching width.
   */
  public Long getOrdinal() {
    return getRow().getLongColumnValue(SchemaRowsetColumn.DIMENSION_ORDINAL);
  }

  public Short getType() {
    return getRow().getShortColumnValue(SchemaRowsetColumn.DIMENSION_TYPE);
  }

  public Long getCardinality() {
    return getRow().getLongColumnValue(SchemaRowsetColumn.DIMENSION_CARDINALITY);
  }

  public String getDefaultHierarchy() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DEFAULT_HIERARCHY);
  }

  public String getDescription() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DESCRIPTION);
  }

  /**
   * The Boolean flags are boxed, so unboxing one to a primitive throws if the row yields null.
   */
  public Boolean isVirtual() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.IS_VIRTUAL);
  }

  public Boolean isReadWrite() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.IS_READWRITE);
  }

  /**
   * Read as Integer; this is the same column that XmlaHierarchySpecification reads through
   * getDimensionUniqueSettings.
   */
  public Integer getUniqueSettings() {
    return getRow().getIntegerColumnValue(SchemaRowsetColumn.DIMENSION_UNIQUE_SETTINGS);
  }

  public String getMasterUniqueName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DIMENSION_MASTER_NAME);
  }

  public Boolean isVisible() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.DIMENSION_IS_VISIBLE);
  }

}
