// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application.message;

/** A message a service posts to the application. */
public interface IMessage {

    String getId();

    Level getLevel();

    IShortText getShortText();

    ILongText getLongText();
}
