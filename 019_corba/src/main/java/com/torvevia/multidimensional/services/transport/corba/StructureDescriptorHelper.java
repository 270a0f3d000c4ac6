/*
 * Converts StructureDescriptor values to and from CORBA Anys and CDR value streams, and builds the
 * TypeCode that describes them. insert and extract tag or check an Any with type(). read and write
 * go through a CORBA 2.3 value stream under the id() repository id. type() is computed once and
 * cached, and its five members line up with the field order StructureDescriptor uses in _read and
 * _write.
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

public final class StructureDescriptorHelper {

    public static void insert(Any any, StructureDescriptor val)
    {
        any.insert_Value(val, type());
    }

    /**
     * The Any must carry a TypeCode equivalent to type() and hold a StructureDescriptor instance,
     * otherwise BAD_OPERATION is thrown.
     */
    public static StructureDescriptor extract(Any any)
    {
        if ( any.type().equivalent(type()) )
        {
            Serializable temp = any.extract_Value();

            if (temp instanceof StructureDescriptor)
                return (StructureDescriptor)temp;
        }

        throw new BAD_OPERATION();
    }

    /**
     * Cache for type(), null until the first call.
     */
    private static TypeCode typeCode_;

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            // Five members in the order StructureDescriptor marshals them: unique name, caption,
            // the key-figure flag, then the two member arrays.
            ValueMember[] valueMembers = new ValueMember[ 5 ];

            valueMembers[0] = new ValueMember();
            valueMembers[0].name = "uniquename";
            valueMembers[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            // Access 0 marks the member as private in CORBA terms.
            valueMembers[0].access = 0;

            valueMembers[1] = new ValueMember();
            valueMembers[1].name = "caption";
            valueMembers[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            valueMembers[1].access = 0;

            valueMembers[2] = new ValueMember();
            valueMembers[2].name = "hasKeyFigure";
            valueMembers[2].type = orb.get_primitive_tc(TCKind.tk_boolean);
            valueMembers[2].access = 0;

            valueMembers[3] = new ValueMember();
            valueMembers[3].name = "structureMembers";
            // Both array members reuse the single TypeCode that
            // StructureMemberDescriptorArrayHelper builds and caches.
            valueMembers[3].type = StructureMemberDescriptorArrayHelper.type();
            valueMembers[3].access = 0;

            valueMembers[4] = new ValueMember();
            valueMembers[4].name = "selectedStructureMembers";
            valueMembers[4].type = StructureMemberDescriptorArrayHelper.type();
            valueMembers[4].access = 0;

            // Modifier 0 makes this a concrete value type, and the null base means there are no
            // inherited members.
            typeCode_ = orb.create_value_tc
            (
                 id(),
                 "StructureDescriptor",
                 (short) 0,
                 null, // No Base Type
                 valueMembers
            );
        }

        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/StructureDescriptor:1.0"; //$NON-NLS-1$
    }

    public static StructureDescriptor read(InputStream input)
    {
        // Only the CORBA 2.3 stream offers read_value, so other streams get BAD_PARAM.
        if ( !(input instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) )
        {
            throw new BAD_PARAM();
        }

        // The cast throws ClassCastException if the stream yields an object of another type.
        return (StructureDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)input).read_value( id() );
    }

    public static void write(OutputStream output, StructureDescriptor val)
    {
        // The same CORBA 2.3 check as read, because write_value is needed.
        if ( !(output instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) )
        {
            throw new BAD_PARAM();
        }

        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)output).write_value( val, id() );
    }

}
