package com.torvevia.multidimensional.data.apiservices.query.transposers;

import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.CubeView;

import java.util.List;

/**
 * Swaps the AxisHierarchies of the column and row axes of a CubeView.
 */
public class CubeViewTransposer {

  private final CubeView cubeView;

  public static CubeViewTransposer getInstance(CubeView cubeView) {
    return new CubeViewTransposer(cubeView);
  }

  private CubeViewTransposer(CubeView cubeView) {
    this.cubeView = cubeView;
  }

  /**
   * Transpose the two CubeView axes of the CubeView.
   * <p>The CubeView MUST have two Axes: one for the columns and the other for the rows. The order
   * of the Axis in the CubeView dictates which one is for the columns.
   */
  public void transpose() {
    // Axis 0 is taken as columns and axis 1 as rows; fewer than two axes throws
    // IndexOutOfBoundsException, and any further axes are left alone.
    Axis columnAxis = cubeView.getAxes().get(0);
    Axis rowAxis = cubeView.getAxes().get(1);

    // Both lists are read before any move; if they are live views of the axes, the moves below
    // change their contents while the loops run.
    List<AxisHierarchy> rowHiers = rowAxis.getAxisHierarchies();
    List<AxisHierarchy> columnHiers = columnAxis.getAxisHierarchies();

    for (int i = 0; i < rowHiers.size(); i++) {
      // Each hierarchy goes to position i, keeping the order it had on its old axis.
      cubeView.moveAxisHierarchy(rowHiers.get(i), columnAxis, i);
    }
    for (int i = 0; i < columnHiers.size(); i++) {
      cubeView.moveAxisHierarchy(columnHiers.get(i), rowAxis, i);
    }
  }
}
