// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;

/** A drill (expand/collapse) the consumer applied to a member path. */
public interface IQvDrillOperation {

    IQvAxis getAxisForDrillOperation();

    IQvCharacteristic getCharacteristicForDrillOperation();

    int getDrillLevel();

    /** The members leading to the drilled member, outermost first. */
    IModifiableList<IQvCharacteristicMember> getDrillPathMembers();

    Hierarchy.DrillState getDrillState();

    void setDrillState(Hierarchy.DrillState drillState);
}
