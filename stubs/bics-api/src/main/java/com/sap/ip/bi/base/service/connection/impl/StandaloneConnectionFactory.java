// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.service.connection.IStandaloneConnectionFactory;

/** Base of the standalone connection factories a provider plugs in. */
public abstract class StandaloneConnectionFactory implements IStandaloneConnectionFactory {

    protected StandaloneConnectionFactory() {
    }
}
