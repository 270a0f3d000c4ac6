package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.internal.ConnectionManagerImpl;

import java.util.Locale;
import java.util.Properties;

/**
 * Factory object for creating Connections.
 * 
 */
public class ConnectionManager {
    
    /**
     * Driver captions and messages follow the JVM default locale at the time of the call.
     */
    public static Drivers getDrivers() throws ConfigurationException {
        return ConnectionManagerImpl.getDrivers(Locale.getDefault());
    }
    
    public static Drivers getDrivers(Locale locale) throws ConfigurationException {
        return ConnectionManagerImpl.getDrivers(locale);
    }
    
    /**
     * Looks up one driver by name, using the JVM default locale for its messages.
     */
    public static Driver getDriver(String name) throws ConfigurationException {
        return ConnectionManagerImpl.getDriver(name, Locale.getDefault());
    }
    
    public static Driver getDriver(String name, Locale locale) throws ConfigurationException {
        return ConnectionManagerImpl.getDriver(name, locale);
    }
    
    /**
     * Uses the JVM default locale; pass a Locale explicitly when messages must not depend on the
     * host settings.
     */
    public static ConnectionSpecification createConnectionSpecification(String uri)
        throws ConfigurationException, ConnectionException {
        return createConnectionSpecification(uri, Locale.getDefault());
    }

    /**
     * Constructs connection objects describing possible connection 
     * to a data store.
     * 
     * @param uri connection URI
     * @param locale locale which all messages returned by the connection and any 
     * connections created from the connection will use
     * @return the ConnectionSpecification
     * @throws com.torvevia.multidimensional.data.core.ConfigurationException
     * @throws com.torvevia.multidimensional.data.admin.ConnectionException
     */
    public static ConnectionSpecification createConnectionSpecification(String uri, Locale locale)
        throws ConfigurationException, ConnectionException {
        // The locale given here is kept for every message from the specification and from
        // connections built from it.
        return ConnectionManagerImpl.createConnectionSpecification(uri, locale);
    }

    /** Construct a connection from the specification.  The connection will be 
     * closed until an explicit call to open the connection.
     * 
     * @param connectionSpec ConnectionSpecification
     * @return the connection
     * @throws com.torvevia.multidimensional.data.core.ConfigurationException
     * @throws com.torvevia.multidimensional.data.admin.ConnectionException
     */
    public static Connection createConnection(ConnectionSpecification connectionSpec)
        throws ConfigurationException,
               ConnectionException {        
        // The returned connection is closed; callers must call open() before using it.
        return ConnectionManagerImpl.createConnection(connectionSpec);
    }

    /** Construct a connection from the specification, passing connection properties
     * (performance hints and driver-specific settings) to the driver. The connection will be
     * closed until an explicit call to open the connection.
     */
    public static Connection createConnection(ConnectionSpecification connectionSpec, Properties properties)
        throws ConfigurationException,
               ConnectionException {
        return ConnectionManagerImpl.createConnection(connectionSpec, properties);
    }

    /**
     * Close the connection manager: every loaded plug-in releases its resources.
     * 
     */
    public static void close() {
        ConnectionManagerImpl.close();
    }
    
    /**
     * Thread adoption calls all delegate to the implementation, which may throw
     * UnsupportedOperationException when it does not support it.
     */
    public static void setAdoptThreadsToJTC( boolean onOff ) throws UnsupportedOperationException, ConfigurationException {
        ConnectionManagerImpl.setAdoptThreadsToJTC(onOff);
    }
        
    public static boolean getAdoptThreadsToJTC() throws ConfigurationException {
        return ConnectionManagerImpl.getAdoptThreadsToJTC();
    }
    
    /**
     * Adopts the calling thread only, so it must run on the thread that will use connections.
     */
    public static void adoptCurrentThread() throws UnsupportedOperationException, ConfigurationException {
        ConnectionManagerImpl.adoptCurrentThread();
    }
    
    /**
     * Call on the same thread that called adoptCurrentThread.
     */
    public static void unadoptCurrentThread() throws UnsupportedOperationException, ConfigurationException {
        ConnectionManagerImpl.unadoptCurrentThread();

    }
}
