/*
 * Abstract CORBA value type that carries a string-to-string map as two parallel arrays, with
 * keys[i] paired with values[i]. Both arrays are streamed through StringArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class KeyValueContainer implements StreamableValue{

    /**
     * Protected so same-package adapters can read the arrays directly; nothing here checks that
     * the two arrays have the same length.
     */
    protected String[] keys;

    protected String[] values;

    /**
     * Lists only this type's repository id, the same id KeyValueContainerHelper uses for type()
     * and read_value.
     */
    private static String[] _truncatable_ids = {
        KeyValueContainerHelper.id()
        };

    public String[] _truncatable_ids() { return _truncatable_ids; }

    /**
     * Must read in the same order _write writes, keys then values, or the arrays would arrive
     * swapped.
     */
    public void _read(InputStream istream) {
        keys = StringArrayHelper.read(istream);
        values = StringArrayHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        StringArrayHelper.write(ostream, keys);
        StringArrayHelper.write(ostream, values);
    }

    public TypeCode _type() {
        return KeyValueContainerHelper.type();
    }
}
