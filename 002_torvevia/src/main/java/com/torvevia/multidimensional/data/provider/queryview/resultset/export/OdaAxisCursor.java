/*
 * Iterates the tuples of one axis of a result set over an ordinal range. getInstance builds a
 * start/end request that spans the range on the chosen axis and sets every other view axis to
 * zero. It then fetches that dataset and opens its cursor. A range starting at or past the axis
 * length gives a cursor with no dataset, whose next() is always false. Callers loop on next() and
 * getTuple(), then call finish() to close the dataset.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset.export;

import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.Dataset;
import com.torvevia.multidimensional.data.result.DatasetCursor;
import com.torvevia.multidimensional.data.result.ResultSet;
import com.torvevia.multidimensional.data.result.Tuple;
import com.sap.tracelog.DevTrace;

import java.util.Arrays;

public class OdaAxisCursor {

    private Dataset dataSet;
    private DatasetCursor cursor;
    private int axisOrdinal;

    public static OdaAxisCursor getInstance(ResultSet resultSet, int axisOrdinal, int start, int end) throws DataAccessException {
        // The range is null when start is at or past the axis length; that case yields an
        // empty cursor.
        int[][] range = createDataRangeRequest(resultSet, axisOrdinal, start, end);
        if (range == null) {
            return new OdaAxisCursor(null, axisOrdinal);
        }
        System.out.println("AxisCursor creating cursor for range: " + Arrays.toString(range[0]) + Arrays.toString(range[1]));
        Dataset dataSet = resultSet.getDataset(range[0], range[1]);
        return new OdaAxisCursor(dataSet, axisOrdinal);
    }

    public static OdaAxisCursor getInstance(ResultSet resultSet, int axisOrdinal) throws DataAccessException {
        // Whole-axis form: the end is inclusive, so an axis of length 10 requests 0 to 9.
        return getInstance(resultSet, axisOrdinal, 0, resultSet.getAxisLength(axisOrdinal) - 1);
    }

    private static int[][] createDataRangeRequest( ResultSet resultSet, int axisOrdinal, int start, int end) {
        int numViewAxes = resultSet.getViewAxisCount();
        int axisLength = -1;
        try {
           axisLength = resultSet.getAxisLength(axisOrdinal);
        } catch (DataAccessException e) {
           DevTrace.Info(e, "Problem when discovering axis tuple length");
        }
        // If the length lookup throws, axisLength stays -1, so any start of zero or more yields
        // null and an empty cursor.
        if (start >= axisLength) return null;
        // Both arrays have one slot per view axis. With two axes, axis 1 and range 5..9, starts is
        // [0, 5] and ends is [0, 9].
        int[] starts = new int[numViewAxes];
        Arrays.fill(starts, 0);
        starts[axisOrdinal] = start;
        int[] ends = new int[numViewAxes];
        Arrays.fill(ends, 0);
        ends[axisOrdinal] = end;
        int[][] range = { starts, ends };
        return range;
    }

    private OdaAxisCursor(Dataset dataSet, int axisOrdinal) throws DataAccessException {
        this.dataSet = dataSet;
         this.cursor = dataSet == null ? null : dataSet.getCursor();
        this.axisOrdinal = axisOrdinal;
    }

    public boolean next() throws DataAccessException {
        return cursor != null && cursor.next();
    }

    /**
     * Call only after next() has returned true; the tuple is read for the axis this cursor was
     * built for.
     */
    public Tuple getTuple() {
        return cursor.getTuple(axisOrdinal);
    }

    /**
     * Closes the dataset if there is one and drops both references, after which next() returns
     * false.
     */
    public void finish() {
        if (dataSet != null) {
            dataSet.close();
        }
       cursor = null;
       dataSet = null;
    }
}
