package com.torvevia.multidimensional.data.nat.admin;

import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.admin.Drivers;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.internal.ApiOptions;
import com.torvevia.multidimensional.data.internal.ConnectionManagerBase;
import com.torvevia.multidimensional.data.nat.internal.SystemMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Internal - Implementation of ConnectionManagerBase interface for C++ mda_core layer
 * 
 * @see ConnectionManagerBase
 */

public class NativeConnectionManagerImpl implements ConnectionManagerBase, ApiOptions 
{
	// Static Loader
	static 
	{
		// The native library has to be loaded before any native method in this package runs, and
		// this static block runs when the class is first used.
		System.loadLibrary("mda_jni");
		// Getting the instance is what starts the monitor thread, so the local variable is only
		// there for that side effect.
		SystemMonitor monitor = SystemMonitor.getInstance();	  // getting monitor starts the thread
	}
	
    /** calls nativeGetDrivers jni function
     * @param localeName  local to serach
     * @return 		  references to the native drivers
     */   
	public static native long[] nativeGetDrivers(String localeName);
	
	/**
	 * Get the list of drivers available for creating new connections.
	 *
	 * @param 	locale 			the locale for which the drivers will provide info
	 */
	public Drivers getDrivers( Locale locale) throws ConfigurationException 
	{
		// Build the locale name, e.g. "en-US"
		String localeName = locale.getLanguage() + 
						  ( ( locale.getCountry().length() > 0 ) 
						  	? ( "-" + locale.getCountry() ) 
						  	: "" );

		// The locale goes across as language, plus "-country" when a country is set, so Locale.US
		// gives "en-US" and Locale.FRENCH gives "fr".
		long[] returnedLongArray = nativeGetDrivers(localeName);
		
		// One NativeDriver wraps each returned handle, and an empty array gives an empty Drivers.
		List drivers = new ArrayList();
		for ( int i = 0; i < returnedLongArray.length ; i++ ) 
		{
			drivers.add( new NativeDriver(returnedLongArray[i]) );
		}
			
		return new Drivers(drivers);
	}
	
    /** calls nativeCreateConnectionSpecification jni function
     * @param provider	  unique name of a provider
     * @param localeName  local to temporary set
     * @return 		  reference to the ConnectionSpecification
     */	
	public static native long nativeCreateConnectionSpecification( String provider, String localeName );

    /** creates connection specification for given provider in specified local
     * @param provider	  unique name of a provider
     * @param locale	  - locale user wants to set
     * @return 		  ConnectionSpecification
     */	
	public ConnectionSpecification createConnectionSpecification
	(
		String 	provider,
		Locale	locale
	)
	throws
		ConfigurationException 
	{	
		
		// Build the locale name, e.g. "en-US"
		String localeName = locale.getLanguage() + 
						  ( ( locale.getCountry().length() > 0 ) 
						  	? ( "-" + locale.getCountry() ) 
						  	: "" );

		// The locale name is built the same way as in getDrivers.
		long returnedLong = nativeCreateConnectionSpecification( provider,localeName); 
		
		// A zero handle is not checked here, unlike in NativeDriver, so the caller may get a
		// wrapper over zero.
		return new NativeConnectionSpecification(returnedLong);
	}

    /** calls nativeCreateConnection jni function
     * @param ref	  reference to Connection Specification
     * @return 		  reference to the Connection
     */	
    public static native long nativeCreateConnection(long ref);

	/**
	 * Create a connection description object and associates it to a connection specification. 
	 *
	 * @param 	connSpec 		the connection specification with which the connection will be created
	 */
	public Connection createConnection(ConnectionSpecification connSpec)
								throws 	ConfigurationException, 
										ConnectionException
	{
		// The cast requires a NativeConnectionSpecification, and any other implementation throws
		// ClassCastException.
		long connSpecRef = ((NativeConnectionSpecification)connSpec).getRef();
		long longVal = nativeCreateConnection( connSpecRef );
			
		// The returned handle is wrapped without a zero check.
		return new NativeConnection(longVal);		
	}


    /** calls nativeClose jni function
     */		
	public static native void nativeClose();

	/**
	 * Stops the system monitor and closes the native MDA resources.
	 * 
	 * Can be used to make sure that the application exits properly
	 * when the finalizers are not run before the application terminates.
 	 */
    public void close()
    {  
    	// The monitor is finished before the native resources are closed, so its thread is not
    	// left working on a closed layer.
    	SystemMonitor monitor = SystemMonitor.getInstance(); 
    	monitor.finish();
        nativeClose();
        return;
    }
    
    
    /** calls nativeAdoptCurrentThread jni function
     */		
    public static native void nativeAdoptCurrentThread();    
    
    
    /** Adopt the current Thread to MDA
     * 
     */
	public void adoptCurrentThread()
	{
		// Adoption applies to the calling thread only, so it must be called on the thread that
		// will use MDA.
		nativeAdoptCurrentThread();
	}
	

    /** calls nativeUnadoptCurrentThread jni function
     */		
    public static native void nativeUnadoptCurrentThread();    	

    
    /** Unadopt the current Thread from MDA
     * 
     */
	public void unadoptCurrentThread()
	{
		// This should be called on the same thread that adoptCurrentThread was called on.
		nativeUnadoptCurrentThread();		
	}


    /** calls nativeGetAdoptThreadsToJTC jni function
     * @return 	 flag if threads are adopted
     */		
	public static native boolean nativeGetAdoptThreadsToJTC();

	/**
	  * Returns if the adoption of threads to the JTC is activated or not
	  * @return 	 flag if threads are adopted
	  *
	*/
	public boolean getAdoptThreadsToJTC()
	{
		return nativeGetAdoptThreadsToJTC();
	}
	

    /** calls nativeSetAdoptThreadsToJTC jni function
     */		
	public static native void nativeSetAdoptThreadsToJTC(boolean adoptTheads);

	/**
	  * Activate/Deactivate the adoption of threads to the JTC 
	  * @param 	adoptThreads flag if Thread will be automatically adopted to JTC
	  *
	*/
	public void setAdoptThreadsToJTC(boolean adoptThreads)
	{
		nativeSetAdoptThreadsToJTC(adoptThreads);		
	}
	
}
