/*
 * Converts DecimalFormatSetting values to and from CORBA Any containers and CORBA 2.3 streams, and
 * describes them as a value TypeCode with two wide-string members. type() builds that TypeCode on
 * first use and caches it, insert and extract check against it, and read and write pass the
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

public final class DecimalFormatSettingHelper
{
    /**
     * null until type() first runs; from then on it holds the TypeCode that type() returns.
     */
    private static TypeCode typeCode_;
    
    public static void insert(Any any, DecimalFormatSetting val)
    {
        any.insert_Value(val, type());
    }

    public static DecimalFormatSetting extract(Any any)
    {
        // An Any with a different TypeCode, or a matching one whose value is null or of another
        // class, reaches BAD_OPERATION.
        if (any.type().equivalent(type()))
        {
            Serializable obj = any.extract_Value();
            if (obj instanceof DecimalFormatSetting)
            {
                return (DecimalFormatSetting) obj;
            }
        }
        throw new BAD_OPERATION();
    }
    
    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
        	ORB orbInstance = ORB.init();
            // Declares decimalSeparator before groupingSeparator, the same order
            // DecimalFormatSetting uses on the stream. Access 0 is the CORBA PRIVATE_MEMBER
            // constant.
            ValueMember[] members = new ValueMember[2];
            members[0] = new ValueMember();
            members[0].name = "decimalSeparator";
            members[0].type = orbInstance.get_primitive_tc(TCKind.tk_wstring);
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "groupingSeparator";
            members[1].type = orbInstance.get_primitive_tc(TCKind.tk_wstring);
            members[1].access = 0;
            // Modifier 0 and a null base describe a value type with no concrete base.
            typeCode_ = orbInstance.create_value_tc(id(), "DecimalFormatSetting", (short) 0, null, members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/DecimalFormatSetting:1.0";
    }
    
    public static DecimalFormatSetting read(InputStream istream)
    {
        // read_value with a repository id exists only on the CORBA 2.3 input stream, so other
        // streams get BAD_PARAM before the cast.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        {
            throw new BAD_PARAM();
        }
        
        return (DecimalFormatSetting) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(id());
    }

    public static void write(OutputStream ostream, DecimalFormatSetting val)
    {
        // Mirrors read: a stream that is not CORBA 2.3 gets BAD_PARAM and nothing is written.
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
        {
           throw new BAD_PARAM();
        }
        
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(val, id());
    }
}
