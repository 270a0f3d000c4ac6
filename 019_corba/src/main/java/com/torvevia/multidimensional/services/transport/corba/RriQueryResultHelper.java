/*
 * Static marshalling support for the RriQueryResult valuetype: it builds and caches the type code,
 * moves values into and out of an Any, and reads or writes them on CORBA 2.3 value streams by
 * repository id. type() chains to RriResultHelper.type() so the inherited status member is
 * described by the parent type code rather than repeated here.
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

public final class RriQueryResultHelper
{
    /**
     * Built on the first type() call and reused afterwards; null means not yet built.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(Any a, RriQueryResult that)
    {
        a.insert_Value(that, type());
    }

    public static RriQueryResult extract(Any a)
    {
        // Rejects an Any whose type code is not equivalent to this value type before touching its
        // contents.
        if (!a.type().equivalent(type()))
            throw new BAD_OPERATION();
        Serializable streamable = a.extract_Value();
        // A matching type code is not enough; a null or foreign payload also fails with
        // BAD_OPERATION.
        if (!(streamable instanceof RriQueryResult))
            throw new BAD_OPERATION();
        return (RriQueryResult)streamable;
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            ValueMember[] members = new ValueMember[3];
            members[0] = new ValueMember();
            members[0].name = "cubeName";
            members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "queryName";
            members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[1].access = 0;
            members[2] = new ValueMember();
            members[2].name = "rriResultId";
            members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[2].access = 0;
            TypeCode superTypeCode = RriResultHelper.type();
            // Modifier 0 sets no value modifier; the three members follow the order used by
            // RriQueryResult._read and _write.
            typeCode_ = orb.create_value_tc(id(), "RriQueryResult", (short) 0, superTypeCode, members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/RriQueryResult:1.0";
    }

    public static RriQueryResult read(InputStream istream)
    {
        // Valuetypes need the CORBA 2.3 stream API, so a plain stream gets BAD_PARAM instead of a
        // cast failure.
        if(!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        return (RriQueryResult)(((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id()));
    }

    public static void write(OutputStream ostream, RriQueryResult value)
    {
        if(!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(value, id());
    }
}
