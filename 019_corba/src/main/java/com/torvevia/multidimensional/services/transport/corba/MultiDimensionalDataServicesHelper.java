/*
 * Moves MultiDimensionalDataServices object references through CORBA. It writes and reads them on
 * streams, wraps them in Any containers, and converts plain references to this interface with
 * narrow. It also supplies the cached interface TypeCode. When a reference does not already
 * implement the interface, read and narrow build a _MultiDimensionalDataServicesStub that shares
 * that reference's delegate.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class MultiDimensionalDataServicesHelper
{
    /**
     * Built on the first type() call and reused after that.
     */
    private static TypeCode typeCode_ = null;

    public MultiDimensionalDataServicesHelper()
    {
    }

    public static void insert( Any any,
            com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServices val )
    {
        // A reference is inserted by round trip: it is written to the Any's own output stream,
        // then the Any is loaded from that stream's input side with the interface TypeCode.
        OutputStream out = any.create_output_stream();
        write( out, val );
        any.read_value( out.create_input_stream(), type() );
    }

    public static com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServices extract(
            Any any )
    {
        // An Any whose TypeCode is not equivalent to the interface TypeCode raises BAD_OPERATION
        // instead of being read.
        if ( any.type().equivalent( type() ) )
            return read( any.create_input_stream() );
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if ( typeCode_ == null )
        {
            ORB orb = ORB.init();
            typeCode_ = orb.create_interface_tc( id(), "MultiDimensionalDataServices" );
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/MultiDimensionalDataServices:1.0";
    }

    public static com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServices read(
            InputStream istream )
    {
        com.crystaldecisions.thirdparty.org.omg.CORBA.Object obj = istream.read_Object();
        // A nil reference on the stream comes back as null, not as a stub.
        if ( obj == null )
            return null;
        try
        {
            return ( com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServices )obj;
        }
        catch ( ClassCastException e )
        {
            // wrap the remote reference in a local stub
            _MultiDimensionalDataServicesStub stub = new _MultiDimensionalDataServicesStub();
            // The stub and obj share one delegate, so calls on the stub reach the same remote
            // object. Unlike narrow, no _is_a check is made first.
            stub._set_delegate( ( ( ObjectImpl )obj )._get_delegate() );
            return stub;
        }
    }

    public static void write( OutputStream ostream,
            com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServices value )
    {
        ostream.write_Object( ( com.crystaldecisions.thirdparty.org.omg.CORBA.Object )value );
    }

    public static com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServices narrow(
            com.crystaldecisions.thirdparty.org.omg.CORBA.Object obj )
    {
        // Null in gives null out. An object that already implements the interface is returned by
        // the cast unchanged.
        if ( obj == null )
            return null;
        try
        {
            return ( com.torvevia.multidimensional.services.transport.corba.MultiDimensionalDataServices )obj;
        }
        catch ( ClassCastException e )
        {
            // _is_a asks whether the object supports id(), which may need a call to the remote
            // object; a false answer ends in BAD_PARAM.
            if ( obj._is_a( id() ) )
            {
                _MultiDimensionalDataServicesStub stub = new _MultiDimensionalDataServicesStub();
                stub._set_delegate( ( ( ObjectImpl )obj )._get_delegate() );
                return stub;
            }
            throw new BAD_PARAM();
        }
    }

}
