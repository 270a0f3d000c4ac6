package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder for passing a VisualizationSize as an out or inout argument. value defaults to null.
 */
public final class VisualizationSizeHolder implements Streamable {

    /**
     * an instance of VisualizationSize
     */
    public VisualizationSize value;

    /**
     * Default constructor - does not initialize any parameters
     */
    public VisualizationSizeHolder() {
    }

    /**
     * Constructor - initializes this holder with the given VisualizationSize
     * parameter
     */
    public VisualizationSizeHolder(VisualizationSize s) {
        // The given reference is stored without a copy, and null is allowed.
        value = s;
    }

    /**
     * reads an instance of VisualizationSize
     * from the given input stream into 'value'
     */
    public void _read(InputStream in) {
        // BAD_PARAM from the helper propagates if the stream is not CORBA 2.3.
        value = VisualizationSizeHelper.read(in);
    }

    /**
     * writes the 'value' into the given output stream
     */
    public void _write(OutputStream out) {
        // The current value is written even if it is null.
        VisualizationSizeHelper.write(out, this.value);
    }

    /**
     * @see Streamable#_type()
     */
    public TypeCode _type() {
        // The TypeCode is taken from the helper so the holder and the helper never disagree.
        return VisualizationSizeHelper.type();
    }

} // class VisualizationSizeHolder
