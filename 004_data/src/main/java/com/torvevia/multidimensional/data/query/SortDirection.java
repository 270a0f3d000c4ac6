package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 *   The SortDirection class represents the direction of a sort (DESCENDING or ASCENDING).
 */
public enum SortDirection implements SOFAEnum
{

    /**
     * Instance of the ASCENDING SortDirection.
     */
    ASCENDING(1),

    /**
     * Instance of the DESCENDING SortDirection.
     */
    DESCENDING(2);
    /**
     * Codes start at 1, so 0 is not a valid direction here, unlike the 0-based enums in this
     * package.
     */
    private int val;

    /**
     * Returns the enum value corresponding to the specified int.
     *
     * @param val a value between the constants of this class
     * @return the enum value corresponding to the specified int
     */
    public static SortDirection
    getEnum(int val)
    {
        // 0 and every int other than 1 or 2 throw IllegalArgumentException; there is no "unsorted"
        // value.
        switch (val) {
            case 1:
                return ASCENDING;
            case 2:
                return DESCENDING;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Private, so ASCENDING and DESCENDING are the only instances.
     */
    private SortDirection(int val)
    {
        this.val = val;
    }

    public Integer getInteger()
    {
        return new Integer(val);
    }

}
