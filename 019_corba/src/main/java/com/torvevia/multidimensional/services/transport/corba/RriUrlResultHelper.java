/*
 * Static marshalling support for the RriUrlResult valuetype: a lazily built type code that adds a
 * url member on top of RriResultHelper.type(), Any insertion and checked extraction, and read and
 * write on CORBA 2.3 value streams by repository id.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TCKind;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

public final class RriUrlResultHelper
{
    /**
     * Null until the first type() call builds it; later calls return the same object.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(Any a, RriUrlResult that)
    {
        a.insert_Value(that, type());
    }

    public static RriUrlResult extract(Any a)
    {
        // Extraction fails with BAD_OPERATION unless the Any's type code is equivalent to this
        // one.
        if (!a.type().equivalent(type()))
            throw new BAD_OPERATION();
        Serializable streamable = a.extract_Value();
        // Also rejects a payload that is null or not an RriUrlResult, since instanceof is false
        // for both.
        if (!(streamable instanceof RriUrlResult))
            throw new BAD_OPERATION();
        return (RriUrlResult)streamable;
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            ValueMember[] members = new ValueMember[1];
            members[0] = new ValueMember();
            members[0].name = "url";
            members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[0].access = 0;
            // Using the parent type code as base keeps the status member out of this member list.
            TypeCode superTypeCode = RriResultHelper.type();
            typeCode_ = orb.create_value_tc(id(), "RriUrlResult", (short) 0, superTypeCode, members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/RriUrlResult:1.0";
    }

    public static RriUrlResult read(InputStream istream)
    {
        // read_value exists only on the CORBA 2.3 stream, so other streams get BAD_PARAM.
        if(!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        return (RriUrlResult)(((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id()));
    }

    public static void write(OutputStream ostream, RriUrlResult value)
    {
        if(!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(value, id());
    }
}
