/*
 * Wraps one discover-response row that pairs a measure group with a dimension. The measure-group
 * name links it to XmlaMeasureGroupSpecification, and the dimension unique name links it to
 * XmlaDimensionSpecification. Each getter reads one SchemaRowsetColumn from the superclass's row
 * at call time.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications;

import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn;

public class XmlaMeasureGroupDimensionSpecification extends XmlaObjectSpecification {

  /**
   * Static factory behind a private constructor; each call creates a new wrapper.
   */
  public static XmlaMeasureGroupDimensionSpecification getInstance(Row row) {
    return new XmlaMeasureGroupDimensionSpecification(row);
  }

  private XmlaMeasureGroupDimensionSpecification(final Row row) {
    super(row);
  }

  public String getCatalogName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.CATALOG_NAME);
  }

  public String getCubeName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.CUBE_NAME);
  }

  public String getMeasureGroupName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.MEASUREGROUP_NAME);
  }

  /**
   * Both cardinalities are read as text here, while XmlaDimensionSpecification reads
   * DIMENSION_CARDINALITY as a Long. Compare them only after converting one to the other's type.
   */
  public String getMeasureGroupCardinality() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.MEASUREGROUP_CARDINALITY);
  }

  public String getDimensionUniqueName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DIMENSION_UNIQUE_NAME);
  }

  public String getDimensionCardinality() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DIMENSION_CARDINALITY);
  }

  /**
   * The two flags are boxed Booleans, so unboxing one throws if the row yields null.
   */
  public Boolean isDimensionIsVisible() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.DIMENSION_IS_VISIBLE);
  }
  
  public Boolean isDimensionIsFactDimension() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.DIMENSION_IS_FACT_DIMENSION);
  }
  
  /**
   * Granularity is returned as the row's raw text.
   */
  public String getDimensionGranularity() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DIMENSION_GRANULARITY);
  }
}
