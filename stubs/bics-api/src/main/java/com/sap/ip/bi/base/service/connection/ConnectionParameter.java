// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.base.service.connection;

import java.util.Properties;

/** A named connection parameter, read from the properties a connection is created with. */
public class ConnectionParameter {

    public static final ConnectionParameter CONNECTION_TYPE = new ConnectionParameter("CONNECTION_TYPE");
    public static final ConnectionParameter PROVIDER = new ConnectionParameter("PROVIDER");
    public static final ConnectionParameter SERVER = new ConnectionParameter("SERVER");
    public static final ConnectionParameter PORT = new ConnectionParameter("PORT");
    public static final ConnectionParameter USER_NAME = new ConnectionParameter("USER_NAME");
    public static final ConnectionParameter PASSWORD = new ConnectionParameter("PASSWORD");
    public static final ConnectionParameter CATALOG = new ConnectionParameter("CATALOG");
    public static final ConnectionParameter CUBE = new ConnectionParameter("CUBE");
    public static final ConnectionParameter LANGUAGE = new ConnectionParameter("LANGUAGE");
    public static final ConnectionParameter KERBEROS_PRINCIPAL = new ConnectionParameter("KERBEROS_PRINCIPAL");

    private final String name;

    protected ConnectionParameter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The parameter's text value in the given properties, or null when absent or not text. */
    public String getValue(Properties properties) {
        Object value = getValueObject(properties);
        return value instanceof String ? (String) value : null;
    }

    /** The parameter's value in the given properties (any object, e.g. credentials), or null. */
    public Object getValueObject(Properties properties) {
        return properties == null ? null : properties.get(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
