/*
 * Holds an XlsExportDescriptor in a mutable Streamable so it can be passed as an out or inout
 * parameter. Marshalling and TypeCode lookup delegate to XlsExportDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

public final class XlsExportDescriptorHolder implements com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable
{
    // instance variable
    public XlsExportDescriptor value;

    // constructors
    public XlsExportDescriptorHolder()
    {
    }

    public XlsExportDescriptorHolder(final XlsExportDescriptor initialValue)
    {
        value = initialValue;
    }

    // Streamable implementation

    public void _read(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream i)
    {
        // Overwrites value; the Helper throws BAD_PARAM unless the stream is a CORBA 2.3 one.
        value = XlsExportDescriptorHelper.read(i);
    }

    public void _write(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream o)
    {
        XlsExportDescriptorHelper.write(o, value);
    }

    public com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type()
    {
        return XlsExportDescriptorHelper.type();
    }
}
