// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.service.connection;

import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import java.util.Properties;

/** Creates and closes connections outside a server, keyed by system alias. */
public interface IStandaloneConnectionFactory {

    Object createConnection(String systemAlias, Properties parameters) throws ConnectionException;

    void closeConnection(String systemAlias);

    void close();
}
