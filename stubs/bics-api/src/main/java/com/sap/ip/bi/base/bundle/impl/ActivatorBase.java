// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.bundle.impl;

/** Base of a plugin's activator; the plugin names itself with getKey. */
public abstract class ActivatorBase {

    protected ActivatorBase() {
    }

    /** The key the plugin is registered under. */
    public abstract String getKey();
}
