/*
 * Converts MetadataBrowser object references to and from CORBA streams and Any values, and narrows
 * generic references to that interface. type() builds one interface TypeCode on first use and
 * caches it, and insert and extract both check against it. read and narrow return the object
 * itself when it already implements the interface. Otherwise they wrap its delegate in a
 * _MetadataBrowserStub.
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

public final class MetadataBrowserHelper
{
    /**
     * Null until the first call to type(), which fills it; every later call reuses the same
     * TypeCode.
     */
    private static TypeCode typeCode_;

    /**
     * Writes the reference into a scratch stream and reads it back into the Any tagged with
     * type(), so that extract's type check later matches.
     */
    public static void insert(final Any any, final MetadataBrowser val) {
        final OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static MetadataBrowser extract(final Any any) {
        // Any whose TypeCode is not equivalent to this interface's is rejected with BAD_OPERATION
        // before anything is read.
        if (!any.type().equivalent(type())) {
            throw new BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        if (MetadataBrowserHelper.typeCode_ == null) {
            // The argument-less ORB.init() gives the singleton ORB, which serves here only as a
            // TypeCode factory.
            final ORB orb = ORB.init();
            MetadataBrowserHelper.typeCode_ = orb.create_interface_tc(id(), "MetadataBrowser");
        }
        return MetadataBrowserHelper.typeCode_;
    }

    public static String id() {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/MetadataBrowser:1.0";
    }

    /**
     * A null reference on the stream yields null. Unlike narrow, this method makes no _is_a check
     * before wrapping a foreign reference in a stub.
     */
    public static MetadataBrowser read(final InputStream in) {
        final com.crystaldecisions.thirdparty.org.omg.CORBA.Object obj = in.read_Object();
        if (obj == null) {
            return null;
        }
        try {
            return (MetadataBrowser)obj;
        }
        catch (ClassCastException e) {
            final ObjectImpl o = (ObjectImpl)obj;
            final _MetadataBrowserStub stub = new _MetadataBrowserStub();
            stub._set_delegate(o._get_delegate());
            return stub;
        }
    }

    public static void write(final OutputStream out, final MetadataBrowser val) {
        out.write_Object(val);
    }

    /**
     * Null in gives null out. A reference that is not already this Java type is asked through
     * _is_a whether it supports this id, and BAD_PARAM is raised if it does not.
     */
    public static MetadataBrowser narrow(final com.crystaldecisions.thirdparty.org.omg.CORBA.Object val) {
        if (val == null) {
            return null;
        }
        try {
            return (MetadataBrowser)val;
        }
        catch (ClassCastException ex) {
            if (val._is_a(id())) {
                final _MetadataBrowserStub stub = new _MetadataBrowserStub();
                final ObjectImpl o = (ObjectImpl)val;
                stub._set_delegate(o._get_delegate());
                return stub;
            }
            throw new BAD_PARAM();
        }
    }
}
