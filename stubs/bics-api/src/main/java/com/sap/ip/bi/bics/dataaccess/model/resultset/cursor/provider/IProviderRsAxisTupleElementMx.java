// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;

/** Provider side of one element of the current tuple. */
public interface IProviderRsAxisTupleElementMx {

    /** Binds the consumer element and the provider of its characteristic member. */
    void setTupleElement(IRsAxisTupleElementMx tupleElement);

    IRsAxisTupleElementMx getTupleElement();

    IProviderQvCharacteristicMemberMx createCharacteristicMemberProvider();

    void notifyAxisCursorChange(int newIndex, int delta);
}
