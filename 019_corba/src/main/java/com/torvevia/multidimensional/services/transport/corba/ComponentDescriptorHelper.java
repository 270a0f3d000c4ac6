/*
 * Marshals ComponentDescriptor values over CORBA. insert and extract pass them through an Any
 * using the TypeCode from type(), while read and write use CORBA 2.3 portable streams keyed by the
 * repository id. The TypeCode is built on the first type() call and cached; it lists five members,
 * four wide strings and a ViewSpec, with no concrete base.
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

public final class ComponentDescriptorHelper
{

    public static void insert(Any any, ComponentDescriptor componentdescriptor)
    {
        any.insert_Value(componentdescriptor, type());
    }


    /**
     * Throws BAD_OPERATION unless the Any's TypeCode is equivalent to this one and the payload is
     * a ComponentDescriptor.
     */
    public static ComponentDescriptor extract(Any any)
    {
        if (any.type().equivalent(type()))
        {
            Serializable obj = any.extract_Value();
            if (obj instanceof ComponentDescriptor)
                return (ComponentDescriptor)obj;
        }
        throw new BAD_OPERATION();
    }

    /**
     * Set by the first type() call and reused afterwards.
     */
    private static TypeCode typeCode = null;


    public static TypeCode type()
    {
        if (typeCode == null)
        {
            ORB orb = ORB.init();
            // Member order is the wire order used by ComponentDescriptor: componentName,
            // componentRefreshDate, componentComments, appCompViewSpec, queryUniqueIdentifier.
            ValueMember members[] = new ValueMember[5];
            members[0] = new ValueMember();
            members[0].name = "componentName";
            members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "componentRefreshDate";
            members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[1].access = 0;
            members[2] = new ValueMember();
            members[2].name = "componentComments";
            members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[2].access = 0;
            members[3] = new ValueMember();
            members[3].name = "appCompViewSpec";
            // Building this TypeCode calls ViewSpecHelper.type() for the nested member.
            members[3].type = ViewSpecHelper.type();
            members[3].access = 0;
            members[4] = new ValueMember();
            members[4].name = "queryUniqueIdentifier";
            members[4].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[4].access = 0;
            typeCode = orb.create_value_tc(id(), "ComponentDescriptor", (short)0, null, members);
        }
        return typeCode;
    }


    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/ComponentDescriptor:1.0";
    }


    public static ComponentDescriptor read(InputStream istream)
    {
        // Streams without CORBA 2.3 value support get BAD_PARAM instead of a value.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
            throw new BAD_PARAM();
        else
            return (ComponentDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
    }


    public static void write(OutputStream ostream, ComponentDescriptor svalue)
    {
        // The output side needs the same CORBA 2.3 stream for write_value.
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        else
            ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(svalue, id());
    }
}
