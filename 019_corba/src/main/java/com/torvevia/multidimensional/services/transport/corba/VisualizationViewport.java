package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * A value type made of two 32-bit longs, start then end. That order is shared by _read, _write and
 * the helper's TypeCode.
 */
public abstract class VisualizationViewport implements StreamableValue {

    protected int start;

    protected int end;

    /**
     * repository ids this value type may be truncated to
     */
    private static String[] truncatableIds = new String[] {
                    VisualizationViewportHelper.id()
    };

    /**
     * @see StreamableValue#_truncatable_ids()
     */
    public String[] _truncatable_ids() {
        // The static array is shared by every instance, not copied.
        return truncatableIds;
    }

    /**
     * unmarshals a value of the IDL type VisualizationViewport from a stream
     */
    public void _read(InputStream _input) {
        // start must be read before end, as they were written. Swapping the two reads silently
        // exchanges the values.
        start = _input.read_long();
        end = _input.read_long();
    }

    /**
     * marshals a value of the IDL type VisualizationViewport into a stream
     */
    public void _write(OutputStream _output) {
        // This write order must stay the same as the read order in _read.
        _output.write_long(start);
        _output.write_long(end);
    }

    /**
     * @see StreamableValue#_type()
     */
    public TypeCode _type() {
        return VisualizationViewportHelper.type();
    }

} // class VisualizationViewport
