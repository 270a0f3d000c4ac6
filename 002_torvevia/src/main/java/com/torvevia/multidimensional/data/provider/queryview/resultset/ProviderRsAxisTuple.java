package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.provider.queryview.ProviderQueryView;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.torvevia.multidimensional.data.result.Tuple;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * One result tuple on an axis; its elements are built once from the tuple's member cursor and
 * shared with other tuples through the result set's element map.
 */
public class ProviderRsAxisTuple implements IProviderRsAxisTuple {
    
    /** Static class logger */
    private static final Logger logger = Logger.getLogger(ProviderRsAxisTuple.class);

    /** MemberCursor to cursor to ODA Tuple */
    private final MemberCursor tupleMembers;

    /** Reference to parent query view */
    private ProviderQueryView queryView;
    
    /** Map for TupleElements in the parent QueryViewResultSet */
    private Map<String, IProviderRsAxisTupleElement> tupleElementMap;

    /** List in which to store the tuple elements */
    private List elements;
    
    /** Axis related to this tuple */
    private Axis axisType;
    
    /** Current state of the query view */
    private final ProviderQueryViewState queryState;

    
    /**
     * Constructor
     * @param tuple - ODA tuple for the axis
     * @param queryView - QueryView for the axis
     * @param axis - Reference to this axis (ROWS, COLUMNS, etc.)
     * @param tupleElementMap - Map to find existing ProviderRsAxisTupleElements in the ProviderQueryViewResultSet
     * @param queryState  - QueryView State 
     */
    public ProviderRsAxisTuple(Tuple tuple, ProviderQueryView queryView, Axis axis,
            Map<String, IProviderRsAxisTupleElement> tupleElementMap, ProviderQueryViewState queryState) {
        // Only the member cursor is kept, and it is consumed by the first call to getElements, so
        // the tuple itself is not needed afterwards.
        this.tupleMembers = tuple.getMemberCursor();
        this.queryView = queryView;
        this.tupleElementMap = tupleElementMap;
        this.axisType = axis;
        this.queryState = queryState;
    }

    /**
     * Builds the element list on the first call and caches it; a second call returns the cached
     * list because the member cursor has already been read to its end.
     */
    public List getElements() {
        if (elements == null) {
            elements = new ArrayList();
            IProviderQvAxis axis = queryView.getAxis(axisType);
            
            try {
                int tupleElementIndex = 0;
                // The n-th member of the tuple belongs to the n-th characteristic on the axis, so
                // tupleElementIndex must advance exactly once per member.
                while (tupleMembers.next()) {
                	boolean isTransientHierarchy = false;
                    IProviderRsAxisTupleElement tupleElement = null;
                    // Assumes every characteristic on the axis supports hierarchies; a
                    // characteristic that does not will fail this cast with a ClassCastException.
                    IProviderHierarchySupport providerHierarchySupport = (IProviderHierarchySupport) axis.getCharacteristics().get(tupleElementIndex);
                    
                    IProviderHierarchy hierarchy = providerHierarchySupport.getHierarchy();
                    IProviderMdHierarchy mdHierarchy = providerHierarchySupport.getMdHierarchy (hierarchy.getName()) ;

                    // A member is flagged as transient only when the metadata hierarchy for the
                    // active hierarchy name is a transient hierarchy.
                    if (mdHierarchy instanceof IProviderTransientHierarchy )
                    {
                    	IProviderTransientHierarchy transientHierarchy =  (IProviderTransientHierarchy) mdHierarchy;
                        if (transientHierarchy != null)
                        	isTransientHierarchy = true;
                    }

                    // If a tuple element is already in the map
                    // reuse that tuple element (i.e. don't create a new tuple element)
                    tupleElement = tupleElementMap.get(tupleMembers.getUniqueName());
                    // Elements are keyed by member unique name, so a member that repeats across
                    // tuples on this axis shares one element, with the index and drill state from
                    // its first occurrence.
                    if (tupleElement == null) {
                        tupleElement = new ProviderRsAxisTupleElement(tupleMembers, queryView, axisType, tupleElementIndex, queryState, isTransientHierarchy);
                        tupleElementMap.put(tupleMembers.getUniqueName(), tupleElement);
                    }
                    tupleElementIndex++;
                    elements.add(tupleElement);
                }
            } catch (DataAccessException e) {
                // The exception is logged and rethrown unchecked because List-style access cannot
                // declare DataAccessException; elements stays partly filled and is not rebuilt.
                logger.error("A DataAccessException occured during a call to next on the tuple MemberCursor", e);
                throw new RuntimeException(e);
            }
        }

        // Callers get a read-only view, so the cached list cannot be changed from outside.
        return Collections.unmodifiableList(elements);
    }

}
