/*
 * Wraps one native connection handle and forwards each operation to a JNI method, passing that
 * handle as the first argument. Handles returned by the native side are wrapped in new
 * NativeConnectionSpecification, NativeCatalog or NativeCube objects, and a zero handle is turned
 * into null. The finalizer passes the handle to the shared ReferenceMap.
 */
package com.torvevia.multidimensional.data.nat.admin;

import com.torvevia.multidimensional.data.admin.AuthenticationException;
import com.torvevia.multidimensional.data.admin.Catalogs;
import com.torvevia.multidimensional.data.admin.Connection;
import com.torvevia.multidimensional.data.admin.ConnectionException;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.admin.ConnectionType;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Cubes;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.metadata.NativeCube;

import java.util.ArrayList;
import java.util.List;

/**
 * Internal - Implementation of Connection interface for C++ mda_core layer
 * 
 * @see Connection
 */

public class NativeConnection implements Connection {
	    
	/* Constructor
	*/
    public NativeConnection( long ref )
    {
    	// The handle is stored as given, with no check for zero.
    	m_ref = ref;
    }

    public long getRef()
    {
    	return m_ref;
    }

    /**
     * The handle that every native call in this class receives.
     */
    protected long m_ref = 0;

	public void finalize()  
    {
        // Runs when the garbage collector finalizes this wrapper, passing its handle to the shared
        // ReferenceMap.
        ReferenceMap.getInstance().finalizeObject(m_ref);
	}	

    
    public native long nativeGetConnectionSpecification(long ref);

    /***
     * 
     * @return the ConnectionSpecification for this connection.
     */
    public ConnectionSpecification getConnectionSpecification()
    {
        long refConSpec =  nativeGetConnectionSpecification(m_ref);
        // A zero handle means there is no specification, so null is returned rather than a wrapper
        // around handle 0.
        if ( refConSpec == 0 )
      	{
      		return null;
      	}
    	return new NativeConnectionSpecification(refConSpec);
	}    
    

    public native void nativeOpen(long ref);

    /***
     * Opens this connection.
     */
	public void open() throws ConfigurationException,
							  ConnectionException, 	
							  AuthenticationException 
	{
		// The Java side throws nothing itself, so any of the declared exceptions can only come
		// from the native call.
		nativeOpen(m_ref);
	}	

    
    public native void nativeClose(long ref);

    /***
     * Closes this connection.
     */
	public void close()
	{
		nativeClose(m_ref);
	}	

    
    public native int nativeGetConnectionType(long ref);

    /***
     * @return the Connection type of this connection
     */
	public ConnectionType getConnectionType()
	{
		int intEnumConnectionType = nativeGetConnectionType(m_ref);
		// The native side returns an integer code, which ConnectionType.getEnum maps to the enum
		// value.
		return ConnectionType.getEnum( intEnumConnectionType );
	}
	
    
    public native long[] nativeGetCatalogs(long ref);

    /**
     * Retrieves the available catalog on this connection.
     */
    public Catalogs getCatalogs() 
    {
		long[] returnedLongArray = nativeGetCatalogs(this.m_ref);
		
		List list = new ArrayList();
		// Each handle becomes a new NativeCatalog in the same order; for example, three handles
		// give a Catalogs of three, and an empty array gives an empty Catalogs.
		for (int i = 0; i < returnedLongArray.length ; i++) 
		{
			list.add(new NativeCatalog(returnedLongArray[i]));
		}		

		if ( list == null) {
			return null;
		} else {
			return new Catalogs(list);
		}	
    }

     public native long[] nativeGetCubes(long ref);
    
    /**
     * Retrieves the available _cubes on this connection.
     *
     * @return 		  Cubes object
     */
    public Cubes getCubes() 
    {
		long[] returnedLongArray = nativeGetCubes(this.m_ref);
		
		List list = new ArrayList();
		// Each cube handle is wrapped the same way, in array order.
		for (int i = 0; i < returnedLongArray.length ; i++) 
		{
			list.add(new NativeCube(returnedLongArray[i]));
		}
		
		if ( list == null) {
			return null;
		} else {
			return new Cubes(list);
		}
    }

 
    public native long nativeCreateCube(long ref);

    /**
     * Create a virtual _cube to be associated to this connection.
     *
     * @see Cube
     */
    public Cube createCube() throws ConnectionException
    {
    	long returnedLong = nativeCreateCube(m_ref);
       	// A zero handle means no cube was created, and the caller receives null.
       	if ( returnedLong == 0 )
    	{
    		return null;
    	}      	
    	return new NativeCube(returnedLong);
    }

}
