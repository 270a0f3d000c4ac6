// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleMx;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the provider of an axis' current tuple: binds one element provider per consumer tuple
 * element and passes cursor moves on to them.
 */
public abstract class ProviderRsAxisTupleMx implements IProviderRsAxisTupleMx {

    private IRsAxisTupleMx tuple;
    private final List<IProviderRsAxisTupleElementMx> elementProviders = new ArrayList<IProviderRsAxisTupleElementMx>();

    protected ProviderRsAxisTupleMx() {
    }

    public void setTuple(IRsAxisTupleMx tuple) {
        this.tuple = tuple;
        elementProviders.clear();
        if (tuple != null) {
            for (IRsAxisTupleElementMx element : tuple.getElements()) {
                IProviderRsAxisTupleElementMx elementProvider = createTupleElementProvider();
                elementProvider.setTupleElement(element);
                elementProviders.add(elementProvider);
            }
        }
    }

    public IRsAxisTupleMx getTuple() {
        return tuple;
    }

    /** Subclasses fill the tuple itself first, then call this to fill its elements in order. */
    public void notifyAxisCursorChange(int newIndex, int delta) {
        for (IProviderRsAxisTupleElementMx elementProvider : elementProviders) {
            elementProvider.notifyAxisCursorChange(newIndex, delta);
        }
    }

    public abstract IProviderRsAxisTupleElementMx createTupleElementProvider();
}
