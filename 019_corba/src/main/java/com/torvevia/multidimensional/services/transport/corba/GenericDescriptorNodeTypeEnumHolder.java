/*
 * Holds one GenericDescriptorNodeTypeEnum in a public mutable field so the value can travel as a
 * Streamable, such as an out or inout parameter. Reading, writing and TypeCode lookup are handed
 * to GenericDescriptorNodeTypeEnumHelper, and _write with a null value throws because the helper
 * calls value() on it.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class GenericDescriptorNodeTypeEnumHolder
    implements Streamable
{

    public GenericDescriptorNodeTypeEnum value;

    public GenericDescriptorNodeTypeEnumHolder()
    {
    }

    public GenericDescriptorNodeTypeEnumHolder(GenericDescriptorNodeTypeEnum initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        value = GenericDescriptorNodeTypeEnumHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        GenericDescriptorNodeTypeEnumHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return GenericDescriptorNodeTypeEnumHelper.type();
    }
}
