/*
 * Converts CustomGroupDescriptor values to and from CORBA Any containers and CORBA 2.3 streams,
 * and describes their layout as a value TypeCode. type() builds that TypeCode on first use and
 * caches it, insert and extract check against it, and read and write pass the repository id from
 * id() to the stream's value methods. Building the TypeCode also calls
 * CustomGroupComponentArrayHelper.type() for the components member.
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

public final class CustomGroupDescriptorHelper
{
    /**
     * Cached TypeCode that stays null until type() first runs; insert and extract reach it only
     * through type().
     */
    private static TypeCode typeCode_;
    
    public static void insert(Any any, CustomGroupDescriptor val) 
    {
        any.insert_Value(val, type());
    }

    public static CustomGroupDescriptor extract(Any any) 
    {
        // A type mismatch falls through to BAD_OPERATION. A matching Any whose value is null or
        // not a CustomGroupDescriptor also ends there, because instanceof is false for null.
        if (any.type().equivalent(type())) 
        {
            Serializable obj = any.extract_Value();
            if (obj instanceof CustomGroupDescriptor)
            {
                return (CustomGroupDescriptor) obj;
            }
        }
        throw new BAD_OPERATION();
    }
    
    public static TypeCode type()
    {
        if (typeCode_ == null) 
        {
        	ORB orbInstance = ORB.init();
            // Members are listed in marshalled order: caption, dimensionUniqueName, isShared,
            // components. Access 0 is the CORBA PRIVATE_MEMBER constant.
            ValueMember[] members = new ValueMember[4];
            members[0] = new ValueMember();
            members[0].name = "caption";
            members[0].type = orbInstance.get_primitive_tc(TCKind.tk_wstring);
            members[0].access = 0;
            members[1] = new ValueMember();
            members[1].name = "dimensionUniqueName";
            members[1].type = orbInstance.get_primitive_tc(TCKind.tk_wstring);
            members[1].access = 0;
            members[2] = new ValueMember();
            members[2].name = "isShared";
            members[2].type = orbInstance.get_primitive_tc(TCKind.tk_boolean);
            members[2].access = 0;
            members[3] = new ValueMember();
            members[3].name = "components";
            members[3].type = CustomGroupComponentArrayHelper.type();
            members[3].access = 0;
            // Modifier 0 (VM_NONE) and a null base TypeCode describe a plain value type with no
            // concrete base.
            typeCode_ = orbInstance.create_value_tc(id(), "CustomGroupDescriptor", (short) 0, null, members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/CustomGroupDescriptor:1.0";
    }
    
    public static CustomGroupDescriptor read(InputStream istream)
    {
        // Only the CORBA 2.3 input stream has read_value taking a repository id, so any other
        // stream is rejected with BAD_PARAM before the cast.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        {
            throw new BAD_PARAM();
        }
        
        return (CustomGroupDescriptor) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(id());
    }

    public static void write(OutputStream ostream, CustomGroupDescriptor val) 
    {
        // For the same reason as read, any output stream that is not CORBA 2.3 gets BAD_PARAM and
        // nothing is written.
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
        {
           throw new BAD_PARAM();
        }
        
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(val, id());
    }
}
