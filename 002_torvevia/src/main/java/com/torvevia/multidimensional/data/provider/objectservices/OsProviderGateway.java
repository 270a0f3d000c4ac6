/*
 * Plugs this provider's connection into the object-services browse tree as a system service.
 * isApplicable accepts a resource description only when its connection is this package's
 * Connection type. initialization caches that connection, and createProviderSystemNode builds the
 * tree root from it once, returning the same root afterward. initialization has to run before the
 * root is first created, or the root keeps a null connection for its whole life.
 */
package com.torvevia.multidimensional.data.provider.objectservices;

import com.torvevia.multidimensional.data.admin.Connection;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderGateway;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeSystem;

public class OsProviderGateway extends BaseSystemService implements IOsProviderGateway {

    private Connection connection;

    private OsProviderSystem rootNode;

    public OsProviderGateway(IServiceResourceDescription systemDescription,
            ISystemServiceDescription serviceDescription, IApplicationBase application) {
        super(systemDescription, serviceDescription, application);
    }

    public void initialization() {
        // Only the first call reads the connection; later calls keep the cached one. The cast
        // throws ClassCastException if the connection is of another type, which isApplicable
        // screens out.
        if (connection == null) {
            connection = (Connection) getSystemDescription().getConnection();
        }
    }

    public boolean isApplicable() {
        IServiceResourceDescription resourceDesc = getSystemDescription();
        if (resourceDesc == null) {
            return false;
        }
        Object connection = resourceDesc.getConnection();
        // instanceof is also false for a null connection, so a description without a connection is
        // rejected.
        if (connection instanceof Connection) {
            return true;
        }

        return false;
    }

    public boolean isShareable() {
        return false;
    }

    public IOsProviderNodeSystem createProviderSystemNode() {
        // The root is cached, so its lazily built children persist across calls.
        if (rootNode == null) {
            rootNode = new OsProviderSystem(getApplication(), connection);
        }
        return rootNode;
    }

    public IOsProviderNode createProviderVirtualNode(OsNodeType nodeType, String name, String description) {
        return null;
    }

}
