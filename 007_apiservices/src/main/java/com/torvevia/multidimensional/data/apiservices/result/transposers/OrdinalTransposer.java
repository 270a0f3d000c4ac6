package com.torvevia.multidimensional.data.apiservices.result.transposers;

/**
 * Interface used to perform ordinal transposition
 */
public interface OrdinalTransposer {

  /**
   * Compute the transposition of an axis ordinal.
   * @param axisOrdinal the ordinal to swap
   * @return the transposed ordinal
   */
  int transpose(int axisOrdinal);

  /**
   * Compute the transposition of a set of axis ordinal.
   * @param ordinals the array of axis ordinals to be transposed
   * @return the array of transposed ordinals
   */
  int[] transpose(int[] ordinals);
}
