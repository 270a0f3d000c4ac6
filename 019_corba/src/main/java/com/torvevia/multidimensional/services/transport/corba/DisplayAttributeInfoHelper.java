/*
 * Marshals DisplayAttributeInfo values for CORBA. insert and extract move a value in and out of an
 * Any, and read and write move it through 2.3 portable streams. Every path names the type by the
 * repository id from id(), either directly or through the TypeCode that type() builds on first use
 * and then keeps in a static field.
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

//
// IDL:com/torvevia/multidimensional/services/transport/corba/DisplayAttributeInfo:1.0
//
final public class DisplayAttributeInfoHelper
{
    public static void
    insert(Any any, DisplayAttributeInfo val)
    {
        any.insert_Value(val, type());
    }

    public static DisplayAttributeInfo
    extract(Any any)
    {
        // Two checks must both pass: the Any's TypeCode must be equivalent to this one, and the
        // object it holds must be a DisplayAttributeInfo. If either check fails, the method throws
        // BAD_OPERATION.
        if(any.type().equivalent(type()))
        {
            java.io.Serializable _ob_v = any.extract_Value();
            if(_ob_v instanceof DisplayAttributeInfo)
                return (DisplayAttributeInfo)_ob_v;
        }

        throw new BAD_OPERATION();
    }

    private static TypeCode typeCode_;

    public static TypeCode
    type()
    {
        // The TypeCode is built lazily through ORB.init(), and later calls return the cached
        // object.
        if(typeCode_ == null)
        {
            ORB orb = ORB.init();
            // There are two members, caption then uniqueName, and both are wide strings. This
            // matches the order and kinds that DisplayAttributeInfo._read and _write put on the
            // wire.
            ValueMember[] members = new ValueMember[2];
            members[0] = new ValueMember();
            members[0].name = "caption";
            members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            // Access 0 is the standard private-member flag.
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "uniqueName";
            members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[1].access = 0;
            // Modifier 0 makes a plain concrete value type, and the null base means it derives
            // from no other value type.
            typeCode_ = orb.create_value_tc(id(), "DisplayAttributeInfo", (short)0, null, members);
        }

        return typeCode_;
    }

    public static String
    id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/DisplayAttributeInfo:1.0";
    }

    public static DisplayAttributeInfo
    read(InputStream in)
    {
        // read_value with a repository id exists only on the CORBA 2.3 stream, so any other stream
        // is rejected with BAD_PARAM before the cast.
        if(!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        return (DisplayAttributeInfo)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
    }

    public static void
    write(OutputStream out, DisplayAttributeInfo val)
    {
        if(!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
    }
}
