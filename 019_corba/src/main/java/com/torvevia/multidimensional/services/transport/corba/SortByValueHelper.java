/*
 * Converts SortByValue values to and from CORBA Anys and CDR value streams, and describes them
 * with a TypeCode. insert and extract mark or check an Any with type(). read and write pass values
 * to a CORBA 2.3 stream under the id() repository id. type() is built once, reused afterwards, and
 * also serves as the base TypeCode for SortByValueBaseOnMeasure.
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

public final class SortByValueHelper {

    public static void insert(Any any, SortByValue val)
    {
        any.insert_Value(val, type());
    }

    /**
     * An Any is accepted only if its TypeCode is equivalent to type() and its payload is a
     * SortByValue, otherwise BAD_OPERATION is thrown. Because the test is TypeCode equivalence, an
     * Any tagged with the derived SortByValueBaseOnMeasure TypeCode fails here, even though that
     * object is a SortByValue.
     */
    public static SortByValue extract(Any any)
    {
        if ( any.type().equivalent(type()) )
        {
            Serializable temp = any.extract_Value();

            if (temp instanceof SortByValue)
                return (SortByValue)temp;
        }

        throw new BAD_OPERATION();
    }

    /**
     * Cache for type(), left null until the first call builds it.
     */
    private static TypeCode typeCode_;

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            // Four members are declared in a fixed order: the tuple definition, the two flags and
            // the sort axis. A TypeCode gives member order as marshalling order, so this order has
            // to match the one the value uses.
            ValueMember[] valueMembers = new ValueMember[ 4 ];

            valueMembers[0] = new ValueMember();
            valueMembers[0].name = "tupleDefinition";
            // Nested TypeCodes come from the other helpers, which build and cache their own on
            // first call.
            valueMembers[0].type = MemberDescriptorArrayHelper.type();
            valueMembers[0].access = 0;

            valueMembers[1] = new ValueMember();
            valueMembers[1].name = "isAscending";
            valueMembers[1].type = orb.get_primitive_tc(TCKind.tk_boolean);
            // Access 0 marks each member as private in CORBA terms.
            valueMembers[1].access = 0;

            valueMembers[2] = new ValueMember();
            valueMembers[2].name = "isBreakHierarchies";
            valueMembers[2].type = orb.get_primitive_tc(TCKind.tk_boolean);
            valueMembers[2].access = 0;

            valueMembers[3] = new ValueMember();
            valueMembers[3].name = "sortAxis";
            valueMembers[3].type = AxisTypeHelper.type();
            valueMembers[3].access = 0;

            // Modifier 0 makes this a concrete value type, and the null base means it inherits no
            // members.
            typeCode_ = orb.create_value_tc
            (
                 id(),
                 "SortByValue",
                 (short) 0,
                 null, // No Base Type
                 valueMembers
            );
        }

        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/SortByValue:1.0"; //$NON-NLS-1$
    }

    public static SortByValue read(InputStream input)
    {
        // read_value needs the CORBA 2.3 stream subtype, so any other stream fails fast with
        // BAD_PARAM.
        if ( !(input instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) )
        {
            throw new BAD_PARAM();
        }

        return (SortByValue)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)input).read_value( id() );
    }

    public static void write(OutputStream output, SortByValue val)
    {
        // The same CORBA 2.3 check as read, because write_value exists only on that subtype.
        if ( !(output instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) )
        {
            throw new BAD_PARAM();
        }

        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)output).write_value( val, id() );
    }

}
