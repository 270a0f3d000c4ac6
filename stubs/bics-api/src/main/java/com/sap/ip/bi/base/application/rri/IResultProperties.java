// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application.rri;

import java.util.Properties;

/** A receiver result given as properties. */
public interface IResultProperties extends IResult {

    Properties getProperties();
}
