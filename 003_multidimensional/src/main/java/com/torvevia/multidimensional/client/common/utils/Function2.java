package com.torvevia.multidimensional.client.common.utils;

/**
 * Function interface with two arguments.
 */
public interface Function2<OUT, ARG1, ARG2> {
    /**
     * Applies a function to two arguments.
     */
    OUT apply(ARG1 argument1, ARG2 argument2);
}
