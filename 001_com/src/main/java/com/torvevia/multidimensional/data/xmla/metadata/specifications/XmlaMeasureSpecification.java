/*
 * Wraps one discover-response row that describes a measure and offers typed access to its columns.
 * Getters read from the superclass's row on each call and pick an accessor per column: Integer for
 * aggregator, data type, precision and scale, Boolean for visibility, and String for names,
 * captions, expression and format. Catalog, schema and cube names, plus the measure-group name,
 * let a measure be matched to the cube and measure-group specifications.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications;

import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn;

public class XmlaMeasureSpecification extends XmlaObjectSpecification {

  /**
   * Static factory behind a private constructor; each call returns a new wrapper.
   */
  public static XmlaMeasureSpecification getInstance(Row row) {
    return new XmlaMeasureSpecification(row);
  }

  private XmlaMeasureSpecification(final Row row) {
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

  public String getMeasureName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.MEASURE_NAME);
  }

  public String getMeasureUniqueName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.MEASURE_UNIQUE_NAME);
  }

  public String getMeasureCaption() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.MEASURE_CAPTION);
  }

  public String getMeasureGuid() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.MEASURE_GUID);
  }

  /**
   * Aggregator and data type are returned as raw Integer codes and are not mapped to any other
   * form here.
   */
  public Integer getMeasureAggregator() {
    return getRow().getIntegerColumnValue(SchemaRowsetColumn.MEASURE_AGGREGATOR);
  }

  public Integer getDataType() {
    return getRow().getIntegerColumnValue(SchemaRowsetColumn.DATA_TYPE);
  }

  /**
   * Precision and scale are boxed Integers; unboxing one throws if the row yields null.
   */
  public Integer getNumericPrecision() {
    return getRow().getIntegerColumnValue(SchemaRowsetColumn.NUMERIC_PRECISION);
  }

  public Integer getNumericScale() {
    return getRow().getIntegerColumnValue(SchemaRowsetColumn.NUMERIC_SCALE);
  }

  public String getMeasureUnits() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.MEASURE_UNITS);
  }

  public String getDescription() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DESCRIPTION);
  }

  /**
   * The expression is returned as text and is not parsed here.
   */
  public String getExpression() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.EXPRESSION);
  }

  /**
   * Boxed Boolean, so callers needing a primitive must handle null.
   */
  public Boolean isMeasureVisible() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.MEASURE_IS_VISIBLE);
  }

  /**
   * The whole levels list comes back as one string; it is not split into separate levels here.
   */
  public String getLevelsList() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.LEVELS_LIST);
  }

  public String getMeasureNameSqlColumnName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.MEASURE_NAME_SQL_COLUMN_NAME);
  }

  public String getMeasureUnqualifiedCaption() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.MEASURE_UNQUALIFIED_CAPTION);
  }

  /**
   * Shares its name with XmlaMeasureSchema.hasMeasureGroupName. The value equals
   * XmlaMeasureGroupSpecification.getMeasureGroupName for the owning group.
   */
  public String getMeasureGroupName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.MEASUREGROUP_NAME);
  }

  public String getMeasureDisplayFolder() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.MEASURE_DISPLAY_FOLDER);
  }

  /**
   * The format string is returned unchanged and is not applied to any value here.
   */
  public String getDefaultFormatString() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DEFAULT_FORMAT_STRING);
  }
}
