package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * The descriptor for measure format
 */
public abstract class MeasureFormatDescriptor implements StreamableValue
{
    public MeasureFormatDescriptor()
    {
    }


/** the member descriptor for member to which this format pattern applies */
    protected MemberDescriptor measureMemberDescriptor;
/** the format pattern to apply */
    protected String formatPattern;
/** is the format pattern emphasized for the negative value */
    protected boolean isNegativeEmphasized;
/** the multiplier */
    protected double multiplier;


    /**
     * Only this type's own id is listed, so no base type is declared that a receiver could
     * truncate the value to.
     */
    private static String[] _OB_truncatableIds_ = {
        MeasureFormatDescriptorHelper.id()
    };


    public String[] _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }


    /**
     * The fields are read in the order the helper's type code declares them; this must stay in
     * step with _write and with MeasureFormatDescriptorHelper.type().
     */
    public void _read(InputStream in)
    {
        // The nested member descriptor is marshalled as a value type through its helper, which
        // needs a CORBA 2.3 stream.
        measureMemberDescriptor = MemberDescriptorHelper.read(in);
        formatPattern = in.read_wstring();
        isNegativeEmphasized = in.read_boolean();
        multiplier = in.read_double();
    }


    public void _write(OutputStream out)
    {
        // Same field order as _read: member descriptor, pattern, negative flag, then multiplier.
        MemberDescriptorHelper.write(out, measureMemberDescriptor);
        out.write_wstring(formatPattern);
        out.write_boolean(isNegativeEmphasized);
        out.write_double(multiplier);
    }


    public TypeCode _type()
    {
        return MeasureFormatDescriptorHelper.type();
    }

}
