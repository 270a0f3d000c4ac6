/*
 * Mutable holder for an AggregationDescriptor, used where an out or inout parameter needs a
 * Streamable. _read replaces value and _write sends it, both through AggregationDescriptorHelper,
 * which also provides the TypeCode.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class AggregationDescriptorHolder implements Streamable {

    public AggregationDescriptor value;

    public AggregationDescriptorHolder() { }

    public AggregationDescriptorHolder(AggregationDescriptor _value) {
        value = _value;
    }

    /**
     * Assigns a newly read descriptor to value rather than changing the previous object.
     */
    public void _read(InputStream is) {
        value = AggregationDescriptorHelper.read(is);
    }

    public void _write(OutputStream os) {
        AggregationDescriptorHelper.write(os, value);
    }

    public TypeCode _type() {
        return AggregationDescriptorHelper.type();
    }
}
