package com.torvevia.multidimensional.data.nat.admin;

import com.torvevia.multidimensional.data.admin.Function;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;

/**
 * Internal - Implementation of Function interface for C++ mda_core layer
 * 
 * @see Function
 */

public class NativeFunction implements Function {

	/**
	 * Constructor
	 */
	public NativeFunction(long ref) {
		// The handle is stored unchecked, and each getter forwards it to native code.
		m_ref = ref;
	}

	public long getRef() {
		return m_ref;
	}

	protected long m_ref = 0;

	public void finalize() {
		// The native function object is released through ReferenceMap.
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}

	public native String nativeGetName(long ref);
	
	/**
	 * Returns the unique name of this Function.
	 */
	public String getName() {
		return nativeGetName(this.m_ref);
	}
	
	
	public native String nativeGetCaption(long ref);

	/**
	 * Returns the caption of this Function.
	 */
	public String getCaption() {
		return nativeGetCaption(this.m_ref);
	}

	  public native String nativeGetDescription(long ref);
	
	/**
	 * Returns the description of this Function
	 */
	public String getDescription() {
		return nativeGetDescription(this.m_ref);
	}
	
	
	public native String nativeGetSignature(long ref);

	/**
	 * Returns the MDX function signature
	 */
	public String getSignature() {
		// The text is returned exactly as the native layer gives it.
		return nativeGetSignature(this.m_ref);
	}	
	
}
