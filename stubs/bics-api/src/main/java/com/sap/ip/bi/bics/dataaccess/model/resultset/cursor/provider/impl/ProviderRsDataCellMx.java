// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsDataCellMx;

/** Base of the provider of the current data cell. */
public abstract class ProviderRsDataCellMx implements IProviderRsDataCellMx {

    private IRsDataCellMx dataCell;

    protected ProviderRsDataCellMx() {
    }

    public void setDataCell(IRsDataCellMx dataCell) {
        this.dataCell = dataCell;
    }

    public IRsDataCellMx getDataCell() {
        return dataCell;
    }

    public abstract void refreshData();

    public abstract void notifyCursorChange(int x, int y);
}
