/*
 * Converts CubeParameterValueTypeEnum values to and from CORBA streams and Any containers, and
 * supplies the enum's repository id and TypeCode. write sends the value's integer as an unsigned
 * long, and read maps that number back through from_int, so both peers must number the labels the
 * same way. insert passes the value through a scratch stream so the Any holds the encoded form
 * tagged with type(), and extract checks that TypeCode before decoding. The TypeCode is built on
 * the first call to type() and cached in typeCode_ after that.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class CubeParameterValueTypeEnumHelper
{

    public CubeParameterValueTypeEnumHelper()
    {
    }

    public static void insert(Any any, CubeParameterValueTypeEnum cubeparametervaluetypeenum)
    {
        // The value is encoded into a stream that the Any creates, and the Any then reads those
        // bytes back with the enum TypeCode attached, so it stores the marshalled form and not the
        // Java object.
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, cubeparametervaluetypeenum);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static CubeParameterValueTypeEnum extract(Any any)
    {
        // TypeCode equivalence, not the Java class, decides whether the Any holds this enum; any
        // other content raises BAD_OPERATION.
        if(any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if(typeCode_ == null)
        {
            // Position in this array is the label's ordinal on the wire: index 0 is
            // CUBE_PARAMETER_VALUE_TYPE_MEMBER and index 5 is CUBE_PARAMETER_VALUE_TYPE_VOID.
            // Reordering it changes what each number means to the other side.
            String members[] = {
                "CUBE_PARAMETER_VALUE_TYPE_MEMBER", "CUBE_PARAMETER_VALUE_TYPE_MEMBER_SET", "CUBE_PARAMETER_VALUE_TYPE_MEMBER_RANGE", "CUBE_PARAMETER_VALUE_TYPE_NUMERIC", "CUBE_PARAMETER_VALUE_TYPE_STRING", "CUBE_PARAMETER_VALUE_TYPE_VOID"
            };
            ORB orb = ORB.init();
            typeCode_ = orb.create_enum_tc(id(), "CubeParameterValueTypeEnum", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/CubeParameterValueTypeEnum:1.0";
    }

    public static CubeParameterValueTypeEnum read(InputStream inputstream)
    {
        CubeParameterValueTypeEnum cubeparametervaluetypeenum;
        // The unsigned long read from the stream becomes the enum through from_int, the inverse of
        // value() in write.
        cubeparametervaluetypeenum = CubeParameterValueTypeEnum.from_int(inputstream.read_ulong());
        return cubeparametervaluetypeenum;
    }

    public static void write(OutputStream outputstream, CubeParameterValueTypeEnum cubeparametervaluetypeenum)
    {
        outputstream.write_ulong(cubeparametervaluetypeenum.value());
    }

    /**
     * Cached enum TypeCode; it stays null until the first call to type().
     */
    private static TypeCode typeCode_;
}
