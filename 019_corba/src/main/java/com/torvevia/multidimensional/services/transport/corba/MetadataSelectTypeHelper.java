package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for MetadataSelectType.  Provides safe extraction, 
 * common access to the TypeCode, and numerous packaging routines.
 */
public final class MetadataSelectTypeHelper { 
    //
    // Lazily built TypeCode.
    //
    private static TypeCode typeCode_;

    


    /**
     * Insert method for MetadataSelectType.
     * @param any - the CORBA Any
     * @param val - the value to insert
     */
    public static void insert(Any any,com.torvevia.multidimensional.services.transport.corba.MetadataSelectType val) {
        // Marshals the enum to a scratch stream and loads the Any from it, since an enum is
        // inserted as its ulong code.
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * Extract method for MetadataSelectType.
     * @param any - the CORBA Any
     * @return the value held by the Any
     */
    public static com.torvevia.multidimensional.services.transport.corba.MetadataSelectType extract( Any any) {
        // Refuses an Any whose TypeCode does not match before decoding it.
        if (!any.type().equivalent(type())) throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }




    /**
     * Method to return the TypeCode for MetadataSelectType.
     * @return the TypeCode
     */
    public static TypeCode type() {
        // Lazy and without a lock, so two threads may both build a TypeCode; either result can be
        // used.
        if (typeCode_ == null) {
            typeCode_ = internalType();
        }

        return typeCode_;
    }

    /**
     * Method to return the repository id for MetadataSelectType.
     * @return the id as a String
     */
    public static String id() {
        return "IDL:com/torvevia/multidimensional/services/transport/corba/MetadataSelectType:1.0";
    }

    /**
     * Method that reads in the MetadataSelectType.
     * @param in - the Input Stream.
     * @return the value read.
     */
    public static com.torvevia.multidimensional.services.transport.corba.MetadataSelectType read( InputStream in) {
        // The ulong read arrives as a Java int; a code above 5, or one that reads as negative,
        // makes from_int throw.
        com.torvevia.multidimensional.services.transport.corba.MetadataSelectType val = com.torvevia.multidimensional.services.transport.corba.MetadataSelectType.from_int(in.read_ulong());
        return val;
    }

    /**
     * Method that writes out the MetadataSelectType.
     * @param out - the Output Stream.
     * @param val - the value to write.
     */
    public static void write(OutputStream out, com.torvevia.multidimensional.services.transport.corba.MetadataSelectType val) {
        // Only the numeric code goes on the wire.
        out.write_ulong(val.value());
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

        // Name order fixes the enum codes: position i must match the constant with value i in
        // MetadataSelectType.
        String members[] = new String[6];
        members[0] = "All";
        members[1] = "Single";
        members[2] = "Children";
        members[3] = "Parent";
        members[4] = "Level";
        members[5] = "Siblings";
	      
        return orb.create_enum_tc(id(), "MetadataSelectType", members);
    }

}
