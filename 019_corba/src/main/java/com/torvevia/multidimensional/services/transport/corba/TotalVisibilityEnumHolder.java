package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Carries an enum for out and inout parameters. A freshly built holder has a null value.
 */
public final class TotalVisibilityEnumHolder implements Streamable
{

    public TotalVisibilityEnumHolder()
    {
    }

    public TotalVisibilityEnumHolder(TotalVisibilityEnum totalvisibilityenum)
    {
        value = totalvisibilityenum;
    }

    public void _read(InputStream inputstream)
    {
        value = TotalVisibilityEnumHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        // The value is written as is. A null value fails with NullPointerException inside the
        // helper's write.
        TotalVisibilityEnumHelper.write(outputstream, value);
    }

    public TypeCode _type()
    {
        return TotalVisibilityEnumHelper.type();
    }

    public TotalVisibilityEnum value;
}
