// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application.message.impl;

import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import java.util.ArrayList;
import java.util.List;

/** Message collector keeping posted messages in order. */
public class MessageManagerBase implements IMessageManagerBase {

    private final List<IMessage> messages = new ArrayList<IMessage>();

    public synchronized void addMessage(IMessage message) {
        messages.add(message);
    }

    public synchronized List<IMessage> getMessages() {
        return new ArrayList<IMessage>(messages);
    }
}
