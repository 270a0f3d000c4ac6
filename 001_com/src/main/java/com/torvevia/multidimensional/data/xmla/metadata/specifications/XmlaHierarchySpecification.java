/*
 * Wraps one discover-response row that describes a hierarchy and exposes its columns with typed
 * accessors. Each getter reads one SchemaRowsetColumn from the row held by the superclass, so
 * nothing is cached. The row carries both hierarchy columns and columns of its owning dimension,
 * such as the dimension's unique name, type, unique settings, master name and visibility. Those
 * values match what XmlaDimensionSpecification returns for the same dimension. The two
 * unique-settings getters and the ordinal getter share their names with the three
 * XmlaHierarchySchema queries.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications;

import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn;

public class XmlaHierarchySpecification extends XmlaObjectSpecification {

  /**
   * Static factory behind a private constructor; each call wraps the row in a new object.
   */
  public static XmlaHierarchySpecification getInstance(Row row) {
    return new XmlaHierarchySpecification(row);
  }

  private XmlaHierarchySpecification(final Row row) {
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

  /**
   * Reads the same column as XmlaDimensionSpecification.getUniqueName. Comparing the two values
   * links this hierarchy to its dimension.
   */
  public String getDimensionUniqueName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DIMENSION_UNIQUE_NAME);
  }

  public String getName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.HIERARCHY_NAME);
  }

  /**
   * Level rows return the same column through getHierarchyUniqueName, which links a level to this
   * hierarchy.
   */
  public String getUniqueName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.HIERARCHY_UNIQUE_NAME);

  }

  public String getGuid() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.HIERARCHY_GUID);
  }

  public String getCaption() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.HIERARCHY_CAPTION);
  }

  /**
   * Reads DIMENSION_TYPE as a Short, just as XmlaDimensionSpecification.getType does, so the two
   * compare directly.
   */
  public Short getDimensionType() {
    return getRow().getShortColumnValue(SchemaRowsetColumn.DIMENSION_TYPE);
  }

  public Long getCardinality() {
    return getRow().getLongColumnValue(SchemaRowsetColumn.HIERARCHY_CARDINALITY);
  }

  public String getDefaultMember() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DEFAULT_MEMBER);
  }

  public String getAllMember() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.ALL_MEMBER);
  }

  public String getDescription() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DESCRIPTION);
  }

  public Short getStructure() {
    return getRow().getShortColumnValue(SchemaRowsetColumn.STRUCTURE);
  }

  /**
   * Both unique-settings values come back as boxed Integers; unboxing one throws if the row yields
   * null.
   */
  public Integer getHierarchyUniqueSettings() {
    return getRow().getIntegerColumnValue(SchemaRowsetColumn.HIERARCHY_UNIQUE_SETTINGS);
  }
  
  public Integer getDimensionUniqueSettings() {
    return getRow().getIntegerColumnValue(SchemaRowsetColumn.DIMENSION_UNIQUE_SETTINGS);
  }

  /**
   * Hierarchy ordinal is read as a Long, the same width used for the dimension ordinal.
   */
  public Long getOrdinal() {
    return getRow().getLongColumnValue(SchemaRowsetColumn.HIERARCHY_ORDINAL);
  }

  public Boolean isVirtual() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.IS_VIRTUAL);
  }

  public Boolean isReadWrite() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.IS_READWRITE);
  }

  public String getDimensionMasterUniqueName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DIMENSION_MASTER_NAME);
  }

  public Boolean isDimensionVisible() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.DIMENSION_IS_VISIBLE);
  }

  /**
   * The Boolean getters return boxed values; callers that need a primitive must handle null first.
   */
  public Boolean isDimensionShared() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.DIMENSION_IS_SHARED);
  }

  public String getDisplayFolder() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.HIERARCHY_DISPLAY_FOLDER);
  }

}
