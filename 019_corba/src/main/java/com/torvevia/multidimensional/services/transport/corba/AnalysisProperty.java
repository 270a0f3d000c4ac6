/*
 * Abstract CORBA valuetype with no state fields of its own. _read and _write marshal nothing, and
 * the repository id and empty-member TypeCode come from AnalysisPropertyHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class AnalysisProperty implements StreamableValue {

    /**
     * Lists only this type's own id, so no base type is offered for truncation.
     */
    private static String[] truncatableIds =
        { AnalysisPropertyHelper.id() };

    public String[] _truncatable_ids() {
        return truncatableIds;
    }

    public void _read(InputStream is) {
    }

    public void _write(OutputStream os) {
    }

    public TypeCode _type() {
        return AnalysisPropertyHelper.type();
    }
}
