/*
 * Hands out one schema object per metadata kind: cube, hierarchy, measure and level.
 */
package com.torvevia.multidimensional.data.xmla.metadata.schemas;

public interface XmlaSchemaFactory {
  public XmlaCubeSchema getCubeSchema();

  public XmlaHierarchySchema getHierarchySchema();

  public XmlaMeasureSchema getMeasureSchema();

  public XmlaLevelSchema getLevelSchema();
}
