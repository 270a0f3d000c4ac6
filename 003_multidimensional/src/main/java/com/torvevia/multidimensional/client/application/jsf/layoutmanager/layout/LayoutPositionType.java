/*
 * Names the nine cells of a three-by-three layout grid and gives each a fixed integer code, so
 * positions can travel as strings. getValueAsString produces the code, and fromString turns it
 * back through a map filled once when the class loads.
 */
package com.torvevia.multidimensional.client.application.jsf.layoutmanager.layout;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum LayoutPositionType
{
    /*
     * NW  N  NE
     * W   C   E
     * SW  S  SE
     */
    N(1),
    NE(2),
    NW(3),
    E(4),
    C(5),
    W(6),
    S(7),
    SE(8),
    SW(9);

    private final int value;

    private static final Map<Integer, LayoutPositionType> INT_TO_ENUM = new HashMap<Integer, LayoutPositionType>();

    static {
        for (LayoutPositionType type : EnumSet.allOf(LayoutPositionType.class))
            INT_TO_ENUM.put(type.getValue(), type);
    }

    private LayoutPositionType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }

    public String getValueAsString()
    {
        return String.valueOf(this.value);        
    }

    public static synchronized LayoutPositionType fromString(String input)
    {
        // Non-numeric input makes parseInt throw NumberFormatException, and a number without a
        // matching position, such as 10, returns null.
        int index = Integer.parseInt(input);
        return INT_TO_ENUM.get(index);
    }
}
