package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder that lets a VisualizationServicePropertiesViewSpec travel as an out or inout parameter.
 * value starts out null.
 */
public final class VisualizationServicePropertiesViewSpecHolder implements Streamable {

    /**
     * an instance of VisualizationServicePropertiesViewSpec
     */
    public VisualizationServicePropertiesViewSpec value;

    /**
     * Default constructor - does not initialize any parameters
     */
    public VisualizationServicePropertiesViewSpecHolder() {
    }

    /**
     * Constructor - initializes this holder with the given VisualizationServicePropertiesViewSpec
     * parameter
     */
    public VisualizationServicePropertiesViewSpecHolder(VisualizationServicePropertiesViewSpec s) {
        // The reference is kept as passed, and may be null.
        value = s;
    }

    /**
     * reads an instance of VisualizationServicePropertiesViewSpec
     * from the given input stream into 'value'
     */
    public void _read(InputStream in) {
        // Replaces value with a freshly read instance. BAD_PARAM propagates if the stream is not a
        // CORBA 2.3 stream.
        value = VisualizationServicePropertiesViewSpecHelper.read(in);
    }

    /**
     * writes the 'value' into the given output stream
     */
    public void _write(OutputStream out) {
        // value is written as it currently is, so a null value reaches write_value.
        VisualizationServicePropertiesViewSpecHelper.write(out, this.value);
    }

    /**
     * @see Streamable#_type()
     */
    public TypeCode _type() {
        // The TypeCode is delegated to the helper so that the holder and the helper always report
        // the same type.
        return VisualizationServicePropertiesViewSpecHelper.type();
    }

} // class VisualizationServicePropertiesViewSpecHolder
