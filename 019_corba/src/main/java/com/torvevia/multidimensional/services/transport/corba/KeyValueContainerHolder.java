/*
 * Holder for one KeyValueContainer, used to pass it as a CORBA out or inout parameter. Reading,
 * writing and the type code all come from KeyValueContainerHelper, so the stream must be a CORBA
 * 2.3 one.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class KeyValueContainerHolder implements Streamable{
    /**
     * Null until it is set; _read replaces it with the value read from the stream.
     */
    public KeyValueContainer value;

    public KeyValueContainerHolder() {
    }

    public KeyValueContainerHolder(KeyValueContainer initial) {
        value = initial;
    }

    public void _read(InputStream input) {
        value = KeyValueContainerHelper.read(input);
    }

    public void _write(OutputStream output) {
        KeyValueContainerHelper.write(output, value);
    }

    public TypeCode _type() {
        return KeyValueContainerHelper.type();
    }
}
