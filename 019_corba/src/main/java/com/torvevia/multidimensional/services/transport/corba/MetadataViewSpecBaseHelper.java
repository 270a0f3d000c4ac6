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
 * Helper class for MetadataViewSpecBase.  Provides safe extraction, 
 * common access to the TypeCode, and numerous packaging routines.
 */
public final class MetadataViewSpecBaseHelper { 
    //
    // Lazily built TypeCode.
    //
    private static TypeCode typeCode_;

    



    /**
     * Insert method for MetadataViewSpecBase.
     * @param any - the CORBA Any
     * @param val - the value to insert
     */
    public static void insert(Any any,com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecBase val) {
        // Stored as a value, not as marshalled bytes.
        any.insert_Value(val, type());
    }

    /**
     * Extract method for MetadataViewSpecBase.
     * @param any - the CORBA Any
     * @return the value held by the Any
     */
    public static com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecBase extract( Any any) {
        // The TypeCode check comes before extraction; a mismatch throws BAD_OPERATION.
        if (!any.type().equivalent(type())) throw new BAD_OPERATION();
        
        {
            // A value of some other class is refused even when the TypeCode matched.
            Serializable __value = any.extract_Value();

            if (__value instanceof com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecBase) {
                return (com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecBase)__value;
            }
            else {
               throw new BAD_OPERATION();
            }
        }
    }




    /**
     * Method to return the TypeCode for MetadataViewSpecBase.
     * @return the TypeCode
     */
    public static TypeCode type() {
        // Lazy build with no lock; a repeat build under a race does no harm.
        if (typeCode_ == null) {
            typeCode_ = internalType();
        }

        return typeCode_;
    }

    /**
     * Method to return the repository id for MetadataViewSpecBase.
     * @return the id as a String
     */
    public static String id() {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/MetadataViewSpecBase:1.0";
    }

    /**
     * Method that reads in the MetadataViewSpecBase.
     * @param in - the Input Stream.
     * @return the value read.
     */
    public static com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecBase read( InputStream in) {
        // Reading a value type needs the CORBA 2.3 stream.
        if (!(in instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
	    throw new BAD_PARAM();
	}
        return (com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecBase)((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)in).read_value(id());
    }

    /**
     * Method that writes out the MetadataViewSpecBase.
     * @param out - the Output Stream.
     * @param val - the value to write.
     */
    public static void write( OutputStream out, com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecBase val) {
        // Writing a value type needs the CORBA 2.3 stream.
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

        // The two members must follow the read and write order in MetadataViewSpecBase, start
        // first.
        ValueMember members[] = new ValueMember[2];
        members[0] = new ValueMember();
        members[0].name = "startRange";
        members[0].type = orb.get_primitive_tc(TCKind.tk_long);
        members[0].access = 0;
		    
        members[1] = new ValueMember();
        members[1].name = "endRange";
        members[1].type = orb.get_primitive_tc(TCKind.tk_long);
        members[1].access = 0;
	      
        // Modifier 0 with a null base: a plain value type with no base type.
        return orb.create_value_tc(id(), "MetadataViewSpecBase", (short) 0, null, members);
    }

}
