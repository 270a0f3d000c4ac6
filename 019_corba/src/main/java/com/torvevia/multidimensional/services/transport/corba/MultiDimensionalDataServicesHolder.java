/*
 * Streamable holder for a MultiDimensionalDataServices reference, used where CORBA passes object
 * references as out or inout parameters. Reading, writing and the TypeCode all go through
 * MultiDimensionalDataServicesHelper, so a nil reference read from a stream leaves value null.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class MultiDimensionalDataServicesHolder
        implements Streamable
{
    /**
     * Null until set through the constructor or filled by _read.
     */
    public com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServices value = null;

    public MultiDimensionalDataServicesHolder()
    {
    }

    public MultiDimensionalDataServicesHolder( com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServices initialValue )
    {
        value = initialValue;
    }

    public void _read( InputStream i )
    {
        value = MultiDimensionalDataServicesHelper.read( i );
    }

    public void _write( OutputStream o )
    {
        MultiDimensionalDataServicesHelper.write( o, value );
    }

    public TypeCode _type()
    {
        return MultiDimensionalDataServicesHelper.type();
    }

}
