/*
 * Abstract CORBA valuetype with no fields of its own. _read and _write leave the stream untouched,
 * and the repository id and TypeCode come from ApplyMetadataResultHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class ApplyMetadataResult implements StreamableValue {

    private static String[] truncatableIds =
        { ApplyMetadataResultHelper.id() };

    public String[] _truncatable_ids() {
        return truncatableIds;
    }

    /**
     * Reads nothing, matching the empty member list in ApplyMetadataResultHelper.type().
     */
    public void _read(InputStream istream) {
    }

    public void _write(OutputStream ostream) {
    }

    public TypeCode _type() {
        return ApplyMetadataResultHelper.type();
    }
}
