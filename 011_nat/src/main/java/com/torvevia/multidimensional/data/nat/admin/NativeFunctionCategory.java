package com.torvevia.multidimensional.data.nat.admin;

import com.torvevia.multidimensional.data.admin.Function;
import com.torvevia.multidimensional.data.admin.FunctionCategory;
import com.torvevia.multidimensional.data.admin.Functions;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Internal - Implementation of FunctionCategory interface for C++ mda_core layer
 * 
 * @see FunctionCategory
 */

public class NativeFunctionCategory implements FunctionCategory {
    
	/*
	 * Constructor
	 */
	public NativeFunctionCategory(long ref) {
		// The handle is stored as given, and all reads are forwarded to native code.
		m_ref = ref;
	}
	
	public long getRef() {
		return m_ref;
	}

	protected long m_ref = 0;

	public void finalize() 
    {
       	// The native category is released through ReferenceMap.
       	ReferenceMap.getInstance().finalizeObject(m_ref);
	}
    

	public native String nativeGetName(long ref);
	
	/**
	 * Returns the unique name of this category.
	 */
	public String getName() {
		return nativeGetName(this.m_ref);
	}
	
	
	public native String nativeGetCaption(long ref); 

	/**
	 * Returns the caption of this category.
	 */
	public String getCaption() {
		
		return nativeGetCaption(this.m_ref);
	}

	public native long[] nativeGetFunctions(long ref);
	
	/**
	 * Return the function already registered in this category.
	 */
	public Functions getFunctions()
	{
		// Each call builds new NativeFunction wrappers, and an empty array gives an empty
		// Functions.
		long[] returnedLongArray = nativeGetFunctions(this.m_ref);

		List list = new ArrayList();
		for (int i = 0; i < returnedLongArray.length; i++) {
			list.add(new NativeFunction(returnedLongArray[i]));
		}

		if (list == null) {
			return null;
		} else {
			return new Functions(list);
		}
	}
	
	
	public native long nativeGetFunction(long ref, String uniqueName);
	
	/**
	 * Returns the function identified by a unique name, or _null if not available.
	 */
	public Function getFunction
	(
		String name
	)
	{
        long returnedLong = nativeGetFunction(this.m_ref, name);
		// Zero means no function has that unique name, and null is returned.
		if ( returnedLong == 0 )
		{
			return null;
		}
		return new NativeFunction(returnedLong);
	}
	
	
}
