// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisMx;

/** Provider side of one result set axis. */
public interface IProviderRsAxisMx {

    /** Binds the consumer axis and creates the tuple provider for its cursor tuple. */
    void setAxis(IRsAxisMx axis);

    IRsAxisMx getAxis();

    IProviderRsAxisTupleMx createTupleProvider();

    /** The tuple provider created when the axis was bound, or null. */
    IProviderRsAxisTupleMx getTupleProvider();

    void refreshData();
}
