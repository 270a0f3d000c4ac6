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
 * Static helpers that move VisualizationProperties values into and out of an Any and CORBA
 * streams, all keyed by the repository id and the lazily built TypeCode below.
 */
public final class VisualizationPropertiesHelper {

    /**
     * inserts objects of the IDL type VisualizationProperties into an Any
     *
     * @param any (an output parameter) where the inserted object gets stored
     * @param obj the object to store
     */
    public static void insert(Any any, VisualizationProperties obj) {
        // The value is paired with the TypeCode from type(), so extract() on the same Any passes
        // its equivalence check.
        any.insert_Value(obj, type());
    }

    /**
     * extracts objects of the IDL type VisualizationProperties from an Any
     *
     * @param any The Any in which the object is stored
     *
     * @return the object stored in the given Any
     * @exception BAD_OPERATION raised when the Any contains an object of another type
     */
    public static VisualizationProperties extract(Any any) {
        // check, that the object stored in the Any is in fact an instance of the
        // correct type
        if (any.type().equivalent(type())) {
            // Reached only when the TypeCodes match. The instanceof check still guards the cast,
            // and a non-matching value falls through to BAD_OPERATION instead of a
            // ClassCastException.
            Serializable tmp = any.extract_Value();
            if (tmp instanceof VisualizationProperties)
                return (VisualizationProperties) tmp;
        }

        // if the Any did not contain an object of the correct type throw BAD_OPERATION
        throw new BAD_OPERATION();
    }

    /**
     * this typecode instance is created upon first access and then held for all future calls
     */
    private static TypeCode typeCode_;

    /**
     * returns an instance of the TypeCode for VisualizationProperties
     */
    public static TypeCode type() {
        // The TypeCode is built once and cached. There is no synchronization, so two threads can
        // both build it; each builds an equal value and the last write wins.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // The member count and order must match the order in which VisualizationProperties
            // marshals its fields. Adding, removing or reordering an entry here without changing
            // that class makes the TypeCode describe a different layout from the stream.
            ValueMember[] membersType = new ValueMember[18];
            membersType[0] = new ValueMember();
            membersType[1] = new ValueMember();
            membersType[2] = new ValueMember();
            membersType[3] = new ValueMember();
            membersType[4] = new ValueMember();
            membersType[5] = new ValueMember();
            membersType[6] = new ValueMember();
            membersType[7] = new ValueMember();
            membersType[8] = new ValueMember();
            membersType[9] = new ValueMember();
            membersType[10] = new ValueMember();
            membersType[11] = new ValueMember();
            membersType[12] = new ValueMember();
            membersType[13] = new ValueMember();
            membersType[14] = new ValueMember();
            membersType[15] = new ValueMember();
            membersType[16] = new ValueMember();
            membersType[17] = new ValueMember();
            // An access value of 0 is used for every member, so all 18 are declared the same way.
            membersType[0].name = "visualizationId";
            membersType[0].type = orb.get_primitive_tc( TCKind.tk_wstring );
            membersType[0].access = 0;
            membersType[1].name = "visualizationPaletteId";
            membersType[1].type = orb.get_primitive_tc( TCKind.tk_wstring );
            membersType[1].access = 0;
            membersType[2].name = "visualizationStyleId";
            membersType[2].type = orb.get_primitive_tc( TCKind.tk_wstring );
            membersType[2].access = 0;
            membersType[3].name = "size";
            // The nested TypeCodes come from other helpers, so calling type() here can also
            // trigger their own lazy construction.
            membersType[3].type = VisualizationSizeHelper.type();
            membersType[3].access = 0;
            membersType[4].name = "is3d";
            membersType[4].type = orb.get_primitive_tc( TCKind.tk_boolean );
            membersType[4].access = 0;
            membersType[5].name = "showLegend";
            membersType[5].type = orb.get_primitive_tc( TCKind.tk_boolean );
            membersType[5].access = 0;
            membersType[6].name = "hierarchicalLabelingEnabled";
            membersType[6].type = orb.get_primitive_tc( TCKind.tk_boolean );
            membersType[6].access = 0;
            membersType[7].name = "font";
            membersType[7].type = orb.get_primitive_tc( TCKind.tk_wstring );
            membersType[7].access = 0;
            membersType[8].name = "mainTitle";
            membersType[8].type = orb.get_primitive_tc( TCKind.tk_wstring );
            membersType[8].access = 0;
            membersType[9].name = "axes";
            membersType[9].type = VisualizationAxesHelper.type();
            membersType[9].access = 0;
            membersType[10].name = "chartLabelMinimumPercentage";
            membersType[10].type = orb.get_primitive_tc( TCKind.tk_double );
            membersType[10].access = 0;
            membersType[11].name = "isMaster";
            membersType[11].type = orb.get_primitive_tc( TCKind.tk_boolean );
            membersType[11].access = 0;
            membersType[12].name = "axesSwapped";
            membersType[12].type = orb.get_primitive_tc( TCKind.tk_boolean );
            membersType[12].access = 0;
            membersType[13].name = "outputType";
            membersType[13].type = ChartOutputTypeEnumHelper.type();
            membersType[13].access = 0;
            membersType[14].name = "showAbsoluteValues";
            membersType[14].type = orb.get_primitive_tc( TCKind.tk_boolean );
            membersType[14].access = 0;
            membersType[15].name = "showDataValues";
            membersType[15].type = orb.get_primitive_tc( TCKind.tk_boolean );
            membersType[15].access = 0;
            membersType[16].name = "showParentTotals";
            membersType[16].type = orb.get_primitive_tc( TCKind.tk_boolean );
            membersType[16].access = 0;
            membersType[17].name = "isLeftToRightRendering";
            membersType[17].type = orb.get_primitive_tc( TCKind.tk_boolean );
            membersType[17].access = 0;
            // A type modifier of 0 and a null concrete base mean this value type is declared with
            // no base value type.
            typeCode_ = orb.create_value_tc(id(),"VisualizationProperties",
                        (short) 0,
                        null, membersType);
        }
        return typeCode_;
    }

    /**
     * returns the repository id for VisualizationProperties
     */
    public static String id() {
        // This id must equal the one the peer uses. read_value and write_value both key on it, and
        // the truncatable ids of the value class refer to it.
        return "IDL:com/torvevia/multidimensional/services/transport/corba/VisualizationProperties:1.0";
    }

    /**
     * reads an instance of VisualizationProperties from a stream
     * 
     * @param _is the stream to read from
     * @return the instance read from the stream
     */
    public static VisualizationProperties read(InputStream _is) {
        // Value types can only be read through the CORBA 2.3 stream, which provides read_value.
        // Any other stream is rejected with BAD_PARAM instead of failing on the cast.
        if (!(_is instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream)) {
            throw new BAD_PARAM();
        }
        // The cast assumes the value factory registered for id() produces a
        // VisualizationProperties. Any other type surfaces here as a ClassCastException.
        return (VisualizationProperties) (((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.InputStream) _is)
                        .read_value(id()));
    }

    /**
     * writes an instance of this class to a stream
     * 
     * @param _os the stream to write to
     * @param _ov the instance to write into the stream
     */
    public static void write(OutputStream _os, VisualizationProperties _ov) {
        // Only the CORBA 2.3 output stream offers write_value, so plain streams are rejected
        // before the cast.
        if (!(_os instanceof com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream)) {
            throw new BAD_PARAM();
        }
        ((com.crystaldecisions.thirdparty.org.omg.CORBA_2_3.portable.OutputStream) _os).write_value(_ov, id());
    }

} // class VisualizationPropertiesHelper
