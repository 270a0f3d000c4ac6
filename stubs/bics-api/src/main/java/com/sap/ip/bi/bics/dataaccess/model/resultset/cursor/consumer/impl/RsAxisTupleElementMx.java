// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;

/** Consumer cursor tuple element: the member of one characteristic and its display state. */
public class RsAxisTupleElementMx implements IRsAxisTupleElementMx {

    private final int index;
    private final QvCharacteristicMemberMx characteristicMember;
    private int displayLevel;
    private Hierarchy.DrillState initialDrillState;

    public RsAxisTupleElementMx(int index, IQvCharacteristic characteristic) {
        this.index = index;
        this.characteristicMember = new QvCharacteristicMemberMx(characteristic);
    }

    public int getIndex() {
        return index;
    }

    public int getDisplayLevel() {
        return displayLevel;
    }

    public void setDisplayLevel(int displayLevel) {
        this.displayLevel = displayLevel;
    }

    public Hierarchy.DrillState getInitialDrillState() {
        return initialDrillState;
    }

    public void setInitialDrillState(Hierarchy.DrillState drillState) {
        this.initialDrillState = drillState;
    }

    public QvCharacteristicMemberMx getCharacteristicMember() {
        return characteristicMember;
    }
}
