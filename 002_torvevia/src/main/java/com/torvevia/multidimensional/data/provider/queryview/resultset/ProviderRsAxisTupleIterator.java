package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQueryView;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvAxisMapper;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.torvevia.multidimensional.data.result.Tuple;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Iterates over an axis's tuples from a dataset cursor, with the number of tuples fixed at
 * construction.
 */
public class ProviderRsAxisTupleIterator implements Iterator<IProviderRsAxisTuple> {
    /** Static class logger */
    private static final Logger logger = Logger.getLogger(ProviderRsAxisTupleIterator.class);
    /** Provider messages class to get language specific error messages*/
    private static final ProviderMessages messages = ProviderMessages.getInstance();

    // Local position data
    /** Current position in the tuple collection (zero-based) */
    private int currentPosition;
    /** Max position in the tuple collection (zero-based) */
    private final int maxPosition;
    
    /** Cursor /Iterator to the data*/
    private final DatasetCursor cursor;
    
    /** Parent query view - needed to pass when creating tuples*/
    private final ProviderQueryView queryView;
    
    /** Axis this tuple Iterator operates on*/
    private final Axis axis;

    /** Map of TupleElements for this QueryViewResultSet*/
    private Map<String, IProviderRsAxisTupleElement>  tupleElementMap = new HashMap<String, IProviderRsAxisTupleElement>();

    /** Current state of the query view */
    private final ProviderQueryViewState queryState;
    
    /**
     * Constructor
     * @param cursor - Iterator to cursor to ODA Data
     * @param numTuples - Number of Tuples to iterate over
     * @param queryView - Parent query view
     * @param axis - Axis to operate on
     * @param queryState - QueryView State 
     */
    public ProviderRsAxisTupleIterator(DatasetCursor cursor, int numTuples, ProviderQueryView queryView,
                                       Axis axis, ProviderQueryViewState queryState) {
        super();
        this.queryView = queryView;
        this.axis = axis;
        this.cursor = cursor;
        this.queryState = queryState;
        // Positions are zero-based and start before the first tuple; with numTuples 5, next
        // succeeds five times for positions 0 to 4, and with 0, hasNext is false from the start.
        this.maxPosition = numTuples - 1;
        this.currentPosition = -1;
    }

    public boolean hasNext() {
        // Decided only by the count given to the constructor; the cursor is not asked.
        return currentPosition < maxPosition;
    }

    public IProviderRsAxisTuple next() {
        IProviderRsAxisTuple tuple = null;

        try {
            if (!hasNext()) {
                logger.error("Method next is called while there is no next element.");
                throw new IllegalStateException(messages.getStringWithErrorCode("ProviderRsAxisTupleIterator.noNextElement",
                        new Object[]{}));
            } else if (!cursor.next()) {
                logger.error("Method next is called while the cursor has run out of tuples.");
                throw new IllegalStateException(messages.getStringWithErrorCode("ProviderRsAxisTupleIterator.cursorRunOutOfTuples",
                        new Object[]{}));
            }

            // Get current tuple
            Tuple curTuple = cursor.getTuple(ProviderQvAxisMapper.getAxisIndex(axis));
            // A null tuple is treated the same as the cursor running out.
            if (curTuple == null) {
            	logger.error("This tuple is null meaning that there are no more tuples.");
            	throw new IllegalStateException(messages.getStringWithErrorCode("ProviderRsAxisTupleIterator.cursorRunOutOfTuples",
                        new Object[]{}));
            }

            // Advanced only after a tuple is known to exist, so failed calls leave hasNext
            // unchanged.
            currentPosition++;

            tuple = new ProviderRsAxisTuple(curTuple, queryView, axis, tupleElementMap, queryState);
        } catch (DataAccessException e) {
            logger.error("A DataAccessException occured during a call to next on the tuple AxisCursor", e);
            throw new RuntimeException(e);
        }

        return tuple;
    }

    /**
     * Removal is not supported for result set tuples.
     */
    public void remove() {
        logger.error("Method remove is not supported.");
        throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRsAxisTupleIterator.removeNotImplemented",
                new Object[0]));
    }
}
