/*
 * Holds one SelectionRulesViewSpec in a public field for out and inout parameters, delegating
 * value-type marshalling and the TypeCode to the helper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * <p> SelectionRulesViewSpec Holder
 **/
public final class SelectionRulesViewSpecHolder implements Streamable
{
    /**
     * Null after the no-argument constructor.
     */
    public SelectionRulesViewSpec value;

    public SelectionRulesViewSpecHolder() {
    }

    public SelectionRulesViewSpecHolder(SelectionRulesViewSpec initial) {
        value = initial;
    }

    /**
     * Needs a CORBA 2.3 input stream, since the helper throws BAD_PARAM for any other.
     */
    public void _read(InputStream in) {
        value = SelectionRulesViewSpecHelper.read(in);
    }

    public void _write(OutputStream out) {
        SelectionRulesViewSpecHelper.write(out,value);
    }

    public TypeCode _type() {
        return SelectionRulesViewSpecHelper.type();
    }
}
