/*
 * Marshals QueryExportViewSpec CORBA value objects in three ways. insert and extract move a value
 * into and out of an Any. read and write move it through CORBA 2.3 value streams under the
 * repository id. type builds the value TypeCode on its first call and caches it. The TypeCode has
 * five long members and then memberAliases, whose type comes from KeyValueContainerHelper, so
 * insert and extract both depend on that helper's TypeCode too.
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

public final class QueryExportViewSpecHelper
{
    /**
     * Stays null until the first call to type(), then holds the TypeCode that every later call
     * returns.
     */
    private static TypeCode typeCode_;

    public static void insert(Any insertInto, QueryExportViewSpec value)
    {
        // Stores the value together with this value TypeCode, so a later extract on the same Any
        // passes its equivalence check.
        insertInto.insert_Value(value, type());
    }

    public static QueryExportViewSpec extract(Any from)
    {
        // Only an Any whose TypeCode is equivalent to this value type is unpacked; any other
        // content ends in the BAD_OPERATION below.
        if (from.type().equivalent(type()))
        {
            Serializable result = from.extract_Value();
            // Guards the cast against a differently typed Java object; a null value also fails
            // instanceof, so it throws instead of returning null.
            if (result instanceof QueryExportViewSpec)
            {
                return (QueryExportViewSpec) result;
            }
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            // tk_long is the IDL 32-bit integer kind, used here for the four row and column bounds
            // and for formatType.
            ValueMember[] members = new ValueMember[6];
            members[0] = new ValueMember();
            members[0].name = "columnStart";
            members[0].type = orb.get_primitive_tc(TCKind.tk_long);
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "columnEnd";
            members[1].type = orb.get_primitive_tc(TCKind.tk_long);
            members[1].access = 0;
            members[2] = new ValueMember();
            members[2].name = "rowStart";
            members[2].type = orb.get_primitive_tc(TCKind.tk_long);
            members[2].access = 0;
            members[3] = new ValueMember();
            members[3].name = "rowEnd";
            members[3].type = orb.get_primitive_tc(TCKind.tk_long);
            members[3].access = 0;
            members[4] = new ValueMember();
            members[4].name = "formatType";
            members[4].type = orb.get_primitive_tc(TCKind.tk_long);
            members[4].access = 0;
            members[5] = new ValueMember();
            members[5].name = "memberAliases";
            members[5].type = KeyValueContainerHelper.type();
            members[5].access = 0;
            // Modifier 0 is the plain value kind and the null concrete base means no base value
            // type is declared.
            typeCode_ = orb.create_value_tc(id(), "QueryExportViewSpec", (short) 0, null, members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/QueryExportViewSpec:1.0";
    }

    public static QueryExportViewSpec read(InputStream streamIn)
    {
        // read_value by repository id exists only on the CORBA_2_3 stream subclass, so a plain
        // stream is refused with BAD_PARAM before anything is read.
        if (!(streamIn instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) throw new BAD_PARAM();
        
        return (QueryExportViewSpec)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)streamIn).read_value(id());
    }

    public static void write(OutputStream streamOut, QueryExportViewSpec valueIn)
    {
        // Writing has the same CORBA 2.3 stream requirement as read, and the id is passed so it
        // can go onto the stream with the value.
        if (!(streamOut instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) throw new BAD_PARAM();

        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)streamOut).write_value(valueIn, id());
    }
}
