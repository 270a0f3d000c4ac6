package com.torvevia.multidimensional.data.nat.metadata;

import com.torvevia.multidimensional.data.core.Properties;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.metadata.Hierarchies;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.nat.core.NativeProperty;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper over a native dimension handle; lookups return null when native code answers with a zero
 * handle.
 */
public class NativeDimension implements Dimension {
	// native reference
	protected long m_ref = 0;

	// constructor that gets the native reference
	public NativeDimension(long _ref) {
		m_ref = _ref;
	}

	// getting the native reference
	public long getRef() {
		return m_ref;
	}

	// class finalizer
	public void finalize() {
		// Returns the handle to the shared ReferenceMap when the wrapper is collected.
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}

	// specific methods
	// returns the dimension unique name
	public native String nativeGetUniqueName(long ref);

	public String getUniqueName() {
		return nativeGetUniqueName(m_ref);
	}

	// returns the dimension name
	public native String nativeGetName(long ref);

	public String getName() {
		return nativeGetName(m_ref);
	}

	// returns the dimensions caption
	public native String nativeGetCaption(long ref);

	public String getCaption() {
		return nativeGetCaption(m_ref);
	}

	// returns the description of the dimension
	public native String nativeGetDescription(long ref);

	public String getDescription() {
		return nativeGetDescription(m_ref);
	}

	// returns the cube that the dimension belongs to
	public native long nativeGetCube(long ref);

	public Cube getCube() {
		long returnedLong = nativeGetCube(m_ref);
		if (returnedLong == 0)
			return null;
		// Builds a new NativeCube wrapper on every call, so two calls give distinct Java objects
		// for one native cube.
		return new NativeCube(returnedLong);
	}

	// returns the hierarchy with the unique name specified
	public native long nativeGetHierarchy(long ref, String uniqueName);

	public Hierarchy getHierarchy(String uniqueName) {
		long returnedLong = nativeGetHierarchy(m_ref, uniqueName);
		if (returnedLong == 0)
			return null;
		return new NativeHierarchy(returnedLong);
	}

	// returns the default hierarchy from the dimension
	public native long nativeGetDefaultHierarchy(long ref);

	public Hierarchy getDefaultHierarchy() {
		long returnedLong = nativeGetDefaultHierarchy(m_ref);
		if (returnedLong == 0)
			return null;
		return new NativeHierarchy(returnedLong);
	}

	// returns all hierarchies of the dimension
	public native long[] nativeGetHierarchies(long ref);

	public Hierarchies getHierarchies() {
		long[] returnedLongArray = nativeGetHierarchies(m_ref);
		// One NativeHierarchy per returned handle, keeping native order; an empty array gives an
		// empty Hierarchies.
		List list = new ArrayList();

		for (int i = 0; i < returnedLongArray.length; i++) {
			list.add(new NativeHierarchy(returnedLongArray[i]));
		}
		// The list is never null at this point, so null is never returned here.
		if (list == null)
			return null;
		return new Hierarchies(list);
	}

	// returns the dimension type from the dimension
	public native int nativeGetDimensionType(long ref);

	public DimensionType getDimensionType() {
		// The native integer is turned into a DimensionType, so the numbering must match on both
		// sides.
		return DimensionType.getEnum(nativeGetDimensionType(m_ref));
	}

	// returns all the properties associated with the dimension
	public native long[] nativeGetProperties(long ref);

	public Properties getProperties() {
		long[] returnedLongArray = nativeGetProperties(m_ref);
		List list = new ArrayList();

		for (int i = 0; i < returnedLongArray.length; i++) {
			list.add(new NativeProperty(returnedLongArray[i]));
		}
		if (list == null)
			return null;
		return new Properties(list);
	}
}
