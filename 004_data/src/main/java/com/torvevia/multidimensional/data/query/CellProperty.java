package com.torvevia.multidimensional.data.query;

/**
 * Defines the CellProperties supported by the API. Members of this enum
 * description can be passed to methods addCellProperty and removeCellProperty
 * to explicitly set the cell properties returned in the query response.
 */
public enum CellProperty {

    /**
     * Each constant asks the query response to return that cell property. These names map to cell
     * properties defined by the server.
     */
    ACTION_TYPE,

    BACK_COLOR,
    
    CELL_ORDINAL,

    FONT_FLAGS,

    FONT_NAME,

    FONT_SIZE,

    FORE_COLOR,
 
    FORMAT_STRING,

    FORMATTED_VALUE,

    LANGUAGE,

    UPDATEABLE,

    VALUE;

}
