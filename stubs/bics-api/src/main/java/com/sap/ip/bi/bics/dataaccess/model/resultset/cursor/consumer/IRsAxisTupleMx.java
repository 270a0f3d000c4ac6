// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer;

import java.util.List;

/** Consumer side of the current tuple of an axis. */
public interface IRsAxisTupleMx {

    void setIsDetail(boolean isDetail);

    /** One element per characteristic on the axis, in axis order. */
    List<IRsAxisTupleElementMx> getElements();
}
