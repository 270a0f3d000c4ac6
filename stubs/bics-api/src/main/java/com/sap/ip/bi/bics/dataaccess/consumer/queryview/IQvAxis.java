// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;

/** Consumer view of a query axis. */
public interface IQvAxis {

    Axis getAxisName();

    IModifiableList<IQvCharacteristic> getCharacteristics();
}
