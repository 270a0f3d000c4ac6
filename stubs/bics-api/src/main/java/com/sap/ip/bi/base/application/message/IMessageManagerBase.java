// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application.message;

import java.util.List;

/** Collects the messages services post for the application. */
public interface IMessageManagerBase {

    void addMessage(IMessage message);

    List<IMessage> getMessages();
}
