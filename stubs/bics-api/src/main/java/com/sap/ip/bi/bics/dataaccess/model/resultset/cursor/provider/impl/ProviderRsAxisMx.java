// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleMx;

/** Base of the provider of one result set axis: binds the consumer cursor tuple to a tuple provider. */
public abstract class ProviderRsAxisMx implements IProviderRsAxisMx {

    private IRsAxisMx axis;
    private IProviderRsAxisTupleMx tupleProvider;

    protected ProviderRsAxisMx() {
    }

    public void setAxis(IRsAxisMx axis) {
        this.axis = axis;
        tupleProvider = null;
        if (axis != null && axis.getTuple() != null) {
            tupleProvider = createTupleProvider();
            tupleProvider.setTuple(axis.getTuple());
        }
    }

    public IRsAxisMx getAxis() {
        return axis;
    }

    public IProviderRsAxisTupleMx getTupleProvider() {
        return tupleProvider;
    }

    public abstract IProviderRsAxisTupleMx createTupleProvider();

    public abstract void refreshData();
}
