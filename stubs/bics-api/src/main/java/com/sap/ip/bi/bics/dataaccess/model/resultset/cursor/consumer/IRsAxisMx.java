// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;

/** Consumer side of one result set axis. */
public interface IRsAxisMx {

    IQvAxis getAxis();

    void setTuplesCount(int tuplesCount);

    void setDataCount(int dataCount);

    /** The cursor tuple, filled by the provider on each cursor move. */
    IRsAxisTupleMx getTuple();
}
