/*
 * Exposes an OdaFilterGroup through the FilterGroup interface, calling propagate on the held
 * propagator before each forwarded instance call. Filters read from the group come back as
 * FilterAdaptor objects. makeList converts a list of groups the same way FilterAdaptor.makeList
 * converts filters.
 */
package com.torvevia.multidimensional.data.core.query.interactive.adaptors;

import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaFilterGroup;
import com.torvevia.multidimensional.data.query.Filter;
import com.torvevia.multidimensional.data.query.FilterGroup;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupAdaptor implements FilterGroup {

	private final ApiThreadLocalPropagator threadLocalPropagator;
    private final OdaFilterGroup           filterGroup;

    private FilterGroupAdaptor(OdaFilterGroup filterGroup) {

    	this.threadLocalPropagator = ApiThreadLocalPropagator.getInstance();
        this.filterGroup = filterGroup;
    }

    public static FilterGroupAdaptor getInstance(OdaFilterGroup filterGroup) {
        return new FilterGroupAdaptor(filterGroup);
    }

    public static List<FilterGroup> makeList(List<OdaFilterGroup> fgs) {
    	List<FilterGroup> adaptors = new ArrayList<FilterGroup>();
    	for(OdaFilterGroup fg : fgs) {
    		adaptors.add(getInstance(fg));
    	}
    	return adaptors;
    }

    public void clearFilters() {
    	
		threadLocalPropagator.propagate();
		
		this.filterGroup.clearFilters();
    }

    public List<Filter> getFilters() {
    	
		// Each call returns a new list of new adaptors, so adding to or removing from it leaves
		// the group unchanged; use removeFilter or clearFilters to change the group.
		threadLocalPropagator.propagate();
		
		return FilterAdaptor.makeList(this.filterGroup.getFilters());
    }

    public String getUniqueName() {
    	
		threadLocalPropagator.propagate();
		
		return this.filterGroup.getUniqueName();
    }

    public void removeFilter(Filter filter) {
    	
		threadLocalPropagator.propagate();
		
		// Removal goes by unique name, so any Filter implementation with the right name works; a
		// null filter throws NullPointerException here.
		this.filterGroup.removeFilter(filter.getUniqueName());
    }

    @Override
    public boolean equals(Object obj) {
    	
		threadLocalPropagator.propagate();
		
		// Only another FilterGroupAdaptor wrapping an equal group is equal; hashCode follows the
		// same wrapped object.
		return obj instanceof FilterGroupAdaptor && this.filterGroup.equals(((FilterGroupAdaptor) obj).filterGroup);
    }

    @Override
    public int hashCode() {
    	
		threadLocalPropagator.propagate();
		
		return this.filterGroup.hashCode();
    }

    @Override
    public String toString() {
    	
		threadLocalPropagator.propagate();
		
		return this.filterGroup.toString();
	}

}
