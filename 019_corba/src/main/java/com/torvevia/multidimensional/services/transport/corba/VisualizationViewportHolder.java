package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder for a VisualizationViewport out or inout argument. value is null until it is set or read.
 */
public final class VisualizationViewportHolder implements Streamable {

    /**
     * an instance of VisualizationViewport
     */
    public VisualizationViewport value;

    /**
     * Default constructor - does not initialize any parameters
     */
    public VisualizationViewportHolder() {
    }

    /**
     * Constructor - initializes this holder with the given VisualizationViewport
     * parameter
     */
    public VisualizationViewportHolder(VisualizationViewport s) {
        // The reference is stored as passed, null included.
        value = s;
    }

    /**
     * reads an instance of VisualizationViewport
     * from the given input stream into 'value'
     */
    public void _read(InputStream in) {
        // The helper throws BAD_PARAM for non-CORBA 2.3 streams, and that exception reaches the
        // caller.
        value = VisualizationViewportHelper.read(in);
    }

    /**
     * writes the 'value' into the given output stream
     */
    public void _write(OutputStream out) {
        // Whatever value holds is written, including null.
        VisualizationViewportHelper.write(out, this.value);
    }

    /**
     * @see Streamable#_type()
     */
    public TypeCode _type() {
        // The TypeCode is delegated to the helper to keep a single definition.
        return VisualizationViewportHelper.type();
    }

} // class VisualizationViewportHolder
