// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;

/** Consumer side of one element of the current tuple. */
public interface IRsAxisTupleElementMx {

    /** Position of the element in its tuple. */
    int getIndex();

    void setDisplayLevel(int displayLevel);

    void setInitialDrillState(Hierarchy.DrillState drillState);

    IQvCharacteristicMemberMx getCharacteristicMember();
}
