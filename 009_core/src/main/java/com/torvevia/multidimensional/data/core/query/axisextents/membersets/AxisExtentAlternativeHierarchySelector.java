package com.torvevia.multidimensional.data.core.query.axisextents.membersets;

import com.torvevia.multidimensional.data.core.metadata.CubeHelper;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.metadata.DimensionType;

/**
 * A simple implementation class of AxisExtentHierarchySelector.
 * 
 * For a set of members on a measure hierarchy, the selected hierarchy is the
 * default hierarchy of the non measure dimension of the Cube.
 * 
 * For a set of members on a non-measure Cube based hierarchy the selected
 * hierarchy is the default hierarchy of the measure dimension of the Cube.
 * 
 * 
 */
public class AxisExtentAlternativeHierarchySelector implements AxisExtentHierarchySelector{

  /**
   * Gets an instance of the AxisExtentHierarchySelector.
   * 
   * @return the AxisExtentHierarchySelector
   */
  public static AxisExtentAlternativeHierarchySelector getInstance(){
    return Singleton.instance;
  }

  /*
   * Initialization on demand class idiom for singleton
   */
  private static class Singleton {
    /**
     * Created on first call to getInstance, when the holder class is loaded; the JVM's class
     * initialization makes this thread safe without locking.
     */
    private static final AxisExtentAlternativeHierarchySelector instance = new AxisExtentAlternativeHierarchySelector();
  }

  /**
   * Returns the default hierarchy of the opposite kind of dimension, so the count is taken against
   * a hierarchy other than the one holding the set.
   */
  @Override
  public OdaHierarchy getCalculationHierarchy(OdaMemberSet memberSet){
    // It is not possible to get two sets on the same dimension,
    // therefore either the memberSet is
    // set on the measures dimension or
    // set on a non measures dimension

    OdaHierarchy calcHierarchy = null;

    OdaDimension memberSetDimension = memberSet.getHierarchy().getDimension();
    OdaCube cube = memberSetDimension.getCube();

    // Only MEASURE counts as measures; every other dimension type takes the non-measure branch and
    // is paired with the measures dimension.
    boolean isMeasureDimSet = memberSetDimension.getDimensionType() == DimensionType.MEASURE;
    // Cube base hierarchy, therefore choose the Measure hierarchy
    if(!isMeasureDimSet){
      calcHierarchy = CubeHelper.getMeasuresDimension(cube).getDefaultHierarchy();
    }else{
      calcHierarchy = CubeHelper.getNonMeasuresDimension(cube).getDefaultHierarchy();
    }
    return calcHierarchy;
  }
}
