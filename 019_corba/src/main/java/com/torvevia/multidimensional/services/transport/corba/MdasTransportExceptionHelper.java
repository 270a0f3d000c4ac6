/*
 * Marshals the server-side exception that carries a serialized exception as bytes, to and from
 * CORBA streams and Any values. write puts the repository id string first and then the byte array
 * through ByteArrayHelper, and read expects the same order and checks the id before decoding the
 * bytes. insert and extract go through an Any and use type() as the type code, which is built once
 * and cached.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.MARSHAL;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.StructMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * The "exception" in the MDAS Transport interface. This represents an exception
 * that was thrown on the server's side. To get the details on the exception,
 * the client can de-serialize the serializedException field.
 */
public final class MdasTransportExceptionHelper
{
    /**
     * Cached exception type code; it stays null until type() first runs and is then reused by
     * every later call.
     */
    private static TypeCode typeCode_;

    public static void insert(Any any, MdasTransportException val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Writing to a scratch stream and reading it back with the type code leaves the Any
        // holding the encoded value tagged with its type.
        any.read_value(out.create_input_stream(), type());
    }

    public static MdasTransportException extract(Any any)
    {
        // The type codes must be equivalent; any other content, including an empty Any, raises
        // BAD_OPERATION instead of being decoded.
        if (any.type().equivalent(type()))
        {
            return read(any.create_input_stream());
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[1];
            members[0] = new StructMember();
            members[0].name = "serializedException";
            members[0].type = ByteArrayHelper.type();
            typeCode_ = orb.create_exception_tc(id(), "MdasTransportException", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/MdasTransportException:1.0";
    }

    public static MdasTransportException read(InputStream in)
    {
        if (!id().equals(in.read_string()))
        {
            throw new MARSHAL();
        }
        MdasTransportException _ob_v = new MdasTransportException();
        _ob_v.serializedException = ByteArrayHelper.read(in);
        return _ob_v;
    }

    public static void write(OutputStream out, MdasTransportException val)
    {
        out.write_string(id());
        ByteArrayHelper.write(out, val.serializedException);
    }

}
