/*
 * Converts ConnectionCredentials values to and from CORBA wire form. insert and extract use an
 * Any, and read and write use CORBA 2.3 value streams keyed by id(). type() builds the two-member
 * value TypeCode once and caches it in typeCode_.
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

/**
 * Registers the type with the ORB for marshalling.
 */
public final class ConnectionCredentialsHelper
{

    public ConnectionCredentialsHelper()
    {
    }

    public static void insert(Any any, ConnectionCredentials val)
    {
        // Tags the stored value with type() so a later extract passes its equivalence check.
        any.insert_Value(val, type());
    }

    public static ConnectionCredentials extract(Any any)
    {
        // Throws BAD_OPERATION unless the TypeCodes are equivalent and the stored object is a
        // ConnectionCredentials.
        if(any.type().equivalent(type()))
        {
            Serializable obj = any.extract_Value();
            if(obj instanceof ConnectionCredentials)
                return (ConnectionCredentials)obj;
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if(typeCode_ == null)
        {
            ORB orb;
            ValueMember valueMembers[];
            orb = ORB.init();
            // The two members, userName then password, are declared in the same order that
            // ConnectionCredentials marshals them, both as wide strings with private access.
            valueMembers = new ValueMember[2];
            valueMembers[0] = new ValueMember();
            valueMembers[0].name = "userName";
            valueMembers[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            valueMembers[0].access = 0;
            valueMembers[1] = new ValueMember();
            valueMembers[1].name = "password";
            valueMembers[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            valueMembers[1].access = 0;
            // Modifier 0 and a null concrete base describe a plain value type with no base.
            typeCode_ = orb.create_value_tc(id(), "ConnectionCredentials", (short)0, null, valueMembers);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/ConnectionCredentials:1.0";
    }

    public static ConnectionCredentials read(InputStream istream)
    {
        // Non-2.3 streams cannot unmarshal value types and are rejected with BAD_PARAM.
        if(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)
            return (ConnectionCredentials)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
        else
            throw new BAD_PARAM();
    }

    public static void write(OutputStream ostream, ConnectionCredentials val)
    {
        // Non-2.3 streams cannot marshal value types and are rejected with BAD_PARAM.
        if(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)
            ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(val, id());
        else
            throw new BAD_PARAM();
    }

    private static TypeCode typeCode_;
}
