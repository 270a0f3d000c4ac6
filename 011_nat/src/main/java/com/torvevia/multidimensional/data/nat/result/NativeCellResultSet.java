package com.torvevia.multidimensional.data.nat.result;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.metadata.NativeMember;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.AxisTuple;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.CellCursor;
import com.torvevia.multidimensional.data.result.CellResultSet;
import com.torvevia.multidimensional.data.result.CellSequence;

/** 
 * The CellResultSet interface provides methods for getting the result
 * of a cell grid query
 */
public class NativeCellResultSet implements CellResultSet
{

    /**
     * NativeProxy object constructor
     *
     * @param ref reference to the native object that will be associated with this object
     */
    public NativeCellResultSet(long ref)  	
    {
        // The handle is stored as given; no check is made here, so a proxy built around 0 passes 0
        // to every native call.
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
        // Release goes through the shared ReferenceMap rather than a direct native call, so the
        // map decides when the native object is freed for this handle.
        ReferenceMap.getInstance().finalizeObject(m_ref);
    }

    /**
     * Returns a number of cells in this <code>CellResultSet</code> object.
     *
     * @return a number of cells in this <code>CellResultSet</code> object
     */
    public native int nativeGetCount(long ref);
    public int getCount() {
        // Each call goes to the native side; the count is not cached in this proxy.
        return nativeGetCount(this.m_ref);
    }

    /**
     * Returns a sequence of cells from this CellResultSet object
     *
     * @return a CellSequence object containing the cells of this CellResultSet
     * @see CellSequence
     * @exception ServerException if any problem happens on the server
     * while building the result
     * @exception QueryTooLargeException if more memory requested than that
     *  permitted within current Session context. 
     */
    public native long nativeGetSequence(long ref);
    public CellSequence getSequence() throws ServerException, QueryTooLargeException {
        long returnedLong = nativeGetSequence(this.m_ref);
        // A zero handle from the native layer means no sequence, and the caller gets null rather
        // than a proxy wrapping 0.
        if ( returnedLong == 0 ) return null;
        return ( new NativeCellSequence(returnedLong) );
    }

    /**
     * Returns a sub-sequence of cells from this CellResultSet object
     *
     * @param start the absolute position of the first cell of the sequence
     * @param end the absolute position of the last cell of the sequence
     * @return a CellSequence object containing a sub-set of cells of 
     * this CellResultSet
     * @see CellSequence
     * @exception ServerException if any problem happens on the server
     * while building the result
     * @exception QueryTooLargeException if more memory requested than that
     *  permitted within current Session context. 
     */
    public native long nativeGetSequence(long ref, int start, int end);
    public CellSequence getSequence(int start, int end) 
        throws ServerException, QueryTooLargeException {
        // The start and end positions are passed through unchecked, so any range validation
        // happens on the native side.
        long returnedLong = nativeGetSequence(this.m_ref, start, end);
        if ( returnedLong == 0 ) return null;
        return ( new NativeCellSequence(returnedLong) );
    }

    /**
     * Returns a sequence of cells by coordinate from this CellResultSet
     *
     * @param startOrdinals coordinates of first cell
     * @param endOrdinals coordinates of last cell
     * @return a CellSequence object containing the cells of this CellResultSet
     * @see CellSequence
     * @exception ServerException if any problem happens on the server
     * @exception QueryTooLargeException if more memory requested than that
     *  permitted within current Session context. 
     */
    public native long nativeGetSequence(long ref, int[] startOrdinals, int[] endOrdinals);
    public CellSequence getSequence(int[] startOrdinals, int[] endOrdinals)
        throws ServerException, QueryTooLargeException {
        // The ordinal arrays are handed over as they are, with no length or null check in Java.
        long returnedLong = nativeGetSequence(this.m_ref, startOrdinals, endOrdinals);
        if ( returnedLong == 0 ) return null;
        return ( new NativeCellSequence(returnedLong) );
    }

    /**
     * Get the minimum value over all the cells in this CellResultSet object
     *
     * @param measure the measure used to compute the minimum value
     * @return the Cell with the minimum value
     */
    public native long nativeGetMinimum(long ref, long measureRef);
    public Cell getMinimum(Member measure) {
        long refmeasure = 0;
        // The measure may be null or a NativeMember; any other Member implementation carries no
        // native handle and is rejected.
        if (((measure instanceof com.torvevia.multidimensional.data.nat.metadata.NativeMember) 
            || (measure == null))) {
        }
        else {
            // The argument index 1 goes into the message so the caller can tell which parameter
            // had the wrong implementation.
            throw new IllegalArgumentException(com.torvevia.multidimensional.data.internal.Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg",new String[] { Integer.toString(1)}, java.util.Locale.getDefault()));
        }
        if ( measure != null ) {
            // A null measure is sent as handle 0, which the native side receives in place of a
            // measure.
            refmeasure = ((NativeMember)measure).getRef();
        }
        long returnedLong = nativeGetMinimum(this.m_ref, refmeasure);
        // A zero result means no cell was found, which includes an empty result, and is reported
        // as null.
        if ( returnedLong == 0 ) return null;
        return ( new NativeCell(returnedLong) );
    }

    /**
     * Get the minimum value over all the cells corresponding to the specified AxisTuple
     *
     * @param datumTuple the AxisTuple referencing the cells 
     * @param measure the measure used to compute the minimum value
     * @return the Cell with the minimum value
     */
    public native long nativeGetMinimum(long ref, long tupleRef, long measureRef);
    public Cell getMinimum(AxisTuple datumTuple, Member measure) {
        long reftuple = 0;
        // The tuple must be a NativeAxisTuple or null, so that its native handle can be read.
        if (((datumTuple instanceof com.torvevia.multidimensional.data.nat.result.NativeAxisTuple) 
            || (datumTuple == null))) {
        }
        else {
            throw new IllegalArgumentException(com.torvevia.multidimensional.data.internal.Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg",new String[] { Integer.toString(1)}, java.util.Locale.getDefault()));
        }
        if ( datumTuple != null ) {
            reftuple = ((NativeAxisTuple)datumTuple).getRef();
        }
        long refmeasure = 0;
        if (((measure instanceof com.torvevia.multidimensional.data.nat.metadata.NativeMember) 
            || (measure == null))) {
        }
        else {
            // Index 2 marks the measure as the second argument in the error message.
            throw new IllegalArgumentException(com.torvevia.multidimensional.data.internal.Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg",new String[] { Integer.toString(2)}, java.util.Locale.getDefault()));
        }
        if ( measure != null ) {
            refmeasure = ((NativeMember)measure).getRef();
        }
        // Either handle may be 0 when the matching argument was null.
        long returnedLong = nativeGetMinimum(this.m_ref, reftuple, refmeasure);
        if ( returnedLong == 0 ) return null;
        return ( new NativeCell(returnedLong) );
    }

    /**
     * Get the maximum value over all the cells in this CellResultSet object
     *
     * @param measure the measure used to compute the maximum value
     * @return the Cell with the maximum value
     */
    public native long nativeGetMaximum(long ref, long measureRef);
    public Cell getMaximum(Member measure) {
        long refmeasure = 0;
        // This uses the same type rule as getMinimum: a NativeMember or null is accepted, and
        // anything else throws.
        if (((measure instanceof com.torvevia.multidimensional.data.nat.metadata.NativeMember) 
            || (measure == null))) {
        }
        else {
            throw new IllegalArgumentException(com.torvevia.multidimensional.data.internal.Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg",new String[] { Integer.toString(1)}, java.util.Locale.getDefault()));
        }
        if ( measure != null ) {
            refmeasure = ((NativeMember)measure).getRef();
        }
        long returnedLong = nativeGetMaximum(this.m_ref, refmeasure);
        if ( returnedLong == 0 ) return null;
        return ( new NativeCell(returnedLong) );
    }

    /**
     * Get the maximum value over all the cells corresponding to the specified AxisTuple
     *
     * @param datumTuple the AxisTuple referencing the cells 
     * @param measure the measure used to compute the maximum value
     * @return the Cell with the maximum value
     */
    public native long nativeGetMaximum(long ref, long tupleRef, long measureRef);
    public Cell getMaximum(AxisTuple datumTuple, Member measure) {
        long reftuple = 0;
        // The tuple is checked first, so if both arguments are of the wrong type, the error names
        // argument 1.
        if (((datumTuple instanceof com.torvevia.multidimensional.data.nat.result.NativeAxisTuple) 
            || (datumTuple == null))) {
        }
        else {
            throw new IllegalArgumentException(com.torvevia.multidimensional.data.internal.Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg",new String[] { Integer.toString(1)}, java.util.Locale.getDefault()));
        }
        if ( datumTuple != null ) {
            reftuple = ((NativeAxisTuple)datumTuple).getRef();
        }
        long refmeasure = 0;
        if (((measure instanceof com.torvevia.multidimensional.data.nat.metadata.NativeMember) 
            || (measure == null))) {
        }
        else {
            throw new IllegalArgumentException(com.torvevia.multidimensional.data.internal.Resources.getString("api.IllegalArg.wrongAPIImpl.error.arg",new String[] { Integer.toString(2)}, java.util.Locale.getDefault()));
        }
        if ( measure != null ) {
            refmeasure = ((NativeMember)measure).getRef();
        }
        // Null arguments are sent as 0 handles, as in getMinimum.
        long returnedLong = nativeGetMaximum(this.m_ref, reftuple, refmeasure);
        if ( returnedLong == 0 ) return null;
        return ( new NativeCell(returnedLong) );
    }

    /**
     * Returns a <code>CellCursor</code> object over the cells of this <code>CellResultSet</code>
     * 
     * @return a CellCursor object containing the cells of this CellResultSet
     * @see CellCursor
     * @exception ServerException if any problem happens on the server
     * while building the result
     * @exception QueryTooLargeException if more memory requested than that
     *  permitted within current Session context.  
     */
    public native long nativeGetCursor(long ref);
    public CellCursor getCursor() throws ServerException, QueryTooLargeException {
        long returnedLong = nativeGetCursor(this.m_ref);
        // A zero handle means no cursor was produced, and null is returned.
        if ( returnedLong == 0 ) return null;
        return ( new NativeCellCursor(returnedLong) );
     }

    /**
     * Returns a <code>CellCursor</code> object over a sub-set of the cells of this <code>CellResultSet</code>
     * 
     * @param startOrdinals int[] coordinates of first cell of the sequence
     * @param endOrdinals int[] coordinates of last cell of the sequence
     * @return a CellCursor object containing the cells of this CellResultSet
     * @see CellCursor
     * @exception ServerException if any problem happens on the server
     * while building the result
     * @exception QueryTooLargeException if more memory requested than that
     *  permitted within current Session context. 
     */
    public native long nativeGetCursor(long ref, int[] startOrdinals, int[] endOrdinals);
    public CellCursor getCursor(int[] startOrdinals, int[] endOrdinals)
        throws ServerException, QueryTooLargeException {
        // The bounds are forwarded unchecked, the same way as in the coordinate form of
        // getSequence.
        long returnedLong = nativeGetCursor(this.m_ref, startOrdinals, endOrdinals);
        if ( returnedLong == 0 ) return null;
        return ( new NativeCellCursor(returnedLong) );
     }

    /**
     * This handle is owned by this proxy and is released through ReferenceMap on finalization.
     */
    protected long m_ref = 0;         // Pointer to CellResultSet object
};
