/*
 * Three constants, HIDDEN, CONDITIONAL and VISIBLE, with no behaviour of their own.
 */
package com.torvevia.multidimensional.services;

public enum TotalVisibilityEnum {
    HIDDEN,
    CONDITIONAL,
    VISIBLE
}
