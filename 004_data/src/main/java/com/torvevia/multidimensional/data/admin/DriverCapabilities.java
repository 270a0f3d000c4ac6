package com.torvevia.multidimensional.data.admin;

/**
 * Capabilities a driver may support.
 */
public enum DriverCapabilities {

  /**
   * Parent members follow their children.
   */
  PARENTS_FOLLOW_CHILDREN,

  /**
   * Support for MDX.
   */
  MDX,

  /**
   * Support for the AGGREGATE function.
   */
  AGGREGATE_FUNCTION,

  /**
   * Support for queries referencing multiple hierarchies of the same dimension.
   */
  MULTIPLE_HIERARCHY_QUERIES,

  /**
   * Support for multiple hierarchies in a single dimension.
   */
  MULTIPLE_HIERARCHIES,

  /**
   * Sorting with non-breaking hierarchies.
   */
  SORTING_NON_BREAKING_HIERARCHIES,

  /**
   * Support for scrollable rowsets.
   */
  SCROLLABLE_ROWSETS,

  /**
   * Support for measure groups.
   */
  MEASURE_GROUPS,

  /**
   * Support for named sets defined on the server.
   */
  SERVER_NAMED_SETS,

  /**
   * Support for sub cubes.
   */
  SUB_CUBE,

  /**
   * Use of web server credentials.
   */
  WEB_SERVER_CREDENTIALS,

  /**
   * Support for explicit positioning of calculated members.
   */
  EXPLICIT_CALCULATION_POSITIONING,

  /**
   * Support for the VisualTotals function.
   */
  VISUALTOTALS_FUNCTION
}
