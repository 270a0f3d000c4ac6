/*
 * Gives CalculationFunctionType its CORBA marshalling: a constant is sent as an unsigned long
 * holding value() and read back through from_int. insert writes the constant into a scratch stream
 * taken from the Any, then has the Any read it back under this enum's TypeCode. extract checks
 * type equivalence first and then decodes from the Any's own stream.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class CalculationFunctionTypeHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(Any any, CalculationFunctionType val)
    {
        OutputStream _OB_out = any.create_output_stream();
        write(_OB_out,val);
        any.read_value(_OB_out.create_input_stream(),type());
    }

    public static CalculationFunctionType extract(Any any)
    {
        if (any.type().equivalent(type()))
        {
            return read(any.create_input_stream());
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            // The names must follow the int codes, since the enum TypeCode maps position to code.
            // For example, index 3 is PERCENTAGE_FUNCTIONS, matching _PERCENTAGE_FUNCTIONS.
            String[] _members = new String[5];
            _members[0] = new String("MATHEMATICAL_FUNCTIONS");
            _members[1] = new String("DATA_FUNCTIONS");
            _members[2] = new String("TRIGONOMETRICAL_FUNCTIONS");
            _members[3] = new String("PERCENTAGE_FUNCTIONS");
            _members[4] = new String("BOOLEAN_OPERATORS");
            typeCode_ = orb.create_enum_tc(id(),"CalculationFunctionType",_members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/CalculationFunctionType:1.0";
    }

    public static CalculationFunctionType read(InputStream in)
    {
        // read_ulong yields a Java int, so a code of 5 or more, or a large value seen as negative,
        // makes from_int throw instead of returning.
        CalculationFunctionType _ob_v = CalculationFunctionType.from_int(in.read_ulong());
        return _ob_v;
    }

    public static void write(OutputStream _OB_out, CalculationFunctionType val)
    {
        _OB_out.write_ulong(val.value());
    }

}
