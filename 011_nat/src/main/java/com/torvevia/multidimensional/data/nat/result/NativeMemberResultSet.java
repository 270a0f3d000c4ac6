package com.torvevia.multidimensional.data.nat.result;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.result.MemberResultSet;
import com.torvevia.multidimensional.data.result.MemberSequence;

/**
 * The MemberResultSet interface provides methods for getting the members of a 
 * member result.
 */
public class NativeMemberResultSet implements MemberResultSet
{

    /**
     * NativeProxy object constructor
     *
     * @param ref reference to the native object that will be associated with this object
     */
    public NativeMemberResultSet(long ref)  	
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
        // Finalization releases through ReferenceMap, independent of close().
        ReferenceMap.getInstance().finalizeObject(m_ref);
    }

    /**
     * Returns the number of members in this <code>MemberResultSet</code>
     * object.
     *
     * @return the number of members in this <code>MemberResultSet</code>
     * object
     */
    public native int nativeGetCount(long ref);

    public int getCount() {
        return nativeGetCount(this.m_ref);
     }

    /**
     * Returns a sequence of the members contained in the
     * <code>MemberResultSet</code> 
     *
     * @return the <code>MemberSequence</code> object
     * associated to this <code>MemberResultSet</code>
     * @see MemberSequence
     * @exception ServerException if any problem happens on the server
     * while building the result
     */
    public native long nativeGetSequence(long ref);

    public MemberSequence getSequence() throws ServerException {
        long returnedLong = nativeGetSequence(this.m_ref);
        // A zero handle means no sequence, and null is returned.
        if ( returnedLong == 0 ) return null;
        return ( new NativeMemberSequence(returnedLong) );
    }

    /**
     * Returns a sequence of member from this MemberResultSet
     *
     * @param start the absolute position of the first member in the sequence
     * @param end the absolute position of the last member in the sequence
     * @return the <code>MemberSequence</code> object
     * associated to this <code>MemberResultSet</code>
     * @see MemberSequence
     * @exception ServerException if any problem happens on the server
     * while building the result
     */
    public native long nativeGetSequence(long ref, int start, int end);

    public MemberSequence getSequence(int start, int end) throws ServerException {
        // The positions are forwarded unchecked to the native side.
        long returnedLong = nativeGetSequence(this.m_ref, start, end);
        if ( returnedLong == 0 ) return null;
        return ( new NativeMemberSequence(returnedLong) );
    }

    /**
     * Closes the result and frees memory 
     * allocated for associated internal objects.
     */
    public native void nativeClose(long ref);

    public void close() {
        // The handle stays set after close and is still finalized later.
        nativeClose(this.m_ref);
     }

    protected long m_ref = 0;         // Pointer to MemberResultSet object

};
