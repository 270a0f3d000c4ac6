/*
 * Holder for an array of LevelDescriptor values, the same array type getLevelDescriptors returns,
 * letting CORBA pass it as an out or inout parameter. Streaming and the type code are delegated to
 * LevelDescriptorArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class LevelDescriptorArrayHolder implements Streamable{
    /**
     * Null until the constructor or _read sets it; _read replaces the array instead of filling it.
     */
    public LevelDescriptor[] value;

    public LevelDescriptorArrayHolder() {
    }

    public LevelDescriptorArrayHolder(LevelDescriptor[] initial) {
        value = initial;
    }

    public void _read(InputStream input) {
        value = LevelDescriptorArrayHelper.read(input);
    }

    public void _write(OutputStream output) {
        LevelDescriptorArrayHelper.write(output, value);
    }

    public TypeCode _type() {
        return LevelDescriptorArrayHelper.type();
    }
}
