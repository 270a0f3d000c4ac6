// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application.service;

/** Describes the system a service runs against; gives its connection. */
public interface IServiceResourceDescription {

    Object getConnection();
}
