// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;

/** Consumer view of a characteristic in a query. */
public interface IQvCharacteristic {

    String getName();

    IQvAxis getAxis();

    IQueryView getQueryView();

    IQvHierarchy getHierarchy();

    /** The member of that name, or null. */
    IQvCharacteristicMember getMember(String name);

    boolean isClone();

    /** The characteristic this one was cloned from; null unless isClone. */
    IQvCharacteristic getCloneParentCharacteristic();
}
