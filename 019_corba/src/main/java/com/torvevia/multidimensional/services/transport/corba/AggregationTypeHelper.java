/*
 * Marshals AggregationType as a CORBA enum. write sends value() as an unsigned long, read turns it
 * back into an instance with from_int, and insert and extract route the same encoding through an
 * Any. type() builds the enum TypeCode once and caches it in typeCode_.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.Any;
import com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.crystaldecisions.thirdparty.org.omg.CORBA.ORB;
import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class AggregationTypeHelper {

    private static TypeCode typeCode_;

    public static void insert(Any any, AggregationType val) {
        OutputStream os = any.create_output_stream();
        write(os, val);
        // Writes the value to a scratch stream, then loads that stream into the Any tagged with
        // the enum TypeCode.
        any.read_value(os.create_input_stream(), type());
    }

    public static AggregationType extract(Any any) {
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        throw new BAD_OPERATION();
    }

    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // Enum TypeCodes map labels by position, so this order must match the codes 0 to 12 in
            // AggregationType.
            String[] members =
                {
                    "AGGREGATION_NOTHING_DEFINED",
                    "AGGREGATION_MINIMUM",
                    "AGGREGATION_MAXIMUM",
                    "AGGREGATION_SUM",
                    "AGGREGATION_COUNTER",
                    "AGGREGATION_COUNTER_FOR_NORMAL_VALUES",
                    "AGGREGATION_AVERAGE",
                    "AGGREGATION_AVERAGE_FOR_NORMAL_VALUES",
                    "AGGREGATION_STANDARD_DEVIATION",
                    "AGGREGATION_MEDIAN",
                    "AGGREGATION_MEDIAN_FOR_NORMAL_VALUES",
                    "AGGREGATION_VARIANCE",
                    "AGGREGATION_HIDE"
                };
            typeCode_ = orb.create_enum_tc(id(), "AggregationType", members);
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:com/torvevia/multidimensional/services/transport/" +
        "corba/AggregationType:1.0";
    }

    public static AggregationType read(InputStream is) {
        // A ulong above Integer.MAX_VALUE arrives as a negative int, and it makes from_int throw
        // ArrayIndexOutOfBoundsException, as any code above 12 does.
        int val = is.read_ulong();
        return AggregationType.from_int(val);
    }

    public static void write(OutputStream os, AggregationType val) {
        // A null val throws NullPointerException here.
        os.write_ulong(val.value());
    }
}
