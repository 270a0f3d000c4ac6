package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 *   The SortBy class provides an enumeration for specifying how to sort members.
 */
public enum SortBy implements SOFAEnum
{

    /**
     * Instance of the CAPTION SortBy.
     */
    CAPTION(0),

    /**
     * Instance of the NAME SortBy.
     */
    NAME(1),

    /**
     * Instance of the UNIQUE_NAME SortBy.
     */
    UNIQUE_NAME(2),

    /**
     * Instance of the DESCRIPTION SortBy.
     */
    DESCRIPTION(3);
    /**
     * Codes 0 to 3, kept in step with getEnum.
     */
    private int val;

    /**
     * Returns the enum value corresponding to the specified int.
     *
     * @param val a value between the constants of this class
     * @return the enum value corresponding to the specified int
     */
    public static SortBy
    getEnum(int val)
    {
        // 0 maps to CAPTION and is a valid value, not an unset marker. Any other int outside 0 to
        // 3 throws IllegalArgumentException.
        switch (val) {
            case 0:
                return CAPTION;
            case 1:
                return NAME;
            case 2:
                return UNIQUE_NAME;
            case 3:
                return DESCRIPTION;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Private, so the four constants are the only instances and == comparison holds between them.
     */
    private SortBy(int val)
    {
        this.val = val;
    }

    public Integer getInteger()
    {
        return new Integer(this.val);
    }

}
