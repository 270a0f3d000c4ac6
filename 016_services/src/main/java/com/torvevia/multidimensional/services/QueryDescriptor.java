/*
 * Immutable request for a new query, holding its view-axis and slice-axis counts. Both counts are
 * fixed in the constructor and written by toString(indent) as boxed Integer attributes.
 */
package com.torvevia.multidimensional.services;

/**
 * Describes a query to create: how many view (page) axes and how many slice axes it has.
 */
public class QueryDescriptor implements Loggable
{
    private final int viewAxisCount;
    private final int sliceAxisCount;

    /**
     * Either count is stored as passed; zero or negative values are not rejected here.
     */
    public QueryDescriptor(final int viewAxisCount, final int sliceAxisCount)
    {
        this.viewAxisCount = viewAxisCount;
        this.sliceAxisCount = sliceAxisCount;
    }

    public int getViewAxisCount()
    {
        return viewAxisCount;
    }

    public int getSliceAxisCount()
    {
        return sliceAxisCount;
    }

    public String toString(final int indent)
    {
        final ToStringHelper helper = new ToStringHelper(QueryDescriptor.class, indent);
        helper.addAttribute("viewAxisCount", Integer.valueOf(viewAxisCount));
        helper.addAttribute("sliceAxisCount", Integer.valueOf(sliceAxisCount));
        return helper.getResult();
    }
}
