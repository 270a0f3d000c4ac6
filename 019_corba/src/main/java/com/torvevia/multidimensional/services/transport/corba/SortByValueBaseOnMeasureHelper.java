/*
 * Converts SortByValueBaseOnMeasure values to and from CORBA Anys and CDR value streams, and
 * builds the TypeCode that describes them. insert and extract tag or check an Any with the
 * TypeCode from type(). read and write hand the value to a CORBA 2.3 value stream under the
 * repository id from id(). type() builds its TypeCode once, caches it, and derives it from the
 * SortByValue TypeCode as its base.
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

public final class SortByValueBaseOnMeasureHelper {

    public static void insert(Any any, SortByValueBaseOnMeasure val)
    {
        any.insert_Value(val, type());
    }

    /**
     * Extraction works only when the Any's TypeCode is equivalent to this one and the stored
     * object really is a SortByValueBaseOnMeasure. Any other case ends in BAD_OPERATION, including
     * an Any tagged as a plain SortByValue.
     */
    public static SortByValueBaseOnMeasure extract(Any any)
    {
        if ( any.type().equivalent(type()) )
        {
            Serializable temp = any.extract_Value();

            if (temp instanceof SortByValueBaseOnMeasure)
                return (SortByValueBaseOnMeasure)temp;
        }

        throw new BAD_OPERATION();
    }

    /**
     * Cached TypeCode, null until the first type() call fills it.
     */
    private static TypeCode typeCode_;

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            // Only the one field this type adds is listed, because the inherited fields are
            // described by the base TypeCode.
            ValueMember[] valueMembers = new ValueMember[ 1 ];

            valueMembers[0] = new ValueMember();
            valueMembers[0].name = "measureMemberUniquename";
            valueMembers[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            // Access 0 is the CORBA private-member flag.
            valueMembers[0].access = 0;

            // This call also builds and caches the SortByValue TypeCode if that has not happened
            // yet.
            TypeCode baseTypeCode = SortByValueHelper.type();

            // Modifier (short) 0 is VM_NONE, so this is a concrete value type that is not custom,
            // abstract or truncatable.
            typeCode_ = orb.create_value_tc
            (
                 id(),
                 "SortByValueBaseOnMeasure",
                 (short) 0,
                 baseTypeCode,
                 valueMembers
            );
        }

        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/SortByValueBaseOnMeasure:1.0"; //$NON-NLS-1$
    }

    public static SortByValueBaseOnMeasure read(InputStream input)
    {
        // Value types need read_value from the CORBA 2.3 stream, so any other stream is refused
        // with BAD_PARAM before a byte is read.
        if ( !(input instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) )
        {
            throw new BAD_PARAM();
        }

        return (SortByValueBaseOnMeasure)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)input).read_value( id() );
    }

    public static void write(OutputStream output, SortByValueBaseOnMeasure val)
    {
        if ( !(output instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) )
        {
            throw new BAD_PARAM();
        }

        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)output).write_value( val, id() );
    }

}
