package com.torvevia.multidimensional.data.provider.bundle;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

/**
 * Plugin activator for the multi-dimensional data provider plugin.
 * 
 */
public class Activator extends ActivatorBase {
    
    /**
     * Public Constructor.
     */
    public Activator() {
        super();
    }

    /**
     * Return the key of the plugin.
     */
    public String getKey() {
        // The key differs in spelling from the package name; it is returned exactly as written.
        return "com.businesobjects.multidimensional.data.provider.bundle";
    }
}
