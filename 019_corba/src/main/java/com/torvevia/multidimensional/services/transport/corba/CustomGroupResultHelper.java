/*
 * Converts CustomGroupResult values to and from CORBA Any containers and CORBA 2.3 streams, and
 * describes them as a value TypeCode with three wide-string members. type() builds that TypeCode
 * once and caches it, insert and extract compare against it, and read and write hand the
 * repository id from id() to the stream's value methods.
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

public final class CustomGroupResultHelper
{
    /**
     * Stays null until the first type() call stores the built TypeCode; later calls reuse it.
     */
    private static TypeCode typeCode_;
    
    public static void insert(Any any, CustomGroupResult val) 
    {
        any.insert_Value(val, type());
    }

    public static CustomGroupResult extract(Any any) 
    {
        // Both a TypeCode mismatch and a matching Any whose extracted value is null or of another
        // class end in BAD_OPERATION.
        if (any.type().equivalent(type())) 
        {
            Serializable obj = any.extract_Value();
            if (obj instanceof CustomGroupResult)
            {
                return (CustomGroupResult) obj;
            }
        }
        throw new BAD_OPERATION();
    }
    
    public static TypeCode type()
    {
        if (typeCode_ == null) 
        {
        	ORB orbInstance = ORB.init();
            // The member order here (uniqueName, serializedCustomGroup, expression) is the order
            // CustomGroupResult._read and _write use on the stream. Access 0 is the CORBA
            // PRIVATE_MEMBER constant.
            ValueMember[] members = new ValueMember[3];
            members[0] = new ValueMember();
            members[0].name = "uniqueName";
            members[0].type = orbInstance.get_primitive_tc(TCKind.tk_wstring);
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "serializedCustomGroup";
            members[1].type = orbInstance.get_primitive_tc(TCKind.tk_wstring);
            members[1].access = 0;
            members[2] = new ValueMember();
            members[2].name = "expression";
            members[2].type = orbInstance.get_primitive_tc(TCKind.tk_wstring);
            members[2].access = 0;
            // A null base TypeCode marks CustomGroupResult as having no concrete base value type.
            typeCode_ = orbInstance.create_value_tc(id(), "CustomGroupResult", (short) 0, null, members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/CustomGroupResult:1.0";
    }
    
    public static CustomGroupResult read(InputStream istream)
    {
        // read_value(String) exists only on the CORBA 2.3 input stream, so other streams are
        // rejected with BAD_PARAM.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        {
            throw new BAD_PARAM();
        }
        
        return (CustomGroupResult) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(id());
    }

    public static void write(OutputStream ostream, CustomGroupResult val) 
    {
        // Mirrors read: only a CORBA 2.3 output stream offers write_value with an id.
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
        {
           throw new BAD_PARAM();
        }
        
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(val, id());
    }
}
