/*
 * Holds one SelectSubTotalOperation in a public field so a CORBA call can fill or replace it,
 * taking stream reading, writing and the TypeCode from the helper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Class that wraps the SelectSubTotalOperation
 **/
public final class SelectSubTotalOperationHolder implements Streamable
{
    /**
     * Null until set; _write needs a non-null value because the helper calls value() on it.
     */
    public SelectSubTotalOperation value;

    public SelectSubTotalOperationHolder() {
    }

    public SelectSubTotalOperationHolder(SelectSubTotalOperation initial) {
        value = initial;
    }

    /**
     * Overwrites value with the operator decoded from the stream.
     */
    public void _read(InputStream in) {
        value = SelectSubTotalOperationHelper.read(in);
    }

    public void _write(OutputStream out) {
        SelectSubTotalOperationHelper.write(out,value);
    }

    public TypeCode _type() {
        return SelectSubTotalOperationHelper.type();
    }
}
