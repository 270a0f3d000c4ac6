/*
 * Wraps a handle to a native parameter value and forwards each read and write to a native method,
 * passing the stored handle first. Type and operator cross as integer codes, turned into enums
 * with getEnum on read and back with getInteger on write. Member, member-set and member-range
 * values cross as handles of their own, where 0 stands for no value. When the object is finalized,
 * its handle goes to ReferenceMap for batched release in native code.
 */
package com.torvevia.multidimensional.data.nat.admin;

import com.torvevia.multidimensional.data.admin.InvalidParameterValueException;
import com.torvevia.multidimensional.data.admin.ParameterValue;
import com.torvevia.multidimensional.data.admin.ParameterValueOperator;
import com.torvevia.multidimensional.data.admin.ParameterValueType;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.query.MemberRange;
import com.torvevia.multidimensional.data.query.MemberSet;

import java.util.Locale;

public class NativeParameterValue implements ParameterValue
{
    /**
     * Handle of the native object; every native call on this instance receives it, and finalize
     * passes it to ReferenceMap.
     */
    protected long m_ref = 0;
    
    public NativeParameterValue(long ref)
    {
        m_ref = ref;
    }

    public long getRef()
    {
        return m_ref;
    }

    /**
     * Adds the handle to ReferenceMap's current batch; the native object is released only once
     * that batch fills and a worker thread hands it to native code.
     */
    public void finalize()
    {
        ReferenceMap.getInstance().finalizeObject(m_ref);
    }

    
    public native int nativeGetType(long ref);
    /**
     * The native integer code is mapped to a ParameterValueType by getEnum.
     */
    public ParameterValueType getType()
    {
        return ParameterValueType.getEnum(nativeGetType(m_ref));
    }

    public native boolean nativeIsExcluded(long ref);
    public boolean isExcluded()
    {
        return nativeIsExcluded(m_ref);
    }
    
    public native void nativeSetExcluded(long ref, boolean excluded);
    public void setExcluded(boolean excluded)
    {
        nativeSetExcluded(m_ref, excluded);
    }

    public native int nativeGetOperator(long ref);
    public ParameterValueOperator getOperator()
    {
        return ParameterValueOperator.getEnum(nativeGetOperator(m_ref));
    }

    
    public native void nativeSetOperator(long ref, int operator);
    /**
     * op must not be null, since its integer code is read before the native call.
     */
    public void setOperator(ParameterValueOperator op)
    {
        nativeSetOperator(m_ref, op.getInteger());
    }

    public native String nativeGetStringValue(long ref);
    public String getStringValue()
    {
        return nativeGetStringValue(m_ref);
    }

    public native void nativeSetStringValue(long ref, String value);
    public void setStringValue(String value) throws InvalidParameterValueException
    {
        nativeSetStringValue(m_ref, value);
    }

    
    public native double nativeGetNumericValue(long ref);
    public double getNumericValue()
    {
        return nativeGetNumericValue(m_ref);
    }
        
    public native void nativeSetNumericValue(long ref, double value);
    public void setNumericValue(double value)
    {
        nativeSetNumericValue(m_ref, value);
    }

    
    public native long nativeGetMemberValue(long ref);
    /**
     * Each call wraps the returned handle in a new NativeMember; a handle of 0 means no member is
     * set and yields null.
     */
    public Member getMemberValue()
    {
        long returnedLong = nativeGetMemberValue(m_ref);
        if (returnedLong == 0)
            return null;
        return new com.torvevia.multidimensional.data.nat.metadata.NativeMember(returnedLong);
    }

    public native void nativeSetMemberValue(long ref, long memberRef);
    public void setMemberValue(Member value)throws InvalidParameterValueException
    {
        
        
        // Rejects a Member from another implementation, since only NativeMember exposes a handle;
        // null passes and is sent as handle 0. The message resource receives "1" as the position
        // of the bad argument.
        if( !( value instanceof com.torvevia.multidimensional.data.nat.metadata.NativeMember ) && value != null )
        {
            throw new IllegalArgumentException(
                com.torvevia.multidimensional.data.internal.Resources.getString(
                    "api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"}, Locale.getDefault() ) );
        }
        long refvalue = 0;
        if (value != null)
            refvalue = ((com.torvevia.multidimensional.data.nat.metadata.NativeMember) value).getRef();
        nativeSetMemberValue(m_ref, refvalue);
    }

    public native long nativeGetMemberSetValue(long ref);
    /**
     * Same convention as getMemberValue: handle 0 gives null, any other handle a new
     * NativeMemberSet.
     */
    public MemberSet getMemberSetValue()
    {
        long returnedLong = nativeGetMemberSetValue(m_ref);
        if (returnedLong == 0)
            return null;
        return new com.torvevia.multidimensional.data.nat.query.NativeMemberSet(returnedLong);
    }
 
    public native void nativeSetMemberSetValue(long ref, long memberSetRef);
    public void setMemberSetValue(MemberSet value) throws InvalidParameterValueException
    {
        
        
        // Only NativeMemberSet or null is accepted; null becomes handle 0.
        if( !( value instanceof com.torvevia.multidimensional.data.nat.query.NativeMemberSet ) && value != null )
        {
            throw new IllegalArgumentException(
                com.torvevia.multidimensional.data.internal.Resources.getString( 
                    "api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"}, Locale.getDefault() ) );
        }
        long refvalue = 0;
        if (value != null)
            refvalue = ((com.torvevia.multidimensional.data.nat.query.NativeMemberSet) value).getRef();
        nativeSetMemberSetValue(m_ref, refvalue);
    }

    public native long nativeGetMemberRangeValue(long ref);
    /**
     * Handle 0 gives null; otherwise the handle is wrapped in a new NativeMemberRange.
     */
    public MemberRange getMemberRangeValue()
    {
        long returnedLong = nativeGetMemberRangeValue(m_ref);
        if (returnedLong == 0)
            return null;
        return new com.torvevia.multidimensional.data.nat.query.NativeMemberRange(returnedLong);
    }

    public native void nativeSetMemberRangeValue(long ref, long startRef, long endRef);
    public void setMemberRangeValue(Member start, Member end) throws InvalidParameterValueException
    {
        
        
        // start is checked and converted before end is examined, so a foreign start throws with
        // position "1" even when end is also foreign.
        if( !( start instanceof com.torvevia.multidimensional.data.nat.metadata.NativeMember ) && start != null )
        {
            throw new IllegalArgumentException(
                com.torvevia.multidimensional.data.internal.Resources.getString( 
                    "api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"1"}, Locale.getDefault() ) );
        }
        long refstart = 0;
        if (start != null)
            refstart = ((com.torvevia.multidimensional.data.nat.metadata.NativeMember) start).getRef();
        // A foreign end throws with position "2". Either bound may be null and is then sent as 0,
        // so (null, m) passes 0 and m's handle.
        if( !( end instanceof com.torvevia.multidimensional.data.nat.metadata.NativeMember ) && end != null )
        {
            throw new IllegalArgumentException(
                com.torvevia.multidimensional.data.internal.Resources.getString( 
                    "api.IllegalArg.wrongAPIImpl.error.arg", new String[]{"2"}, Locale.getDefault() ) );
        }
        long refend = 0;
        if (end != null)
            refend = ((com.torvevia.multidimensional.data.nat.metadata.NativeMember) end).getRef();
        nativeSetMemberRangeValue(m_ref, refstart, refend);
    }
}
