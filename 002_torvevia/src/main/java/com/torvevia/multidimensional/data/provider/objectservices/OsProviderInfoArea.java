/*
 * Represents the server as the one node under the system root, labelled by the server from the
 * connection specification. Child listing is inherited, so expanding it lists the connection's
 * top-level catalogs and cubes.
 */
package com.torvevia.multidimensional.data.provider.objectservices;

import com.torvevia.multidimensional.data.admin.Connection;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;

public class OsProviderInfoArea extends OsProviderNodeODA {

    public OsProviderInfoArea(IApplicationBase application, Connection connection) {
        super(application, connection);
    }

    public OsNodeType getType() {
        return OsNodeTypeTopLevel.SYS_INFOAREA_TOPLEVEL;
    }

    public String getName() {
        // Name and text are the same server string, read from the connection on every call.
        return connection.getConnectionSpecification().getServer();
    }

    public String getText() {
        return connection.getConnectionSpecification().getServer();
    }
}
