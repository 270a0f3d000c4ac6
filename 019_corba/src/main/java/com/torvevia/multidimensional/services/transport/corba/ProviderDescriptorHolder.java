package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * The Holder for <tt>ProviderDescriptor</tt>.
 *
 * @see ProviderDescriptor
 */
public final class ProviderDescriptorHolder implements Streamable {
    /**
     * ProviderDescriptor value
     */
    public ProviderDescriptor value;

    /**
     * Create an empty holder
     */
    public ProviderDescriptorHolder() {
    }

    /**
     * Create a holder for the <tt>ProviderDescriptor</tt> value
     *
     * @param initial the <tt>ProviderDescriptor</tt> value
     */
    public ProviderDescriptorHolder(final ProviderDescriptor initial) {
        // Stores the reference as given, so later changes to the object show through the holder.
        value = initial;
    }

    /**
     * Read <tt>ProviderDescriptor</tt> from a stream
     *
     * @param is the InputStream
     */
    public void _read(final InputStream is) {
        // Replaces any previous value; the stream must be a CORBA 2.3 stream or BAD_PARAM is
        // thrown.
        value = ProviderDescriptorHelper.read(is);
    }

    /**
     * Write <tt>ProviderDescriptor</tt> into a stream
     *
     * @param os the OutputStream
     */
    public void _write(final OutputStream os) {
        // A null value is handed to the helper as is.
        ProviderDescriptorHelper.write(os, value);
    }

    /**
     * Return the <tt>ProviderDescriptor</tt> <tt>TypeCode</tt>.
     *
     * @return the <tt>TypeCode</tt>
     */
    public TypeCode _type() {
        // Shares the helper's cached TypeCode.
        return ProviderDescriptorHelper.type();
    }

}
