/*
 * Streamable holder for an array of measure format descriptors, used where CORBA needs a holder,
 * such as an out parameter. Reading, writing and the type code are all delegated to
 * MeasureFormatDescriptorArrayHelper, and _read replaces the array reference rather than filling
 * the existing one.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class MeasureFormatDescriptorArrayHolder implements Streamable
{
    public MeasureFormatDescriptor[] value;
    public MeasureFormatDescriptorArrayHolder()
    {
    }
    public MeasureFormatDescriptorArrayHolder(MeasureFormatDescriptor[] initial)
    {
        value = initial;
    }
    public void _read(InputStream in)
    {
        value = MeasureFormatDescriptorArrayHelper.read(in);
    }
    public void _write(OutputStream out)
    {
        MeasureFormatDescriptorArrayHelper.write(out, value);
    }
    public TypeCode _type()
    {
        return MeasureFormatDescriptorArrayHelper.type();
    }
}
