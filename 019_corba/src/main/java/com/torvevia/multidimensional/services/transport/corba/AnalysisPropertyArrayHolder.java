/*
 * Streamable holder for an array of AnalysisProperty values, letting the sequence act as an out or
 * inout parameter. Reading replaces the whole array, and marshalling and the TypeCode come from
 * AnalysisPropertyArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class AnalysisPropertyArrayHolder implements Streamable {

    /**
     * Null until a constructor or _read sets it.
     */
    public AnalysisProperty[] value;

    public AnalysisPropertyArrayHolder() { }

    public AnalysisPropertyArrayHolder(AnalysisProperty[] _value) {
        value = _value;
    }

    public void _read(InputStream is) {
        value = AnalysisPropertyArrayHelper.read(is);
    }

    public void _write(OutputStream os) {
        AnalysisPropertyArrayHelper.write(os, value);
    }

    public TypeCode _type() {
        return AnalysisPropertyArrayHelper.type();
    }   
}
