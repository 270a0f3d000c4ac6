package com.torvevia.multidimensional.data.nat.result;

import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.metadata.NativeMember;
import com.torvevia.multidimensional.data.result.MemberSequence;

/**
 * The MemberSequence interface provides methods for navigating into a 
 * sequence of members and for getting
 * the member objects.
 */
public class NativeMemberSequence implements MemberSequence
{

    /**
     * NativeProxy object constructor
     *
     * @param ref reference to the native object that will be associated with this object
     */
    public NativeMemberSequence(long ref)  	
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
        // The native sequence is released through ReferenceMap when this proxy is collected.
        ReferenceMap.getInstance().finalizeObject(m_ref);
    }

    /**
     * Indicates whether the cursor that goes over the member sequence has more members.
     *
     * @return true if the cursor has more elements, false otherwise
     */
    public native boolean nativeHasNext(long ref);
    public boolean hasNext() {
        // The cursor state lives in the native object, not in this proxy.
        return nativeHasNext(this.m_ref);
     }

    /**
     * Indicates whether the cursor that goes backwards over the member sequence
     * has more members.
     *
     * @return true if the cursor has more elements when traversing the sequence
     * in the reverse direction, false otherwise
     */
    public native boolean nativeHasPrevious(long ref);
    public boolean hasPrevious() {
        return nativeHasPrevious(this.m_ref);
     }
    
    /**
     * Advances the cursor to the next member in the sequence and returns the new member
     *
     * @return the next member in the sequence
     */
    public native long nativeNextMember(long ref);
    public Member nextMember() {
        // Each call wraps the returned handle in a new NativeMember, so identity is not preserved
        // across calls.
        long returnedLong = nativeNextMember(this.m_ref);
        // A zero handle at the end of the sequence is returned as null.
        if ( returnedLong == 0 ) return null;
        return ( new NativeMember(returnedLong) );
    }

    /**
     * Returns the previous member based on cursor position
     *
     * @return the previous member in the sequence
     */
    public native long nativePreviousMember(long ref);
    public Member previousMember() {
        long returnedLong = nativePreviousMember(this.m_ref);
        // A zero handle before the start of the sequence is returned as null.
        if ( returnedLong == 0 ) return null;
        return ( new NativeMember(returnedLong) );
    }

    /**
     * Moves the cursor to the first member of the sequence
     */
    public native void nativeMoveFirst(long ref);
    public void moveFirst() {
        nativeMoveFirst(this.m_ref);
     }

    /**
     * Moves the cursor to the last member of the sequence
     */
    public native void nativeMoveLast(long ref);
    public void moveLast() {
        nativeMoveLast(this.m_ref);
     }

    /**
     * This handle is owned by this proxy and released on finalization.
     */
    protected long m_ref = 0;         // Pointer to MemberSequence object

};
