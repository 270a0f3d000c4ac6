// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleElementMx;

/** Base of the provider of one tuple element: binds the element's member to a member provider. */
public abstract class ProviderRsAxisTupleElementMx implements IProviderRsAxisTupleElementMx {

    private IRsAxisTupleElementMx tupleElement;
    private IProviderQvCharacteristicMemberMx memberProvider;
    private int tupleIndex = -1;

    protected ProviderRsAxisTupleElementMx() {
    }

    public void setTupleElement(IRsAxisTupleElementMx tupleElement) {
        this.tupleElement = tupleElement;
        memberProvider = null;
        if (tupleElement != null) {
            memberProvider = createCharacteristicMemberProvider();
            memberProvider.setCharacteristicMember(tupleElement.getCharacteristicMember());
        }
    }

    public IRsAxisTupleElementMx getTupleElement() {
        return tupleElement;
    }

    public IProviderQvCharacteristicMemberMx getCharacteristicMemberProvider() {
        return memberProvider;
    }

    /** Index of the tuple this element was last filled for; -1 before the first move. */
    public int getTupleIndex() {
        return tupleIndex;
    }

    /** Subclasses fill the element first, then call this to record the position. */
    public void notifyAxisCursorChange(int newIndex, int delta) {
        tupleIndex = newIndex;
    }

    public abstract IProviderQvCharacteristicMemberMx createCharacteristicMemberProvider();
}
