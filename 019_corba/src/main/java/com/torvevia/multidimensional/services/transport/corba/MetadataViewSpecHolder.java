/*
 * Streamable holder for MetadataViewSpec, used for CORBA out and inout parameters. _read, _write
 * and _type all defer to MetadataViewSpecHelper, so the wire format and TypeCode match the
 * helper's.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class MetadataViewSpecHolder
        implements Streamable
{
    /**
     * Null unless passed to the constructor; _read replaces it with the value just read.
     */
    public com.torvevia.multidimensional.services.transport.corba.MetadataViewSpec value = null;

    public MetadataViewSpecHolder()
    {
    }

    public MetadataViewSpecHolder( com.torvevia.multidimensional.services.transport.corba.MetadataViewSpec initialValue )
    {
        value = initialValue;
    }

    public void _read( InputStream i )
    {
        value = MetadataViewSpecHelper.read( i );
    }

    public void _write( OutputStream o )
    {
        MetadataViewSpecHelper.write( o, value );
    }

    public TypeCode _type()
    {
        return MetadataViewSpecHelper.type();
    }

}
