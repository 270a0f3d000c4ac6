// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow;

/** Consumer side of a cursor result set: one cursor object per axis and one data cell. */
public interface IResultSetMx {

    IQueryView getQueryView();

    /** The rectangle the consumer wants, or null for the whole result set. */
    IRsClippingWindow getActiveClipping();

    boolean isInSync();

    void setOutOfSync();

    void setState(ResultSet.State state);

    /** The cursor of that axis (COLUMNS or ROWS), or null. */
    IRsAxisMx getAxis(Axis axis);

    /** The cursor over the data cells. */
    IRsDataCellMx getDataCell();
}
