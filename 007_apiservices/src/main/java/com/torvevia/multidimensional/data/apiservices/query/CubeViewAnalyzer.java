package com.torvevia.multidimensional.data.apiservices.query;

import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.CubeView;

/**
 * Utility class that is used to analyze a {@link CubeView} object.
 */
public class CubeViewAnalyzer {

  private final CubeView cubeView;

  public static CubeViewAnalyzer getInstance(CubeView cubeView) {
    return new CubeViewAnalyzer(cubeView);
  }

  private CubeViewAnalyzer(CubeView cubeView) {
    this.cubeView = cubeView;
  }

  /**
   * Determines if the CubeView is empty.
   * @return true if the cube view is empty; false otherwise.
   */
  public boolean isCubeViewEmpty() {
    // An empty view is one where no axis holds any hierarchy; a view with no axes at all counts as
    // empty.
    for (Axis axis : cubeView.getAxes()) {
      if (axis.getAxisHierarchies().size() > 0) {
        return false;
      }
    }
    return true;
  }
}
