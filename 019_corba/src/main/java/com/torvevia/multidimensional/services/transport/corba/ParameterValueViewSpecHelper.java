/*
 * Converts ParameterValueViewSpec values to and from CORBA Any containers and portable streams,
 * and supplies their runtime type code. insert and extract use the Any's value support, checking
 * the type code on the way out. read and write delegate to a CORBA 2.3 stream keyed by id().
 * type() builds the type code once, with two long members in the same order that
 * ParameterValueViewSpec streams them.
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

public final class ParameterValueViewSpecHelper
{

    /**
     * Null until the first type() call builds the type code, then reused.
     */
    private static TypeCode typeCode_;

    public static void insert(Any any, com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpec
        val)
    {
        any.insert_Value(val,com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpecHelper.type());
    }

    public static com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpec extract(Any any)
    {
        // Both a type code mismatch and a non-matching Java class fall through to BAD_OPERATION.
        if(any.type().equivalent(com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpecHelper.type()))
        {
            Serializable _ob_v = any.extract_Value();
            if(_ob_v instanceof com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpec)
            {
                return (com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpec) _ob_v;
            }
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if(typeCode_ == null)
        {
            ORB orb = ORB.init();
            ValueMember[] members;
            members = new ValueMember[2];
            members[0] = new ValueMember();
            members[0].name="startOrdinal";
            members[0].type=orb.get_primitive_tc(TCKind.tk_long);
            // Access 0 marks the member private under the CORBA value-member flags.
            members[0].access=0;
            members[1] = new ValueMember();
            members[1].name="endOrdinal";
            members[1].type=orb.get_primitive_tc(TCKind.tk_long);
            members[1].access=0;
            // Modifier 0 and a null base describe a plain value type that inherits no state; the
            // ViewSpec interface adds no members here.
            typeCode_ = orb.create_value_tc(com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpecHelper.id(),"ParameterValueViewSpec",(short) 0,null,members);
        }
        return typeCode_;
    }

    public static java.lang.String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/ParameterValueViewSpec:1.0";
    }

    public static com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpec read(InputStream istream)
    {
        // Only the CORBA 2.3 stream can read a value by repository id, so other streams get
        // BAD_PARAM.
        if(!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        {
            throw new BAD_PARAM();
        }
        return (com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpec) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpecHelper.id());
    }

    public static void write(OutputStream ostream,com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpec val)
    {
        // Writing by repository id likewise needs the CORBA 2.3 output stream; anything else is
        // refused with BAD_PARAM.
        if(!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
        {
            throw new BAD_PARAM();
        }
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(val,com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpecHelper.id());
    }

}
