/*
 * Exposes one discover-response row that describes a data source as seven text properties. Each
 * getter reads a single SchemaRowsetColumn from the row held by the superclass, through the string
 * accessor. No value is copied or checked on construction.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications;

import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn;

public class XmlaDataSourceSpecification extends XmlaObjectSpecification {

  public static XmlaDataSourceSpecification getInstance(Row row) {
    return new XmlaDataSourceSpecification(row);
  }

  /**
   * Unlike the other specification classes, this constructor is protected, so subclasses may
   * extend it, while getInstance always builds exactly this class.
   */
  protected XmlaDataSourceSpecification(final Row row) {
    super(row);
  }

  public String getDataSourceName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DataSourceName);
  }

  public String getDataSourceDescription() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DataSourceDescription);
  }

  public String getURL() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.URL);
  }

  public String getDataSourceInfo() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.DataSourceInfo);
  }

  public String getProviderName() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.ProviderName);
  }

  public String getProviderType() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.ProviderType);
  }

  public String getAuthenticationMode() {
    return getRow().getStringColumnValue(SchemaRowsetColumn.AuthenticationMode);
  }
}
