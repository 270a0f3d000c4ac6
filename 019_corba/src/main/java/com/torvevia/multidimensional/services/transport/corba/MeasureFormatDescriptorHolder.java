/*
 * Streamable holder for one measure format descriptor, used where CORBA expects a holder, such as
 * an out parameter. All three operations delegate to MeasureFormatDescriptorHelper, so the value
 * is read and written through a CORBA 2.3 stream, and _read replaces value with the decoded
 * object.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * The descriptor for measure format
 */
public final class MeasureFormatDescriptorHolder implements Streamable
{
    public MeasureFormatDescriptor value;
    public MeasureFormatDescriptorHolder()
    {
    }
    public MeasureFormatDescriptorHolder(MeasureFormatDescriptor initial)
    {
        value = initial;
    }
    public void _read(InputStream in)
    {
        value = MeasureFormatDescriptorHelper.read(in);
    }
    public void _write(OutputStream out)
    {
        MeasureFormatDescriptorHelper.write(out, value);
    }
    public TypeCode _type()
    {
        return MeasureFormatDescriptorHelper.type();
    }
}
