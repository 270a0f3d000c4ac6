// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisMx;

/** Consumer cursor over one axis: counts and the current tuple. */
public class RsAxisMx implements IRsAxisMx {

    private final IQvAxis axis;
    private final RsAxisTupleMx tuple;
    private int tuplesCount = -1;
    private int dataCount = -1;

    public RsAxisMx(IQvAxis axis) {
        this.axis = axis;
        this.tuple = new RsAxisTupleMx(axis.getCharacteristics());
    }

    public IQvAxis getAxis() {
        return axis;
    }

    public int getTuplesCount() {
        return tuplesCount;
    }

    public void setTuplesCount(int tuplesCount) {
        this.tuplesCount = tuplesCount;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public RsAxisTupleMx getTuple() {
        return tuple;
    }
}
