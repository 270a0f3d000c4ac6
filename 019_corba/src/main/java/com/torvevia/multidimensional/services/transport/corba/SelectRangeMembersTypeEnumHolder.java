/*
 * Wraps a single SelectRangeMembersTypeEnum in a mutable field so it can act as an out or inout
 * parameter, with reading, writing and the TypeCode all delegated to the helper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * <p> SelectRangeMembersTypeEnum Holder
 **/
public final class SelectRangeMembersTypeEnumHolder implements Streamable
{
    /**
     * Starts as null with the no-argument constructor; writing while it is null fails in the
     * helper's call to value().
     */
    public SelectRangeMembersTypeEnum value;

    public SelectRangeMembersTypeEnumHolder() {
    }

    public SelectRangeMembersTypeEnumHolder(SelectRangeMembersTypeEnum initial) {
        value = initial;
    }

    /**
     * Replaces the held value with the next decoded code from the stream.
     */
    public void _read(InputStream in) {
        value = SelectRangeMembersTypeEnumHelper.read(in);
    }

    public void _write(OutputStream out) {
        SelectRangeMembersTypeEnumHelper.write(out,value);
    }

    public TypeCode _type() {
        return SelectRangeMembersTypeEnumHelper.type();
    }
}
