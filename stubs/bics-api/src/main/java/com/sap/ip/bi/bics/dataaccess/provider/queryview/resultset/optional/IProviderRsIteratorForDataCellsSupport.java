// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import java.util.Iterator;

public interface IProviderRsIteratorForDataCellsSupport {
    Iterator<IProviderRsDataCell> getDataCellRangeIterator(int columnFrom, int rowFrom, int columnTo, int rowTo);
}
