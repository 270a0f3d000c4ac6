/*
 * Converts XMLServiceResponse values to and from CORBA Any containers and portable streams. The
 * value TypeCode is built on the first type() call and cached in a static field. It has one
 * private member, xmlData, whose type comes from ByteArrayHelper. insert and extract use the Any's
 * value slot and check that TypeCode. read and write marshal by repository id, so they accept only
 * CORBA 2.3 portable streams.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;

public final class XMLServiceResponseHelper
{
    /**
     * Null until the first type() call; every later call returns the same instance.
     */
    private static TypeCode _theTypeCode = null;

    public static void insert(Any into, XMLServiceResponse from)
    {
        into.insert_Value(from, type());
    }

    public static XMLServiceResponse extract(Any from)
    {
        // Both checks must pass: equivalent TypeCode and an XMLServiceResponse instance. Otherwise
        // BAD_OPERATION is thrown instead of a wrong-typed result.
        if (from.type().equivalent(type()))
        {
            java.io.Serializable tmp = from.extract_Value();
            if (tmp instanceof XMLServiceResponse)
            {
                return (XMLServiceResponse) tmp;
            }
        }
        throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (_theTypeCode == null)
        {
            com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember[] members = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember[1];
            members[0] = new com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember();
            members[0].name = "xmlData";
            members[0].type = ByteArrayHelper.type();
            members[0].access = com.crystaldecisions.thirdparty.org.omg.CORBA.PRIVATE_MEMBER.value;
            // The no-argument ORB.init() returns the singleton ORB, which here serves only as a
            // TypeCode factory.
            com.crystaldecisions.thirdparty.org.omg.CORBA.ORB orb = com.crystaldecisions.thirdparty.org.omg.CORBA.ORB.init();
            // VM_NONE gives a plain valuetype with no modifiers, and the null base TypeCode means
            // it has no concrete base type.
            _theTypeCode = orb.create_value_tc(id(), "XMLServiceResponse", (short) com.crystaldecisions.thirdparty.org.omg.CORBA.VM_NONE.value, null, members);
        }
        return _theTypeCode;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/XMLServiceResponse:1.0";
    }

    public static XMLServiceResponse read(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream i)
    {
        // read_value(id) exists only on the 2.3 stream type; any older stream is rejected with
        // BAD_PARAM.
        if (i instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)
        {
            return (XMLServiceResponse) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) i).read_value(id());
        }
        else
        {
            throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM();
        }
    }

    public static void write(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream o, XMLServiceResponse v)
    {
        if (o instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)
        {
            ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) o).write_value(v, id());
        }
        else
        {
            throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM();
        }
    }
}
