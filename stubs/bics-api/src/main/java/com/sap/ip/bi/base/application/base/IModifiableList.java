// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.application.base;

import java.util.List;

/** A list the consumer and provider both change. */
public interface IModifiableList<T> extends List<T> {
}
