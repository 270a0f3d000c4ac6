/*
 * Marshals ServiceRequest as a CORBA value type known by its repository id. insert and extract
 * move it into and out of an Any, read and write need CORBA 2.3 streams because only those offer
 * value marshaling, and type() builds the memberless value type code once and then reuses it.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

public final class ServiceRequestHelper
{
    private static TypeCode _type = null;

    public static void insert(Any any, ServiceRequest that)
    {
        any.insert_Value(that, type());
    }

    public static ServiceRequest extract(Any any)
    {
        if (any.type().equivalent(type())){
            // Even with a matching type code, a null or non-ServiceRequest value falls through to
            // BAD_OPERATION.
            Serializable _ob_v = any.extract_Value();
            if( _ob_v instanceof ServiceRequest)
                return (ServiceRequest)_ob_v;
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            ValueMember[] _members =
            {
            };
            // Modifier 2 is VM_ABSTRACT among the CORBA value modifiers; null means there is no
            // concrete base type, and the member list is empty.
            _type = orb.create_value_tc(id(), "ServiceRequest", (short)2, null, _members);
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/ServiceRequest:1.0";
    }

    public static ServiceRequest read(InputStream in)
    {
        // A plain stream has no read_value, so it is rejected with BAD_PARAM before anything is
        // read.
        if( !(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) )
            throw new BAD_PARAM();
        return (ServiceRequest)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value (id());
    }

    public static void write(OutputStream out, ServiceRequest that)
    {
        if( !(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) )
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value (that, id());
    }

}
