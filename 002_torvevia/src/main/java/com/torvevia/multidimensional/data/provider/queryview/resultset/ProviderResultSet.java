package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQueryView;
import com.torvevia.multidimensional.data.provider.queryview.ProviderQvAxisMapper;
import com.torvevia.multidimensional.data.provider.queryview.ResultSetManager;
import com.torvevia.multidimensional.data.provider.selector.CubePropertyAccess;
import com.torvevia.multidimensional.data.result.CubeViewResultSet;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.Dataset;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderResultSetDetails;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDrillOperationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsIteratorForDataCellsSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsSizeSupport;

import java.io.OutputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The Provider ResultSet object is an implementation of the IProviderResultSet
 * public interface
 *  
 */
public class ProviderResultSet implements IProviderResultSet, IProviderRsDrillOperationSupport,
        IProviderRsIteratorForDataCellsSupport, IProviderRsSizeSupport, IProviderResultSetDetails {

    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(ProviderResultSet.class);
    /**
     * bundle file for error messages
     */
    private static final ProviderMessages messages = ProviderMessages.getInstance();

    /**
     * The underlying CubeViewResultSet access object
     */
    private final CubeViewResultSet resultSet;

    /**
     * The state of this resultSet
     */
    private ResultSet.State currentState;

    /**
     * Reference to the owning queryView
     */
    private IProviderQueryView queryView;

    /**
     * Reference to the owning resultSetManager
     */
    private final ResultSetManager resultSetManager;

    /**
     * Reference to the post processor passed by the resultSet manager
     */
    private final ResultSetPostProcessor postProcessor;

    /**
     * Implementation of POJO IProviderRsAxis for storing result set axes
     */
    private ProviderRsAxis rsAxes[];

    /**
     * Boolean indicating if the result set has any datacells.
     */
    private boolean containsDataCells = false;

    /**
     * Constructor
     *  
     */
    public ProviderResultSet(IProviderQueryView queryView, CubeViewResultSet rset,
            ResultSetManager resultSetManager, ResultSetPostProcessor postProcessor,
            ProviderQueryViewState queryState) {

        // The field is assigned before the null check, so a rejected construction still never
        // escapes; the check order decides which argument is reported when both are null.
        this.queryView = queryView;
        //check that the first argument is not null
        if (queryView == null) {
            logger.error("Null argument to constructor. ProviderQueryView is null.");
            throw new IllegalArgumentException(
                            messages.getStringWithErrorCode("ProviderResultSet.nullArgumentToConstructor", //$NON-NLS-1$
                                    new Object[] { "ProviderQueryView" })); //$NON-NLS-1$
        } //check that the second argument is not null
        else if (rset == null) {
            logger.error("Null argument to constructor. CubeViewResult is null.");
            throw new IllegalArgumentException(
                            messages.getStringWithErrorCode("ProviderResultSet.nullArgumentToConstructor", //$NON-NLS-1$
                                    new Object[] { "CubeViewResult" })); //$NON-NLS-1$
        }

        // The manager and post processor are not checked for null; syncResultSet below
        // dereferences the manager, so a null manager fails here with a NullPointerException.
        this.resultSet = rset;
        this.resultSetManager = resultSetManager;
        this.postProcessor = postProcessor;

        //Establish current state of result set and check if it has data cells.
        syncResultSet(true);

        //create the result set axes
        this.rsAxes = new ProviderRsAxis[3];
        //create free axis
        rsAxes[ProviderQvAxisMapper.getAxisIndex(Axis.FREE)] = new ProviderRsAxis(rset,
                (ProviderQueryView) queryView, Axis.FREE, queryState);
        //create row axis
        rsAxes[ProviderQvAxisMapper.getAxisIndex(Axis.ROWS)] = new ProviderRsAxis(rset,
                (ProviderQueryView) queryView, Axis.ROWS, queryState);
        //create the columns axis
        rsAxes[ProviderQvAxisMapper.getAxisIndex(Axis.COLUMNS)] = new ProviderRsAxis(rset,
                (ProviderQueryView) queryView, Axis.COLUMNS, queryState);
    }

    /*
     * @see IProviderResultSet#clear()
     */
    @Override
    public void clear() {
        //Placeholder for the ResultSetManager; only resets the state.
        currentState = ResultSet.State.NO_DATA_AVAILABLE;
    }

    /*
     * @see IProviderResultSet#containsDataCells()
     */
    public boolean containsDataCells() {
        //sync the result set to get the most up to date state
        syncResultSet(true);

        return containsDataCells;
    }

    /*
     * @see IProviderResultSet#getAxis(Axis)
     */
    public IProviderRsAxis getAxis(Axis bcsAxis) {

        if (null == bcsAxis) {
            logger.error("Null argument to getAxis. Null passed in where an Axis is expected.");
            throw new IllegalArgumentException(
                            messages.getStringWithErrorCode("ProviderResultSet.nullArgumentToGetAxis", //$NON-NLS-1$
                                    new Object[0]));
        }

        //make sure the result set is in sync
        syncResultSet(false);

        // The array holds exactly three axes, FREE, ROWS and COLUMNS, placed by the mapper's
        // index; any other Axis value depends on the mapper returning an index below 3.
        return this.rsAxes[ProviderQvAxisMapper.getAxisIndex(bcsAxis)];
    }

    /*
     * @see IProviderResultSet#getDataCellRangeIterator(int, int, int, int)
     */
    public Iterator<IProviderRsDataCell> getDataCellRangeIterator(int columnFrom, int rowFrom,
            int columnTo, int rowTo) {
        // Failures in this method are reported through a posted message and a null return rather
        // than an exception, and the state is set to DATA_ACCESS_PROBLEMS so later getState calls
        // reflect it.
        DatasetCursor datasetCursor = null;
        long numCells = 0;
        int[] ordFrom;
        int[] ordTo;
        Dataset dataset;

        //make sure the result set is in sync
        syncResultSet(false);
        // Logged after the sync so the range is recorded even when validation then rejects it.
        logger.debug("ProviderResultSet.getDataCellRangeIterator(" + columnFrom + ", " + rowFrom
                + ", " + columnTo + ", " + rowTo + ")");

        // validateOrdinals signals bad ranges with IndexOutOfBoundsException, which is not caught
        // here and reaches the caller; only DataAccessException from reading axis lengths is
        // turned into a null return.
        try {
            //check ordinals
            validateOrdinals(columnFrom, rowFrom, columnTo, rowTo);
        } catch (DataAccessException e) {
            currentState = ResultSet.State.DATA_ACCESS_PROBLEMS;
            ProviderMessage.postMessage(queryView,
                    "ProviderResultSet.invalidRangeOrdinals", columnFrom, columnTo, rowFrom, rowTo, e.getMessage());
            return null;
        }
        try {
            // Ordinals are ordered column first, then row, matching axis index 0 for columns and 1
            // for rows used in validateOrdinals.
            ordFrom = new int[] { columnFrom, rowFrom };
            ordTo = new int[] { columnTo, rowTo };
            dataset = resultSet.getDataset(ordFrom, ordTo);
            numCells = dataset.getCellCount();
            datasetCursor = dataset.getCursor();
        } catch (DataAccessException e) {
            logger.info(LogUtil.makeWarning("DataAccessException occured during a call to "
                    + "getDataCellRangeIterator. "), e);
            ProviderMessage
                    .postMessage(queryView,
                            "ProviderResultSet.invalidCreateCursor", e.getMessage());
            currentState = ResultSet.State.DATA_ACCESS_PROBLEMS;
            return null;
        }
        // The cell count taken from the dataset bounds the iterator, so the iterator never reads
        // past the requested range.
        return new ProviderRsDataCellIterator(queryView, datasetCursor, numCells, this);
    }

    /**
     * An upper bound applies only when the axis has characteristics; with none, any non-negative
     * start is accepted, since such an axis can have one tuple or none while data cells still
     * exist. Example: 0 column characteristics, 1 tuple, columnFrom 5 passes; 2 characteristics, 4
     * tuples, columnFrom 4 fails.
     */
    private void validateOrdinals(int columnFrom, int rowFrom, int columnTo, int rowTo)
            throws DataAccessException {
        int numberTuplesColumnAxis;
        int numberCharacteristicsColumnAxis;
        int numberTuplesRowAxis;
        int numberCharacteristicsRowAxis;
        // Axis index 0 is the column axis and 1 the row axis of the cube view result set.
        numberTuplesColumnAxis = resultSet.getAxisLength(0);
        numberCharacteristicsColumnAxis = queryView.getAxis(Axis.COLUMNS).getCharacteristics()
                .size();
        numberTuplesRowAxis = resultSet.getAxisLength(1);
        numberCharacteristicsRowAxis = queryView.getAxis(Axis.ROWS).getCharacteristics().size();

        // columnFrom
        if (!(columnFrom >= 0)
                || !(columnFrom < numberTuplesColumnAxis || 0 >= numberCharacteristicsColumnAxis)) {
            // Both conditions are checked separately so that each violated rule gets its own log
            // line before the single exception is thrown.
            if (columnFrom < 0) {
                logger.error("The index columnFrom, " + columnFrom
                        + ", is out of bound. It should not be < 0.");
            }// end if
            if (columnFrom >= numberTuplesColumnAxis && 0 < numberCharacteristicsColumnAxis) {
                logger
                        .error("The index columnFrom, "
                                + columnFrom
                                + ", is out of bound. It should not be >= the number of tuples, "
                                + numberTuplesColumnAxis
                                + ", in the column axis while numCharacteristicsInColumnAxis, "
                                + numberCharacteristicsColumnAxis + ", is >0.");
            }// end if
            // The message shows the allowed range as 0 to length minus 1; for an empty axis that
            // upper value is -1.
            throw new IndexOutOfBoundsException(
                    messages.getStringWithErrorCode("ProviderResultSet.invalidIndex", //$NON-NLS-1$
                            new Object[] {
                            "ColumnFrom", Integer.valueOf(columnFrom), Integer.valueOf(0), //$NON-NLS-1$
                                    Integer.valueOf(resultSet.getAxisLength(0) - 1) }));
        }// end if
            // columnTo >= columnFrom
        if (!(columnTo >= columnFrom)
                || !(columnTo < numberTuplesColumnAxis || 0 >= numberCharacteristicsColumnAxis)) {
            // The lower bound for columnTo is columnFrom, so an empty or inverted range is
            // rejected rather than returning no cells.
            if (columnTo < columnFrom) {
                logger.error("Index out of bound. The index columnFrom, " + columnFrom
                        + ", should not be greater than columnTo, " + columnTo + ".");
            }// end if
            if (columnTo >= numberTuplesColumnAxis && 0 < numberCharacteristicsColumnAxis) {
                logger
                        .error("Index out of bound. The index columnTo, "
                                + columnTo
                                + ", should not be >= "
                                + numberTuplesColumnAxis
                                + ",the number of tuples in the column axis, while numCharacteristicsInColumnAxis,"
                                + numberCharacteristicsColumnAxis + ", is > 0.");
            }// end if
            throw new IndexOutOfBoundsException(messages.getStringWithErrorCode(
                            "ProviderResultSet.invalidIndex", new Object[] { "ColumnTo", //$NON-NLS-1$ //$NON-NLS-2$
                                    Integer.valueOf(columnTo), Integer.valueOf(columnFrom),
                                    Integer.valueOf(resultSet.getAxisLength(0) - 1) }));
        }// end if
            // rowFrom
        if (!(rowFrom >= 0)
                || !(rowFrom < numberTuplesRowAxis || 0 >= numberCharacteristicsRowAxis)) {
            if (rowFrom < 0) {
                logger.error("The index rowFrom, " + rowFrom
                        + ", is out of bound. It should not be < 0.");
            }
            if (rowFrom >= numberTuplesRowAxis && 0 < numberCharacteristicsRowAxis) {
                logger.error("Index out of bound. The index rowFrom, " + rowFrom
                        + ", is >= " + numberTuplesRowAxis
                        + ",the number of tuples in the row axis, while "
                        + "numCharacteristicsInRowAxis, " + numberCharacteristicsRowAxis
                        + ", is > 0.");
            }// end if
            throw new IndexOutOfBoundsException(messages.getStringWithErrorCode(
                            "ProviderResultSet.invalidIndex", //$NON-NLS-1$
                            new Object[] { "RowFrom", Integer.valueOf(rowFrom), Integer.valueOf(0), //$NON-NLS-1$
                                    Integer.valueOf(resultSet.getAxisLength(1) - 1) }));
        }// end if
            // rowTo
        if (!(rowTo >= rowFrom) || !(rowTo < numberTuplesRowAxis || 0 >= numberCharacteristicsRowAxis)) {
            if (rowTo < rowFrom) {
                logger.error("Index out of bound. The index rowFrom, " + rowFrom
                        + ", should not be > rowTo, " + rowTo + ".");
            }// end if
            if (rowTo >= numberTuplesRowAxis && 0 < numberCharacteristicsRowAxis) {
                logger.error("Index out of bound. The index rowTo, " + rowTo + ", is >= "
                        + numberTuplesRowAxis
                        + ",the number of tuples in the row axis, while "
                        + "numCharacteristicsInRowAxis, " + numberCharacteristicsRowAxis
                        + ", is > 0.");
            }
            throw new IndexOutOfBoundsException(messages.getStringWithErrorCode(
                            "ProviderResultSet.invalidIndex", //$NON-NLS-1$
                            new Object[] { "RowTo", Integer.valueOf(rowTo), Integer.valueOf(rowFrom), //$NON-NLS-1$
                                    Integer.valueOf(resultSet.getAxisLength(1) - 1) }));
        }// end if
    }

    /*
     * @see IProviderResultSet#getDataCell(int, int)
     */
    public IProviderRsDataCell getDataCell(int column, int row) {
        // Kept only to satisfy the interface; callers must use getDataCellRangeIterator instead.
        logger.error("Calling deprecated method getDateaCell.");
        throw new UnsupportedOperationException(messages.getStringWithErrorCode(
                        "ProviderResultSet.unsupportedMethod", new Object[0]));
    }

    /*
     * @see IProviderResultSet#getDataCells()
     */
    public List getDataCells() {
        logger.error("Calling deprecated method getDateaCells.");
        throw new UnsupportedOperationException(messages.getStringWithErrorCode(
                        "ProviderResultSet.unsupportedMethod", new Object[0]));
    }

    /*
     * @see IProviderResultSet#getState()
     */
    public ResultSet.State getState() {
        // A non-forced sync only re-reads the result set when the manager reports it out of sync,
        // so repeated calls stay cheap.
        syncResultSet(false);
        return this.currentState;

    }

    /**
     * This method is called only by the ResultSetManager to set the state
     * 
     * @param state
     *            enumerated type ResultSet.State
     */
    public void setState(ResultSet.State state) {
        //only the result set manager is allowed to modifiy this
        this.currentState = state;
    }

    /*
     * @see IProviderRsDrillOperationSupport#createCharacteristicContext(IProviderQvCharacteristic)
     */
    public IProviderRsDetailAccessCharacteristicContext createCharacteristicContext(
            IProviderQvCharacteristic characteristic) {
        //return the characteristic context object
        return new ProviderRsDetailAccessCharacteristicContext(characteristic);
    }

    /*
     * @see IProviderRsDrillOperationSupport#createDetailAccess()
     */
    public IProviderRsDetailAccess createDetailAccess() {
        //return detail access object
        return new ProviderRsDetailAccess();
    }

    /*
     * @see IProviderRsDrillOperationSupport#getDetails(IProviderRsDetailAccess)
     */
    public IProviderResultSet getDetails(IProviderRsDetailAccess detailAccess) {
        // Drill-down results are produced by the post processor, not by this object.
        return postProcessor.getResultSet(detailAccess);
    }

    /**
     * Sync this resultSet up with the underlying resultSetManager. Also keep
     * track of if the resultSet object as a snapshot of what it looks like.
     * 
     * @param force
     *            marks whether or not to sync the resultSet regardless of
     *            whether or not it is already in sync
     */
    public void syncResultSet(boolean force) {
        // SIZE_LIMIT_EXCEEDED is sticky: once set, no later sync, even a forced one, re-reads the
        // cell count or changes the state, and containsDataCells stays false.
        long cellCount;
        int tuplesCount;
        if (force || (!this.resultSetManager.isResultSetInSync())) {
            //inspect the state of the resultSet
            if (this.currentState == ResultSet.State.SIZE_LIMIT_EXCEEDED) {
                //the size limit was exceeded, so the result set keeps
                //its state and does not have data cells
            } else {
                //ask the cubeViewResultSet whether the underlying dataset
                //has data cells and set the state accordingly
                try {
                    cellCount = resultSet.getCellCount();

                    // Checked in this order, DATA_AVAILABLE is the default and is only lowered
                    // afterwards, either to NO_DATA_AVAILABLE or to SIZE_LIMIT_EXCEEDED.
                    this.containsDataCells = cellCount > 0;

                    this.currentState = ResultSet.State.DATA_AVAILABLE;

                    // A result with tuples on some axis but no cells still counts as
                    // DATA_AVAILABLE; only a total of zero tuples over every view axis means no
                    // data.
                    if (!containsDataCells) {
                        //without data cells, no data is available only if
                        //the lengths of all axes add up to 0
                        tuplesCount = 0;
                        for (int i = 0; i < resultSet.getViewAxisCount(); i++) {
                            tuplesCount += this.resultSet.getAxisLength(i);
                        }
                        if (tuplesCount == 0) {
                            //no tuples on any axis of this result set
                            this.currentState = ResultSet.State.NO_DATA_AVAILABLE;
                        } 
                    }
                    // A limit of 0 or less disables the check. Example: limit 1000 with 1500 cells
                    // gives SIZE_LIMIT_EXCEEDED and no data cells, even though the count was read
                    // successfully.
                    int resultSetSizeLimit = resultSetManager.getResultSetSizeLimit();
                    if (resultSetSizeLimit > 0) {
                        //a result set size limit is to be enforced - do that
                        if (cellCount > resultSetSizeLimit) {
                            //max size exceeded
                            this.currentState = ResultSet.State.SIZE_LIMIT_EXCEEDED;
                            this.containsDataCells = false;
                            logger.info(LogUtil.makeWarning("ResultSet size limit exceeded " + "(size: "
                                    + cellCount + ", limit: " + resultSetSizeLimit + ")"));
                        }
                    }
                } catch (DataAccessException e) {
                    //a data access exception happened,
                    // so the data cannot be relied on
                    logger
                            .info(
                                    LogUtil.makeWarning("DataAccessException occured during a call to "
                                            + "syncResultSet()."
                                            + "Problem accessing data in the result set."), e);
                    // Clearing containsDataCells keeps callers from trying to read cells that
                    // could not be counted.
                    this.currentState = ResultSet.State.DATA_ACCESS_PROBLEMS;
                    this.containsDataCells = false;

                    ProviderMessage
                            .postMessage(
                                    queryView,
                                    "ProviderResultSet.invalidSyncResultSet",
                                    Boolean.valueOf(force), e.getMessage());
                }
            }
        }
        // Runs even when nothing was re-read, so the manager is marked in sync after every call,
        // including after a failure.
        resultSetManager.setResultSetInSync(); //track that the state has been
        // resolved.
    }

    /*
     * Returns the number of data cells, or 0 if they cannot be accessed.
     */
    public int getNumberOfDataCells() {
        // The long count is narrowed to int; counts above Integer.MAX_VALUE wrap around.
        int numDataCells = 0;
        try {
            numDataCells = (int) resultSet.getCellCount();
        } catch (DataAccessException e) {
            //we return 0
            logger.info(LogUtil.makeWarning("DataAccessException occured during a call to"
                    + " getNumberOfDataCells()." + "Problem accessing data in the result set."), e);
        }
        return numDataCells;
    }

    /**
     * Writes nothing.
     */
    public void getAuthorizationDescription(OutputStream out) {
        //no-op
    }

    /**
     * Returns the date of the cube's last data update, or null if it cannot
     * be determined.
     */
    public Date getDataUpToDateness() {
        // The cast assumes the query view's connection is this package's Connection; any other
        // type fails with ClassCastException, which is not caught.
        Cube myCube = null;
        try {
            //get a handle on the cube
            myCube = ((Connection)this.queryView.getSystemDescription()
                            .getConnection()).getCube();
        } catch (ConnectionException e) {
            logger.info(LogUtil.makeWarning("Could not initialize the connection: " + e.getMessage()), e);
            return null;
        }

        // Both a connection failure and a missing cube yield null, the same value as a cube
        // without the property.
        if (myCube == null) {
            logger.info(LogUtil.makeWarning("Error retrieving cube from query view."));
            return null;
        }

        //see if it has a "LAST_DATA_UPDATE" property
        return CubePropertyAccess.getDateFromCubeProperty(myCube,
                "LAST_DATA_UPDATE");
    }

    /**
     * Returns the same value as getDataUpToDateness().
     */
    public Date getMaximumDataUpToDateness() {
        //for a resultSet, we return the same value as the data up to dateness
        return getDataUpToDateness();
    }

}// end ProviderResultSet class
