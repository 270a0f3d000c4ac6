package com.torvevia.multidimensional.data.nat.result;

import com.torvevia.multidimensional.data.admin.Strings;
import com.torvevia.multidimensional.data.metadata.MemberProperty;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;
import com.torvevia.multidimensional.data.nat.metadata.NativeMemberProperty;
import com.torvevia.multidimensional.data.result.MemberPropertyValue;

import java.sql.Date;

/** 
 * The MemberPropertyValue interface provides methods for getting member property value information.
 */
public class NativeMemberPropertyValue implements MemberPropertyValue
{

    /**
     * NativeProxy object constructor
     *
     * @param ref reference to the native object that will be associated with this object
     */
    public NativeMemberPropertyValue(long ref)  	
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
        // The native value is released through ReferenceMap when this proxy is collected.
        ReferenceMap.getInstance().finalizeObject(m_ref);
    }

        /**
     * Return the MemberProperty object that identifies the property
     *
     * @return MemberProperty object that identifies the property
     * @see MemberProperty
     */
    public native long nativeGetMemberProperty(long ref);
    public MemberProperty getMemberProperty() {
        // A zero handle gives null instead of a property proxy.
        long returnedLong = nativeGetMemberProperty(this.m_ref);
        if ( returnedLong == 0 ) return null;
        return ( new NativeMemberProperty(returnedLong) );
    }

    /**
     * Indicates if this MemberPropertyValue object is null 
     *
     * @return status of this result
     */
    public native boolean nativeIsNull(long ref);
    public boolean isNull() {
        // Callers should check this before reading typed values, since a primitive getter such as
        // getIntegerValue cannot itself signal null.
        return nativeIsNull(this.m_ref);
     }

    /**
     * Return the MemberPropertyValue object as an integer
     *
     * @return value for this result as integer
     */
    public native int nativeGetIntegerValue(long ref);
    public int getIntegerValue() {
        return nativeGetIntegerValue(this.m_ref);
     }

    /**
     * Return the MemberPropertyValue object as a double 
     *
     * @return value for this result as double
     */
    public native double nativeGetDoubleValue(long ref);
    public double getDoubleValue() {
        return nativeGetDoubleValue(this.m_ref);
     }

    /**
     * Return the MemberPropertyValue object as a String
     *
     * @return value for this result as String
     */
    public native String nativeGetStringValue(long ref);
    public String getStringValue() {
        return nativeGetStringValue(this.m_ref);
     }

    /**
     * Return the MemberPropertyValue object as strings
     *
     * @return value for this result as Strings
     */
    public native String[] nativeGetStringsValue(long ref);
    public Strings getStringsValue() {
        // The returned array is iterated without a null check, so the native side must always
        // return an array.
        String[] returnedStringArray = (String[])nativeGetStringsValue(this.m_ref);
        java.util.List list = new java.util.ArrayList();
        for ( int i = 0; i < returnedStringArray.length; i++) {
            // Elements are copied in order, and null entries are kept as null.
            list.add(returnedStringArray[i]);
        }
        // The list is never null here, so an empty array gives an empty Strings rather than null.
        if ( list == null ) return null;
        return ( new Strings(list) );
    }

    /**
     * Return the MemberPropertyValue object as a boolean
     *
     * @return value for this result as boolean
     */
    public native boolean nativeGetBooleanValue(long ref);
    public boolean getBooleanValue() {
        return nativeGetBooleanValue(this.m_ref);
     }

    /**
     * Return the MemberPropertyValue object as a date
     *
     * @return value for this result as Date
     */
    public native Date nativeGetDateValue(long ref);
    public Date getDateValue() {
        // This returns java.sql.Date as produced natively, with no conversion in Java.
        return nativeGetDateValue(this.m_ref);
     }

    /**
     * This handle is owned by this proxy and released on finalization.
     */
    protected long m_ref = 0;         // Pointer to MemberPropertyValue object

};
