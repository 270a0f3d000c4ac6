package com.torvevia.multidimensional.data.nat.result;

import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.result.AxisSequence;
import com.torvevia.multidimensional.data.result.AxisTuple;

/**
 *
 * This class represents a sequence of axis tuples and enables the
 * navigation through the axis cell tuples from first to last or from last to first.
 */

public class NativeAxisSequence implements AxisSequence
{

    /**
    * Reference to the internal C++ AxisSequence object.
    */
	protected long m_ref;

    /**
     * Create a new instance.
	 * @param ref Reference to the internal C++ AxisSequence object.
     */
	public NativeAxisSequence(long ref)
    {
		// Set reference to native C++ object.
		m_ref = ref;
	}

    /**
     * Access internal reference to the C++ AxisSequence object.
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
     * The cursor position is held in native state; hasNext and hasPrevious only read it, while
     * nextTuple and previousTuple move it.
     */
    public native boolean nativeHasNext(long ref);
	public boolean hasNext()
    {
        // Call native method.
		return nativeHasNext(m_ref);
	}

    public native boolean nativeHasPrevious(long ref);
	public boolean hasPrevious()
    {
        // Call native method.
		return nativeHasPrevious(m_ref);
	}

    /**
     * A zero handle means there is no tuple in that direction, so null is returned; checking
     * hasNext first avoids that case.
     */
    public native long nativeNextTuple(long ref);
	public AxisTuple nextTuple()
    {
        // Call native method.
		long resultRef = nativeNextTuple(m_ref);
		// Check for valid result reference.
		if (resultRef == 0)
        {
			return null;
		}
		return new NativeAxisTuple(resultRef);
	}

    /**
     * A zero handle gives null, in the same way as nextTuple.
     */
    public native long nativePreviousTuple(long ref);
	public AxisTuple previousTuple()
    {
        // Call native method.
		long resultRef = nativePreviousTuple(m_ref);
		// Check for valid result reference.
		if (resultRef == 0)
        {
			return null;
		}
		return new NativeAxisTuple(resultRef);
	}

    /**
     * Resets the native cursor so that navigation can start over from either end.
     */
    public native void nativeMoveFirst(long ref);
	public void moveFirst()
    {
        // Call native method.
		nativeMoveFirst(m_ref);
	}

    public native void nativeMoveLast(long ref);
	public void moveLast()
    {
        // Call native method.
		nativeMoveLast(m_ref);
	}

}
