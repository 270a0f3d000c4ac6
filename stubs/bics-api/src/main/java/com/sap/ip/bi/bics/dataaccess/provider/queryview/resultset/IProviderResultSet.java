// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import java.util.List;

public interface IProviderResultSet {
    void clear();
    boolean containsDataCells();
    IProviderRsAxis getAxis(Axis bcsAxis);
    IProviderRsDataCell getDataCell(int column, int row);
    List<IProviderRsDataCell> getDataCells();
    ResultSet.State getState();
}
