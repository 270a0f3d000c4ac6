package com.torvevia.multidimensional.data.apiservices.result.transposers;

/**
 * <p>Ordinal encoder that transpose two axis. This class is a naive transposer assuming
 * the CubeView is constitute of a single columnAxis and a singled rowAxis.</p>
 * <p>It is immutable and thread safe.</p>
 */
public class DuelAxisOrdinalTransposer implements OrdinalTransposer {

  /**
   * Obtain an instance of DuelAxisOrdinalTransposer.
   * @return An instance of DuelAxisOrdinalTransposer
   */
  public static DuelAxisOrdinalTransposer getInstance() {
    return new DuelAxisOrdinalTransposer();
  }

  private DuelAxisOrdinalTransposer() {
    // Intentionnaly left empty
  }

  /**
   * @see com.torvevia.multidimensional.data.apiservices.result.transposers.OrdinalTransposer#transpose(int) javadoc
   */
  public int transpose(int axisOrdinal) {
    // Any ordinal other than 0, including 2 or -1, maps to 0, so only the pair 0 and 1 swaps
    // correctly.
    return axisOrdinal == 0 ? 1 : 0;
  }

  /**
   * @see com.torvevia.multidimensional.data.apiservices.result.transposers.OrdinalTransposer#transpose(int[]) javadoc
   */
  public int[] transpose(int[] ordinals) {
    // For ordinals {3, 7} the result is {7, 3}; an array of three or more entries has every
    // position from 1 on filled from ordinals[0].
    int[] transposed = new int[ordinals.length];
    for (int i = 0; i < ordinals.length; i++)
      transposed[i] = ordinals[transpose(i)];
    return transposed;
  }
}
