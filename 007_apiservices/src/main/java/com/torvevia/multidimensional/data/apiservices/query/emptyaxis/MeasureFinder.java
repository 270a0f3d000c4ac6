package com.torvevia.multidimensional.data.apiservices.query.emptyaxis;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.query.Axis;
import com.torvevia.multidimensional.data.query.AxisHierarchy;
import com.torvevia.multidimensional.data.query.CubeView;

import java.util.List;

/**
 * Utility class used to find the holder of the Measures.
 */
public class MeasureFinder {

  /**
   * Finds the {@link AxisHierarchy} that holds the Measures dimension.
   * @param view the cube view that holds the AxisHierarchy
   * @return the AxisHierarchy if it exists; null otherwise.
   */
  public static AxisHierarchy findMeasureAxisHierarchy(CubeView view) {
    // Axes are searched in order and hierarchies in axis order, so the first MEASURE dimension
    // found wins; null means no axis holds one.
    List<Axis> axes = view.getAxes();

    // for each axis hierarchy
    for (Axis axis : axes) {
      List<AxisHierarchy> axisHiers = axis.getAxisHierarchies();
      for (AxisHierarchy axisHier : axisHiers) {
        // does the AxisHierarchy holds a Dimension of type MEASURE...
        Dimension dim = axisHier.getHierarchy().getDimension();
        // Comparing with == relies on DimensionType values being single shared constants.
        if (dim.getDimensionType() == DimensionType.MEASURE)
          return axisHier;
      }
    }
    return null;
  }
}
