// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import java.util.List;

/** Provider side of a query view. */
public interface IProviderQueryView extends IServiceBase {

    IServiceResourceDescription getSystemDescription();

    IProviderQvAxis getAxis(Axis axis);

    List getCharacteristics();
}
