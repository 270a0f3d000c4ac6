package com.torvevia.multidimensional.data.xmla.response.execute.cells.handlers;

import com.torvevia.multidimensional.data.query.CellProperty;

/**
 * Utility class to determine if a CellProperty value should be interned
 */
public class CellPropertyInternRules {
    
    /**
     * Internal use only
     * Tells us wether or not the value of a CellProperty should
     * be interned or not
     *
     * @param cellProperty The CellProperty to question
     * @return true if the value should be interned; otherwise false
     */
    public static boolean internCellPropertyValue(CellProperty cellProperty)
    {
        boolean result = false;
        
        // A null cellProperty throws NullPointerException here, so callers must pass a non-null
        // value. Only the listed properties are interned, since their values are likely to repeat
        // across many cells.
        switch (cellProperty)
        {
            case ACTION_TYPE:
            case BACK_COLOR:
            case FONT_FLAGS:
            case FONT_NAME:
            case FONT_SIZE:
            case FORE_COLOR:
            case FORMAT_STRING:
            case LANGUAGE:
            case UPDATEABLE:
                result = true;
                break;
            // Every other property, including formatted values and ordinals, keeps its own
            // uninterned string.
            default:
                result = false;
        }
        
        return result;
    }
}
