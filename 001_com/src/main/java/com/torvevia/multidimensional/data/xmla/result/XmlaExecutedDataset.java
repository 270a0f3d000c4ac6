package com.torvevia.multidimensional.data.xmla.result;

import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.datasetexecution.ExecutedDataset;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;
import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeCalculator;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.xmla.response.execute.ExecuteDocument;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.data.AxisData;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.data.AxisTuple;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.CellData;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class XmlaExecutedDataset extends ExecutedDataset
{
    private static final Logger   logger  = Logger.getLogger(XmlaExecutedDataset.class);

    private ExecuteDocument       document;

    private AxisTuple             sliceAxisTuple;

    private int                   sliceAxisOrdinal;

    private XmlaExecutedDataset(ExecuteDocument document, DatasetRangeCalculator rangeCalculator, QueryState queryState)
    {
        super(queryState, rangeCalculator);
        this.document = document;
        // the slice axis follows the view axes
        sliceAxisOrdinal = queryState.getViewAxisCount();
        sliceAxisTuple = getSliceAxisTuple();
    }

    /**
     * 
     * @param document the execute response
     * @param rangeCalculator the range calculator
     * @param queryState the query state
     * @return a new executed dataset
     */
    public static XmlaExecutedDataset getInstance(ExecuteDocument document, DatasetRangeCalculator rangeCalculator, QueryState queryState)
    {
        return new XmlaExecutedDataset(document, rangeCalculator, queryState);
    }

    /**
     * Constructs list of tuplesElements which corresponds to AxisData for each axis.
     * @return Returns a list of all the tuplesElement types for each Axis in the query.
     */
    private List<AxisData> getAxisDataList() throws DataAccessException
    {
        QueryState queryState = getQueryState();
        int numAxes = queryState.getAxisCount();

        List<AxisData> tuplesPerAxis = new ArrayList<AxisData>(numAxes);

        for (int axis = 0; axis < numAxes; axis++)
        {
            tuplesPerAxis.add(getAxisData(axis));
        }

        return tuplesPerAxis;
    }

    /**
     * Gets the axis data for that axis, or null for a view axis without hierarchies.
     */
    private AxisData getAxisData(int axisOrdinal)
    {

        if (logger.isDebugEnabled())
        {
            logger.debug("Getting TuplesElement for axis " + axisOrdinal);
        }
        validateAxisOrdinal(axisOrdinal);
        QueryState queryState = getQueryState();

        // Hierarchy-less view axes get null data, which the cursor treats as axes without tuples.
        if (queryState.getAxisType(axisOrdinal) == AxisType.VIEW && queryState.getAxisHierarchyCount(axisOrdinal) == 0)
        {
            return null;
        }

        // Turns a query axis ordinal into a response axis index by counting the earlier axes the
        // response does include. With axis 1 skipped, axis 2 maps to response axis 1.
        int realOrdinal = 0;
        // Find the ordinal in the datamodel
        for (int i = 0; i < axisOrdinal; i++)
        {
            if (!shouldSkipAxis(i, queryState))
            {
                realOrdinal++;
            }
        }
        return document.getAxisData(realOrdinal);
    }

    /**
     * Determines if we should skip an axis
     */
    private boolean shouldSkipAxis(int axisOrdinal, QueryState queryState)
    {
        // Only skips when empty axes are not sent as empty sets; with the XMLA query state this is
        // always false, so ordinals map one to one.
        return queryState.getAxisType(axisOrdinal) == AxisType.VIEW && queryState.getAxisHierarchyCount(axisOrdinal) == 0 && !queryState.areEmptyAxesTreatedAsEmptySets();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close()
    {

        // Clearing the document makes later cursor creation fail, which checkIsNotClosed guards
        // against.
        document = null;
        super.close();
    }

    protected OdaDatasetCursor createDatasetCursor() throws DataAccessException
    {
        checkIsNotClosed();
        CellData cells = document.getCells();
        return XmlaDatasetCursor.getInstance(getAxisDataList(), getSliceTuple(), cells, getQueryState());
    }

    protected OdaTuple createSliceTuple() throws DataAccessException
    {

        if (logger.isDebugEnabled())
        {
            logger.debug("Creating Slice Tuple");
        }
        return XmlaTuple.getInstance(sliceAxisTuple, getQueryState(), true, sliceAxisOrdinal);
    }

    /**
     * Gets the axis tuple of the slice axis if a slicer axis is present. Otherwise, returns null.
     * @return sliceAxis tuple element
     */
    private AxisTuple getSliceAxisTuple()
    {
        AxisTuple sliceTuple = null;
        QueryState queryState = getQueryState();
        // With no slicer axis the slice ordinal equals the axis count, so the check fails and the
        // tuple stays null.
        if (sliceAxisOrdinal < queryState.getAxisCount())
        {
            AxisData sliceAxisData = getAxisData(sliceAxisOrdinal);
            if (sliceAxisData != null && sliceAxisData.getTupleCount() > 0)
            {
                // Only the first slicer tuple is used.
                sliceTuple = sliceAxisData.getTuple(0);
            }
        }
        return sliceTuple;
    }
}
