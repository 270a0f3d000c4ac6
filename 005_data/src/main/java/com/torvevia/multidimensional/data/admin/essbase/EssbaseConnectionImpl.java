/*
 * Wraps one Essbase session behind the generic connection type. The constructor only creates the
 * API driver. open() signs on to the server named in the specification and, for a CUBE connection,
 * also opens the named cube and a cube view. close() releases these in reverse order. Catalog and
 * cube objects are built on first request and kept in fields, so open() must run first or those
 * getters throw IllegalStateException. getCube(alias) switches the alias table on the shared
 * Essbase cube and raises a flag that callers read through isAliasDirty.
 */
package com.torvevia.multidimensional.data.admin.essbase;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.Catalog;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionType;
import com.torvevia.multidimensional.data.admin.LocaleManager;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.ConnectionImpl;
import com.torvevia.multidimensional.data.core.admin.RuntimeConnectionException;
import com.torvevia.multidimensional.data.core.admin.UsernamePasswordAuthenticationInfo;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaAuthenticationSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.query.interfaces.OdaStatement;
import com.torvevia.multidimensional.data.internal.EssbaseMessages;
import com.torvevia.multidimensional.data.metadata.essbase.EssbaseCubeImpl;
import com.torvevia.multidimensional.data.query.essbase.EssbaseStatementImpl;
import com.essbase.api.base.EssException;
import com.essbase.api.base.IEssIterator;
import com.essbase.api.dataquery.IEssCubeView;
import com.essbase.api.datasource.IEssCube;
import com.essbase.api.datasource.IEssOlapApplication;
import com.essbase.api.datasource.IEssOlapServer;
import com.essbase.api.session.IEssbase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.log4j.Logger;

public class EssbaseConnectionImpl extends ConnectionImpl {

	/**
	 * Provider passed to the Essbase API when signing on
	 */
	private static final String providerUrl = "Embedded";

	static private Logger logger = Logger.getLogger(EssbaseConnectionImpl.class);
	
	private static final EssbaseMessages messages = EssbaseMessages.getInstance();

	/**
	 * Used for making the connection
	 */
	private IEssbase driver;

	/**
	 * Copy of the running server.
	 */
	private IEssOlapServer olapServer;

	/**
	 * AOLAP connection to the Essbase Cube
	 */
	private IEssCubeView essbaseCubeView;
	
	/**
	 * Set by open() for CUBE connections only and handed to every cube built by either createCube
	 * method; its alias table is the one getCube(alias) compares and changes.
	 */
	private IEssCube essCube;

	/**
	 * Connection specification that was used to create this connection object
	 */
	private OdaConnectionSpecification connectionSpec;
	
	/**
	 * Lazy reference to the catalog
	 */
	private Catalog catalog = null;

	/**
	 * Lazy reference to the cube
	 */
	private OdaCube cube = null;

        /**
         * Set to true when getCube(alias) switches the alias table; QueryCache.getCachedDataset
         * returns no cached dataset when passed true.
         */
        private boolean aliasDirty = false;
        
	/**
	 * Constructor
	 * @param spec connection specification
	 * @throws ConfigurationException If the Essbase driver cannot be instantiated
	 */
	public EssbaseConnectionImpl(OdaConnectionSpecification spec) throws ConfigurationException {
		super(spec);
		try {
		        // Creating the driver does not contact a server; any Throwable here, errors
		        // included, is logged and rethrown as a ConfigurationException localized to the
		        // thread's product locale.
		        driver = IEssbase.Home.create("11.1.1");
		} catch( Throwable e) {
			Locale locale = LocaleManager.getInstance().getThreadProductLocales().getProductLocale();
			logger.error("Essbase ConnectionManager failed to instantiate the essbase driver implementation", e);
			throw ConfigurationException.raiseWithLocale(messages, "EssbaseConnection.connection.error", locale, new Object[] { e.getMessage() });
		}
		// Stays null until sign-on succeeds; every metadata getter checks it to detect an unopened
		// connection.
		olapServer = null;
		connectionSpec = spec;
	}

	
	/**
	 * 
	 * @see com.torvevia.multidimensional.data.core.admin.ConnectionImpl#close()
	 */
	@Override
	public void close() {
		// A null server means sign-on never succeeded or close() already ran, so only the warning
		// and super.close() happen.
		if(olapServer != null) {
			try {
			    // Cube view, then server, then driver session are released, each in its own try,
			    // so a failure in one still lets the later steps run.
			    if(essbaseCubeView != null) {
			        essbaseCubeView.close();
			        logger.debug("Closing Essbase cube view");
			    }
			} catch(EssException e) {
				logger.error("Failed to close Essbase cubeview!", e);
			}
			try {
			        
				olapServer.disconnect();
				logger.debug("Disconnected from server [" + olapServer.getName() + "]");
			} catch(EssException e) {
				logger.error("Failed to close connection to [" + connectionSpec.toString() + "]", e);
			}
			// Clearing these makes the getters throw again and makes a later getCube build a fresh
			// cube after reopening.
			olapServer = null;
			cube = null;
			try {
			    // Signing off matters for reuse, because open() refuses a driver that still
			    // reports a session.
			    if (driver.isSignedOn()) driver.signOff();
			} catch(EssException e) {
				logger.error("Exception in the provider API when closing the connection", e);
			}
		} else {
			logger.warn("Connection [" + connectionSpec.toString() +"] is not open.  Connection.close() ignored");
		}
		// Runs in both branches, so the base class always sees the close.
		super.close();
	}

	@Override
	public void open() throws ConfigurationException, ConnectionException, AuthenticationException {
		// A second open() only logs a warning; super.open() runs before any server work.
		if (!isOpen())	{
			super.open();
			OdaConnectionSpecification connectionSpec = getConnectionSpecification();

			String server = connectionSpec.getProperty("SERVER");
			OdaAuthenticationSpecification authentication = connectionSpec.getAuthenticationSpecification();
			UsernamePasswordAuthenticationInfo authInfo = authentication.getUsernamePasswordInfo();
			String userName = authInfo.getUserName();
			String password = authInfo.getPassword();

			// Only the server and user name are logged, not the password; the timing starts after
			// this and covers sign-on and, for CUBE connections, opening the cube view.
			auditLog(server, userName);
			long startCxn = System.currentTimeMillis();
			try {
				// This ConfigurationException is not an EssException, so it bypasses the catch
				// below and close() is not called.
				if(driver.isSignedOn()) {
					throw ConfigurationException.raiseWithLocale(messages, "EssbaseConnection.open.error", LocaleManager.getInstance().getThreadProductLocales().getProductLocale(), 
							new Object[] { connectionSpec.toString() });
				}
				
				String userToImpersonate = null;
				boolean isPasswordToken = false;
				// Signs on with a plain password rather than a token, no impersonated user and the
				// embedded provider, to the host in SERVER.
				olapServer = driver.signOn( userName
                                                , password
                                                , isPasswordToken
                                                , userToImpersonate
                                                , providerUrl
                                                , server );


				// connect() is called only when the returned server is not already connected.
				if(!olapServer.isConnected()) {
				    olapServer.connect();
				}
			} catch( EssException e) {
				logger.error("Failed to establish a connection with server [" + server + "]", e);
				// close() runs before the exception is chosen; if signOn itself failed the server
				// is still null, so close() only logs and calls super.close().
				close();
				final int ESSBASE_NATIVE_AUTH_ERROR_CODE = 1051293;
				// The native code picks the exception: a match with this constant gives
				// AuthenticationException carrying the API message, and any other code gives the
				// generic no-cube ConnectionException.
				if(e.getNativeCode() == ESSBASE_NATIVE_AUTH_ERROR_CODE) {
					throw new AuthenticationException(messages, "EssbaseConnection.authentication.error", new Object[] { e.getMessage() });
				} else {
					throw new ConnectionException(messages, "EssbaseConnection.noCube.error", new Object[] { });
				}
			}
			// Only CUBE connections open a cube; other types stop after sign-on with essCube and
			// the cube view still null.
			if(getConnectionType() == ConnectionType.CUBE) {
				String catalogName = connectionSpec.getProperty("CATALOG");
				String cubeName = connectionSpec.getProperty("CUBE");
				try {
				    // CATALOG names the Essbase application and CUBE the cube inside it; any API
				    // failure here closes the whole connection.
				    IEssOlapApplication application = olapServer.getApplication(catalogName);
				    essCube = application.getCube(cubeName);
				        essbaseCubeView = essCube.openCubeView("AOLAP Connection"); 
				} catch (EssException e) {
					logger.error("Failed to create statement from connection [" + connectionSpec + "]", e);
					close();
		    		throw new ConnectionException(messages, "EssbaseConnection.noCube.error", new Object[] { });
				}
			}
			long endCxn = System.currentTimeMillis();
			auditSuccess(endCxn - startCxn);
		} else {
			logger.warn("Connection.open() request ignored: The connection to [" + connectionSpec.toString() + "] is already open");
		}
	}

	/**
	 * 
	 * @see com.torvevia.multidimensional.data.admin.Connection#getCatalog()
	 */

	public synchronized Catalog getCatalog() throws ConnectionException {
		// Built once and then reused; synchronized so concurrent first calls get the same catalog.
		if(catalog == null) {
			catalog = createCatalog();
		}
		return catalog;
	}

	/**
	 * Creates a new catalog each time the method is called.
	 * @return The catalog.
	 * @throws ConnectionException 
	 */
	private Catalog createCatalog() throws ConnectionException {
		// Needs an open connection and a non-empty CATALOG property, otherwise it throws.
		if(olapServer == null) {
			throw new IllegalStateException(messages.getStringWithErrorCode("EssbaseConnection.connectionNotOpen.error", new Object[] { }));
		}
		OdaConnectionSpecification connectionSpec = getConnectionSpecification();
		String catalog = connectionSpec.getProperty("CATALOG");
		if((catalog != null) && (catalog.length() != 0)) {
			// The catalog gets a specification rebuilt from the connection URI, with any CUBE
			// value blanked so that it describes the catalog alone.
			OdaConnectionSpecification catalogSpec = EssbaseConnectionSpecificationImpl.getInstance(connectionSpec.toString());
			if(catalogSpec.getProperty("CUBE") != null) {
				catalogSpec.setProperty("CUBE", "");
			}
			return new EssbaseCatalogImpl(this, catalogSpec);
		}
		throw new ConnectionException(messages, "EssbaseConnection.noCatalog.error", new Object[] { });
	}


	/**
	 * @see com.torvevia.multidimensional.data.admin.Connection#getCube()
	 */
	public OdaCube getCube() throws ConnectionException {
		// Shares the cube field with getCube(alias), so whichever builds it first decides its
		// initial alias table.
		if(cube == null) {
			cube = createCube();
		}
		return cube;
	}

	/**
	 * Creates a new cube. The cube is lazy and we will return the same
	 * instance each time getCube is called.
	 * 
	 * @return The cube.
	 * @throws ConnectionException
	 */
	private OdaCube createCube() throws ConnectionException {
		if(olapServer == null) {
			throw new IllegalStateException(messages.getStringWithErrorCode("EssbaseConnection.connectionNotOpen.error", new Object[] { }));
		}
		// Only a missing CUBE property is rejected; an empty value passes this check.
		String cubeName = connectionSpec.getProperty("CUBE");
		if(cubeName == null) {
			throw new ConnectionException(messages, "EssbaseConnection.noCube.error", new Object[] { });
		}
		IEssOlapApplication catalog;
		try {
			catalog = olapServer.getApplication(connectionSpec.getProperty("CATALOG"));
		} catch (EssException e) {
    		throw new ConnectionException(messages, "EssbaseConnection.noCube.error", new Object[] { });
		}
		// Receives the application and the essCube from open(), and is opened here, unlike the
		// cubes listed by getCubesHelper.
		EssbaseCubeImpl cube = EssbaseCubeImpl.getInstance(cubeName, this, connectionSpec, catalog, essCube);
		cube.open();
		return cube;
	}

	/**
	 * @see com.torvevia.multidimensional.data.admin.Connection#getCatalogs()
	 */
	public List<Catalog> getCatalogs() {
		if(olapServer == null) {
			throw new IllegalStateException(messages.getStringWithErrorCode("EssbaseConnection.connectionNotOpen.error", new Object[] { }));
		}
		// Only SERVER connections list catalogs; other types get an empty immutable list.
		if(getConnectionType() != ConnectionType.SERVER) {
			return Collections.emptyList();
		}
		List<Catalog> catalogs = new ArrayList<Catalog>();
		OdaConnectionSpecification connectionSpec = getConnectionSpecification();
	    String connectionUri = connectionSpec.toString();
	    
		try {
			IEssIterator applications = olapServer.getApplications();
			if(applications != null) {
				logger.debug("Discovered " + applications.getCount() + " catalogs on the server");
				for(int i = 0; i < applications.getCount(); i++) {
					IEssOlapApplication essCatalog = (IEssOlapApplication)applications.getAt(i);
			    	logger.debug("Creating Catalog representation for " + essCatalog.getName());
			    	EssbaseConnectionSpecificationImpl catSpec;
					try {
						// Each catalog gets its own specification rebuilt from the connection URI
						// with CATALOG set to the application name; the checked exception is
						// wrapped because this method declares none.
						catSpec = EssbaseConnectionSpecificationImpl.getInstance(connectionUri);
					} catch (ConnectionException e) {
						throw new RuntimeConnectionException(e);
					}					
					catSpec.setProperty("CATALOG", essCatalog.getName());
			    	catalogs.add( new EssbaseCatalogImpl(this, catSpec) );
				}
			}
		} catch( EssException e) {
		    throw new RuntimeException("Failed to retrieve catalogs", e);
		}
		return Collections.unmodifiableList(catalogs);
	}

	/**
	 * @see com.torvevia.multidimensional.data.admin.Connection#getCubes()
	 */
	public List<OdaCube> getCubes() {
		if(olapServer == null) {
			throw new IllegalStateException(messages.getStringWithErrorCode("EssbaseConnection.connectionNotOpen.error", new Object[] { }));
		}
		// Only a CATALOG connection lists cubes here, taken from its own CATALOG property; other
		// types get an empty mutable list.
		if(getConnectionType() == ConnectionType.CATALOG) {
			return getCubesHelper(connectionSpec.getProperty("CATALOG"));
		}
		return new ArrayList<OdaCube>();
	}

	/**
	 * @see com.torvevia.multidimensional.data.admin.Connection#getCubes(java.lang.String)
	 */
	public List<OdaCube> getCubes(String catalogName) {
		if(olapServer == null) {
			throw new IllegalStateException(messages.getStringWithErrorCode("EssbaseConnection.connectionNotOpen.error", new Object[] { }));
		}
		// A CUBE connection lists no cubes; any other type looks up the named application.
		if(getConnectionType() == ConnectionType.CUBE) {
			return new ArrayList<OdaCube>();
		}
		return getCubesHelper(catalogName);
	}

	private List<OdaCube> getCubesHelper(String catalogName) {
		List<OdaCube> cubes = new ArrayList<OdaCube>();
		IEssOlapApplication essCatalog;
		try {
			// A failed application lookup is logged and gives an empty unmodifiable list rather
			// than an exception.
			essCatalog = olapServer.getApplication(catalogName);
		} catch (EssException e) {
			logger.error( "Exception in the provider API when getting the catalog", e );
			return Collections.unmodifiableList(new ArrayList<OdaCube>(0));
		}
		OdaConnectionSpecification connectionSpec = getConnectionSpecification();
		String connectionUri = connectionSpec.toString();
		try {
			IEssIterator cubeNames = essCatalog.getCubes();
			if(cubeNames != null) {
				logger.debug("Discovered " + cubeNames.getCount() + " cubes on the server");
				for(int i = 0; i < cubeNames.getCount(); i++) {
					IEssCube essCube = (IEssCube)cubeNames.getAt(i);
			    	logger.debug("Creating Cube representation for " + essCube.getName());
			    	EssbaseConnectionSpecificationImpl cubeSpec;
					try {
						// Each cube gets a specification rebuilt from the connection URI with CUBE
						// set to its name; these cubes are created but not opened.
						cubeSpec = EssbaseConnectionSpecificationImpl.getInstance(connectionUri);
					} catch (ConnectionException e) {
						throw new RuntimeConnectionException(e);
					}
					cubeSpec.setProperty("CUBE", essCube.getName());
					EssbaseCubeImpl cube = EssbaseCubeImpl.getInstance(essCube.getName(), this, cubeSpec, essCatalog, essCube); 
					cubes.add(cube);
				}
			} else {
				logger.warn("No cubes found in the catalog " + essCatalog.getName());
			}
		} catch (EssException e) {
			// Listing failures become an unchecked exception whose message names the connection's
			// CATALOG property and the API message.
			throw new RuntimeException(messages.getStringWithErrorCode("EssbaseConnection.failedToRetrieveCubes.error", new Object[] { connectionSpec.getProperty("CATALOG"), e.getMessage() }));
		}
		return Collections.unmodifiableList(cubes);
	}
	
	/**
	 * 
	 * @see com.torvevia.multidimensional.data.admin.Connection#getConnectionSpecification()
	 */
	@Override
	public OdaConnectionSpecification getConnectionSpecification() {
		return connectionSpec;
	}


	/**
	 * 
	 * @see com.torvevia.multidimensional.data.admin.Connection#createStatement()
	 */
	public OdaStatement createStatement() {
		return EssbaseStatementImpl.getInstance( this);
	}

	/**
	 * Returns the Essbase connection used by statements
	 * @return The active Essbase connection
	 */
	public IEssCubeView getEssbaseCubeView() {
		// Null until open() succeeds on a CUBE connection.
		return essbaseCubeView;
	}
	
	/**
	 * Logs the key information to the log
	 */
	private void auditLog(String server, String uid) {
		// Written at info level before sign-on, so it appears even when the attempt fails.
		StringBuffer auditLog = new StringBuffer();
		auditLog.append("Establishing a connection to the Essbase Server\n");
		auditLog.append("Server: ");
		auditLog.append(server);
		auditLog.append("\nUser ID: ");
		auditLog.append(uid);
		logger.info(auditLog.toString());
	}

	/**
	 * Logs the key information to the log
	 */
	private void auditSuccess(long timeMS) {
		logger.info("Connection successful in " + timeMS + " ms");
	}

	/** Returns the cube, switching its alias table to the given alias
	 * when it differs from the current one.
	 */
    public OdaCube getCube(String alias) throws ConnectionException {
        try {
                // With no cube yet, the alias is set on the Essbase cube before the cube object is
                // built.
                if(cube == null) {
                        cube = createCube(alias);
                } else if (!Objects.equals(essCube.getAliasTableName(), alias)) {
                        // Objects.equals treats two nulls as equal. For example, a current table
                        // "Default" with alias "Long Names" sets the flag, switches the table and
                        // refreshes metadata on the existing cube, while an equal name changes
                        // nothing.
                        setAliasDirty(true);
                        essCube.setAliasTableName(alias);
                        cube.refreshMetadata();
                } 
        } catch( EssException e) {
                // API failures are only logged, so the caller gets the current cube, which is null
                // if creation failed.
                logger.error("Failed to fetch Essbase cubeview!", e);
        }       
        return cube;
    }


    private void setAliasDirty(boolean aliasDirty) {
            this.aliasDirty = aliasDirty;
    }
    
    public Boolean isAliasDirty () {
            return aliasDirty;
    }
    
    /** Creates and opens a new cube with the given alias table set
     * on the Essbase cube.
     * 
     * @param alias
     * @return The cube.
     * @throws ConnectionException
     * @throws EssException
     */
    private OdaCube createCube(String alias) throws ConnectionException, EssException {
        if(olapServer == null) throw new IllegalStateException(messages.getStringWithErrorCode("EssbaseConnection.connectionNotOpen.error", new Object[] { }));
        
        String cubeName = connectionSpec.getProperty("CUBE");
        if(cubeName == null) throw new ConnectionException(messages, "EssbaseConnection.noCube.error", new Object[] { });
        
        IEssOlapApplication catalog;
        try {
                catalog = olapServer.getApplication(connectionSpec.getProperty("CATALOG"));
        } catch (EssException e) {
                throw new ConnectionException(messages, "EssbaseConnection.noCube.error", new Object[] { });
        }
        // Sets the alias before the cube is built so that it opens with that table; an
        // EssException here propagates to getCube(alias), which logs it.
        essCube.setAliasTableName(alias);
        EssbaseCubeImpl cube = EssbaseCubeImpl.getInstance(cubeName, this, connectionSpec, catalog, essCube);
        cube.open();
        return cube;
    }
}
