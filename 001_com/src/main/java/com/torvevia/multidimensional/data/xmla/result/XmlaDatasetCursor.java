package com.torvevia.multidimensional.data.xmla.result;

import com.torvevia.multidimensional.data.core.query.QueryState;
import com.torvevia.multidimensional.data.core.result.CompoundTuple;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaDatasetCursor;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaTuple;
import com.torvevia.multidimensional.data.query.DimensionProperty;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.data.AxisData;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.data.AxisTuple;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.data.AxisTupleIterator;
import com.torvevia.multidimensional.data.xmla.response.execute.axis.data.AxisTupleMember;
import com.torvevia.multidimensional.data.xmla.response.execute.cells.CellData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Constructs a dataset cursor for XML/A based queries.
 */
public class XmlaDatasetCursor implements OdaDatasetCursor
{
    private static final Logger         logger        = Logger.getLogger(XmlaDatasetCursor.class);

    private static final XmlaCoreMessages messages    = XmlaCoreMessages.getInstance();

    private final QueryState            queryState;

    /**
     * The view axes of the multidimensional dataset.
     */
    private final List<AxisData>        viewAxisTuples;

    private final List<AxisTupleIterator> viewAxisTupleIterators;

    private final AxisTuple[]           currentViewAxisTuples;

    private final int                   sliceAxisOrdinal;

    private final OdaTuple              sliceTuple;

    private final CellData              cells;

    private Cell                        currentCell;

    /**
     * The cursor is positioned at the first cursor position upon the first <code>next()</code> invocation.
     */
    private boolean                     isBeforeFirst;

    private XmlaDatasetCursor(List<AxisData> viewAxisTuples, OdaTuple sliceTuple, CellData cells, QueryState queryState)
    {
        this.queryState = queryState;
        // Drill state is corrected on the shared axis data before the null check below, so a null
        // list passes through here and is only rejected afterwards.
        resetDrillState(viewAxisTuples);
        if (viewAxisTuples == null)
        {
            throw new IllegalArgumentException(messages.getStringWithErrorCode("XmlaDatasetCursor.nullTuplesElementList.error"));
        }
        this.viewAxisTuples = viewAxisTuples;
        viewAxisTupleIterators = new ArrayList<AxisTupleIterator>(viewAxisTuples.size());
        for (AxisData axisData : viewAxisTuples)
        {
            viewAxisTupleIterators.add(AxisTupleIterator.getInstance(axisData));
        }
        currentViewAxisTuples = new AxisTuple[viewAxisTuples.size()];
        // The slice axis follows the view axes, so its ordinal equals the view axis count; with 2
        // view axes the slicer is axis 2.
        sliceAxisOrdinal = queryState.getViewAxisCount();
        this.sliceTuple = sliceTuple;
        this.cells = cells;
        isBeforeFirst = true;
    }

    /**
     * The XMLA Result set may not contain the drill state on tuple members of axes with a hierarchical
     * order of PARENT_FOLLOWS_CHILDREN.
     * For each view axis ordered as PARENT_FOLLOWS_CHILDREN, every tuple member is checked against
     * the member at the same position in the previous tuple. If the previous member's parent is the
     * current member, then the current member must have been drilled on, so the drilled-down flag
     * is added to its display info.
     * @param viewAxisTuples the axis data of the view axes
     */
    private void resetDrillState(List<AxisData> viewAxisTuples)
    {
        if (viewAxisTuples != null) {
            // Only view axes are walked; the bound on the list size also guards against a list
            // shorter than the view axis count.
            for (int axisOrdinal = 0; axisOrdinal < queryState.getViewAxisCount() && axisOrdinal < viewAxisTuples.size(); axisOrdinal++)
            {
                AxisData axisData = viewAxisTuples.get(axisOrdinal);
                if (queryState.getHierarchicalOrder(axisOrdinal) == HierarchicalOrder.PARENT_FOLLOWS_CHILDREN)
                {
                    correctTupleMemberDrillStateForAxis(axisData);
                }
            }
        }
    }

    /**
     * Correct the drill state on a per-axis basis. Walk all axis tuples looking for tuple members that are
     * the parent of the tuple member at the same position on the previous tuple of the axis.
     * @param axisData the axis data to correct
     */
    private void correctTupleMemberDrillStateForAxis(AxisData axisData)
    {
        AxisTuple previousTuple;
        AxisTuple currentTuple;
        // Starts at 1 because each tuple is compared with its predecessor; an axis with zero or
        // one tuple is left unchanged.
        for (int tupleOrdinal = 1; tupleOrdinal < axisData.getTupleCount(); tupleOrdinal++)
        {
            previousTuple = axisData.getTuple(tupleOrdinal - 1);
            currentTuple = axisData.getTuple(tupleOrdinal);
            for (int ordinal = 0; ordinal < currentTuple.getMemberCount(); ordinal++)
            {

                correctTupleMemberDrillState(previousTuple, currentTuple, ordinal);
            }
        }
    }

    /**
     * Marks the member at the given position of the current tuple as drilled down if it is the parent
     * of the member at the same position of the previous tuple.
     */
    private void correctTupleMemberDrillState(AxisTuple previousTuple, AxisTuple currentTuple, int ordinal)
    {
        AxisTupleMember previousAxisTupleMember = previousTuple.getMember(ordinal);
        AxisTupleMember currentAxisTupleMember = currentTuple.getMember(ordinal);
        // With parents following children, a member whose child is the member just before it must
        // have been expanded, so it is marked drilled down. The mask is ORed in, so existing
        // display flags are kept and a repeat run changes nothing.
        if (previousAxisTupleMember.getDimensionPropertyValue(DimensionProperty.PARENT_UNIQUE_NAME) != null && previousAxisTupleMember.getDimensionPropertyValue(DimensionProperty.PARENT_UNIQUE_NAME).equals(currentAxisTupleMember.getUniqueName()))
        {
            currentAxisTupleMember.setDisplayInfo(currentAxisTupleMember.getDisplayInfo() | XmlaTupleMemberCursor.getDrilledDownMask());
        }
    }

    /**
     * Creates a new XMLA based cursor.
     * 
     * @param viewAxisTuples a data from a view axes on an XMLA/A web service
     * @param sliceTuple the slicer axes on an XMLA/A web service
     * @param cells the cell data returned from the XMLA/A web service
     * @return an initialized <code>OdaDatasetCursor</code>
     */
    public static XmlaDatasetCursor getInstance(List<AxisData> viewAxisTuples, OdaTuple sliceTuple, CellData cells, QueryState queryState)
    {
        return new XmlaDatasetCursor(viewAxisTuples, sliceTuple, cells, queryState);
    }

    /**
     * {@inheritDoc}
     */
    public Cell getCell()
    {
        validatePosition();
        return currentCell;
    }

    /**
     * {@inheritDoc}
     */
    public OdaTuple getTuple(int axisOrdinal)
    {
        validatePosition();
        queryState.validateAxisOrdinal(axisOrdinal);
        // The slice tuple is fixed for the whole dataset and does not move with the cursor.
        if (axisOrdinal == sliceAxisOrdinal)
        {
            return sliceTuple;
        }
        AxisTuple tuple = currentViewAxisTuples[axisOrdinal];
        // A view axis without hierarchies has null axis data, so it never gets a current tuple and
        // yields null here.
        if (tuple == null)
        {
            return null;
        }
        return XmlaTuple.getInstance(tuple, queryState, false, axisOrdinal);
    }


    /**
     * Returns the combined tuple drawn from all axes (view, page, slice)
     */
    public OdaTuple getTuple()
    {
        validatePosition();
        // With no cells there is no combined tuple, even though the per-axis tuples may still
        // exist.
        if (cells == null || cells.getCellCount() == 0) {
            return null;
        }
        List<OdaTuple> compoundAxisTuples = new LinkedList<OdaTuple>();
        for (int i = 0; i < queryState.getAxisCount(); i++)
        {
            compoundAxisTuples.add(getTuple(i));
        }
        return CompoundTuple.getInstance(compoundAxisTuples);
    }

    /**
     * Advances the axis tuple iterators like an odometer. Returns true if one of the axes
     * could be advanced to a next tuple. It is necessary to reset all axes that occur before
     * any axis tuple which has advanced to its next position. The cells are arranged in
     * axis-ordinal order; without resetting tuple iterators, it will not be possible to
     * navigate over all (N-dim) cells on different dimensional-sized axes.
     * 
     * @see OdaDatasetCursor#next()
     */
    public boolean next() throws DataAccessException
    {
        boolean isCursorAdvanced = false;
        if (isBeforeFirst)
        {
            isCursorAdvanced = first();
            isBeforeFirst = false;
        }
        else
        {
            // With no view axes there is only the single first position, so every later call
            // reports the end.
            if (viewAxisTuples.isEmpty())
            {
                return false;
            }

            // Odometer step: axis 0 turns fastest. When axis 0 is exhausted, the next axis is
            // tried. With 2x3 tuples the order is (0,0),(1,0),(0,1),(1,1),(0,2),(1,2), then false.
            for (int axis = 0; !isCursorAdvanced && axis < viewAxisTuples.size(); axis++)
            {
                currentViewAxisTuples[axis] = viewAxisTupleIterators.get(axis).nextAxisTuple();
                if (currentViewAxisTuples[axis] != null)
                {
                    for (int beforeAxis = 0; beforeAxis < axis; beforeAxis++)
                    {
                        AxisTupleIterator prevAxisTupleIterator = viewAxisTupleIterators.get(beforeAxis);
                        // Axes below the one that advanced restart at their first tuple. That
                        // keeps the position in step with cells stored in axis-ordinal order.
                        prevAxisTupleIterator.reset();
                        currentViewAxisTuples[beforeAxis] = prevAxisTupleIterator.nextAxisTuple();
                    }
                    isCursorAdvanced = true;
                }
            }
            // One cell is consumed per step whatever the outcome, so cell order must match the
            // odometer order above.
            if (cells != null)
            {
                currentCell = cells.nextCell();
            }
        }
        return isCursorAdvanced;
    }

    /**
     * Gets first tuple for each axis, including the slice axis, sets currentCell to first cell.
     * @return true if the cursor is at a valid position afterwards
     */
    private boolean first()
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("Moving all axis tuples to the first position");
        }
        int i = 0;
        for (AxisTupleIterator iterator : viewAxisTupleIterators)
        {
            iterator.reset();
            currentViewAxisTuples[i++] = iterator.nextAxisTuple();
        }
        if (cells != null)
        {
            cells.reset();
            currentCell = cells.nextCell();
        }
        return isValidPos();
    }

    /**
     * Returns true if the cursor position is valid, i.e. the dataset is not empty and every
     * axis containing tuples has a current tuple.
     */
    private boolean isValidPos()
    {
        // When no view axis has tuples, no position is valid, and getCell and getTuple then always
        // throw.
        if (isDatasetEmpty()) {
            return false;
        }
        boolean isValid = true;
        for (int i = 0; i < viewAxisTuples.size(); i++)
        {
            AxisData axisData = viewAxisTuples.get(i);
            // Axes that are null or have no tuples are ignored, so they do not invalidate the
            // position.
            if (axisData != null && axisData.getTupleCount() > 0)
            {
                if (currentViewAxisTuples[i] == null)
                {
                    isValid = false;
                    break;
                }
            }
        }
        //TODO: need a different validity check for the slice axis
        return isValid;
    }

    /**
     * XMLA results for empty sets (i.e. empty query, empty axes) do not have
     * result tuples (counts) and cells. So, a valid (non-exception) cursor position is not really
     * possible.
     */
    private boolean isDatasetEmpty()
    {
        for (AxisData axisData : viewAxisTuples)
        {
            if (axisData != null && axisData.getTupleCount() > 0)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if the position in the dataset is valid, otherwise throws an <code>IllegalStateException</code>.
     * 
     * @throws IllegalStateException if the dataset cursor was not in a valid position when method is called
     */
    private void validatePosition()
    {
        if (!isValidPos())
        {
            throw new IllegalStateException(messages.getStringWithErrorCode("XmlaDatasetCursor.invalidCursorPosition.error"));
        }
    }
}
