package com.torvevia.multidimensional.data.nat.admin;

import com.torvevia.multidimensional.data.admin.Catalog;
import com.torvevia.multidimensional.data.admin.Catalogs;
import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.metadata.Cubes;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.metadata.NativeCube;

import java.util.ArrayList;
import java.util.List;

/**
 * Internal - Implementation of Catalog interface for C++ mda_core layer
 * 
 * @see Catalog
 */

public class NativeCatalog implements Catalog {
    
    /*
     * Constructor
     */
    public NativeCatalog( long ref )
    {
    	// The handle is stored as given and never checked, so a zero handle is passed straight to
    	// every native call on this object.
    	m_ref = ref;
    }
    
    public long getRef()
    {
    	return m_ref;
    }

    protected long m_ref = 0;

	public void finalize() 
    {
       	// The handle is released through the shared ReferenceMap rather than freed here, so every
       	// wrapper of the same native object goes through one release path.
       	ReferenceMap.getInstance().finalizeObject(m_ref);
	}
    
    public native String nativeGetCaption( long ref );

    public String getCaption() 
    {
    	return nativeGetCaption(m_ref);
    }
    
    /** calls nativeGetUniqueName jni function 
     */ 
    public native String nativeGetUniqueName(long ref);
    
    /** gets unique name
     * @return 		  Unique name
     */
    public String getUniqueName() {
		return this.nativeGetUniqueName(this.m_ref);
    }
    
    /** calls getCatalogs jni function
     * @return 		  references to the native catalogs
     */ 
    public native long[] nativeGetCatalogs(long ref);

    /** gets catalogs
     * @return 		  Catalogs object
     */
    public Catalogs getCatalogs() 
    {
		// Each returned handle gets a new wrapper, so calling this twice gives distinct Java
		// objects over the same native catalogs.
		long[] returnedLongArray = nativeGetCatalogs(this.m_ref);
		
		// An empty native array gives an empty Catalogs, not null.
		List list = new ArrayList();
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

    /** calls nativeGetCubes jni function
     * @return 		  references to the native cubes
     */ 
    public native long[] nativeGetCubes(long ref);

    /**
     * @return 		  Cubes object
     */
    public Cubes getCubes() 
    {
		// Each handle becomes a NativeCube, and a zero-length array yields an empty Cubes.
		long[] returnedLongArray = nativeGetCubes(this.m_ref);
		
		List list = new ArrayList();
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

    /** calls getConnectionSpecification jni function
     * @return 		  reference to the connection specification, 0 if none
     */ 
    public native long nativeGetConnectionSpecification(long ref);
    
    /** gets the connection specification
     * @return 		  connectionSpecification
     */
    public ConnectionSpecification getConnectionSpecification() 
    {
    	long returnedLong = nativeGetConnectionSpecification(this.m_ref);
    	// A zero handle means the catalog has no connection specification, and it is reported as
    	// null instead of being wrapped.
    	if ( returnedLong == 0 )
    	{
    		return null;
    	}    		
    	ConnectionSpecification connSpec = new NativeConnectionSpecification(returnedLong);
    	return connSpec;
    }
}
