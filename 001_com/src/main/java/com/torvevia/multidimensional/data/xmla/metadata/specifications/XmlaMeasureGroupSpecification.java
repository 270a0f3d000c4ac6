/*
 * Wraps one discover-response row that describes a measure group and exposes six of its columns.
 * Each getter reads its column from the superclass's row on each call. The MEASUREGROUP_NAME
 * column is shared with the measure and measure-group-dimension specifications and is what ties
 * those rows to this group.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications;

import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn;

public class XmlaMeasureGroupSpecification extends XmlaObjectSpecification {

  /**
   * Static factory behind a private constructor; each call wraps the row anew.
   */
  public static XmlaMeasureGroupSpecification getInstance(Row row) {
    return new XmlaMeasureGroupSpecification(row);
  }

  private XmlaMeasureGroupSpecification(final Row row) {
    super(row);
  }

  public String getCatalogName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.CATALOG_NAME);
  }

  public String getCubeName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.CUBE_NAME);
  }

  /**
   * Matches getMeasureGroupName on XmlaMeasureSpecification and
   * XmlaMeasureGroupDimensionSpecification, which read the same column.
   */
  public String getMeasureGroupName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.MEASUREGROUP_NAME);
  }

  public String getDescription() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DESCRIPTION);
  }

  /**
   * Boxed Boolean, so unboxing throws if the row yields null.
   */
  public Boolean isWriteEnabled() {
    return getRow().getBooleanColumnValue(SchemaRowsetColumn.IS_WRITE_ENABLED);
  }
  
  public String getMeasureGroupCaption() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.MEASUREGROUP_CAPTION);
  }
}
