/*
 * Moves CubeParameterVariant value objects through CORBA Any containers and CORBA 2.3 streams, and
 * describes them with a value TypeCode. read and write hand the whole object to the stream's value
 * machinery together with this type's repository id; the per-field encoding lives in
 * CubeParameterVariant._read and _write. type() builds, once, a value TypeCode that lists the five
 * state members in wire order, and caches it in typeCode_.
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

public final class CubeParameterVariantHelper
{

    public CubeParameterVariantHelper()
    {
    }

    public static void insert(Any any, CubeParameterVariant cubeparametervariant)
    {
        // The object goes into the Any as a value with its TypeCode, so unlike the enum helper no
        // scratch stream is used.
        any.insert_Value(cubeparametervariant, type());
    }

    public static CubeParameterVariant extract(Any any)
    {
        if(any.type().equivalent(type()))
        {
            // A matching TypeCode is not enough: the extracted object must also be a
            // CubeParameterVariant instance, otherwise control falls through to BAD_OPERATION.
            Serializable serializable = any.extract_Value();
            if(serializable instanceof CubeParameterVariant)
                return (CubeParameterVariant)serializable;
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if(typeCode_ == null)
        {
            ORB orb = ORB.init();
            // The five members match, by name, type and position, the fields that
            // CubeParameterVariant streams: three wstrings followed by two booleans.
            ValueMember avaluemember[] = new ValueMember[5];
            avaluemember[0] = new ValueMember();
            avaluemember[0].name = "variantContextIdentifier";
            avaluemember[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            // Access 0 is the CORBA private-member value; all five members use it.
            avaluemember[0].access = 0;
            avaluemember[1] = new ValueMember();
            avaluemember[1].name = "name";
            avaluemember[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            avaluemember[1].access = 0;
            avaluemember[2] = new ValueMember();
            avaluemember[2].name = "description";
            avaluemember[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
            avaluemember[2].access = 0;
            avaluemember[3] = new ValueMember();
            avaluemember[3].name = "isUserVariant";
            avaluemember[3].type = orb.get_primitive_tc(TCKind.tk_boolean);
            avaluemember[3].access = 0;
            avaluemember[4] = new ValueMember();
            avaluemember[4].name = "isDefaultVariant";
            avaluemember[4].type = orb.get_primitive_tc(TCKind.tk_boolean);
            avaluemember[4].access = 0;
            // Type modifier 0 with a null concrete base declares a value type that has no base
            // value type.
            typeCode_ = orb.create_value_tc(id(), "CubeParameterVariant", (short)0, null, avaluemember);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/CubeParameterVariant:1.0";
    }

    public static CubeParameterVariant read(InputStream inputstream)
    {
        // Value types need a CORBA 2.3 stream
        if(!(inputstream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        {
            // A plain stream has no read_value, so the caller gets BAD_PARAM here instead of a
            // ClassCastException further down.
            throw new BAD_PARAM();
        } else
        {
            com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream valueInput = (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)inputstream;
            // The stream unmarshals the value using the repository id; the cast throws
            // ClassCastException if it yields some other type.
            return (CubeParameterVariant)valueInput.read_value(id());
        }
    }

    public static void write(OutputStream outputstream, CubeParameterVariant cubeparametervariant)
    {
        // Value types need a CORBA 2.3 stream
        if(!(outputstream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
        {
            throw new BAD_PARAM();
        } else
        {
            com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream valueOutput = (com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)outputstream;
            // The stream handles value framing, and the object's own _write supplies the fields.
            valueOutput.write_value(cubeparametervariant, id());
            return;
        }
    }

    private static TypeCode typeCode_;
}
