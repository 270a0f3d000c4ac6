package com.torvevia.multidimensional.client.common.utils;

/**
 * Function interface with one argument.
 */
public interface Function1<T, ARG1> {
    /**
     * Applies a function to one argument.
     */
    T apply(ARG1 argument);
}
