/*
 * Holder for one KeyValueContainerMap, letting CORBA pass it as an out or inout parameter, with
 * streaming and the type code taken from KeyValueContainerMapHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class KeyValueContainerMapHolder implements Streamable{
    /**
     * Null until it is set; _read replaces it, and _write hands it to the helper unchanged.
     */
    public KeyValueContainerMap value;

    public KeyValueContainerMapHolder() {
    }

    public KeyValueContainerMapHolder(KeyValueContainerMap initial) {
        value = initial;
    }

    public void _read(InputStream input) {
        value = KeyValueContainerMapHelper.read(input);
    }

    public void _write(OutputStream output) {
        KeyValueContainerMapHelper.write(output, value);
    }

    public TypeCode _type() {
        return KeyValueContainerMapHelper.type();
    }
}
