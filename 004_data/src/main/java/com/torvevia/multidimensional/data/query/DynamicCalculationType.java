package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

/**
 *   The DynamicCalculationType enum represents the types of dynamic calculations that can be applied.
 */
public enum DynamicCalculationType implements SOFAEnum
{

    /**
     * Instance of the DESCENDING_RANK_WITHIN_SET DynamicCalculationType.
     */
    DESCENDING_RANK_WITHIN_SET(0, "DESCENDING_RANK_WITHIN_SET"),

    /**
     * Instance of the ASCENDING_RANK_WITHIN_SET DynamicCalculationType.
     */
    ASCENDING_RANK_WITHIN_SET(1, "ASCENDING_RANK_WITHIN_SET"),

    /**
     * Instance of the DESCENDING_RANK_WITHIN_DIMENSION DynamicCalculationType.
     */
    DESCENDING_RANK_WITHIN_DIMENSION(2, "DESCENDING_RANK_WITHIN_DIMENSION"),

    /**
     * Instance of the ASCENDING_RANK_WITHIN_DIMENSION DynamicCalculationType.
     */
    ASCENDING_RANK_WITHIN_DIMENSION(3, "ASCENDING_RANK_WITHIN_DIMENSION"),

    /**
     * Instance of the DESCENDING_RANK_WITHIN_LEVEL DynamicCalculationType.
     */
    DESCENDING_RANK_WITHIN_LEVEL(4, "DESCENDING_RANK_WITHIN_LEVEL"),

    /**
     * Instance of the ASCENDING_RANK_WITHIN_LEVEL DynamicCalculationType.
     */
    ASCENDING_RANK_WITHIN_LEVEL(5, "ASCENDING_RANK_WITHIN_LEVEL"),

    /**
     * Instance of the DESCENDING_RANK_WITHIN_SIBLINGS DynamicCalculationType.
     */
    DESCENDING_RANK_WITHIN_SIBLINGS(6, "DESCENDING_RANK_WITHIN_SIBLINGS"),

    /**
     * Instance of the ASCENDING_RANK_WITHIN_SIBLINGS DynamicCalculationType.
     */
    ASCENDING_RANK_WITHIN_SIBLINGS(7, "ASCENDING_RANK_WITHIN_SIBLINGS"),

    /**
     * Instance of the PERCENTAGE_CONTRIBUTION_PARENT DynamicCalculationType.
     */
    PERCENTAGE_CONTRIBUTION_PARENT(8, "PERCENTAGE_CONTRIBUTION_PARENT"),

    /**
     * Instance of the PERCENTAGE_CONTRIBUTION_GRANDTOTAL DynamicCalculationType.
     */
    PERCENTAGE_CONTRIBUTION_GRANDTOTAL(9, "PERCENTAGE_CONTRIBUTION_GRANDTOTAL");
    /**
     * The code and name are held separately; getInteger reports the code and toString reports the
     * name, so both must be set together.
     */
    private int val;
    private String name;

    /**
     * Returns the DynamicCalculationType instance for the specified integer constant.
     *
     * @param val integer value representing the DynamicCalculationType
     * @return DynamicCalculationType instance
     */
    public static DynamicCalculationType
    getEnum(int val)
    {
        // Codes run without gaps from 0 to 9, in the order the constants are declared. Pairs share
        // a scope: even codes rank descending and odd codes rank ascending, for example 4 and 5
        // for LEVEL. 8 and 9 are the percentage types.
        switch (val)
        {
            case 0:
                return DESCENDING_RANK_WITHIN_SET;

            case 1:
                return ASCENDING_RANK_WITHIN_SET;

            case 2:
                return DESCENDING_RANK_WITHIN_DIMENSION;

            case 3:
                return ASCENDING_RANK_WITHIN_DIMENSION;

            case 4:
                return DESCENDING_RANK_WITHIN_LEVEL;

            case 5:
                return ASCENDING_RANK_WITHIN_LEVEL;

            case 6:
                return DESCENDING_RANK_WITHIN_SIBLINGS;

            case 7:
                return ASCENDING_RANK_WITHIN_SIBLINGS;

            case 8:
                return PERCENTAGE_CONTRIBUTION_PARENT;

            case 9:
                return PERCENTAGE_CONTRIBUTION_GRANDTOTAL;

            // Any int outside 0 to 9, including negatives, throws IllegalArgumentException rather
            // than falling back to a default type.
            default:
                throw new IllegalArgumentException();
        }

    }


    /**
     * Private, so the declared constants are the only instances. The name passed in should match
     * the field name, because toString returns it as given.
     */
    private DynamicCalculationType(int val,
                                   String name)
    {
        this.val = val;
        this.name = name;
    }

    public Integer getInteger()
    {
        return new Integer(val);
    }

    /**
     * {@inheritDoc}
     */
    public String toString()
    {
        return this.name;
    }

}
