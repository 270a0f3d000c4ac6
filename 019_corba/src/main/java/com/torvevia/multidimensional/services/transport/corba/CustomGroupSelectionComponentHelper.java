/*
 * Converts CustomGroupSelectionComponent values to and from CORBA Any containers and CORBA 2.3
 * streams. type() builds and caches a value TypeCode on top of the CustomGroupComponent TypeCode,
 * with one extra tk_long member. insert and extract compare against that TypeCode, and read and
 * write pass the repository id from id().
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

public final class CustomGroupSelectionComponentHelper
{
    /**
     * Stays null until the first type() call and holds the built TypeCode afterwards.
     */
    private static TypeCode typeCode_;
    
    public static void insert(Any any, CustomGroupSelectionComponent val) 
    {
        any.insert_Value(val, type());
    }

    public static CustomGroupSelectionComponent extract(Any any) 
    {
        // Ends in BAD_OPERATION when the Any has another TypeCode, or has this TypeCode but holds
        // null or an object of a different class.
        if (any.type().equivalent(type())) 
        {
            Serializable obj = any.extract_Value();
            if (obj instanceof CustomGroupSelectionComponent)
            {
                return (CustomGroupSelectionComponent) obj;
            }
        }
        throw new BAD_OPERATION();
    }
    
    public static TypeCode type()
    {
        if (typeCode_ == null) 
        {
            ORB orbInstance = ORB.init();
            // Only memberSetId is declared here; inherited members come from the base TypeCode.
            // tk_long is the 32-bit CORBA integer that the Java int field maps to.
            ValueMember[] members = new ValueMember[1];
            members[0] = new ValueMember();
            members[0].name = "memberSetId";
            members[0].type = orbInstance.get_primitive_tc(TCKind.tk_long);
            members[0].access = 0;
            // Passing CustomGroupComponentHelper.type() as the base builds that TypeCode first if
            // it is not cached yet.
            typeCode_ = orbInstance.create_value_tc(id(), "CustomGroupSelectionComponent", (short) 0, CustomGroupComponentHelper.type(), members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/CustomGroupSelectionComponent:1.0";
    }
    
    public static CustomGroupSelectionComponent read(InputStream istream)
    {
        // Streams older than CORBA 2.3 have no read_value(String), so they are refused with
        // BAD_PARAM.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        {
            throw new BAD_PARAM();
        }
        
        return (CustomGroupSelectionComponent) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(id());
    }

    public static void write(OutputStream ostream, CustomGroupSelectionComponent val) 
    {
        // Output streams older than CORBA 2.3 have no write_value with an id, so they are refused
        // with BAD_PARAM.
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
        {
            throw new BAD_PARAM();
        }
        
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(val, id());
    }
}
