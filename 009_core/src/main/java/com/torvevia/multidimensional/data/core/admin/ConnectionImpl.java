/*
 * Ties the lifetime of a task executor to the connection's open state. open builds a
 * ConnectionTaskExecutor from the specification's connection properties and then sets the open
 * flag; close shuts that executor down, drops it and clears the flag, so getTaskExecutor returns
 * null before open and after close. The connection type is derived from the CUBE and CATALOG
 * properties. Sub-cube support is asked of the driver that DriverManager picks for the
 * specification. Subclasses read the state through isOpen.
 */
package com.torvevia.multidimensional.data.core.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionType;
import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnection;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaConnectionSpecification;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.tasks.TaskExecutor;

import java.util.Properties;

/**
 * Implementation of the Oda Connection specific to OLAP Server
 */

public abstract class ConnectionImpl implements OdaConnection
{
	/**
	 * Null until open and again after close; only createTaskExecutor assigns a live executor.
	 */
	private TaskExecutor executor;
	private final OdaConnectionSpecification connectionSpecification;
	private boolean open;

	/**
	 * Connection initializer
	 * <p>
	 * @param conSpec The Connection Specification for the Connection
	 * <p>
	 * @see #executor
	 */
	protected ConnectionImpl(OdaConnectionSpecification conSpec) {
		super();
		this.connectionSpecification = conSpec;
		this.executor = null;
		this.open = false;
	}

	@Override
	public void close(){
		// Undo the things that open did
		destroyTaskExecutor();
		
		this.open = false;
	}
	
	@Override
	public OdaConnectionSpecification getConnectionSpecification() {
		return connectionSpecification;
	}

	@Override
	public ConnectionType getConnectionType(){
		String catalogName = this.connectionSpecification.getProperty("CATALOG");
		String cubeName = this.connectionSpecification.getProperty("CUBE");
		
		ConnectionType type = null;
		// A non-empty CUBE wins over CATALOG: CUBE="Sales" with CATALOG="Main" gives CUBE, CUBE=""
		// with CATALOG="Main" gives CATALOG, and both missing or empty gives SERVER.
		if ((cubeName != null) && (cubeName.length() > 0)){
			type = ConnectionType.CUBE;
		}else if ((catalogName != null) && (catalogName.length() > 0)){
			type = ConnectionType.CATALOG;
		}else {
			type = ConnectionType.SERVER;
		}
		
		// return
		return type;
	}

	@Override
	public void open() throws ConfigurationException, ConnectionException, AuthenticationException
	{
		// The executor is built before the flag is set, so if construction throws
		// (ConnectionTaskExecutor rejects a MIN_THREADPOOL_SIZE of 0) the connection stays closed.
		createTaskExecutor();
		this.open = true;
	}

	@Override
	public TaskExecutor getTaskExecutor()
	{
		return this.executor;
	}

	protected boolean isOpen() {
		return this.open;
	}
	
	
	
	private void createTaskExecutor() {
		// Pool sizes and keep-alive come from MIN_THREADPOOL_SIZE, MAX_THREADPOOL_SIZE and
		// THREAD_KEEP_ALIVE, falling back to ConnectionPropertyDefaultValues (2, 5, 5000 ms).
		Properties props = this.connectionSpecification.getConnectionProperties();
		this.executor = ConnectionTaskExecutor.getInstance(props);
	}
	
	
	private void destroyTaskExecutor() {
		// The null check lets close run before open, or a second time, without error.
		if (null != this.executor) {
			this.executor.shutdown();
			this.executor = null;
		}
	}

	
	/**
	 * The driver is looked up again on every call rather than cached.
	 */
	@Override
	public boolean isSubCubeSupported() {
		// delegates the question to the driver, through the driver manager...
		OdaDriver driver = DriverManager.getDriver(getConnectionSpecification());
		// ... and asks the driver
		return driver.supports(DriverCapabilities.SUB_CUBE);
	}
}
