/*
 * Holds the state of a CORBA value type for a calculation: a caption, an expression, a sibling
 * member unique name and an insertAfter flag. _write sends three wide strings and then a boolean,
 * and _read takes them back in that same order. That order must also match the members listed in
 * CalculationDescriptorHelper.type(). The class is abstract, so a concrete subclass supplies the
 * instances.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class CalculationDescriptor
        implements StreamableValue
{
    protected String caption;
    protected String expression;
    protected String siblingMemberUniqueName;
    protected boolean insertAfter;
    /**
     * Lists only this type's own repository ID. The ORB consults it when it marshals the value.
     */
    private static String[] _OB_truncatableIds_ = new String[]
    { CalculationDescriptorHelper.id() };

    public String[] _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }

    public void _read(InputStream in)
    {
        caption = in.read_wstring();
        expression = in.read_wstring();
        siblingMemberUniqueName = in.read_wstring();
        insertAfter = in.read_boolean();
    }

    public void _write(OutputStream out)
    {
        out.write_wstring(caption);
        out.write_wstring(expression);
        out.write_wstring(siblingMemberUniqueName);
        out.write_boolean(insertAfter);
    }

    public TypeCode _type()
    {
        return CalculationDescriptorHelper.type();
    }

}
