package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 *   The AxisType class represents the type of an axis, which can be either VIEW or SLICE.
 */
public enum AxisType implements SOFAEnum
{

    /**
     *   Instance of the VIEW axis type.
     */
    VIEW(1),

    /**
     *   Instance of the SLICE axis type.
     */
    SLICE(2);
    /**
     * The int code is what getInteger reports and what getEnum maps back from, so it must stay in
     * step with the constants above.
     */
    private int val;

    /**
     * Returns the enum value corresponding to the specified int.
     *
     * @param val a value between the constants of this class
     * @return the enum value corresponding to the specified int
     */
    public static AxisType
    getEnum(int val)
    {
        // Only 1 and 2 are valid; 0 or any other int throws IllegalArgumentException instead of
        // returning null.
        switch (val) {
            case 1:
                return VIEW;
            case 2:
                return SLICE;
            default:
                throw new IllegalArgumentException();
        }
    }

    private AxisType(int val)
    {
        this.val = val;
    }

    public Integer getInteger()
    {
        return new Integer(val);
    }

}
