/*
 * Enumerates five axis kinds, each pairing an integer code with the label that toString returns.
 * getEnum maps a code back to its constant and throws IllegalArgumentException with no message for
 * unknown codes: 4 gives AXIS_MEASURE, but 5 throws. isVisibleAxis accepts row, column and slice,
 * while isViewAxis accepts only row and column.
 */
package com.torvevia.multidimensional.services;

import java.io.Serializable;

/**
 * Enumeration of axis type.
 * 
 */
public enum AxisType implements Serializable {
    AXIS_COLUMN(0, "Column"), AXIS_ROW(1, "Row"), AXIS_SLICE(2, "Slice"), AXIS_HIDDEN(3, "Hidden"), AXIS_MEASURE(4,
            "Measure");

    private final String type;

    private final int value;

    AxisType(int value, String type) {
        this.value = value;
        this.type = type;
    }

    public static AxisType getEnum(int value) {
        for (AxisType currentEnum : AxisType.values()) {
            if (currentEnum.value == value) {
                return currentEnum;
            }
        }
        throw new IllegalArgumentException();
    }
    
    public int getValue() {
        return value;
    }

    /**
     * Returns the string representation of this enumerated value.
     * 
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return type;
    }

    /**
     * Hidden and measure axes fall to the default branch and return false.
     */
    public boolean isVisibleAxis() {
        switch (this) {
        case AXIS_ROW:
        case AXIS_COLUMN:
        case AXIS_SLICE:
            return true;
        default:
            return false;
        }
    }

    public boolean isViewAxis() {
        switch (this) {
        case AXIS_ROW:
        case AXIS_COLUMN:
            return true;
        default:
            return false;
        }
    }

}
