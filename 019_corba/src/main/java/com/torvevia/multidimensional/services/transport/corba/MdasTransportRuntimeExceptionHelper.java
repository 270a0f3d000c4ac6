/*
 * Marshals the server's runtime exception, whose only field is a wide-string reason, to and from
 * CORBA streams and Any values. The encoding is the repository id string followed by the reason as
 * a wstring, and read rejects any other id with MARSHAL before reading the reason. type() builds
 * the exception type code once and caches it for insert and extract.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.MARSHAL;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.StructMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * The "exception" in the MDAS Transport interface. This represents a runtime exception
 * thrown on the server.
 */
public final class MdasTransportRuntimeExceptionHelper
{
    /**
     * Lazily built type code, shared by every call after the first.
     */
    private static TypeCode typeCode_;

    public static void insert(Any any, MdasTransportRuntimeException val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static MdasTransportRuntimeException extract(Any any)
    {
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
            members[0].name = "reason";
            // tk_wstring matches the read_wstring and write_wstring calls used for reason, so the
            // type code and the stream encoding agree.
            members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            typeCode_ = orb.create_exception_tc(id(), "MdasTransportRuntimeException", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/MdasTransportRuntimeException:1.0";
    }

    public static MdasTransportRuntimeException read(InputStream in)
    {
        // The id must be consumed before the reason; a stream positioned elsewhere, or one holding
        // another exception, fails here with MARSHAL.
        if (!id().equals(in.read_string()))
        {
            throw new MARSHAL();
        }
        MdasTransportRuntimeException _ob_v = new MdasTransportRuntimeException();
        _ob_v.reason = in.read_wstring();
        return _ob_v;
    }

    public static void write(OutputStream out, MdasTransportRuntimeException val)
    {
        out.write_string(id());
        out.write_wstring(val.reason);
    }

}
