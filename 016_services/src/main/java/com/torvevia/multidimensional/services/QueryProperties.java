/*
 * Mutable query-wide settings: the order of the measure members and two flags that leave out
 * consolidations and subtotals. toString(indent) lists the order with addArray and the flags as
 * Boolean attributes.
 */
package com.torvevia.multidimensional.services;

/**
 * Query-wide properties: the order of the measure members and whether consolidations and
 * subtotals are left out.
 */
public class QueryProperties implements Loggable
{
    /**
     * Starts as an empty array, so an unset order still gives a non-null array to getters and
     * toString. Passing null to the setter removes that guarantee.
     */
    private String[] measureMembersOrder = new String[0];
    private boolean excludeConsolidations;
    /**
     * Both flags default to false, which means consolidations and subtotals are included until
     * they are set to true.
     */
    private boolean excludeSubtotals;

    public String[] getMeasureMembersOrder()
    {
        return measureMembersOrder;
    }

    public void setMeasureMembersOrder(final String[] measureMembersOrder)
    {
        // The array is kept by reference; later changes to the caller's array show through here.
        this.measureMembersOrder = measureMembersOrder;
    }

    public boolean getExcludeConsolidations()
    {
        return excludeConsolidations;
    }

    public void setExcludeConsolidations(final boolean excludeConsolidations)
    {
        this.excludeConsolidations = excludeConsolidations;
    }

    public boolean getExcludeSubtotals()
    {
        return excludeSubtotals;
    }

    public void setExcludeSubtotals(final boolean excludeSubtotals)
    {
        this.excludeSubtotals = excludeSubtotals;
    }

    public String toString(final int indent)
    {
        final ToStringHelper helper = new ToStringHelper(QueryProperties.class, indent);
        helper.addArray("measureMembersOrder", measureMembersOrder);
        helper.addAttribute("excludeConsolidations", Boolean.valueOf(excludeConsolidations));
        helper.addAttribute("excludeSubtotals", Boolean.valueOf(excludeSubtotals));
        return helper.getResult();
    }
}
