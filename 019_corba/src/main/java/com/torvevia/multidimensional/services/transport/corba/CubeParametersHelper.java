/*
 * Marshals CubeParameters object references and narrows generic CORBA objects to that interface.
 * References go onto streams with write_Object. read and narrow return the object directly when it
 * already implements CubeParameters, and otherwise wrap its delegate in a new _CubeParametersStub.
 * insert and extract pass the reference through an Any using an interface TypeCode that is built
 * once and cached.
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

public final class CubeParametersHelper
{

    public CubeParametersHelper()
    {
    }

    public static void insert(Any any, CubeParameters cubeparameters)
    {
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, cubeparameters);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static CubeParameters extract(Any any)
    {
        if(any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if(typeCode_ == null)
        {
            ORB orb = ORB.init();
            typeCode_ = orb.create_interface_tc(id(), "CubeParameters");
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/CubeParameters:1.0";
    }

    public static CubeParameters read(InputStream inputstream)
    {
        // A null reference read from the stream is returned as null without building a stub.
        com.crystaldecisions.thirdparty.org.omg.CORBA.Object obj = inputstream.read_Object();
        if(obj == null)
            return null;
        try
        {
            // An object that already implements CubeParameters is returned as is; a failed cast
            // falls through to stub wrapping.
            return (CubeParameters)obj;
        }
        catch(ClassCastException _ex) { }
        // Not a local implementation: wrap it in a stub
        ObjectImpl objectimpl = (ObjectImpl)obj;
        // Unlike narrow, read makes no _is_a check before wrapping. The new stub shares the
        // received object's delegate, so calls on it go through the same connection.
        _CubeParametersStub _cubeparametersstub = new _CubeParametersStub();
        _cubeparametersstub._set_delegate(objectimpl._get_delegate());
        return _cubeparametersstub;
    }

    public static void write(OutputStream outputstream, CubeParameters cubeparameters)
    {
        outputstream.write_Object(cubeparameters);
    }

    public static CubeParameters narrow(com.crystaldecisions.thirdparty.org.omg.CORBA.Object object)
    {
        // A null reference narrows to null.
        if(object == null)
            return null;
        try
        {
            return (CubeParameters)object;
        }
        catch(ClassCastException _ex) { }
        // The object is asked whether it supports this repository id. If it does, its delegate is
        // reused in a new stub; if not, BAD_PARAM is thrown.
        if(object._is_a(id()))
        {
            _CubeParametersStub _cubeparametersstub = new _CubeParametersStub();
            ObjectImpl objectimpl = (ObjectImpl)object;
            _cubeparametersstub._set_delegate(objectimpl._get_delegate());
            return _cubeparametersstub;
        } else
        {
            throw new BAD_PARAM();
        }
    }

    /**
     * Cached interface TypeCode, built on the first call to type().
     */
    private static TypeCode typeCode_;
}
