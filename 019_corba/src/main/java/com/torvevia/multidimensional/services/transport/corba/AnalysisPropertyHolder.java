/*
 * Streamable holder for one AnalysisProperty, used for out and inout parameters. Its _read, _write
 * and _type forward to AnalysisPropertyHelper, so the wrapped value travels as a CORBA valuetype.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class AnalysisPropertyHolder implements Streamable {

    public AnalysisProperty value;

    public AnalysisPropertyHolder() { }

    public AnalysisPropertyHolder(AnalysisProperty _value) {
        value = _value;
    }

    /**
     * Requires a CORBA 2.3 input stream; with any other stream the helper throws BAD_PARAM.
     */
    public void _read(InputStream is) {
        value = AnalysisPropertyHelper.read(is);
    }

    public void _write(OutputStream os) {
        AnalysisPropertyHelper.write(os, value);
    }

    public TypeCode _type() {
        return AnalysisPropertyHelper.type();
    }
}
