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
 * Any and stream helpers for VisualizationViewport, using a cached TypeCode with two long members.
 */
public final class VisualizationViewportHelper {

    /**
     * inserts objects of the IDL type VisualizationViewport into an Any
     *
     * @param any (an output parameter) where the inserted object gets stored
     * @param tmpObj the object to store
     */
    public static void insert(Any any, VisualizationViewport tmpObj) {
        // The value is inserted with type(), so extract() on the same Any passes its equivalence
        // check.
        any.insert_Value(tmpObj, type());
    }

    /**
     * extracts objects of the IDL type VisualizationViewport from an Any
     *
     * @param any The Any in which the object is stored
     *
     * @return the object stored in the given Any
     * @exception BAD_OPERATION raised when the Any contains an object of another type
     */
    public static VisualizationViewport extract(Any any) {
        // check, that the object stored in the Any is in fact an instance of the
        // correct type
        if (any.type().equivalent(type())) {
            // The instanceof check protects the cast. Any other value ends in BAD_OPERATION.
            Serializable tmp = any.extract_Value();
            if (tmp instanceof VisualizationViewport)
                return (VisualizationViewport) tmp;
        }

        // if the Any did not contain an object of the correct type throw BAD_OPERATION
        throw new BAD_OPERATION();
    }

    /**
     * this typecode instance is created upon first access and then held for all future calls
     */
    private static TypeCode typeCode_;

    /**
     * returns an instance of the TypeCode for VisualizationViewport
     */
    public static TypeCode type() {
        // The TypeCode is built lazily without locking. Duplicate builds from a race are
        // equivalent.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // The two members are declared in marshaling order, start then end.
            ValueMember[] membersType = new ValueMember[2];
            membersType[0] = new ValueMember();
            membersType[1] = new ValueMember();
            membersType[0].name = "start";
            membersType[0].type = orb.get_primitive_tc( TCKind.tk_long );
            membersType[0].access = 0;
            membersType[1].name = "end";
            membersType[1].type = orb.get_primitive_tc( TCKind.tk_long );
            membersType[1].access = 0;
            // The TypeCode has no base value type and a modifier of 0.
            typeCode_ = orb.create_value_tc(id(),"VisualizationViewport",
                        (short) 0,
                        null, membersType);
        }
        return typeCode_;
    } // type()

    /**
     * returns the repository id for VisualizationViewport
     */
    public static String id() {
        // This id is shared with the truncatable ids of the value class and with stream value
        // lookup, so it must stay identical across peers.
        return "IDL:com/torvevia/multidimensional/services/transport/corba/VisualizationViewport:1.0";
    }

    /**
     * reads an instance of VisualizationViewport from a stream
     * 
     * @param _is the stream to read from
     * @return the instance read from the stream
     */
    public static VisualizationViewport read(InputStream _is) {
        // read_value exists only on the CORBA 2.3 input stream, so plain streams are rejected with
        // BAD_PARAM.
        if (!(_is instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
            throw new BAD_PARAM();
        }
        // The cast assumes the factory for id() yields a VisualizationViewport.
        return (VisualizationViewport) (((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) _is)
                        .read_value(id()));
    }

    /**
     * writes an instance of this class to a stream
     * 
     * @param _os the stream to write to
     * @param _ov the instance to write into the stream
     */
    public static void write(OutputStream _os, VisualizationViewport _ov) {
        // write_value requires the CORBA 2.3 output stream.
        if (!(_os instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
            throw new BAD_PARAM();
        }
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) _os).write_value(_ov, id());
    }

} // class VisualizationViewportHelper
