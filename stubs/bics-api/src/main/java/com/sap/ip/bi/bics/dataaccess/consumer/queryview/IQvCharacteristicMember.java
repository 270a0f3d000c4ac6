// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;

/** Consumer view of a member of a query characteristic. */
public interface IQvCharacteristicMember {

    String getName();

    IQvCharacteristic getCharacteristic();

    /** The member's node in the active hierarchy. */
    IQvNode getNode();
}
