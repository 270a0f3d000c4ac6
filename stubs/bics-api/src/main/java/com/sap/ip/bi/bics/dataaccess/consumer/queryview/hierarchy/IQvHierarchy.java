// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy;

/** Consumer view of the active hierarchy of a query characteristic. */
public interface IQvHierarchy {

    String getName();

    /** Levels above this one are shown expanded initially. */
    int getInitialDrillLevel();
}
