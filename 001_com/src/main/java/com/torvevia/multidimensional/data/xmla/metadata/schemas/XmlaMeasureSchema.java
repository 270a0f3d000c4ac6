/*
 * One boolean query, named after the measure specification's measure-group-name getter.
 */
package com.torvevia.multidimensional.data.xmla.metadata.schemas;

public interface XmlaMeasureSchema {
  public boolean hasMeasureGroupName();
}
