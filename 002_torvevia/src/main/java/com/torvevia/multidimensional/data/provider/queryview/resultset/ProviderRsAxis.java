package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQueryView;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvAxisMapper;
import com.torvevia.multidimensional.data.result.CubeViewResultSet;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.Dataset;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsIteratorForTuplesSupport;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The ProviderRsAxis class is an implementation of the IProviderRsAxis public
 * interface.
 *  
 */
public class ProviderRsAxis implements IProviderRsAxis, IProviderRsIteratorForTuplesSupport {

    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(ProviderRsAxis.class);

    /**
     * bundle file for error messages
     */
    private static final ProviderMessages messages = ProviderMessages.getInstance();

    /**
     * the underlying cube view result set
     */
    private final CubeViewResultSet resultset;

    /**
     * the provider queryView
     */
    private final ProviderQueryView queryView;

    /**
     * designates which physical axis this axis represents
     */
    private final Axis axis;

    /**
     * the cached length of this result set axis
     */
    private int length = -1;

    /**
     * the query object model and its mapping to the physical query view axis
     * structure
     */
    private final ProviderQueryViewState mappings;

    /**
     * Constructor
     * 
     * @param resultset
     *            the underlying cube view result set
     * @param routerToUseForLoggingEvents
     *            router object (queryView in this case) to use for posting
     *            issues to the log
     * @param axis
     *            BCS Axis object to create this IPRsAxis object for
     * @param mappings
     *            the query object model and mapping to the physical axis
     */
    public ProviderRsAxis(CubeViewResultSet resultset, ProviderQueryView routerToUseForLoggingEvents,
            Axis axis, ProviderQueryViewState mappings) {
        super();
        //store the references
        this.resultset = resultset;
        this.queryView = routerToUseForLoggingEvents;
        this.axis = axis;
        this.mappings = mappings;
    }

    /*
     * @see IProviderRsAxis#getTuples()
     */
    public List getTuples() {
        logger.error("The deprecated method getTuples is called.");
        throw new UnsupportedOperationException(messages.getStringWithErrorCode(
                        "ProviderRsAxis.unsupportedMethod", new Object[0]));
    }

    /*
     * @see IProviderRsAxis#countTuples()
     */
    public int countTuples() {
        // The length is fetched once and cached; a negative value marks it as not yet loaded, and
        // later changes to the result set are not seen by this axis.
        if (this.length < 0) {
            //we need to get the length of the axis...
            try {
                this.length = this.resultset.getAxisLength(ProviderQvAxisMapper.getAxisIndex(axis));
            } catch (DataAccessException e) {
                logger
                        .error(
                                "A DataAccessException occured during a call to getAxisLength. Unable to return "
                                        + "tuple count for axis " + axis, e);
                // A DataAccessException is rethrown unchecked because the interface method
                // declares no checked exceptions.
                throw new RuntimeException(e);
            }
        }
        return this.length;

    }

    /*
     * @see IProviderRsIteratorForTuplesSupport#getTupleRangeIterator(int, int)
     */
    public Iterator<IProviderRsAxisTuple> getTupleRangeIterator(int indexFrom, int indexTo) {
        // Unlike the result set's cell iterator, failures here throw RuntimeException instead of
        // returning null.
        DatasetCursor cursor = null;
        int count = -1;
        int ordFrom[];
        int ordTo[];
        Dataset dataset;

        // validateRange may throw IndexOutOfBoundsException, which passes straight through; only
        // DataAccessException is wrapped.
        try {
            //check ordinals
            validateRange(indexFrom, indexTo);
        } catch (DataAccessException e) {
            logger.error("A DataAccessException occured while trying to validate index ordinals.",
                    e);
            throw new RuntimeException(e);
        }
        try {
            //create the change ordinals
            ordFrom = new int[] { -1, -1 };
            ordTo = new int[] { 0, 0 };

            if (this.axis == Axis.COLUMNS) {
                ordFrom[0] = indexFrom;
                ordTo[0] = indexTo;
            } else if (this.axis == Axis.ROWS) {
                ordFrom[1] = indexFrom;
                ordTo[1] = indexTo;
            }
            //get dataset
            dataset = resultset.getDataset(ordFrom, ordTo);
            //get cursor
            cursor = dataset.getCursor();
            //the number of tuples comes from the dataset's axis length
            count = dataset.getAxisLength(ProviderQvAxisMapper.getAxisIndex(axis));
        } catch (DataAccessException e) {
            logger.error("A DataAccessException occured during a call to next on"
                    + " the tuple AxisCursor", e);
            throw new RuntimeException(e);
        }
        return new ProviderRsAxisTupleIterator(cursor, count, this.queryView, this.axis, this.mappings);
    }

    /**
     * validate the range of tuple that is specified
     * 
     * @param indexFrom
     * @param indexTo
     * @throws DataAccessException
     */
    private void validateRange(int indexFrom, int indexTo) throws DataAccessException {
        int numTuples = countTuples();

        // Both bounds are inclusive: valid indices are 0 to numTuples - 1, so an empty axis
        // rejects every range. Example: 5 tuples accept 0..4 and reject 5.
        if ((indexFrom < 0) || (indexFrom >= numTuples)) {
            if (indexFrom < 0) {
                logger.error("Invalid index. indexFrom, " + indexFrom + ", is < 0.");
            }
            if (indexFrom >= numTuples) {
                logger.error("Invalid index. indexFrom, " + indexFrom + ", is > " + numTuples
                        + ", the number of tuples in the axis.");
            }

            throw new IndexOutOfBoundsException(
                    messages
                            .getStringWithErrorCode(
                                    "ProviderRsAxis.invalidIndex",
                                    new Object[] {Integer.valueOf(indexFrom), Integer.valueOf(0),
                                            Integer.valueOf(numTuples - 1) }));
        }
        // indexTo equal to indexFrom is allowed and selects a single tuple.
        if ((indexTo < indexFrom) || (indexTo >= numTuples)) {
            if (indexTo < indexFrom) {
                logger.error("Invalid index. indexFrom, " + indexFrom + ", is > " + indexTo
                        + ", the value of indexTo.");
            }
            if (indexTo >= numTuples) {
                logger.error("Invalid index. indexTo, " + indexTo + ", is >= " + numTuples
                        + ", the number of tuples in the axis.");
            }

            throw new IndexOutOfBoundsException(
                    messages
                            .getStringWithErrorCode(
                                    "ProviderRsAxis.invalidIndex",
                                    new Object[] {Integer.valueOf(indexTo), Integer.valueOf(indexFrom),
                                            Integer.valueOf(numTuples - 1) }));
        }
    }
} // end IProviderRsAxis
