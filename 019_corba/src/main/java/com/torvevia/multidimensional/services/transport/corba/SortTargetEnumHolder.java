/*
 * Holds one SortTargetEnum for CORBA out and inout parameters, and sends its stream and TypeCode
 * work to SortTargetEnumHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : SortTargetEnum
 */
public final class SortTargetEnumHolder implements Streamable {

    /**
     * Null until it is assigned or decoded.
     */
    public SortTargetEnum value;

    public SortTargetEnumHolder()
    {
    }

    public SortTargetEnumHolder(SortTargetEnum initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream i)
    {
        value = SortTargetEnumHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        // If value is null, the helper's val.value() call throws NullPointerException.
        SortTargetEnumHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return SortTargetEnumHelper.type();
    }

}
