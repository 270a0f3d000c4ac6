/*
 * Serves as a CORBA value type with no data members of its own, so its stream methods do nothing
 * and its TypeCode comes from the helper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * <p> CORBA abstract class for a selection rule view spec
 **/
abstract public class SelectionRulesViewSpec implements StreamableValue, ViewSpec
{
    /**
     * Lists only this type's own repository id, taken from the helper.
     */
    private static String[] _OB_truncatableIds_ = {
        SelectionRulesViewSpecHelper.id(),
    };

    public String[] _truncatable_ids() {
        return _OB_truncatableIds_;
    }

    /**
     * Empty because the type declares no fields to read or write.
     */
    public void _read(InputStream in) {
    }

    public void _write(OutputStream out) {
    }

    public TypeCode _type() {
        return SelectionRulesViewSpecHelper.type();
    }
}
