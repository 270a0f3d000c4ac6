package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.internal.SOFAEnum;

import java.util.HashMap;
import java.util.Map;

/**
 *   The QueryProperty class is used for enumeration purposes as a type of property for queries.
 */
public class QueryProperty implements SOFAEnum
{
    /**
     * Integer constant used to identify the IS_FILTERED QueryProperty through the Java SDK.
     */
    public static final int IS_FILTERED_VAL = 0;

    /**
     * Integer constant used to identify the IS_RANKED QueryProperty through the Java SDK.
     */
    public static final int IS_RANKED_VAL = 1;

    /**
     * Integer constant used to identify the IS_SORTED_ASCENDING QueryProperty through the Java SDK.
     */
    public static final int IS_SORTED_ASCENDING_VAL = 2;

    /**
     * Integer constant used to identify the IS_SORTED_DESCENDING QueryProperty through the Java SDK.
     */
    public static final int IS_SORTED_DESCENDING_VAL = 3;

    /**
     * Integer constant used to identify the IS_EXCEPTION_HIGHLIGHTED QueryProperty through the Java SDK.
     */
    public static final int IS_EXCEPTION_HIGHLIGHTED_VAL = 4;

    /**
     * Integer constant used to identify the IS_NULL_FILTERED QueryProperty through the Java SDK.
     */
    public static final int IS_NULL_FILTERED_VAL = 5;

    /**
     * Integer constant used to identify the IS_CALCULATION QueryProperty through the Java SDK.
     */
    public static final int IS_CALCULATION_VAL = 6;

    /**
     * Integer constant used to identify the IS_CLIENT_CALCULATION QueryProperty through the Java SDK.
     */
    public static final int IS_CLIENT_CALCULATION_VAL = 7;

    /**
     * Integer constant used to identify the IS_SERVER_CALCULATION QueryProperty through the Java SDK.
     */
    public static final int IS_SERVER_CALCULATION_VAL = 8;

    /**
     * Integer constant used to identify the PARENT_SAME_AS_PREVIOUS QueryProperty through the Java SDK.
     */
    public static final int PARENT_SAME_AS_PREVIOUS_VAL = 9;

    /**
     * Integer constant used to identify the IS_DRILLED QueryProperty through the Java SDK.
     */
    public static final int IS_DRILLED_VAL = 10;

    /**
     * Integer constant used to identify the USE_NON_EMPTY_CROSSJOIN QueryProperty through the Java SDK.
     */
    public static final int USE_NON_EMPTY_CROSSJOIN_VAL = 11;

    /**
     * Integer constant used to identify the IS_FILTERED_NOT_RANKED QueryProperty through the Java SDK.
     */
    public static final int IS_FILTERED_NOT_RANKED_VAL = 12;

    /**
     * Integer constant used to identify the IS_SUBTOTAL QueryProperty through the Java SDK.
     */
    public static final int IS_SUBTOTAL_VAL = 13;

    /**
     * Integer constant used to identify the IS_DYNAMIC_CALCULATION QueryProperty through the Java SDK.
     */
    public static final int IS_DYNAMIC_CALCULATION_VAL = 14;

    /**
     * Integer constant used to identify the USE_CHUNKING QueryProperty through the Java SDK.
     */
    public static final int USE_CHUNKING_VAL = 15;

    /**
     * Integer constant used to identify the UNRESTRICTED QueryProperty through the Java SDK.
     */
    public static final int UNRESTRICTED_VAL = 16;

    /**
     * Integer constant used to identify the CELL_FORMATTING_OFF QueryProperty through the Java SDK.
     */
    public static final int CELL_FORMATTING_OFF_VAL = 17;

    // Name-to-instance lookup used by getString; filled by the constructor
    private static final Map ALL_QUERY_PROPERTIES = new HashMap();

    /**
     * The int and name of each instance come from the public _VAL constants and the field names;
     * getInt, getEnum, getString and toString all rely on them staying consistent.
     */
    private final int val;
    private final String name;

    /**
     * Instance of the IS_FILTERED QueryProperty.
     */
    public static final QueryProperty IS_FILTERED = new QueryProperty(IS_FILTERED_VAL, "IS_FILTERED");

    /**
     * Instance of the IS_RANKED QueryProperty.
     */
    public static final QueryProperty IS_RANKED = new QueryProperty(IS_RANKED_VAL, "IS_RANKED");

    /**
     * Instance of the IS_SORTED_ASCENDING QueryProperty.
     */
    public static final QueryProperty IS_SORTED_ASCENDING = new QueryProperty(IS_SORTED_ASCENDING_VAL, "IS_SORTED_ASCENDING");

    /**
     * Instance of the IS_SORTED_DESCENDING QueryProperty.
     */
    public static final QueryProperty IS_SORTED_DESCENDING = new QueryProperty(IS_SORTED_DESCENDING_VAL, "IS_SORTED_DESCENDING");

    /**
     * Instance of the IS_EXCEPTION_HIGHLIGHTED QueryProperty.
     */
    public static final QueryProperty IS_EXCEPTION_HIGHLIGHTED = new QueryProperty(IS_EXCEPTION_HIGHLIGHTED_VAL, "IS_EXCEPTION_HIGHLIGHTED");

    /**
     * Instance of the IS_NULL_FILTERED QueryProperty.
     */
    public static final QueryProperty IS_NULL_FILTERED = new QueryProperty(IS_NULL_FILTERED_VAL, "IS_NULL_FILTERED");

    /**
     * Instance of the IS_CALCULATION QueryProperty.
     */
    public static final QueryProperty IS_CALCULATION = new QueryProperty(IS_CALCULATION_VAL, "IS_CALCULATION");

    /**
     * Instance of the IS_CLIENT_CALCULATION QueryProperty.
     */
    public static final QueryProperty IS_CLIENT_CALCULATION = new QueryProperty(IS_CLIENT_CALCULATION_VAL, "IS_CLIENT_CALCULATION");

    /**
     * Instance of the IS_SERVER_CALCULATION QueryProperty.
     */
    public static final QueryProperty IS_SERVER_CALCULATION = new QueryProperty(IS_SERVER_CALCULATION_VAL, "IS_SERVER_CALCULATION");

    /**
     * Instance of the PARENT_SAME_AS_PREVIOUS QueryProperty.
     */
    public static final QueryProperty PARENT_SAME_AS_PREVIOUS = new QueryProperty(PARENT_SAME_AS_PREVIOUS_VAL, "PARENT_SAME_AS_PREVIOUS");

    /**
     * Instance of the IS_DRILLED QueryProperty.
     */
    public static final QueryProperty IS_DRILLED = new QueryProperty(IS_DRILLED_VAL, "IS_DRILLED");

    /**
     * Instance of the USE_NON_EMPTY_CROSSJOIN QueryProperty.
     */
    public static final QueryProperty USE_NON_EMPTY_CROSSJOIN = new QueryProperty(USE_NON_EMPTY_CROSSJOIN_VAL, "USE_NON_EMPTY_CROSSJOIN");

    /**
     * Instance of the IS_FILTERED_NOT_RANKED QueryProperty.
     */
    public static final QueryProperty IS_FILTERED_NOT_RANKED = new QueryProperty(IS_FILTERED_NOT_RANKED_VAL, "IS_FILTERED_NOT_RANKED");

    /**
     * Instance of the IS_SUBTOTAL QueryProperty.
     */
    public static final QueryProperty IS_SUBTOTAL = new QueryProperty(IS_SUBTOTAL_VAL, "IS_SUBTOTAL");

    /**
     * Instance of the IS_DYNAMIC_CALCULATION QueryProperty.
     */
    public static final QueryProperty IS_DYNAMIC_CALCULATION = new QueryProperty(IS_DYNAMIC_CALCULATION_VAL, "IS_DYNAMIC_CALCULATION");

    /**
     * Instance of the USE_CHUNKING QueryProperty.
     */
    public static final QueryProperty USE_CHUNKING = new QueryProperty(USE_CHUNKING_VAL, "USE_CHUNKING");

    /**
     * Instance of the UNRESTRICTED QueryProperty.
     */
    public static final QueryProperty UNRESTRICTED = new QueryProperty(UNRESTRICTED_VAL, "UNRESTRICTED");

    /**
     * Instance of the CELL_FORMATTING_OFF QueryProperty.
     */
    public static final QueryProperty CELL_FORMATTING_OFF = new QueryProperty(CELL_FORMATTING_OFF_VAL, "CELL_FORMATTING_OFF");

    /**
     * Returns the enum value corresponding to the specified int.
     *
     * @param val a value between the constants of this class
     * @return the enum value corresponding to the specified int
     */
    public static QueryProperty
    getEnum(int val)
    {
        // The cases use the _VAL constants rather than literals, so renumbering a constant cannot
        // leave this switch out of step. A new property still needs its own case here, or getEnum
        // will throw for it.
        switch (val)
        {
            case IS_FILTERED_VAL:
                return IS_FILTERED;

            case IS_RANKED_VAL:
                return IS_RANKED;

            case IS_SORTED_ASCENDING_VAL:
                return IS_SORTED_ASCENDING;

            case IS_SORTED_DESCENDING_VAL:
                return IS_SORTED_DESCENDING;

            case IS_EXCEPTION_HIGHLIGHTED_VAL:
                return IS_EXCEPTION_HIGHLIGHTED;

            case IS_NULL_FILTERED_VAL:
                return IS_NULL_FILTERED;

            case IS_CALCULATION_VAL:
                return IS_CALCULATION;

            case IS_CLIENT_CALCULATION_VAL:
                return IS_CLIENT_CALCULATION;

            case IS_SERVER_CALCULATION_VAL:
                return IS_SERVER_CALCULATION;

            case PARENT_SAME_AS_PREVIOUS_VAL:
                return PARENT_SAME_AS_PREVIOUS;

            case IS_DRILLED_VAL:
                return IS_DRILLED;

            case USE_NON_EMPTY_CROSSJOIN_VAL:
                return USE_NON_EMPTY_CROSSJOIN;

            case IS_FILTERED_NOT_RANKED_VAL:
                return IS_FILTERED_NOT_RANKED;

            case IS_SUBTOTAL_VAL:
                return IS_SUBTOTAL;

            case IS_DYNAMIC_CALCULATION_VAL:
                return IS_DYNAMIC_CALCULATION;

            case USE_CHUNKING_VAL:
                return USE_CHUNKING;

            case UNRESTRICTED_VAL:
                return UNRESTRICTED;

            case CELL_FORMATTING_OFF_VAL:
                return CELL_FORMATTING_OFF;

            default:
                throw new IllegalArgumentException();
        }

    }

    /**
     * Returns the QueryProperty for the given string.
     *
     * @param val a string representing a query property
     * @return the QueryProperty for the given string
     * @throws IllegalArgumentException if no such property exists
     */
    public static QueryProperty
    getString(String val)
    {
        // The lookup is by exact, case-sensitive name, such as "IS_FILTERED". A null or unknown
        // name finds nothing and falls through to the throw below.
        QueryProperty queryProperty = (QueryProperty) ALL_QUERY_PROPERTIES.get(val);
        if (queryProperty == null)
        {
            throw new IllegalArgumentException();
        }
        return queryProperty;
    }

    /**
     * Gives the primitive code directly, with no wrapping; it holds the same value as getInteger.
     */
    public int
    getInt()
    {
        return val;
    }

    /**
     * Each instance registers itself under its name. ALL_QUERY_PROPERTIES is declared above the
     * constants, so it already exists when static initialization runs these constructors in text
     * order. If the map were moved below the constants, it would still be null at this point and
     * loading the class would fail. A repeated name would replace the earlier entry.
     */
    private QueryProperty(int val,
                          String name)
    {
        this.val = val;
        this.name = name;
        ALL_QUERY_PROPERTIES.put(name, this);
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

    /**
     * equals is not overridden, so equality is identity. Since only the declared instances exist,
     * this is consistent. Adding 1 keeps code 0 from giving a hash of 0; for example, IS_RANKED,
     * code 1, hashes to 194.
     */
    public int hashCode()
    {
        return 97 * (val + 1);
    }

}
