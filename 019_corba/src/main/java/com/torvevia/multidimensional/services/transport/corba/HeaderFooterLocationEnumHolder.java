/*
 * Holds a HeaderFooterLocationEnum in a public mutable field so it can be passed as a Streamable
 * out or inout value. HeaderFooterLocationEnumHelper does the reading and writing and supplies the
 * cached TypeCode that _type returns.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class HeaderFooterLocationEnumHolder
    implements Streamable
{

    public HeaderFooterLocationEnum value;

    public HeaderFooterLocationEnumHolder()
    {
    }

    public HeaderFooterLocationEnumHolder(HeaderFooterLocationEnum initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        value = HeaderFooterLocationEnumHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        HeaderFooterLocationEnumHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return HeaderFooterLocationEnumHelper.type();
    }
}
