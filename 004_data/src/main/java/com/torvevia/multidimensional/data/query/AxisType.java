package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 *   The AxisType class represents the type of an axis, which can be either VIEW or SLICE.
 */
public class AxisType implements SOFAEnum
{
    /**
     * The int code is what getInteger reports and what getEnum maps back from, so it must stay in
     * step with the constants below.
     */
    private int val;

    /**
     *   Instance of the VIEW axis type.
     */
    public static final AxisType VIEW = new AxisType(1);

    /**
     *   Instance of the SLICE axis type.
     */
    public static final AxisType SLICE = new AxisType(2);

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
