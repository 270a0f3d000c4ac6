package com.torvevia.multidimensional.services;

/**
 * This enumeration is used by BICS to report which one of the view axes should
 * have BICS exception.
 * 
 */
public enum AxisToApplyBicsExceptionEnum {
    /**
     * NONE means no axis; BOTH covers rows and columns together.
     */
    NONE, ROWS, COLUMNS, BOTH
}
