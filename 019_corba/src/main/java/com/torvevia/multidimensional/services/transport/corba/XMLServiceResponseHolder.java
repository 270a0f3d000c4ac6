/*
 * Holds an XMLServiceResponse in a mutable Streamable so it can be passed as an out or inout
 * parameter. Reading, writing and TypeCode lookup all delegate to XMLServiceResponseHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

public final class XMLServiceResponseHolder implements com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable
{
    // instance variable
    public XMLServiceResponse value;

    // constructors
    public XMLServiceResponseHolder()
    {
    }

    public XMLServiceResponseHolder(final XMLServiceResponse initialValue)
    {
        value = initialValue;
    }

    // Streamable implementation

    public void _read(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream i)
    {
        // Overwrites value with the unmarshalled response. The Helper throws BAD_PARAM unless the
        // stream is a CORBA 2.3 one.
        value = XMLServiceResponseHelper.read(i);
    }

    public void _write(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream o)
    {
        XMLServiceResponseHelper.write(o, value);
    }

    public com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type()
    {
        return XMLServiceResponseHelper.type();
    }
}
