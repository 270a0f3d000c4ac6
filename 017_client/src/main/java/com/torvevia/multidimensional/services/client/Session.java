package com.torvevia.multidimensional.services.client;

import com.torvevia.multidimensional.services.AuthenticationException;
import com.torvevia.multidimensional.services.AuthenticationType;
import com.torvevia.multidimensional.services.ConnectionDescriptor;
import com.torvevia.multidimensional.services.ConnectionException;
import com.torvevia.multidimensional.services.DecimalFormatSetting;
import com.torvevia.multidimensional.services.ExportServiceRequest;
import com.torvevia.multidimensional.services.GenericConnectionDescriptor;
import com.torvevia.multidimensional.services.ProviderDescriptor;
import com.torvevia.multidimensional.services.ServiceResponse;

import java.util.List;
import java.util.Locale;

/**
 * Corresponds to a connection to a MDS Server
 *
 */

public interface Session extends Closeable {

	/* 
	 * Modify the locale of the session
	 */
	public void setLocale(Locale locale);

	/**
	 * Fill a Cube object with information about OLAP Provider
	 * @param cube
	 * @param authType
	 * @return the opened cube
	 * @throws AuthenticationException 
	 * @throws ConnectionException 
	 */
	public Cube openCube(ConnectionDescriptor cube, AuthenticationType authType) throws AuthenticationException, ConnectionException;

	/**
	 * Same as the two-argument overload, but it opens the named cube.
	 */
	public Cube openCube(ConnectionDescriptor cube, AuthenticationType authType, String cubeName) throws AuthenticationException, ConnectionException;

	/**
	 * This lists the cubes opened through this session.
	 */
	public List<Cube> getActiveCubes();
	
	// Returns all Provider Descriptors registered with the connection agent
	public ProviderDescriptor[] getProviderDescriptors();
	
	// Returns the connection descriptors associated with the given handle
	public GenericConnectionDescriptor[] getConnectionDescriptors(ConnectionDescriptor handle, AuthenticationType auth, boolean forceRefresh) throws AuthenticationException, ConnectionException;
	
	/**
	 * The name narrows the connections returned; forceRefresh asks for fresh data instead of
	 * earlier results.
	 */
	public GenericConnectionDescriptor[] searchConnections(ConnectionDescriptor handle, AuthenticationType auth, String name, boolean forceRefresh) throws AuthenticationException, ConnectionException;
	
	/**
	 * Export goes through the session rather than through a query, so it takes a complete request.
	 */
	public ServiceResponse export(ExportServiceRequest request);

	/**
	 * This resets session state without closing the session.
	 */
	public void reset();

	/**
	 * The flag switches whether variables are merged across the session's cubes.
	 */
	public void changeMergeVariables(boolean merge);

	/** Used to retrieve all the warning message that had happened so far in the session. clear will remove the message from the system.*/
	public String[] getMessages(boolean clearMessages);

    /**
     * This is the decimal formatting that applies to values in this session.
     */
    public DecimalFormatSetting getDecimalFormatSetting();
}
