/*
 * Exposes a native property through its handle: each getter and setter hands m_ref to a matching
 * native method and returns its result. The data type is mapped to a DataType by getEnum, and the
 * string list is copied into a Strings object. Finalizing the wrapper passes the handle to
 * ReferenceMap for batched native release.
 */
package com.torvevia.multidimensional.data.nat.core;

import com.torvevia.multidimensional.data.admin.Strings;
import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.nat.internal.ReferenceMap;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class NativeProperty implements Property
{
    /**
     * Native handle passed as the first argument of every native call and released through
     * ReferenceMap on finalize.
     */
    protected long m_ref = 0;

    public NativeProperty(long ref)
    {
        m_ref = ref;
    }

    public long getRef()
    {
        return m_ref;
    }
    
    public void finalize()
    {
        ReferenceMap.getInstance().finalizeObject(m_ref);
    }

    /**
     * @see com.torvevia.multidimensional.data.core.Property#getName()
     */
    public native String nativeGetName(long ref);
    public String getName()
    {
        return nativeGetName(m_ref);
    }

    /**
     * @see com.torvevia.multidimensional.data.core.Property#getDataType()
     */
    public native int nativeGetDataType(long ref);
    /**
     * The native integer code is turned into a DataType by getEnum.
     */
    public DataType getDataType()
    {
        return DataType.getEnum(nativeGetDataType(m_ref));
    }

    /**
     * @see com.torvevia.multidimensional.data.core.Property#isReadOnly()
     */
    public native boolean nativeIsReadOnly(long ref);
    public boolean isReadOnly()
    {
        return nativeIsReadOnly(m_ref);
    }

    /**
     * @see com.torvevia.multidimensional.data.core.Property#getIntegerValue()
     */
    public native int nativeGetIntegerValue(long ref);
    public int getIntegerValue()
    {
        return nativeGetIntegerValue(m_ref);
    }

    /**
     * @see com.torvevia.multidimensional.data.core.Property#getDoubleValue()
     */
    public native double nativeGetDoubleValue(long ref);
    public double getDoubleValue()
    {
        return nativeGetDoubleValue(m_ref);
    }

    /**
     * @see com.torvevia.multidimensional.data.core.Property#getStringValue()
     */
    public native String nativeGetStringValue(long ref);
    public String getStringValue()
    {
        return nativeGetStringValue(m_ref);
    }

    /**
     * @see com.torvevia.multidimensional.data.core.Property#getDateValue()
     */
    public native Date nativeGetDateValue(long ref);
    /**
     * The native method builds the java.sql.Date itself; this wrapper returns it as is.
     */
    public Date getDateValue()
    {
        return nativeGetDateValue(m_ref);
    }

    /**
     * @see com.torvevia.multidimensional.data.core.Property#getBooleanValue()
     */
    public native boolean nativeGetBooleanValue(long ref);
    public boolean getBooleanValue()
    {
        return nativeGetBooleanValue(m_ref);
    }

    /**
     * @see com.torvevia.multidimensional.data.core.Property#getStringsValue()
     */
    public native String[] nativeGetStringsValue(long ref);
    /**
     * Copies the native array element by element into a list in the same order, so {"a","b"}
     * becomes a Strings over [a, b]; an empty array gives an empty Strings.
     */
    public Strings getStringsValue()
    {
        String[] returnedStringArray=  (String[])nativeGetStringsValue(m_ref);
        List list = new ArrayList();
        for (int i = 0; i < returnedStringArray.length; i++)
        {
            list.add(returnedStringArray[i]);
        }
        
        if (list == null)
            return null;
        return new com.torvevia.multidimensional.data.admin.Strings(list);
    }

    /**
     * @see com.torvevia.multidimensional.data.core.Property#setStringValue(java.lang.String)
     */
    public native void nativeSetStringValue(long ref, String value);
    /**
     * The value goes straight to native code; the Java side does not check isReadOnly first.
     */
    public void setStringValue(String value)
    {
        nativeSetStringValue(m_ref, value);
    }

    /**
     * @see com.torvevia.multidimensional.data.core.Property#setBooleanValue(boolean)
     */
    public native void nativeSetBooleanValue(long ref, boolean value);
    public void setBooleanValue(boolean value)
    {
        nativeSetBooleanValue(m_ref, value);
    }
}
