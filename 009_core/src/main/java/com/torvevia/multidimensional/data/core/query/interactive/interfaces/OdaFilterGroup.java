package com.torvevia.multidimensional.data.core.query.interactive.interfaces;

import java.util.List;

/**
 * An ODA filter group.
 */
public interface OdaFilterGroup
{
    /**
     * Gets list of filter instances associated with the filterGroup.
     *
     * @return An unmodifiable list of the filter item instances. If there are no filters, an empty list is returned.
     */
    public List<OdaFilter> getFilters();

    /**
     * Removes a specified filter.
     *
     * @param measureUniqueName
     *            filter name to remove.
     */
    public void removeFilter(String measureUniqueName);

    /**
     * Removes all the filters containing the term.
     *
     * @param term
     *            - the term.
     */
    public void removeFiltersContainingTerm(String term);


    /**
     * Removes all the filters from this filter group.
     */
    public void clearFilters();

    /**
     * Gets the unique name of this filter group.
     *
     * @return the unique name.
     */
    public String getUniqueName();

    /**
     * Returns true if the filter group is empty.
     *
     * @return true if empty, false otherwise.
     */
    public boolean isEmpty();
}
