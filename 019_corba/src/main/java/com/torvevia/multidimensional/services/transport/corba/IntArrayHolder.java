/*
 * Holds an int array so CORBA calls can pass it as an out or inout parameter; reading, writing and
 * the type code all delegate to IntArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class IntArrayHolder implements Streamable{
    /**
     * Public so callers can read the result after the call; _read replaces the reference rather
     * than filling the existing array.
     */
    public int[] value;

    /**
     * Leaves value null until it is set or read.
     */
    public IntArrayHolder() {
    }

    public IntArrayHolder(int[] initial) {
        value = initial;
    }

    public void _read(InputStream input) {
        value = IntArrayHelper.read(input);
    }

    public void _write(OutputStream output) {
        IntArrayHelper.write(output, value);
    }

    public TypeCode _type() {
        return IntArrayHelper.type();
    }
}
