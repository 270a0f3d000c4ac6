/*
 * Converts between generic CORBA object references and Session. read and narrow return the
 * reference unchanged when it already implements Session, and otherwise wrap its delegate in a new
 * _SessionStub; insert and extract pass references through an Any under the interface type code
 * that type() builds once and then reuses.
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

public final class SessionHelper
{
    private static TypeCode _type = null;

    public static void insert(Any any, Session that)
    {
        OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static Session extract(Any any)
    {
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            _type = orb.create_interface_tc(id(), "Session");
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/Session:1.0";
    }

    public static Session read(InputStream in)
    {
        com.crystaldecisions.thirdparty.org.omg.CORBA.Object _ob_v = in.read_Object();
        // A nil reference on the wire comes back as null rather than as a stub.
        if (_ob_v == null)
            return null;
        try
        {
            return (Session)_ob_v;
        }
        catch (ClassCastException ex)
        {
            // Unlike narrow, this path asks the object nothing; it casts to ObjectImpl and hands
            // its delegate to the new stub, so the stub's calls go through that same delegate.
            ObjectImpl _ob_impl = (ObjectImpl)_ob_v;
            _SessionStub _ob_stub = new _SessionStub();
            _ob_stub._set_delegate(_ob_impl._get_delegate());
            return _ob_stub;
        }
    }

    public static void write(OutputStream out, Session that)
    {
        out.write_Object(that);
    }


    public static Session narrow(com.crystaldecisions.thirdparty.org.omg.CORBA.Object _ob_that)
    {
        // A null argument narrows to null.
        if (_ob_that != null)
        {
            try
            {
                return (Session)_ob_that;
            }
            catch (ClassCastException ex)
            {
                // A reference is wrapped only if _is_a confirms the Session repository id; any
                // other raises BAD_PARAM.
                if (_ob_that._is_a(id()))
                {
                    _SessionStub _ob_stub = new _SessionStub();
                    ObjectImpl _ob_impl = (ObjectImpl)_ob_that;
                    _ob_stub._set_delegate(_ob_impl._get_delegate());
                    return _ob_stub;
                }
                else
                    throw new BAD_PARAM();
            }
        }
        else
            return null;
    }

}
