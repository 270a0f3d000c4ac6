/*
 * Four boolean queries, named after the cube specification's four Boolean getters.
 */
package com.torvevia.multidimensional.data.xmla.metadata.schemas;

public interface XmlaCubeSchema {
  public boolean hasDrillThrough();

  public boolean hasIsLinkable();

  public boolean hasWriteEnabled();

  public boolean hasSqlEnabled();
}
