package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

//
// IDL:com/torvevia/multidimensional/services/transport/corba/DisplayAttributesViewSpec:1.0
//
/**
 * View spec with no state of its own: asks for the display attributes of a member set browser.
 */
public abstract class DisplayAttributesViewSpec implements StreamableValue, ViewSpec
{

    /**
     * Holds only this type's own id, so a receiver cannot truncate it to a base type.
     */
    private static String[] _OB_truncatableIds_ =
    {
        DisplayAttributesViewSpecHelper.id()
    };

    public String[]
    _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }

    /**
     * Reads the members in declaration order; DisplayAttributesViewSpecHelper.type() lists them in the same order.
     */
    public void
    _read(InputStream in)
    {
    }

    /**
     * Writes nothing. With no members, only the repository id written by the stream identifies the
     * instance.
     */
    public void
    _write(OutputStream out)
    {
    }

    public TypeCode
    _type()
    {
        return DisplayAttributesViewSpecHelper.type();
    }
}
