/*
 * Holds an XlsExportSubTypeEnum in a mutable Streamable so it can be passed as an out or inout
 * parameter. Marshalling and TypeCode lookup delegate to XlsExportSubTypeEnumHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

public final class XlsExportSubTypeEnumHolder implements com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable
{
    // instance variable
    public XlsExportSubTypeEnum value;

    // constructors
    public XlsExportSubTypeEnumHolder()
    {
    }

    public XlsExportSubTypeEnumHolder(final XlsExportSubTypeEnum initialValue)
    {
        value = initialValue;
    }

    // Streamable implementation

    public void _read(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream i)
    {
        // Overwrites value with the constant for the integer code read from the stream.
        value = XlsExportSubTypeEnumHelper.read(i);
    }

    public void _write(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream o)
    {
        XlsExportSubTypeEnumHelper.write(o, value);
    }

    public com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type()
    {
        return XlsExportSubTypeEnumHelper.type();
    }
}
