// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsDataCellMx;

/** Provider side of the current data cell. */
public interface IProviderRsDataCellMx {

    void setDataCell(IRsDataCellMx dataCell);

    IRsDataCellMx getDataCell();

    void refreshData();

    /** The cell cursor moved to column x, row y: fill the consumer cell. */
    void notifyCursorChange(int x, int y);
}
