// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

/** The rectangle of a result set the consumer shows. */
public interface IRsClippingWindow {

    int getStartColumn();

    int getColumnCount();

    int getStartRow();

    int getRowCount();
}
