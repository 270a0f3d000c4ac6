// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.message.IMessageManagerBase;

/** A service of the application (selector, query view, object services ...). */
public interface IServiceBase {

    IMessageManagerBase getMessageManagerBase();
}
