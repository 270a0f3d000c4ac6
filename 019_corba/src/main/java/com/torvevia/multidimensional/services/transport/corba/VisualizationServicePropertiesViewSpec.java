package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * A value type with no state of its own. Its typecode declares zero members, so nothing is
 * marshaled for it.
 */
public abstract class VisualizationServicePropertiesViewSpec implements StreamableValue, QueryViewSpec {

    /**
     * repository ids this value type may be truncated to
     */
    private static String[] truncatableIds = new String[] {
                    VisualizationServicePropertiesViewSpecHelper.id()
    };

    /**
     * @see StreamableValue#_truncatable_ids()
     */
    public String[] _truncatable_ids() {
        // The shared static array is returned directly, so a caller that changes it changes the
        // array for every instance.
        return truncatableIds;
    }

    /**
     * unmarshals a value of the IDL type VisualizationServicePropertiesViewSpec from a stream
     */
    public void _read(InputStream _input) {
    }

    /**
     * marshals a value of the IDL type VisualizationServicePropertiesViewSpec into a stream
     */
    public void _write(OutputStream _output) {
    }

    /**
     * @see StreamableValue#_type()
     */
    public TypeCode _type() {
        // The typecode comes from the helper, whose member list is empty to match the empty _read
        // and _write methods.
        return VisualizationServicePropertiesViewSpecHelper.type();
    }

} // class VisualizationServicePropertiesViewSpec
