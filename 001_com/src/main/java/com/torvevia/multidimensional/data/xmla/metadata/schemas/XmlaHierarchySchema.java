/*
 * Three boolean queries, named after three numeric getters of the hierarchy specification.
 */
package com.torvevia.multidimensional.data.xmla.metadata.schemas;

public interface XmlaHierarchySchema {
  public boolean hasDimensionUniqueSettings();

  public boolean hasHierarchyUniqueSettings();

  public boolean hasHierarchyOrdinal();
}
