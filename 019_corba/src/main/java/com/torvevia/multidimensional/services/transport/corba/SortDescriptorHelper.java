/*
 * Moves SortDescriptor values in and out of CORBA Anys and CDR streams, and supplies their
 * TypeCode. That TypeCode has no members and is marked abstract. read and write still go through
 * the CORBA 2.3 value stream with this type's repository id. type() caches its result after the
 * first call.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

public final class SortDescriptorHelper {

    public static void insert(Any any, SortDescriptor val)
    {
        any.insert_Value(val, type());
    }

    /**
     * The Any's TypeCode must be equivalent to the abstract SortDescriptor TypeCode and its
     * payload must implement SortDescriptor, otherwise BAD_OPERATION is thrown.
     */
    public static SortDescriptor extract(Any any)
    {
        if ( any.type().equivalent(type()) )
        {
            Serializable temp = any.extract_Value();

            if (temp instanceof SortDescriptor)
                return (SortDescriptor)temp;
        }

        throw new BAD_OPERATION();
    }

    private static TypeCode typeCode_;

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            // The member array is empty because this type declares no state of its own.
            ValueMember[] valueMembers = new ValueMember[ 0 ];

            // Modifier 2 is VM_ABSTRACT in the CORBA value-modifier scheme, which fits
            // SortDescriptor being a field-less interface.
            typeCode_ = orb.create_value_tc
            (
                 id(),
                 "SortDescriptor",
                 (short) 2,
                 null, // No Base Type
                 valueMembers
            );
        }

        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/SortDescriptor:1.0"; //$NON-NLS-1$
    }

    public static SortDescriptor read(InputStream input)
    {
        // Streams that lack the CORBA 2.3 read_value are rejected with BAD_PARAM.
        if ( !(input instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) )
        {
            throw new BAD_PARAM();
        }

        return (SortDescriptor)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)input).read_value( id() );
    }

    public static void write(OutputStream output, SortDescriptor val)
    {
        // write_value exists only on the CORBA 2.3 output stream, so any other stream gets
        // BAD_PARAM.
        if ( !(output instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) )
        {
            throw new BAD_PARAM();
        }

        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)output).write_value( val, id() );
    }

}
