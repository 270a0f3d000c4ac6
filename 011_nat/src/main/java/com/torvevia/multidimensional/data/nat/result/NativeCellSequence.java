package com.torvevia.multidimensional.data.nat.result;

import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.CellSequence;

/**
 * The CellSequence interface provides methods for getting the cells of a CellResultSet
 * in a sequential way.
 */
public class NativeCellSequence implements CellSequence
{

    /**
     * NativeProxy object constructor
     *
     * @param ref reference to the native object that will be associated with this object
     */
    public NativeCellSequence(long ref)  	
    {
        // The handle is kept as given, with no validation.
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
        // The native sequence is released through the shared ReferenceMap when this proxy is
        // collected.
        ReferenceMap.getInstance().finalizeObject(m_ref);
    }

    /**
     * Indicates whether the cursor through the cells sequence has more cells
     *
     * @return true if the cursor has more elements, false otherwise
     */
    public native boolean nativeHasNext(long ref);
    public boolean hasNext() {
        // The cursor position lives in the native object, so every proxy that shares this handle
        // moves the same cursor.
        return nativeHasNext(this.m_ref);
     }

    /**
     * Indicates whether the cursor runs backwards the cells sequence has more cells
     *
     * @return true if the cursor has more elements when traversing the sequence in the reverse direction, false otherwise
     */
    public native boolean nativeHasPrevious(long ref);
    public boolean hasPrevious() {
        return nativeHasPrevious(this.m_ref);
     }
    
    /**
     * Advances the cursor to the next cell in the sequence and returns the new cell
     *
     * @return the next cell in the sequence
     */
    public native long nativeNextCell(long ref);
    public Cell nextCell() {
        // Each call wraps the returned handle in a new NativeCell, so repeated calls do not return
        // the same Java object.
        long returnedLong = nativeNextCell(this.m_ref);
        // A zero handle means there is no cell at the new position, and null is returned.
        if ( returnedLong == 0 ) return null;
        return ( new NativeCell(returnedLong) );
    }

    /**
     * Moves the cursor back to the previous cell in the sequence and returns the new cell
     *
     * @return the previous cell in the sequence
     */
    public native long nativePreviousCell(long ref);
    public Cell previousCell() {
        long returnedLong = nativePreviousCell(this.m_ref);
        // Going back past the start of the sequence gives a zero handle, which is returned as
        // null.
        if ( returnedLong == 0 ) return null;
        return ( new NativeCell(returnedLong) );
    }

    /**
     * Moves the cursor to the first cell of the sequence
     */
    public native void nativeMoveFirst(long ref);
    public void moveFirst() {
        nativeMoveFirst(this.m_ref);
     }

    /**
     * Moves the cursor to the last cell of the sequence
     */
    public native void nativeMoveLast(long ref);
    public void moveLast() {
        nativeMoveLast(this.m_ref);
     }

    /**
     * This handle is owned by this proxy and released on finalization.
     */
    protected long m_ref = 0;         // Pointer to NativeCellSequence object
};
