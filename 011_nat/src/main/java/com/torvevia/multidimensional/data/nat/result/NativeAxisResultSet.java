package com.torvevia.multidimensional.data.nat.result;

import com.torvevia.multidimensional.data.core.Properties;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.nat.core.NativeProperty;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.result.AxisResultSet;
import com.torvevia.multidimensional.data.result.AxisSequence;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * This class represents the result set for a single query axis and enables
 * the navigation through the axis cell tuples from first to last or from last to first.
 */

public class NativeAxisResultSet implements AxisResultSet
{

    /**
    * Reference to the internal C++ AxisResultSet object.
    */
	protected long m_ref;

    /**
     * Create a new instance.
	 * @param ref Reference to the internal C++ AxisResultSet object.
     */
	public NativeAxisResultSet(long ref)
    {
		// Set reference to native C++ object.
		m_ref = ref;
	}

    /**
     * Access internal reference to the C++ AxisResultSet object.
     * @return Reference to internal C++ object.
     */
	public long getRef()
    {
		return m_ref;
	}

    /**
     * Perform finalization on this instance.
     */
	public void finalize()
    {
        // Finalize instance.
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}

    /**
     * This is the number of tuples on the axis, which is separate from the number of hierarchies
     * per tuple returned below.
     */
    public native int nativeGetCount(long ref);
	public int getCount()
    {
        // Call native method.
		return nativeGetCount(m_ref);
	}

    public native int nativeGetHierarchyCount(long ref);
	public int getHierarchyCount()
    {
        // Call native method.
		return nativeGetHierarchyCount(m_ref);
	}

    /**
     * A zero handle means no sequence and gives null, not an exception.
     */
    public native long nativeGetSequence(long ref);
	public AxisSequence getSequence() throws ServerException
    {
        // Call native method.
		long resultRef = nativeGetSequence(m_ref);
		// Check for valid result reference.
		if (resultRef == 0)
        {
			return null;
		}
		return new NativeAxisSequence(resultRef);
	}

    /**
     * The ordinal range goes to native code unchecked; its bounds and whether the end is inclusive
     * are decided there.
     */
    public native long nativeGetSequence(long ref, int _startOrdinal, int _endOrdinal);
	public AxisSequence getSequence(int startOrdinal, int endOrdinal) throws ServerException
    {
        // Call native method.
		long resultRef = nativeGetSequence(m_ref, startOrdinal, endOrdinal);
		// Check for valid result reference.
		if (resultRef == 0)
        {
			return null;
		}
		return new NativeAxisSequence(resultRef);
	}

    /**
     * Each call wraps every native property handle in a new NativeProperty.
     */
    public native long[] nativeGetProperties(long ref);
	public Properties getProperties()
    {
        // Call native method.
		long[] resultRefs = nativeGetProperties(m_ref);
		// Transform references to objects.
		List props = new ArrayList();
		// A null array would throw NullPointerException; an empty one gives an empty Properties.
		for (int i = 0; i < resultRefs.length; i++)
        {
			props.add(new NativeProperty(resultRefs[i]));
		}
		// props was just created with new, so this null branch is never taken.
		if(props == null)
        {
			return null;
		}
		return new Properties(props);
	}

}
