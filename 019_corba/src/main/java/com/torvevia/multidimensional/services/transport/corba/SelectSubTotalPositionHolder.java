/*
 * Carries one SelectSubTotalPosition in a public field for out and inout parameters, delegating
 * marshalling and the TypeCode to the helper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Corba Select SubTotal Position class that acts as a holder
 **/
public final class SelectSubTotalPositionHolder implements Streamable 
{
    /**
     * May be null after the no-argument constructor, and _write then fails when the helper reads
     * value().
     */
    public SelectSubTotalPosition value;

    public SelectSubTotalPositionHolder() {
    }

    public SelectSubTotalPositionHolder(SelectSubTotalPosition initial) {
        value = initial;
    }

    /**
     * Sets value to the position decoded from the stream, discarding the previous one.
     */
    public void _read(InputStream in) {
        value = SelectSubTotalPositionHelper.read(in);
    }

    public void _write(OutputStream out) {
        SelectSubTotalPositionHelper.write(out,value);
    }

    public TypeCode _type() {
        return SelectSubTotalPositionHelper.type();
    }
}
