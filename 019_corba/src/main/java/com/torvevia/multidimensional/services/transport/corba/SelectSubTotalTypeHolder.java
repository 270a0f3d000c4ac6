/*
 * Keeps one SelectSubTotalType in a public field so calls can return it through a parameter, with
 * marshalling and the TypeCode coming from the helper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/** 
 * CORBA class that wrappers the select operation subtotal type
 **/
public final class SelectSubTotalTypeHolder implements Streamable 
{
    /**
     * Null after the no-argument constructor; writing it in that state fails inside the helper.
     */
    public SelectSubTotalType value;

    public SelectSubTotalTypeHolder() {
    }

    public SelectSubTotalTypeHolder(SelectSubTotalType initial) {
        value = initial;
    }

    /**
     * Replaces value with the type decoded from the stream.
     */
    public void _read(InputStream in) {
        value = SelectSubTotalTypeHelper.read(in);
    }

    public void _write(OutputStream out) {
        SelectSubTotalTypeHelper.write(out,value);
    }

    public TypeCode _type() {
        return SelectSubTotalTypeHelper.type();
    }
}
