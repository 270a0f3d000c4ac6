/*
 * Abstract CORBA value type, also a ViewSpec, holding a start and an end range as two 32-bit CORBA
 * longs. _read and _write stream them start first, the order TimeSeriesViewSpecHelper.type()
 * declares, and that helper supplies the TypeCode and truncatable id.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

// Define a TimeSeries specifier
public abstract class TimeSeriesViewSpec
  implements StreamableValue, ViewSpec
 {
    protected int startRange;
    protected int endRange;
    
    private static String[] truncatableIds = {TimeSeriesViewSpecHelper.id()};
    
    public String[] _truncatable_ids() {
        return truncatableIds;
    }

    /**
     * Values are stored as read, with no check that startRange is at most endRange.
     */
    public void _read (InputStream is) {
        startRange = is.read_long();
        endRange = is.read_long();
}

    public void _write (OutputStream os) {
        os.write_long(startRange);
        os.write_long(endRange);
    }

    public TypeCode _type() {
        return TimeSeriesViewSpecHelper.type();
    }
}
