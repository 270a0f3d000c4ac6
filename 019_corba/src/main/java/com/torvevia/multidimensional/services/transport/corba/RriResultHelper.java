/*
 * Static marshalling support for the RriResult base valuetype: a cached type code with a single
 * status member, Any insertion and checked extraction, and value-stream read and write by
 * repository id. RriQueryResultHelper and RriUrlResultHelper use its type() as their base type
 * code.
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

public final class RriResultHelper
{
    /**
     * Filled by the first type() call and then returned unchanged.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(Any a, RriResult that)
    {
        a.insert_Value(that, type());
    }

    public static RriResult extract(Any a)
    {
        // Type codes must be equivalent first; the payload is then checked with instanceof so a
        // mismatched or null object fails as BAD_OPERATION too.
        if (!a.type().equivalent(type()))
            throw new BAD_OPERATION();
        Serializable streamable = a.extract_Value();
        if (!(streamable instanceof RriResult))
            throw new BAD_OPERATION();
        return (RriResult)streamable;
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            ValueMember[] members = new ValueMember[1];
            members[0] = new ValueMember();
            members[0].name = "status";
            // The member type comes from the enum helper, so the four status labels are defined in
            // one place.
            members[0].type = RriResultStatusEnumHelper.type();
            members[0].access = 0;
            // Null super type code: RriResult is the root of this valuetype family.
            TypeCode superTypeCode = null;
            typeCode_ = orb.create_value_tc(id(), "RriResult", (short) 0, superTypeCode, members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/RriResult:1.0";
    }

    public static RriResult read(InputStream istream)
    {
        // Only CORBA 2.3 streams support read_value, so others are rejected with BAD_PARAM.
        if(!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        return (RriResult)(((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id()));
    }

    public static void write(OutputStream ostream, RriResult value)
    {
        if(!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(value, id());
    }
}
