package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

//
// IDL:com/torvevia/multidimensional/services/transport/corba/DisplayAttributeInfo:1.0
//
/**
 * Value type for a dimension's display attribute: caption then unique name.
 */
public abstract class DisplayAttributeInfo implements StreamableValue
{
    protected String caption;
    protected String uniqueName;

    /**
     * Holds only this type's own repository id, so no base type is offered for truncation.
     */
    private static String[] _OB_truncatableIds_ =
    {
        DisplayAttributeInfoHelper.id()
    };

    public String[]
    _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }

    /**
     * Reads the members in declaration order; DisplayAttributeInfoHelper.type() lists them in the same order.
     */
    public void
    _read(InputStream in)
    {
        caption = in.read_wstring();
        uniqueName = in.read_wstring();
    }

    /**
     * Must write caption and then uniqueName, the order _read uses. Both are wstrings, so swapping
     * them would exchange the two names on decode without any error.
     */
    public void
    _write(OutputStream out)
    {
        out.write_wstring(caption);
        out.write_wstring(uniqueName);
    }

    public TypeCode
    _type()
    {
        return DisplayAttributeInfoHelper.type();
    }
}
