package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 *   The CreateSet class provides an enumeration representing the type of MemberSet to create.
 */
public enum CreateSet implements SOFAEnum
{

    /**
     * Instance of the ALL CreateSet type.
     */
    ALL(0),

    /**
     * Instance of the EMPTY CreateSet type.
     */
    EMPTY(1),

    /**
     * Instance of the LEAF_MEMBERS CreateSet type.
     */
    LEAF_MEMBERS(2);
    /**
     * Codes start at 0 here, unlike AxisType, so 0 is a valid value and maps to ALL.
     */
    private int val;

    /**
     * Returns the enum value corresponding to the specified int.
     *
     * @param val a value between the constants of this class
     * @return the enum value corresponding to the specified int
     */
    public static CreateSet
    getEnum(int val)
    {
        // The switch must list every constant's code; a constant added without a case here could
        // never be rebuilt from its int and would throw.
        switch (val) {
            case 0:
                return ALL;
            case 1:
                return EMPTY;
            case 2:
                return LEAF_MEMBERS;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Private, so the three constants are the only instances and identity comparison with == is
     * reliable.
     */
    private CreateSet(int val)
    {
        this.val = val;
    }

    public Integer getInteger()
    {
        return new Integer(this.val);
    }

}
