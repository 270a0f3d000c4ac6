package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Carries a VisualizationProperties as an out or inout argument. value stays null until it is set
 * or read.
 */
public final class VisualizationPropertiesHolder implements Streamable {

    /**
     * an instance of VisualizationProperties
     */
    public VisualizationProperties value;

    /**
     * Default constructor - does not initialize any parameters
     */
    public VisualizationPropertiesHolder() {
    }

    /**
     * Constructor - initializes this holder with the given VisualizationProperties
     * parameter
     */
    public VisualizationPropertiesHolder(VisualizationProperties s) {
        // The reference is stored as given, and null is accepted.
        value = s;
    }

    /**
     * reads an instance of VisualizationProperties
     * from the given input stream into 'value'
     */
    public void _read(InputStream in) {
        // The helper throws BAD_PARAM unless the stream is a CORBA 2.3 input stream.
        value = VisualizationPropertiesHelper.read(in);
    }

    /**
     * writes the 'value' into the given output stream
     */
    public void _write(OutputStream out) {
        // Writes whatever value currently holds, null included.
        VisualizationPropertiesHelper.write(out, this.value);
    }

    /**
     * @see Streamable#_type()
     */
    public TypeCode _type() {
        return VisualizationPropertiesHelper.type();
    }

} // class VisualizationPropertiesHolder
