// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Consumer cursor tuple: one element per characteristic of the axis. */
public class RsAxisTupleMx implements IRsAxisTupleMx {

    private final List<IRsAxisTupleElementMx> elements = new ArrayList<IRsAxisTupleElementMx>();
    private boolean detail;

    public RsAxisTupleMx(List<? extends IQvCharacteristic> characteristics) {
        int index = 0;
        for (IQvCharacteristic characteristic : characteristics) {
            elements.add(new RsAxisTupleElementMx(index++, characteristic));
        }
    }

    public List<IRsAxisTupleElementMx> getElements() {
        return Collections.unmodifiableList(elements);
    }

    public boolean isDetail() {
        return detail;
    }

    public void setIsDetail(boolean isDetail) {
        this.detail = isDetail;
    }
}
