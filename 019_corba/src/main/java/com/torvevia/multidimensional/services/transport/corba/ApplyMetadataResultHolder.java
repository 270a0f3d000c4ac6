/*
 * Streamable holder for one ApplyMetadataResult, so it can be passed back through an out or inout
 * parameter. All three Streamable methods delegate to ApplyMetadataResultHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ApplyMetadataResultHolder implements Streamable {

    public ApplyMetadataResult value;

    public ApplyMetadataResultHolder() { }

    public ApplyMetadataResultHolder(ApplyMetadataResult _value) {
        value = _value;
    }

    /**
     * Replaces value with the result read from the stream; a stream that is not CORBA 2.3 makes
     * the helper throw BAD_PARAM.
     */
    public void _read(InputStream is) {
        value = ApplyMetadataResultHelper.read(is);
    }

    public void _write(OutputStream os) {
        ApplyMetadataResultHelper.write(os, value);
    }

    public TypeCode _type() {
        return ApplyMetadataResultHelper.type();
    }
}
