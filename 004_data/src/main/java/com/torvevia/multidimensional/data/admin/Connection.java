package com.torvevia.multidimensional.data.admin;

import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.query.Statement;
import java.util.List;

/**
 *  Object that represents a connection to either a Cube logical data store or a 
 *  physical data store.
 * 
 *  When a Connection object is returned from ConnectionManager.createConnection(...)
 *  the connection is 'closed'.  The connection must be explicitly 'opened' with a call
 *  to Connection.open().
 */
public interface Connection {
    
    /**
     * Get the ConnectionSpecification for this connection
     * 
     * @return ConnectionSpecification object
     */
    public ConnectionSpecification getConnectionSpecification();
    
    /**
     * 'opens' the Connection object.
     * 
     * @throws com.torvevia.multidimensional.data.core.ConfigurationException
     * @throws com.torvevia.multidimensional.data.admin.ConnectionException
     * @throws com.torvevia.multidimensional.data.admin.AuthenticationException
     */
    public void open()
        throws
            ConfigurationException,
            ConnectionException,
            AuthenticationException;
    
    /**
     * 'Close's the Connection object.  If close is called, operations on associated child 
     * objects will be ignored.
     */
    public void close();
    
    /** The ConnectionType represents the granularity of the connection.  <br>
     * 
     * The most general connection will connect to a <b>server</b> (enabling access to 
     * its <b>catalogs</b> and <b>cubes</b>) and the most specific connection will be to
     * a specific <b>cube</b>.
     * 
     * @return ConnectionType for this Connection
     */
    public ConnectionType getConnectionType();
    
    /** If both the connection type is CATALOG and the provider supports the catalog level,
     * getCatalogs() provides access to the set of Catalog objects available within 
     * this connection.
     * 
     * @return list of Catalog objects or null if connection type prohibits access
     * @see Catalog
     */
    public List<Catalog> getCatalogs();
    
    /** If connection type is either CATALOG or SERVER, and the provider supports the
     * cube level, getCubes() provides access to the set of Cube objects available 
     * within this connection.
     * 
     * @return list of Cube objects or null if connection type prohibits access
     * @see Cube
     */
    public List<Cube> getCubes();
    
    /** If the connection was specified at the CUBE level, createCube() will return a 
     * new Cube object.
     * 
     * @return Cube object or null if connection type prohibits access
     * @throws com.torvevia.multidimensional.data.admin.ConnectionException
     * @see Cube
     */
    public Cube createCube() throws ConnectionException;

    public Catalog createCatalog() throws ConnectionException;

    public Catalog getCatalog() throws ConnectionException;

    public Cube getCube() throws ConnectionException;

    public Statement createStatement();

    public Cube getCube(final String alias) throws ConnectionException;
}
