/*
 * Streamable holder that lets AggregationType serve as an out or inout parameter. _read, _write
 * and _type all delegate to AggregationTypeHelper, so the value travels as its unsigned long code.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class AggregationTypeHolder implements Streamable {

    public AggregationType value;

    public AggregationTypeHolder() { }

    public AggregationTypeHolder(AggregationType _value) {
        value = _value;
    }

    public void _read(InputStream is) {
        value = AggregationTypeHelper.read(is);
    }

    /**
     * Writing a holder whose value is still null throws NullPointerException in the helper.
     */
    public void _write(OutputStream os) {
        AggregationTypeHelper.write(os, value);
    }

    public TypeCode _type() {
        return AggregationTypeHelper.type();
    }
}
