/*
 * Fixed enumeration of thirteen aggregation kinds in the IDL-to-Java enum style: each kind has an
 * int code and a singleton instance. The constructor registers every instance in values_, so
 * from_int maps a code back to that same object. Codes run contiguously from 0 to 12, and
 * AggregationTypeHelper relies on this when it writes value() as an unsigned long and reads it
 * back.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class AggregationType implements IDLEntity {

    /**
     * Declared before the constants so the array exists when their constructors run; if it were
     * moved below them, static initialisation would throw NullPointerException. Its length must
     * stay one more than the highest code.
     */
    private static AggregationType[] values_ = new AggregationType[13];

    private int value_;

    public static final int _AGGREGATION_NOTHING_DEFINED = 0;
    public static final AggregationType AGGREGATION_NOTHING_DEFINED =
        new AggregationType(0);

    public static final int _AGGREGATION_MINIMUM = 1;
    public static final AggregationType AGGREGATION_MINIMUM =
        new AggregationType(1);

    public static final int _AGGREGATION_MAXIMUM = 2;
    public static final AggregationType AGGREGATION_MAXIMUM =
            new AggregationType(2);

    public static final int _AGGREGATION_SUM = 3;
    public static final AggregationType AGGREGATION_SUM =
            new AggregationType(3);

    public static final int _AGGREGATION_COUNTER = 4;
    public static final AggregationType AGGREGATION_COUNTER =
            new AggregationType(4);

    public static final int _AGGREGATION_COUNTER_FOR_NORMAL_VALUES = 5;
    public static final AggregationType AGGREGATION_COUNTER_FOR_NORMAL_VALUES =
            new AggregationType(5);

    public static final int _AGGREGATION_AVERAGE = 6;
    public static final AggregationType AGGREGATION_AVERAGE =
            new AggregationType(6);

    public static final int _AGGREGATION_AVERAGE_FOR_NORMAL_VALUES = 7;
    public static final AggregationType AGGREGATION_AVERAGE_FOR_NORMAL_VALUES =
            new AggregationType(7);

    public static final int _AGGREGATION_STANDARD_DEVIATION = 8;
    public static final AggregationType AGGREGATION_STANDARD_DEVIATION =
            new AggregationType(8);

    public static final int _AGGREGATION_MEDIAN = 9;
    public static final AggregationType AGGREGATION_MEDIAN =
            new AggregationType(9);

    public static final int _AGGREGATION_MEDIAN_FOR_NORMAL_VALUES = 10;
    public static final AggregationType AGGREGATION_MEDIAN_FOR_NORMAL_VALUES =
            new AggregationType(10);

    public static final int _AGGREGATION_VARIANCE = 11;
    public static final AggregationType AGGREGATION_VARIANCE =
            new AggregationType(11);

    public static final int _AGGREGATION_HIDE = 12;
    public static final AggregationType AGGREGATION_HIDE =
            new AggregationType(12);

    public int value() {
        return value_;
    }

    /**
     * Looks the code up by direct index: from_int(3) returns AGGREGATION_SUM, while a code outside
     * 0..12 throws ArrayIndexOutOfBoundsException instead of returning null.
     */
    public static AggregationType from_int(int value) {
        return values_[value];
    }

    /**
     * Each call overwrites the slot for its code, so a second instance with the same code would
     * replace the registered one.
     */
    protected AggregationType(int value) {
        values_[value] = this; value_ = value;
    }
}
