package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 *   The HierarchicalOrder class represents the hierarchical order of a MemberSet.
 */
public enum HierarchicalOrder implements SOFAEnum
{

    /**
     * Instance of the SERVER_DEFINED HierarchicalOrder.
     */
    SERVER_DEFINED(0),

    /**
     * Instance of the CHILDREN_FOLLOW_PARENT HierarchicalOrder.
     */
    CHILDREN_FOLLOW_PARENT(1),

    /**
     * Instance of the PARENT_FOLLOWS_CHILDREN HierarchicalOrder.
     */
    PARENT_FOLLOWS_CHILDREN(2),

    /**
     * Instance of the USER_DEFINED HierarchicalOrder.
     */
    USER_DEFINED(3);
    /**
     * Codes run from 0 to 3; getInteger reports them and getEnum maps them back.
     */
    private int val;

    /**
     * Returns the enum value corresponding to the specified int.
     *
     * @param val a value between the constants of this class
     * @return the enum value corresponding to the specified int
     */
    public static HierarchicalOrder
    getEnum(int val)
    {
        // 0, SERVER_DEFINED, is a valid order and not an unset marker. Ints outside 0 to 3 throw
        // IllegalArgumentException.
        switch (val) {
            case 0:
                return SERVER_DEFINED;
            case 1:
                return CHILDREN_FOLLOW_PARENT;
            case 2:
                return PARENT_FOLLOWS_CHILDREN;
            case 3:
                return USER_DEFINED;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Private, so the four constants are the only instances and == comparison holds.
     */
    private HierarchicalOrder(int val)
    {
        this.val = val;
    }

    public Integer getInteger()
    {
        return new Integer(this.val);
    }

}
