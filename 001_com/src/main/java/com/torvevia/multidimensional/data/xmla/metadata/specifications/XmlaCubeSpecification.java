/*
 * Wraps one discover-response row that describes a cube and exposes its columns as typed values.
 * Each getter asks the row for one SchemaRowsetColumn through the matching typed accessor: text
 * for names, captions and timestamps, and Boolean for the four capability flags. Nothing is read
 * or cached when the object is built, so every call goes back to the row.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications;

import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn;

public class XmlaCubeSpecification extends XmlaObjectSpecification {

  /**
   * The only way to build one, because the constructor is private; each call wraps the given row
   * in a new object.
   */
  public static XmlaCubeSpecification getInstance(Row cubeRow) {
    return new XmlaCubeSpecification(cubeRow);
  }

  /**
   * Passes the row to the superclass, which supplies the getRow() that every getter reads from.
   */
  private XmlaCubeSpecification(final Row cubeRow) {
    super(cubeRow);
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

  public String getCubeType() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.CUBE_TYPE);
  }

  public String getCubeCaption() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.CUBE_CAPTION);
  }

  public String getCubeGUID() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.CUBE_GUID);
  }

  /**
   * Timestamps come back as the row's raw text; this class does no date parsing.
   */
  public String getCreatedOn() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.CREATED_ON);
  }

  public String getLastSchemaUpdate() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.LAST_SCHEMA_UPDATE);
  }

  public String getSchemaUpdateBy() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.SCHEMA_UPDATED_BY);
  }

  public String getLastDataUpdate() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.LAST_DATA_UPDATE);
  }

  public String getDataUpdateBy() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DATA_UPDATED_BY);
  }

  public String getCubeDesc() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DESCRIPTION);
  }

  /**
   * These four flags are boxed Booleans, so assigning one to a primitive boolean throws if the row
   * yields null.
   */
  public Boolean isDrillThroughEnabled() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.IS_DRILLTHROUGH_ENABLED);
  }

  public Boolean isLinkable() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.IS_LINKABLE);
  }

  public Boolean isWriteEnabled() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.IS_WRITE_ENABLED);
  }

  public Boolean isSqlEnabled() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.IS_SQL_ENABLED);
  }
}
