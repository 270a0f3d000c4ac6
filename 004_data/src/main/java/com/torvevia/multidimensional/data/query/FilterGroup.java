package com.torvevia.multidimensional.data.query;

import java.util.List;

/**
 * Provides an interface for a group of filters.
 * 
 * Cube View APIs create and manage groups on Axes.
 */
public interface FilterGroup
{
    /**
     * Return a List of the Filters within a FilterGroup
     * 
     * @return A List of the Filters within a FilterGroup
     */
    List<Filter> getFilters();
    
    /**
     * Remove a filter from the FilterGroup 
     * @param filter The filter to be deleted from the FilterGroup
     */
    void removeFilter(Filter filter);
 
    /**
     * Clear all filters from a FilterGroup 
     */
    void clearFilters();
    
    /**
     * Return the logical unique name of the FilterGroup
     * @return A String reference to the logical unique name 
     * of the FilterGroup
     */
    String getUniqueName();
}
