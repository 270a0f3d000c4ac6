package com.torvevia.multidimensional.data.result.essbase;

import com.essbase.api.base.EssException;
import com.essbase.api.dataquery.IEssMdAxis;

/**
 * Converts to and from Essbase axis ordinals.
 * 
 */
public class EssbaseAxisOrdinalConverter {

  /**
   * When the Essbase result set has a slicer axis, it is the first axis
   * (ordinal 0) in Essbase terms, while in ODA terms it is the last axis. All
   * other Essbase axes are shifted by one relative to their ODA ordinal.
   */
  private static final int ESSBASE_SLICE_AXIS_ORDINAL = 0;

  /**
   * Returns the Essbase ordinal of the axis.
   * 
   * @param odaOrdinal the ODA ordinal of the axis
   * @param axes the axes in the results
   * 
   * @return the Essbase ordinal of the axis
   * @throws EssException
   */
  public static int convertOdaAxisOrdinalToEssbaseAxisOrdinal(int odaOrdinal, IEssMdAxis[] axes)
    throws EssException {
    // Only a result set whose first axis is the slicer is shifted; otherwise ODA and Essbase
    // ordinals are the same and the value passes through unchanged.
    if (needToTranspose(axes)) {
      return convertOdaAxisOrdinalToEssbaseAxisOrdinal(odaOrdinal, axes.length);
    }
    return odaOrdinal;
  }

  /**
   * Returns the Essbase ordinal of the ODA axis. The last ODA axis (or the only
   * one) maps to the Essbase slicer axis.
   * 
   * @param odaOrdinal the ODA ordinal of the axis
   * @param numAxes the number of axes in the results
   * 
   * @return the Essbase ordinal of the axis
   */
  private static int convertOdaAxisOrdinalToEssbaseAxisOrdinal(int odaOrdinal, int numAxes) {
    // With three axes (slicer, columns, rows), ODA 2 maps to Essbase 0 and ODA 0 and 1 map to
    // Essbase 1 and 2. With a single axis, every ODA ordinal maps to the slicer.
    if ((odaOrdinal == numAxes-1) || (numAxes == 1))
      return ESSBASE_SLICE_AXIS_ORDINAL;
    else
      return (odaOrdinal +1);
  }
      
  
  /**
   * Returns the ODA ordinal of the axis.
   * 
   * @param essOrdinal the Essbase ordinal of the axis
   * @param axes the axes in the results
   * 
   * @return the ODA ordinal of the axis
   * @throws EssException
   */
  public static int convertEssbaseAxisOrdinalToOdaAxisOrdinal(int essOrdinal, IEssMdAxis[] axes)
    throws EssException {
    if (needToTranspose(axes)) {
      return convertEssbaseAxisOrdinalToOdaAxisOrdinal(essOrdinal, axes.length);
    }
    return essOrdinal;
  }

  /**
   * Returns the ODA ordinal of the Essbase axis. The Essbase slicer axis maps
   * to the last ODA axis.
   * 
   * @param essOrdinal the Essbase ordinal of the axis
   * @param numAxes the number of axes in the results
   * 
   * @return the ODA ordinal of the axis
   */
  private static int convertEssbaseAxisOrdinalToOdaAxisOrdinal(int essOrdinal, int numAxes) {
    // This is the inverse of the mapping above: with three axes, Essbase 0 maps to ODA 2 and
    // Essbase 2 maps to ODA 1.
    if (essOrdinal == ESSBASE_SLICE_AXIS_ORDINAL)
      return numAxes - 1;
    // adjust all other axes by -1
    else
      return (essOrdinal - 1);
  }

  /**
   * Returns <code>true</code> if the first axis of the results is the slicer
   * axis, in which case the ordinals need to be converted.
   * 
   * @param axes
   * @return <code>true</code> if the first axis is the slicer axis
   * @throws EssException
   */
  private static boolean needToTranspose(IEssMdAxis[] axes)
    throws EssException {
    boolean need = false;
    // An empty axis array never needs transposing, so the length check comes before indexing
    // axes[0].
    if ((axes.length > 0) && (axes[0].isSlicerAxis())) {
      need = true;
    }
    return need;
  }

}
