package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ValueMember;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

import java.io.Serializable;

/**
 * Static Any and stream helpers for VisualizationServicePropertiesViewSpec, keyed by its
 * repository id and a cached, memberless TypeCode.
 */
public final class VisualizationServicePropertiesViewSpecHelper {

    /**
     * inserts objects of the IDL type VisualizationServicePropertiesViewSpec into an Any
     *
     * @param any (an output parameter) where the inserted object gets stored
     * @param tmpObj the object to store
     */
    public static void insert(Any any, VisualizationServicePropertiesViewSpec tmpObj) {
        // Inserting with type() lets extract() recognise the value through the TypeCode
        // equivalence test.
        any.insert_Value(tmpObj, type());
    }

    /**
     * extracts objects of the IDL type VisualizationServicePropertiesViewSpec from an Any
     *
     * @param any The Any in which the object is stored
     *
     * @return the object stored in the given Any
     * @exception BAD_OPERATION raised when the Any contains an object of another type
     */
    public static VisualizationServicePropertiesViewSpec extract(Any any) {
        // check, that the object stored in the Any is in fact an instance of the
        // correct type
        if (any.type().equivalent(type())) {
            // Even after the TypeCodes match, the extracted value must be an instance of this
            // class; otherwise BAD_OPERATION is thrown.
            Serializable tmp = any.extract_Value();
            if (tmp instanceof VisualizationServicePropertiesViewSpec)
                return (VisualizationServicePropertiesViewSpec) tmp;
        }

        // if the Any did not contain an object of the correct type throw BAD_OPERATION
        throw new BAD_OPERATION();
    }

    /**
     * this typecode instance is created upon first access and then held for all future calls
     */
    private static TypeCode typeCode_;

    /**
     * returns an instance of the TypeCode for VisualizationServicePropertiesViewSpec
     */
    public static TypeCode type() {
        // The TypeCode is lazily cached without locking. Concurrent first calls may each build
        // one, which is harmless because they are equivalent.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // The empty member array mirrors the value class, whose _read and _write transfer no
            // fields.
            ValueMember[] membersType = new ValueMember[0];
            typeCode_ = orb.create_value_tc(id(),"VisualizationServicePropertiesViewSpec",
                        (short) 0,
                        null, membersType);
        }
        // The same cached instance is returned on every later call.
        return typeCode_;
    } // type()

    /**
     * returns the repository id for VisualizationServicePropertiesViewSpec
     */
    public static String id() {
        // This repository id is shared with the truncatable ids of the value class and with
        // read_value and write_value, so all of them must stay identical.
        return "IDL:com/torvevia/multidimensional/services/transport/corba/VisualizationServicePropertiesViewSpec:1.0";
    }

    /**
     * reads an instance of VisualizationServicePropertiesViewSpec from a stream
     * 
     * @param _is the stream to read from
     * @return the instance read from the stream
     */
    public static VisualizationServicePropertiesViewSpec read(InputStream _is) {
        // read_value exists only on the CORBA 2.3 input stream. A plain stream gets BAD_PARAM.
        if (!(_is instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
            throw new BAD_PARAM();
        }
        // The cast relies on the value factory for id() producing this type.
        return (VisualizationServicePropertiesViewSpec) (((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) _is)
                        .read_value(id()));
    }

    /**
     * writes an instance of this class to a stream
     * 
     * @param _os the stream to write to
     * @param _ov the instance to write into the stream
     */
    public static void write(OutputStream _os, VisualizationServicePropertiesViewSpec _ov) {
        // write_value needs the CORBA 2.3 output stream, so other streams are refused with
        // BAD_PARAM.
        if (!(_os instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
            throw new BAD_PARAM();
        }
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) _os).write_value(_ov, id());
    }

} // class VisualizationServicePropertiesViewSpecHelper
