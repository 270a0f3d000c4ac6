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
 * Any and stream helpers for VisualizationSize, using a cached value TypeCode with three long
 * members.
 */
public final class VisualizationSizeHelper {

    /**
     * inserts objects of the IDL type VisualizationSize into an Any
     *
     * @param any (an output parameter) where the inserted object gets stored
     * @param tmpObj the object to store
     */
    public static void insert(Any any, VisualizationSize tmpObj) {
        // The TypeCode stored here is the one extract() later compares against.
        any.insert_Value(tmpObj, type());
    }

    /**
     * extracts objects of the IDL type VisualizationSize from an Any
     *
     * @param any The Any in which the object is stored
     *
     * @return the object stored in the given Any
     * @exception BAD_OPERATION raised when the Any contains an object of another type
     */
    public static VisualizationSize extract(Any any) {
        // check, that the object stored in the Any is in fact an instance of the
        // correct type
        if (any.type().equivalent(type())) {
            // The instanceof check guards the cast. A mismatch falls through to BAD_OPERATION.
            Serializable tmp = any.extract_Value();
            if (tmp instanceof VisualizationSize)
                return (VisualizationSize) tmp;
        }

        // if the Any did not contain an object of the correct type throw BAD_OPERATION
        throw new BAD_OPERATION();
    }

    /**
     * this typecode instance is created upon first access and then held for all future calls
     */
    private static TypeCode typeCode_;

    /**
     * returns an instance of the TypeCode for VisualizationSize
     */
    public static TypeCode type() {
        // The TypeCode is built once without synchronization. A race only builds equivalent
        // duplicates.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // The three members are declared in the same order as VisualizationSize marshals them:
            // width, height, resolution.
            ValueMember[] membersType = new ValueMember[3];
            membersType[0] = new ValueMember();
            membersType[1] = new ValueMember();
            membersType[2] = new ValueMember();
            membersType[0].name = "width";
            // tk_long is a 32-bit IDL long, which matches the Java int fields.
            membersType[0].type = orb.get_primitive_tc( TCKind.tk_long );
            membersType[0].access = 0;
            membersType[1].name = "height";
            membersType[1].type = orb.get_primitive_tc( TCKind.tk_long );
            membersType[1].access = 0;
            membersType[2].name = "resolution";
            membersType[2].type = orb.get_primitive_tc( TCKind.tk_long );
            membersType[2].access = 0;
            // No base type and a modifier of 0, matching the single truncatable id of the value
            // class.
            typeCode_ = orb.create_value_tc(id(),"VisualizationSize",
                        (short) 0,
                        null, membersType);
        }
        return typeCode_;
    } // type()

    /**
     * returns the repository id for VisualizationSize
     */
    public static String id() {
        // Peers and the value factory must agree on this id for read_value and write_value to
        // match.
        return "IDL:com/torvevia/multidimensional/services/transport/corba/VisualizationSize:1.0";
    }

    /**
     * reads an instance of VisualizationSize from a stream
     * 
     * @param _is the stream to read from
     * @return the instance read from the stream
     */
    public static VisualizationSize read(InputStream _is) {
        // Only a CORBA 2.3 input stream supports read_value, so anything else gets BAD_PARAM.
        if (!(_is instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
            throw new BAD_PARAM();
        }
        // The cast depends on the factory registered for id() returning a VisualizationSize.
        return (VisualizationSize) (((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) _is)
                        .read_value(id()));
    }

    /**
     * writes an instance of this class to a stream
     * 
     * @param _os the stream to write to
     * @param _ov the instance to write into the stream
     */
    public static void write(OutputStream _os, VisualizationSize _ov) {
        // The CORBA 2.3 output stream is required for write_value.
        if (!(_os instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
            throw new BAD_PARAM();
        }
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) _os).write_value(_ov, id());
    }

} // class VisualizationSizeHelper
