/*
 * Marshals Comment values over CORBA. insert and extract go through an Any tagged with the
 * TypeCode from type(), and read and write go through CORBA 2.3 portable streams keyed by the id
 * from id(). The TypeCode is built once on first use and cached, with four members and no concrete
 * base.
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

public final class CommentHelper
{

    public static void insert(Any any, Comment comment)
    {
        any.insert_Value(comment, type());
    }


    /**
     * Returns only when the Any's TypeCode is equivalent and the payload is a Comment; any other
     * case throws BAD_OPERATION.
     */
    public static Comment extract(Any any)
    {
        if (any.type().equivalent(type()))
        {
            Serializable obj = any.extract_Value();
            if (obj instanceof Comment)
                return (Comment)obj;
        }
        throw new BAD_OPERATION();
    }

    /**
     * Filled by the first type() call.
     */
    private static TypeCode typeCode = null;


    public static TypeCode type()
    {
        if (typeCode == null)
        {
            ORB orb = ORB.init();
            ValueMember members[] = new ValueMember[4];
            members[0] = new ValueMember();
            members[0].name = "location";
            // location takes its TypeCode from MemberDescriptorArrayHelper rather than from a
            // primitive.
            members[0].type = MemberDescriptorArrayHelper.type();
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "author";
            // author, date and text are described as wide strings, matching the read_wstring and
            // write_wstring calls in Comment.
            members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[1].access = 0;
            members[2] = new ValueMember();
            members[2].name = "date";
            members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[2].access = 0;
            members[3] = new ValueMember();
            members[3].name = "text";
            members[3].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[3].access = 0;
            typeCode = orb.create_value_tc(id(), "Comment", (short)0, null, members);
        }
        return typeCode;
    }


    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/Comment:1.0";
    }


    public static Comment read(InputStream istream)
    {
        // Only the CORBA 2.3 input stream offers read_value by id; other streams get BAD_PARAM.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        else
            return (Comment)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
    }


    public static void write(OutputStream ostream, Comment svalue)
    {
        // The output side has the same requirement for write_value.
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        else
            ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(svalue, id());
    }
}
