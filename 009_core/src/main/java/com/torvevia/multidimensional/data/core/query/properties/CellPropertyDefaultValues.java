/*
 * Holds fixed defaults saying which cell properties are on: only VALUE and FORMATTED_VALUE default
 * to true, and every other cell property listed here defaults to false.
 */
package com.torvevia.multidimensional.data.core.query.properties;

public class CellPropertyDefaultValues {

    /**
     * These are compile-time constants, so code that uses them has the value inlined when it is
     * compiled.
     */
    public final static boolean CELL_PROPERTY_ACTION_TYPE = false;

    public final static boolean CELL_PROPERTY_BACK_COLOR = false;

    public final static boolean CELL_PROPERTY_CELL_ORDINAL = false;

    public final static boolean CELL_PROPERTY_FONT_FLAGS = false;

    public final static boolean CELL_PROPERTY_FONT_NAME = false;

    public final static boolean CELL_PROPERTY_FONT_SIZE = false;

    public final static boolean CELL_PROPERTY_FORE_COLOR = false;

    public final static boolean CELL_PROPERTY_FORMAT_STRING = false;

    public final static boolean CELL_PROPERTY_FORMATTED_VALUE = true;

    public final static boolean CELL_PROPERTY_LANGUAGE = false;

    public final static boolean CELL_PROPERTY_UPDATEABLE = false;

    public final static boolean CELL_PROPERTY_VALUE = true;

}
