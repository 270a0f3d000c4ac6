/*
 * Converts CustomGroupSearchComponent values to and from CORBA Any containers and CORBA 2.3
 * streams. type() builds and caches a value TypeCode derived from the CustomGroupComponent
 * TypeCode and adds an expression member. insert and extract check against that TypeCode, and read
 * and write use the repository id from id().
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

public final class CustomGroupSearchComponentHelper
{
    /**
     * Stays null until type() first builds the TypeCode; later calls return the cached object.
     */
    private static TypeCode typeCode_;
    
    public static void insert(Any any, CustomGroupSearchComponent val) 
    {
        any.insert_Value(val, type());
    }

    public static CustomGroupSearchComponent extract(Any any) 
    {
        // extract uses equivalence, not identity. An Any typed as the base CustomGroupComponent
        // fails here and gets BAD_OPERATION, and so does a matching Any whose value is null.
        if (any.type().equivalent(type())) 
        {
            Serializable obj = any.extract_Value();
            if (obj instanceof CustomGroupSearchComponent)
            {
                return (CustomGroupSearchComponent) obj;
            }
        }
        throw new BAD_OPERATION();
    }
    
    public static TypeCode type()
    {
        if (typeCode_ == null) 
        {
        	ORB orbInstance = ORB.init();
            // Only the added member is listed; the inherited members come from the base TypeCode
            // passed below.
            ValueMember[] members = new ValueMember[1];
            members[0] = new ValueMember();
            members[0].name = "expression";
            members[0].type = orbInstance.get_primitive_tc(TCKind.tk_wstring);
            members[0].access = 0;

            // Fetching the base TypeCode makes CustomGroupComponentHelper build its own first, so
            // this TypeCode records CustomGroupComponent as its concrete base.
            TypeCode baseType = CustomGroupComponentHelper.type();
            typeCode_ = orbInstance.create_value_tc(id(), "CustomGroupSearchComponent", (short) 0, baseType, members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/CustomGroupSearchComponent:1.0";
    }
    
    public static CustomGroupSearchComponent read(InputStream istream)
    {
        // Only a CORBA 2.3 input stream can read a value by repository id; others get BAD_PARAM.
        if (!(istream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream))
        {
            throw new BAD_PARAM();
        }
        
        return (CustomGroupSearchComponent) ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) istream).read_value(id());
    }

    public static void write(OutputStream ostream, CustomGroupSearchComponent val) 
    {
        // Only a CORBA 2.3 output stream can write a value with a repository id; others get
        // BAD_PARAM.
        if (!(ostream instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream))
        {
           throw new BAD_PARAM();
        }
        
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(val, id());
    }
}
