/*
 * One boolean query, named after the level specification's custom-rollup-settings getter.
 */
package com.torvevia.multidimensional.data.xmla.metadata.schemas;

public interface XmlaLevelSchema {
  public boolean hasCustomRollupSettings();
}
