/*
 * Wraps an OdaFilter so callers can use it through the Filter interface. Each instance method
 * calls propagate on the propagator held since construction and then forwards to the wrapped
 * filter. getLevel also wraps the returned level through LevelAdaptor. The static makeList
 * converts a whole list of wrapped filters, and FilterGroupAdaptor.getFilters relies on it.
 */
package com.torvevia.multidimensional.data.core.query.interactive.adaptors;

import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.metadata.adaptors.LevelAdaptor;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaFilter;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.query.Filter;
import com.torvevia.multidimensional.data.query.FilterOperator;

import java.util.ArrayList;
import java.util.List;

public class FilterAdaptor implements Filter {

    private final ApiThreadLocalPropagator threadLocalPropagator;
    private final OdaFilter                filter;

    /**
     * Private, so code outside this class gets adaptors only from getInstance, which builds a new
     * one on every call.
     */
    private FilterAdaptor(OdaFilter filter) {

    	this.threadLocalPropagator = ApiThreadLocalPropagator.getInstance();
        this.filter = filter;
    }

    public static FilterAdaptor getInstance(OdaFilter filter) {
        return new FilterAdaptor(filter);
    }

    /**
     * Given a List of OdaFilters it returns a List of FilterAdaptors as Filters
     * @param filters
     * @return a List of FilterAdaptors as Filters
     */
    public static List<Filter> makeList(List<OdaFilter> filters) {
    	// Builds a new ArrayList with one new adaptor per input element, in the same order. An
    	// empty input gives an empty list; a null input throws NullPointerException in the loop.
    	List<Filter> adaptors = new ArrayList<Filter>();
    	for(OdaFilter f : filters) {
    		adaptors.add(getInstance(f));
    	}
    	return adaptors;
    }

    @Override
    public boolean equals(Object obj) {
    	threadLocalPropagator.propagate();

        // Only another FilterAdaptor with an equal wrapped filter is equal, so two separate
        // adaptors around one filter compare equal. hashCode delegates to the same object to stay
        // consistent.
        return obj instanceof FilterAdaptor && this.filter.equals((((FilterAdaptor) obj).filter));

    }

	public int hashCode() {
    	
		threadLocalPropagator.propagate();
		
		return this.filter.hashCode();
    }

    public String getUniqueName() {
    	
		threadLocalPropagator.propagate();
		
		return this.filter.getUniqueName();
    }

    public String getMeasureUniqueName() {
    	
		threadLocalPropagator.propagate();
		
		return this.filter.getMeasureUniqueName();
    }

    public FilterOperator getFilterOperator() {
    	
		threadLocalPropagator.propagate();
		
		return this.filter.getFilterOperator();
    }

    public List<Object> getOperands() {
    	
		threadLocalPropagator.propagate();
		
		return this.filter.getOperands();
    }

    public Level getLevel() {
    	threadLocalPropagator.propagate();
		// The level is wrapped again on every call rather than cached.
		return LevelAdaptor.getInstance(this.filter.getLevel());
    }

    @Override
    public String toString() {
    	
		threadLocalPropagator.propagate();
		
		return "Adaptor for: " + this.filter.toString();
	}
}
