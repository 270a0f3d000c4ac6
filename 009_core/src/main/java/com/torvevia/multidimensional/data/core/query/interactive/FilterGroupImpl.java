package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaFilter;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaFilterGroup;
import com.torvevia.multidimensional.data.core.utils.UniqueNameGenerator;
import com.torvevia.multidimensional.data.internal.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Implements filter grouping
 */
public class FilterGroupImpl implements OdaFilterGroup {
    private static final Logger    logger   = Logger.getLogger(FilterGroupImpl.class);
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
    private final String           uniqueName;
    private List<OdaFilter>        filters  = new ArrayList<OdaFilter>();

    
    public FilterGroupImpl() {
        uniqueName = UniqueNameGenerator.getInstance().generateUniqueName();
    }

    /**
     * Create a Filter Group with the given unique name and containing the
     * specified Filters (in the order provided)
     * 
     * @param uniqueName
     * @param filters
     */
    public FilterGroupImpl(String uniqueName, List<OdaFilter> filters) {
        this.uniqueName = uniqueName;
        // The group keeps its own copy, so later changes to the caller's list do not affect it; a
        // null list throws here.
        this.filters = new ArrayList<OdaFilter>(filters);
    }
    
    /**
     * Remove all Filters from this Filter Group.
     */
    public void clearFilters() {
        filters.clear();
    }

    /**
     * Get a Read only list of filters in this group
     * 
     * @return the filters
     */
    public List<OdaFilter> getFilters() {
        // Callers cannot change the group through this view, but it still shows later changes made
        // through the group.
        return Collections.unmodifiableList(filters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaFilterGroup#removeFilter
     * (java.lang.String)
     */
    public void removeFilter(String uniqueName) {
        OdaFilter filter = findFilter(uniqueName);
        if ( filter == null ) {
            // Unlike the private overload, an unknown name is an error here rather than a logged
            // warning.
            throw new IllegalArgumentException(messages.getStringWithErrorCode("FilterGroupImpl.noSuchFilter.error", new Object[]{uniqueName}));
        } else {
            removeFilter(filter);
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaFilterGroup#removeFiltersContainingTerm
     * (java.lang.String)
     */
    public void removeFiltersContainingTerm(String term) {
        // Removes every filter holding the term as one of its String operands, so several filters
        // may go in one call.
        List<OdaFilter> toRemove = new ArrayList<OdaFilter>();
        for (OdaFilter filter : filters) {
            List<String> stringTerms = new ArrayList<String>();
            List<Object> operands = filter.getOperands();
            for (Object operand : operands) {
                if (operand instanceof String) {
                    stringTerms.add((String) operand);
                }
            }
            // Only String operands are compared; a filter whose operands are all non-String values
            // is never removed by term.
            if (stringTerms.contains(term)) {
                logger.debug("Removed filter [" + filter.getUniqueName() + "] because it is contains the term " + term);
                toRemove.add(filter);
            }
        }
        // Matches are collected first and removed after the loop, because removing while iterating
        // the list would throw a concurrent modification error.
        filters.removeAll(toRemove);
    }

    /**
     * Find the filter with the given unique name
     * 
     * @param uniqueName
     * @return The filter, or null if not found
     */
    private OdaFilter findFilter(String uniqueName) {
        OdaFilter theFilter = null;
        for (OdaFilter filter : filters) {
            if ( filter.getUniqueName().equals(uniqueName) ) {
                theFilter = filter;
                break;
            }
        }
        return theFilter;
    }
    
    /**
     * @return true if this group does not contain any filters, false otherwise
     */
    public boolean isEmpty() {
        return filters.size() == 0;
    }

    private void removeFilter(OdaFilter filter) {
        // Reached from removeFilter(String) only after findFilter succeeded, so the warning below
        // should not fire on that path.
        boolean removed = filters.remove(filter);
        if (!removed) {
            logger.info(LogUtil.makeWarning("Filter [" + filter.getUniqueName()
                    + "] was not found in this Filter Group"));
        }
    }

    public String getUniqueName() {
        return uniqueName;
    }

}
