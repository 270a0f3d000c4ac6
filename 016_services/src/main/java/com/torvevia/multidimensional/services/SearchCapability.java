/*
 * Records which parts of a member can be searched: the name, the caption and a list of attribute
 * names. Both constructors and the attribute setter replace a null array with an empty one, so
 * getSearchableAttributes never returns null. The array is kept and returned by reference, not
 * copied, so later changes to the array the caller passed in, or to the returned array, show
 * through in this object. The indented string form lists both flags and every attribute name.
 */
package com.torvevia.multidimensional.services;

public class SearchCapability implements Loggable {

    private boolean isNameSeachable;
    private boolean isCaptionSearchable;
    private String[] searchableAttributes;

    /**
     * With no arguments nothing is searchable and the attribute list is empty.
     */
    public SearchCapability() {
        this.isNameSeachable = false;
        this.isCaptionSearchable = false;
        this.searchableAttributes = new String[]{};
    }

    public SearchCapability(final boolean isNameSearchable, final boolean isCaptionSearchable,
            final String[] searchableAttributes) {
        this.isNameSeachable = isNameSearchable;
        this.isCaptionSearchable = isCaptionSearchable;
        // A null list is taken to mean no searchable attributes, so the field stays non-null for
        // callers and for addArray in toString.
        if (searchableAttributes != null) {
            this.searchableAttributes = searchableAttributes;
        } else {
            this.searchableAttributes = new String[]{};
        }
    }

    public boolean isNameSeachable() {
        return this.isNameSeachable;
    }

    public void setNameSeachable(final boolean isNameSeachable) {
        this.isNameSeachable = isNameSeachable;
    }

    public boolean isCaptionSearchable() {
        return isCaptionSearchable;
    }

    public void setCaptionSearchable(final boolean isCaptionSearchable) {
        this.isCaptionSearchable = isCaptionSearchable;
    }

    public String[] getSearchableAttributes() {
        return searchableAttributes;
    }

    public void setSearchableAttributes(final String[] searchableAttributes) {
        // Same rule as the constructor: null becomes an empty array rather than being stored.
        if (searchableAttributes != null) {
            this.searchableAttributes = searchableAttributes;
        } else {
            this.searchableAttributes = new String[]{};
        }
    }

    @Override
    public String toString(final int indent) {
        final ToStringHelper helper = new ToStringHelper(SearchCapability.class, indent);
        helper.addAttribute("isNameSeachable", Boolean.valueOf(this.isNameSeachable));
        helper.addAttribute("isCaptionSearchable", Boolean.valueOf(this.isCaptionSearchable));
        helper.addArray("searchableAttributes", searchableAttributes);
        return helper.getResult();
    }
}
