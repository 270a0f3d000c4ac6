/*
 * Abstract CORBA value type that maps string keys to KeyValueContainer values through parallel
 * arrays, so it can carry a two-level map such as attribute id to display-type container.
 * Streaming writes the key strings first, then the container array through
 * KeyValueContainerArrayHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class KeyValueContainerMap implements StreamableValue{

    protected String[] keys;

    /**
     * values[i] belongs to keys[i], and the unmarshalling adapter indexes values by the length of
     * keys.
     */
    protected KeyValueContainer[] values;

    private static String[] _truncatable_ids = {
        KeyValueContainerMapHelper.id()
        };

    public String[] _truncatable_ids() { return _truncatable_ids; }

    /**
     * Read order must match _write: keys first, then the containers.
     */
    public void _read(InputStream istream) {
        keys = StringArrayHelper.read(istream);
        values = KeyValueContainerArrayHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        StringArrayHelper.write(ostream, keys);
        KeyValueContainerArrayHelper.write(ostream, values);
    }

    public TypeCode _type() {
        return KeyValueContainerMapHelper.type();
    }
}
