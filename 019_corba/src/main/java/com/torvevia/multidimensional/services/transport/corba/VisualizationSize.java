package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * A value type holding three 32-bit IDL longs. The field order in _read and _write must match the
 * member order in VisualizationSizeHelper.type().
 */
public abstract class VisualizationSize implements StreamableValue {

    protected int width;

    protected int height;

    protected int resolution;

    /**
     * repository ids this value type may be truncated to
     */
    private static String[] truncatableIds = new String[] {
                    VisualizationSizeHelper.id()
    };

    /**
     * @see StreamableValue#_truncatable_ids()
     */
    public String[] _truncatable_ids() {
        // This returns the shared static array itself, not a copy.
        return truncatableIds;
    }

    /**
     * unmarshals a value of the IDL type VisualizationSize from a stream
     */
    public void _read(InputStream _input) {
        // Fields are read in the fixed order width, height, resolution. Reordering these reads
        // without reordering the writes corrupts every decoded value.
        width = _input.read_long();
        height = _input.read_long();
        resolution = _input.read_long();
    }

    /**
     * marshals a value of the IDL type VisualizationSize into a stream
     */
    public void _write(OutputStream _output) {
        // This write order must mirror _read exactly.
        _output.write_long(width);
        _output.write_long(height);
        _output.write_long(resolution);
    }

    /**
     * @see StreamableValue#_type()
     */
    public TypeCode _type() {
        return VisualizationSizeHelper.type();
    }

} // class VisualizationSize
