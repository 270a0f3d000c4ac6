package com.torvevia.multidimensional.data.nat.result;

import com.torvevia.multidimensional.data.core.Properties;
import com.torvevia.multidimensional.data.nat.core.NativeProperty;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.result.AxisResultSet;
import com.torvevia.multidimensional.data.result.CellResultSet;
import com.torvevia.multidimensional.data.result.CubeViewResult;

/**
 * The CubeViewResult interface provides methods for getting the result
 * of a OQL query
 */
public class NativeCubeViewResult implements CubeViewResult
{

    /**
     * NativeProxy object constructor
     *
     * @param ref reference to the native object that will be associated with this object
     */
    public NativeCubeViewResult(long ref)  	
    {
        // The handle is stored as given.
        m_ref = ref; 
    }
  
    /**
     * Get reference of Native object being proxied
     *
     * @return the reference to native object being proxied
     */
    public long getRef()
    {
        return m_ref;
    }

    /**
     * Releases the native object when this proxy is garbage collected
     */
    public void finalize()
    {
        // Finalization releases through ReferenceMap. This is separate from close(), which frees
        // the associated internal objects through nativeClose.
        ReferenceMap.getInstance().finalizeObject(m_ref);
    }

    /**
     * Returns the <code>AxisResultSet</code> associated to the specified
     * axis. The <code>CubeViewResult</code> objects holds one <code>AxisResultSet</code>
     * for each axis of the result grid, i.e. 3 in case of a 3-Dimensional result, 2 in case of
     * 2-Dimensional result, etc.
     *
     * @param axisOrdinal the numerical position of the axis to search. Starting from
     * 0, in ascending order. 
     * @return  the AxisResultSet associated to the specified <code>axisOrdinal</code>
     */
    public native long nativeGetAxisResultSet(long ref, int axisOrdinal);
    public AxisResultSet getAxisResultSet(int axisOrdinal) {
        // The axis ordinal is zero-based and is not range-checked here; an unknown axis is
        // expected to come back as 0, which gives null.
        long returnedLong = nativeGetAxisResultSet(this.m_ref, axisOrdinal);
        if ( returnedLong == 0 ) return null;
        return ( new NativeAxisResultSet(returnedLong) );
    }

    /**
     * Returns the <code>CellResultSet</code> associated to the object
     * The <code>CubeViewResult</code> objects holds one <code>CellResultSet</code>
     * but it can also be gathered through the <code>AxisResultSet</code> of 
     * one of the axes.
     */
    public native long nativeGetCellResultSet(long ref);
    public CellResultSet getCellResultSet() {
        long returnedLong = nativeGetCellResultSet(this.m_ref);
        if ( returnedLong == 0 ) return null;
        // Each call creates a new proxy for whatever handle the native side returns.
        return ( new NativeCellResultSet(returnedLong) );
    }
    
    /**
     * Returns information properties associated to 
     * <code>CubeViewResult</code>.
     *
     * @return Properties of this <code>CubeViewResult</code>.
     *
     */
    public native long[] nativeGetProperties(long ref);
    public Properties getProperties() {
        // The array is read without a null check, so the native side must return an array,
        // possibly empty, and an empty array gives an empty Properties.
        long[] returnedLongArray = nativeGetProperties(this.m_ref);
        java.util.List list = new java.util.ArrayList();
        for ( int i = 0; i < returnedLongArray.length; i++) {
            // Each returned handle becomes its own NativeProperty proxy, in the order the native
            // side returned them.
            list.add(new NativeProperty(returnedLongArray[i]));
        }
        // The list was just created, so it is never null here, and this branch never returns.
        if ( list == null ) return null;
        return ( new Properties(list) );
    }

    /**
     * Closes the result and frees memory 
     * allocated for associated internal objects.
     */
    public native void nativeClose(long ref);
    public void close() {
        // After close the handle is still stored and is still passed to ReferenceMap on
        // finalization.
        nativeClose(this.m_ref);
     }

    protected long m_ref = 0;         // Pointer to CubeViewResult object
};
