// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application.rri;

import com.sap.ip.bi.base.application.base.IObject;

/** A report-report interface target: given the sending query view, it produces a result. */
public interface IReceiver extends IObject {

    boolean isApplicable(ISender sender);

    IResult processRRI(ISender sender);
}
