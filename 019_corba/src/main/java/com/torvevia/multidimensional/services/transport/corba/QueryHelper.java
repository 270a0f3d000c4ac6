/*
 * Marshals Query object references rather than values. write sends the reference. read turns an
 * incoming reference into a Query, wrapping it in a _QueryStub when it is not already one. insert
 * round-trips the reference through the Any's own stream, extract reads it back after a TypeCode
 * check, and narrow converts a generic CORBA object after asking whether it supports this
 * repository id.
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

public final class QueryHelper
{
    private static TypeCode typeCode_;

    public static void insert(Any insertInto, Query valueIn)
    {
       // The reference is written to a stream made by the Any and read back under the interface
       // TypeCode, which makes it the Any's content.
       OutputStream stream = insertInto.create_output_stream();
       write(stream, valueIn);
       insertInto.read_value(stream.create_input_stream(), type());
    }

    public static Query extract(Any from)
    {
        if (from.type().equivalent(type()))
        {
            return read(from.create_input_stream());
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            typeCode_ = orb.create_interface_tc(id(), "Query");
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/Query:1.0";
    }

    public static Query read(InputStream streamIn)
    {
        com.crystaldecisions.thirdparty.org.omg.CORBA.Object result = streamIn.read_Object();
        // A nil reference reads as null and is returned unwrapped.
        if (result == null) return null;
        try
        {
            return (Query) result;
        }
        catch (ClassCastException c)
        {
            // A reference that is not already a Query gets a new stub sharing its ORB delegate, so
            // calls on the stub reach the same object; unlike narrow, no _is_a check is made.
            ObjectImpl stubObject = (ObjectImpl) result;
            _QueryStub stub = new _QueryStub();
            stub._set_delegate(stubObject._get_delegate());
            return stub;
        }
    }

    public static void write(OutputStream streamOut, Query valueIn)
    {
        streamOut.write_Object(valueIn);
    }

    public static Query narrow(com.crystaldecisions.thirdparty.org.omg.CORBA.Object input)
    {
        if (input == null) return null;
        try
        {
            return (Query) input;
        }
        catch (ClassCastException c)
        {
            // A stub is built only if the object confirms this repository id; otherwise control
            // falls through to BAD_PARAM.
            if (input._is_a(id()))
            {
                _QueryStub stub = new _QueryStub();
                ObjectImpl stubObject = (ObjectImpl) input;
                stub._set_delegate(stubObject._get_delegate());
                return stub;
            }
        }
        throw new BAD_PARAM();
    }
}
