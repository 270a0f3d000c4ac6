/*
 * Wraps one SortByValueBaseOnMeasure so CORBA out and inout parameters can return it, and forwards
 * its stream reads, stream writes and TypeCode lookups to SortByValueBaseOnMeasureHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : SortByValueBaseOnMeasure
 */
public final class SortByValueBaseOnMeasureHolder implements Streamable {

    /**
     * Stays null after the no-argument constructor until it is set directly or filled by _read.
     */
    public SortByValueBaseOnMeasure value;

    public SortByValueBaseOnMeasureHolder()
    {
    }

    public SortByValueBaseOnMeasureHolder(SortByValueBaseOnMeasure initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream i)
    {
        // Replaces value with the newly decoded object. The helper throws BAD_PARAM if the stream
        // is not a CORBA 2.3 one.
        value = SortByValueBaseOnMeasureHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        SortByValueBaseOnMeasureHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return SortByValueBaseOnMeasureHelper.type();
    }

}
