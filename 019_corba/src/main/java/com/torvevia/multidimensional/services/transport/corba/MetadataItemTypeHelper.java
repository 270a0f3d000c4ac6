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

/**
 * Helper class for MetadataItemType.  Provides safe extraction, 
 * common access to the TypeCode, and numerous packaging routines.
 */
public final class MetadataItemTypeHelper { 
    //
    // Lazily built TypeCode.
    //
    private static TypeCode typeCode_;

    



    /**
     * Insert method for MetadataItemType.
     * @param any - the CORBA Any
     * @param val - the value to insert
     */
    public static void insert(Any any,com.torvevia.multidimensional.services.transport.corba.MetadataItemType val) {
        // Inserts as a value type, so the Any holds the object and not its marshalled bytes.
        any.insert_Value(val, type());
    }

    /**
     * Extract method for MetadataItemType.
     * @param any - the CORBA Any
     * @return the value held by the Any
     */
    public static com.torvevia.multidimensional.services.transport.corba.MetadataItemType extract( Any any) {
        // Refuses an Any whose TypeCode is not equivalent before extracting, so a foreign value
        // never reaches the cast.
        if (!any.type().equivalent(type())) throw new BAD_OPERATION();
        
        {
            // Even when the TypeCode matches, the object could be another Serializable, so its
            // class is checked too.
            Serializable __value = any.extract_Value();

            if (__value instanceof com.torvevia.multidimensional.services.transport.corba.MetadataItemType) {
                return (com.torvevia.multidimensional.services.transport.corba.MetadataItemType)__value;
            }
            else {
               throw new BAD_OPERATION();
            }
        }
    }




    /**
     * Method to return the TypeCode for MetadataItemType.
     * @return the TypeCode
     */
    public static TypeCode type() {
        // Lazy build with no lock; two threads may each build a TypeCode, and the last one stored
        // wins.
        if (typeCode_ == null) {
            typeCode_ = internalType();
        }

        return typeCode_;
    }

    /**
     * Method to return the repository id for MetadataItemType.
     * @return the id as a String
     */
    public static String id() {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/MetadataItemType:1.0";
    }

    /**
     * Method that reads in the MetadataItemType.
     * @param in - the Input Stream.
     * @return the value read.
     */
    public static com.torvevia.multidimensional.services.transport.corba.MetadataItemType read( InputStream in) {
        // Value types need the CORBA 2.3 stream, which has read_value; any other stream is refused
        // with BAD_PARAM.
        if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
	    throw new BAD_PARAM();
	}
        // The repository id is passed as the expected type when reading the value.
        return (com.torvevia.multidimensional.services.transport.corba.MetadataItemType)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
    }

    /**
     * Method that writes out the MetadataItemType.
     * @param out - the Output Stream.
     * @param val - the value to write.
     */
    public static void write( OutputStream out, com.torvevia.multidimensional.services.transport.corba.MetadataItemType val) {
        // Needs a CORBA 2.3 stream for write_value, just as read does.
        if (!(out instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
	    throw new BAD_PARAM();
        }
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)out).write_value(val, id());
    }

    /**
     * Utility method to get the TypeCode.
     * @return the TypeCode.
     */
    private static TypeCode internalType() {

        ORB orb;
       

        {
           orb = ORB.init();
        }

        // Five members, listed in the same order as MetadataItemType._read and _write.
        ValueMember members[] = new ValueMember[5];
        members[0] = new ValueMember();
        members[0].name = "type";
        members[0].type = orb.get_primitive_tc(TCKind.tk_long);
        members[0].access = 0;
		    
        members[1] = new ValueMember();
        members[1].name = "name";
        members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
        members[1].access = 0;
		    
        members[2] = new ValueMember();
        members[2].name = "parentItem";
        // The parent member refers back to this same type, so a recursive TypeCode is used in
        // place of a nested definition.
        members[2].type = orb.create_recursive_tc(id());				                
        members[2].access = 0;
		    
        members[3] = new ValueMember();
        members[3].name = "expression";
        members[3].type = orb.get_primitive_tc(TCKind.tk_wstring);
        members[3].access = 0;
		    
        members[4] = new ValueMember();
        members[4].name = "isExpression";
        members[4].type = orb.get_primitive_tc(TCKind.tk_boolean);
        members[4].access = 0;
	      
        // Modifier 0 with a null base: the TypeCode is a plain value type with no base type.
        return orb.create_value_tc(id(), "MetadataItemType", (short) 0, null, members);
    }

}
