package com.torvevia.multidimensional.services;

/**
 * Asks for the index of the previous or next tuple on an axis, searched from a tuple along one
 * hierarchy.
 */
public class PreviousOrNextTupleIndexDescriptor implements Loggable
{
    /**
     * All fields are final, so a descriptor cannot change after construction.
     */
    private final AxisType searchAxis;
    private final String searchHierarchyUniqueName;
    /**
     * Position of the tuple the search starts from on searchAxis; not range-checked here.
     */
    private final int tupleIndex;
    private final boolean ascending;

    /**
     * @param ascending true for the next tuple, false for the previous one
     */
    public PreviousOrNextTupleIndexDescriptor(final AxisType searchAxis, final String searchHierarchyUniqueName,
            final int tupleIndex, final boolean ascending)
    {
        this.searchAxis = searchAxis;
        this.searchHierarchyUniqueName = searchHierarchyUniqueName;
        this.tupleIndex = tupleIndex;
        this.ascending = ascending;
    }

    public AxisType getSearchAxis()
    {
        return searchAxis;
    }

    public String getSearchHierarchyUniqueName()
    {
        return searchHierarchyUniqueName;
    }

    public int getTupleIndex()
    {
        return tupleIndex;
    }

    public boolean isAscending()
    {
        return ascending;
    }

    /**
     * Logs all four fields. The int and boolean are boxed explicitly before being handed to the
     * helper.
     */
    public String toString(final int indent)
    {
        final ToStringHelper helper = new ToStringHelper(PreviousOrNextTupleIndexDescriptor.class, indent);
        helper.addAttribute("searchAxis", searchAxis);
        helper.addAttribute("searchHierarchyUniqueName", searchHierarchyUniqueName);
        helper.addAttribute("tupleIndex", Integer.valueOf(tupleIndex));
        helper.addAttribute("ascending", Boolean.valueOf(ascending));
        return helper.getResult();
    }
}
