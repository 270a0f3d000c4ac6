/*
 * Static marshalling support for the SearchCapability valuetype: it lazily builds a type code with
 * two boolean members and one string-sequence member, converts values to and from an Any, and
 * reads or writes them on CORBA 2.3 value streams using the repository id from id(). The member
 * order in type() matches SearchCapability._read and _write.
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

public final class SearchCapabilityHelper
{
    /**
     * Cached type code; null until type() first runs.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(Any a, SearchCapability that)
    {
        a.insert_Value(that, type());
    }

    public static SearchCapability extract(Any a)
    {
        // A non-equivalent type code is refused before extract_Value is called.
        if (!a.type().equivalent(type()))
            throw new BAD_OPERATION();
        Serializable streamable = a.extract_Value();
        // instanceof also catches a null payload, so both cases end in BAD_OPERATION.
        if (!(streamable instanceof SearchCapability))
            throw new BAD_OPERATION();
        return (SearchCapability)streamable;
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            ValueMember[] members = new ValueMember[3];
            members[0] = new ValueMember();
            members[0].name = "isNameSearchable";
            members[0].type = orb.get_primitive_tc(TCKind.tk_boolean);
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "isCaptionSearchable";
            members[1].type = orb.get_primitive_tc(TCKind.tk_boolean);
            members[1].access = 0;
            members[2] = new ValueMember();
            members[2].name = "searchableAttributes";
            // The sequence type code comes from StringArrayHelper, the same helper that marshals
            // the field.
            members[2].type = StringArrayHelper.type();
            members[2].access = 0;
            // No base type code, since SearchCapability extends no other valuetype.
            TypeCode superTypeCode = null;
            typeCode_ = orb.create_value_tc(id(), "SearchCapability", (short) 0, superTypeCode, members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/SearchCapability:1.0";
    }

    public static SearchCapability read(InputStream istream)
    {
        // Only CORBA 2.3 streams offer read_value for valuetypes, so any other stream raises
        // BAD_PARAM.
        if(!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        return (SearchCapability)(((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id()));
    }

    public static void write(OutputStream ostream, SearchCapability value)
    {
        // write_value likewise needs the CORBA 2.3 output stream and tags the value with id().
        if(!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(value, id());
    }
}
