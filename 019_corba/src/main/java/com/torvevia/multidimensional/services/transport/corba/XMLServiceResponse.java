package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * A value type whose only state is a byte array, marshaled through ByteArrayHelper.
 */
public abstract class XMLServiceResponse implements StreamableValue, ServiceResponse {

    protected byte[] xmlData;

    /**
     * repository ids this value type may be truncated to
     */
    private static String[] truncatableIds = new String[] {
                    XMLServiceResponseHelper.id()
    };

    /**
     * @see StreamableValue#_truncatable_ids()
     */
    public String[] _truncatable_ids() {
        // The shared static array is returned directly, not a copy.
        return truncatableIds;
    }

    /**
     * unmarshals a value of the IDL type XMLServiceResponse from a stream
     */
    public void _read(InputStream _input) {
        // Reading replaces xmlData with the array decoded by ByteArrayHelper.
        xmlData = com.torvevia.multidimensional.services.transport.corba.
        ByteArrayHelper.read(_input);
    }

    /**
     * marshals a value of the IDL type XMLServiceResponse into a stream
     */
    public void _write(OutputStream _output) {
        // xmlData is passed to ByteArrayHelper as is, so a null array reaches that helper
        // unchanged.
        com.torvevia.multidimensional.services.transport.corba.
        ByteArrayHelper.write(_output, xmlData);
    }

    /**
     * @see StreamableValue#_type()
     */
    public TypeCode _type() {
        // The TypeCode comes from XMLServiceResponseHelper and must match the byte array
        // marshaling done here.
        return XMLServiceResponseHelper.type();
    }

} // class XMLServiceResponse
