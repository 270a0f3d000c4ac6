/*
 * Moves MemberInstanceDescriptor values between Any containers and CORBA 2.3 streams, and builds
 * the value-type TypeCode that describes them. insert and extract work through the Any's value API
 * tagged with type(), while read and write use the stream's value methods keyed by repository ID.
 * The TypeCode is created once and then reused from the static field.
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

/*
 * Holds sufficient information to define a specific member instance in a hierarchy.
 */


public final class MemberInstanceDescriptorHelper
{
    private static TypeCode typeCode;

    public static void insert( Any any, MemberInstanceDescriptor val )
    {
        any.insert_Value(val, type());
    }

    public static MemberInstanceDescriptor extract( Any any )
    {
        if ( any.type().equivalent(type()) ) {
            Serializable value = any.extract_Value();
            // This check guards the cast and also covers the case where the extracted value is
            // null or of some other class. Both of those paths end in BAD_OPERATION below.
            if (value instanceof MemberInstanceDescriptor ) {
                return (MemberInstanceDescriptor)value;
            }
        } 
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode == null) 
        {
            ORB orb = ORB.init();
            ValueMember[] members = new ValueMember[2];

            members[0] = new ValueMember();
            members[0].name="hierarchyUniqueName";
            members[0].type=orb.get_primitive_tc(TCKind.tk_wstring);
            // Access 0 is the CORBA private-member flag. The members are listed in the same order
            // that MemberInstanceDescriptor._read and _write handle them.
            members[0].access = 0;

            members[1] = new ValueMember();
            members[1].name="memberInstanceName";
            members[1].type=orb.get_primitive_tc(TCKind.tk_wstring);
            members[1].access = 0;

            // Modifier 0 marks an ordinary value type, and the null concrete base means it derives
            // from no other value type.
            typeCode = orb.create_value_tc(id(), "MemberInstanceDescriptor", (short) 0, null, members);

        }
        return typeCode;
    }
    

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/MemberInstanceDescriptor:1.0";
    }

    public static MemberInstanceDescriptor read( InputStream is )
    {
        // read_value with a repository ID exists only on the CORBA 2.3 stream, so plain streams
        // are refused with BAD_PARAM.
        if ( ! ( is instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) ) {
            throw new BAD_PARAM();
        }
        com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream in 
            = (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)is;
        return (MemberInstanceDescriptor)in.read_value(id());
    }

    public static void write( OutputStream os, MemberInstanceDescriptor val )
    {
        if ( ! ( os instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ) {
            throw new BAD_PARAM();
        }
        com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream out 
            = (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)os;
        out.write_value(val, id());
    }
}
