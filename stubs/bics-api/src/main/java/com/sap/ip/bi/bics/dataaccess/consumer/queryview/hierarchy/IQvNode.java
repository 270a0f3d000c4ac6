// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy;

/** Consumer view of a hierarchy node. */
public interface IQvNode {

    IQvLevel getLevel();
}
