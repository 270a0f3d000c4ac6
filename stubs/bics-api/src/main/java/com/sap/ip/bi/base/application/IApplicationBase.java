// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.application.service.IServiceBase;

/** The application the services run in; it holds the message collector and is itself a service. */
public interface IApplicationBase extends IServiceBase {

}
