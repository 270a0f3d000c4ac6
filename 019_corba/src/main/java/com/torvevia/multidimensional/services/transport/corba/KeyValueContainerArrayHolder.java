/*
 * Holder for an array of KeyValueContainer values, letting CORBA pass the array as an out or inout
 * parameter. Streaming and the type code are delegated to KeyValueContainerArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class KeyValueContainerArrayHolder implements Streamable{
    /**
     * Null until it is set through the constructor or by _read, which replaces the whole array.
     */
    public KeyValueContainer[] value;

    public KeyValueContainerArrayHolder() {
    }

    public KeyValueContainerArrayHolder(KeyValueContainer[] initial) {
        value = initial;
    }

    public void _read(InputStream input) {
        value = KeyValueContainerArrayHelper.read(input);
    }

    public void _write(OutputStream output) {
        KeyValueContainerArrayHelper.write(output, value);
    }

    public TypeCode _type() {
        return KeyValueContainerArrayHelper.type();
    }
}
