// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application.service;

import java.util.Map;

/** Describes a service instance; its extra properties are free key/value settings. */
public interface ISystemServiceDescription {

    Map getPropertiesExt();
}
