// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;

/** Provider side of a cursor result set. */
public interface IProviderResultSetMx {

    /** Binds the consumer result set and creates the axis and data cell providers for it. */
    void setResultSet(IResultSetMx resultSet);

    IResultSetMx getResultSet();

    void refreshData();

    IProviderRsAxisMx createAxisProvider();

    IProviderRsDataCellMx createDataCellProvider();

    /** Tuples on the axis (0 columns, 1 rows); -1 when unknown. */
    int getTupleCount(int axis);

    long getCellCount();

    void prepareCursorChange();

    void postprocessCursorChange();

    void destroy();

    /** Reloads the data and refreshes the axis and data cell providers. */
    void refresh();

    /** Moves the axis cursor to the tuple at index and fills the consumer tuple. */
    void moveAxisCursor(Axis axis, int index);

    /** Moves the cell cursor to column x, row y and fills the consumer data cell. */
    void moveDataCellCursor(int x, int y);
}
