package com.torvevia.multidimensional.data.nat.query;

import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.query.Sort;
import com.torvevia.multidimensional.data.query.SortDirection;
import com.torvevia.multidimensional.data.query.Tuple;

/**
 * The <code>NativeSort</code> is an implementation of <code>Sort</code>
 */
public class NativeSort implements Sort
{
    // hold the reference to the native object
    protected long m_ref = 0;

    /**
     * Wraps a handle to a native sort; every accessor forwards this handle to the native side.
     */
    public NativeSort(long ref) {
    	m_ref = ref;
    }

    public long getRef() {
		return m_ref;
    }

    /**
     * Hands the handle back to the shared reference map when this wrapper is collected, so no
     * other wrapper should keep using this handle afterwards.
     */
    public void finalize()
	{
		ReferenceMap.getInstance().finalizeObject(m_ref);
	}

    /**
     * Gets the unique name for an sort
     *
     * @return <code>String</code> Unique name for this object
     */
	public native String nativeGetUniqueName(long ref);

	/**
     * Gets the unique name for an sort
     *
     * @return <code>String</code> Unique name for this object
     */
    public String getUniqueName()
    {
    	return nativeGetUniqueName(m_ref);
    }

    /**
     * Gets the Sorting Direction
     *
     * @return the sorting direction value
     */
	public native int nativeGetSortDirection(long ref);

	/**
     * Gets the Sorting Direction
     *
     * @return <code>SortDirection</code>
     */
    public SortDirection getSortDirection()
    {
        // The native code is converted through SortDirection.getEnum, the inverse of getInteger
        // used by setSortDirection.
        return SortDirection.getEnum(nativeGetSortDirection(m_ref));
    }

	/**
     * Sets the Sorting Direction
     *
     * @param sortDirectionValue the sorting direction value
     */
	public native void nativeSetSortDirection(long ref, int sortDirectionValue);

	/**
     * Sets the Sorting Direction
     *
     * @param sortDirection the sorting direction
     */
    public void setSortDirection(SortDirection sortDirection)
    {
    	// A null sortDirection throws NullPointerException before the native call.
    	nativeSetSortDirection(m_ref, sortDirection.getInteger());
    }

    /**
     * Gets Break Hierarchy Flag
     *
     * @return <code>boolean</code>
     */
	public native boolean nativeGetBreakHierarchy(long ref);

	/**
     * Gets Break Hierarchy Flag
     *
     * @return <code>boolean</code>
     */
    public boolean getBreakHierarchy() {
    	return nativeGetBreakHierarchy(m_ref);
    }

    /**
     * Sets Break Hierarchy Flag
     *
     * @param breakHier the break hierarchy flag
     */
	public native void nativeSetBreakHierarchy(long ref, boolean breakHier);

	/**
     * Sets Break Hierarchy Flag
     *
     * @param breakHier the break hierarchy flag
     */
    public void setBreakHierarchy(boolean breakHier) {
    	nativeSetBreakHierarchy(m_ref, breakHier);
    }

    /**
     * Gets the base tuple for the sort.
     *
     * @return reference to the native tuple, or 0 if there is none
     */
	public native long nativeGetTuple(long ref);

	/**
     * Gets the base tuple for the sort.
     *
     * @return <code>Tuple</code> base Tuple, or null if there is none
     */
    public Tuple getTuple()
    {
    	// A native result of 0 means the sort has no base tuple and is returned as null.
    	long returnedLong = nativeGetTuple(m_ref);
        if( returnedLong == 0 )
        {
            return null;
        }
        else
        {
            // Each call creates a new wrapper around the returned tuple handle.
            return new NativeTuple(returnedLong);
        }

    }
}
