package com.torvevia.multidimensional.data.nat.admin;

import com.torvevia.multidimensional.data.admin.ConnectionSpecification;
import com.torvevia.multidimensional.data.admin.Driver;
import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;

/**
 * Internal - Implementation of Driver interface for C++ mda_core layer
 * 
 * @see Driver
 */

public class NativeDriver implements Driver {

	/*
	 * Constructor
	 */
	public NativeDriver(long ref) {
		// The handle is stored as given, and a zero handle would reach every native call.
		m_ref = ref;
	}

	public long getRef() {
		return m_ref;
	}

	protected long m_ref = 0;

	public void finalize() {
		// The native object is released through ReferenceMap.
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}

	public native String nativeGetName(long ref);

	/**
	 * Gets the unique name of this Driver.
	 */
	public String getName() {
		return nativeGetName(this.m_ref);
	}

	public native String nativeGetCaption(long ref);

	/**
	 * Returns the caption of this Driver.
	 */
	public String getCaption() {
		return nativeGetCaption(this.m_ref);
	}

	public native long nativeCreateConnectionSpecification(long ref);

	/**
	 * Creates a ConnectionSpecification using this Driverto generate the
	 * specification.
	 */
	public ConnectionSpecification createConnectionSpecification()
			throws ConfigurationException {
		long returnedLong = nativeCreateConnectionSpecification(this.m_ref);

		// Zero means no specification could be created, so null is returned instead.
		if (returnedLong == 0) {
			return null;
		}

		return new NativeConnectionSpecification(returnedLong);
	}

}
