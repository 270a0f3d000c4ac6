package com.torvevia.multidimensional.services;

/**
 * Requests the selection of all members between two index positions. The first
 * and the last member are included in the selection range. It is assumed
 * that first index is less than or equal to last index. Optionally
 * a search term may be included with this request. In this case the start and end indices
 * are indices in the subset of members that matched the search term.
 */
public class SelectBetweenMembersDescriptor extends SelectDescriptor implements Loggable {
    /**
     * Both indices are inclusive and are not checked here; startIndex <= endIndex is assumed, not
     * enforced.
     */
    private final int startIndex;
    private final int endIndex;
    private final boolean isSelect;
    /**
     * Null when no search term was given; the indices then refer to all members rather than to the
     * matching subset.
     */
    private final String searchTermForOrdering;

    /**
     * Create a selection request for all the members which indices is between the start and end index.
     *
     * @param startIndex
     *                   Starting index
     * @param endIndex
     *                   Ending index. It is assumed that
     *                   {@code endIndex>=startIndex}
     * @param isSelect
     *                   {@code true} if select operation is requested
     *                   {@code false} if unselect operation is requested
     */
    SelectBetweenMembersDescriptor(final int startIndex, final int endIndex, final boolean isSelect) {
        // Passes a null search term, which toString leaves out of the output.
        this(startIndex, endIndex, isSelect, null);
    }
    
    SelectBetweenMembersDescriptor(final int startIndex, final int endIndex, final boolean isSelect, final String searchTerm) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.isSelect = isSelect;
        this.searchTermForOrdering = searchTerm;
    }

    /**
     * Returns the Start Index for the range that should be selected
     *
     * @return start index
     */
    public int getStartIndex() {
        return this.startIndex;
    }

    /**
     * Returns the End Index for the range that should be selected
     *
     * @return end index
     */
    public int getEndIndex() {
        return this.endIndex;
    }

    /**
     * Should the members be selected -- or unselected
     *
     * @return boolean
     */
    public boolean isSelect() {
        return this.isSelect;
    }

    /**
     * Get the search term to be used when locating the range of members to be selected.
     * @return the (possibly null) search term to use to identify the list of members (from which to choose a range) 
     */
    public String getSearchTermForOrdering() {
        return searchTermForOrdering;
    }
    
    @Override
    public String toString(final int indent) {
        final ToStringHelper helper = new ToStringHelper(SelectBetweenMembersDescriptor.class, indent);
        helper.addAttribute("start", Integer.valueOf(this.startIndex));
        helper.addAttribute("end", Integer.valueOf(this.endIndex));
        helper.addAttribute("isSelect", Boolean.valueOf(this.isSelect));
        // The searchTerm attribute is written only when a term was given.
        if (searchTermForOrdering != null) helper.addAttribute("searchTerm", this.searchTermForOrdering);
        helper.addSuper(super.toString(indent + 3));
        return helper.getResult();
    }
}
