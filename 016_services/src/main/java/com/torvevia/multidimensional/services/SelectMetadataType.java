/*
 * Defines a fixed set of constant instances, each pairing an int code with a display label.
 * Equality and hash code depend only on the int code, while toString returns the label.
 */
package com.torvevia.multidimensional.services;

public class SelectMetadataType {

    private static final int SELECT_ALL_VALUE = 1;
    private static final int SELECT_SINGLE_VALUE = 2;

    // define the known select metadata types here and their value
    public static final SelectMetadataType SELECT_ALL = new SelectMetadataType(SELECT_ALL_VALUE, "Select All");
    public static final SelectMetadataType SELECT_SINGLE = new SelectMetadataType(SELECT_SINGLE_VALUE, "Select Single");

    private int value;
    private String type;

    /**
     * The constructor is private, so SELECT_ALL and SELECT_SINGLE are the only instances.
     */
    private SelectMetadataType(final int value, final String type) {
        this.value = value;
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return this.type;
    }

    @Override
    public boolean equals(final Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof SelectMetadataType) {
            final SelectMetadataType other = (SelectMetadataType) object;
            // Only the codes are compared. The label plays no part, so two objects with the same
            // code are equal even if their labels differ.
            return other.getValue() == this.getValue();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The code itself serves as the hash, which keeps hashCode consistent with equals because
        // equal codes give equal hashes.
        return value;
    }
}
