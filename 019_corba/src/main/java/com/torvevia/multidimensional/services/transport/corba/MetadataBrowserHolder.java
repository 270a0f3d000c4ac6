/*
 * Holds a MetadataBrowser reference so it can be passed where a Streamable is required, such as
 * out or inout parameters. _read, _write and _type all delegate to MetadataBrowserHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class MetadataBrowserHolder implements Streamable
{
    /**
     * Replaced wholesale by _read. It holds whatever reference _write will send, which may be
     * null.
     */
    public MetadataBrowser value;

    public MetadataBrowserHolder() {
    }

    public MetadataBrowserHolder(final MetadataBrowser initialValue) {
        this.value = initialValue;
    }

    public void _read(final InputStream in) {
        this.value = MetadataBrowserHelper.read(in);
    }

    public void _write(final OutputStream out) {
        MetadataBrowserHelper.write(out, this.value);
    }

    public TypeCode _type() {
        return MetadataBrowserHelper.type();
    }
}
