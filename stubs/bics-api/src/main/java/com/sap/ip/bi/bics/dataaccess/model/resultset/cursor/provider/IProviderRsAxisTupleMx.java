// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;

/** Provider side of the current tuple of an axis. */
public interface IProviderRsAxisTupleMx {

    /** Binds the consumer tuple and creates one element provider per tuple element. */
    void setTuple(IRsAxisTupleMx tuple);

    IRsAxisTupleMx getTuple();

    IProviderRsAxisTupleElementMx createTupleElementProvider();

    /** The axis cursor moved to newIndex (by delta): fill the consumer tuple. */
    void notifyAxisCursorChange(int newIndex, int delta);
}
