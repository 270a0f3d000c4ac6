/*
 * Carries a pair of ordinals, a start and an end, as a CORBA value type that also implements
 * ViewSpec. _read and _write move the two values as CORBA longs in one order, start then end. That
 * order matches the members listed by ParameterValueViewSpecHelper.type().
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class ParameterValueViewSpec implements StreamableValue, com.torvevia.multidimensional.services.transport.corba.ViewSpec
{

    protected int startOrdinal;

    protected int endOrdinal;

    /**
     * Lists only this type's own repository id, so receivers are offered no base type to truncate
     * to.
     */
    private static java.lang.String[] _OB_truncatableIds_ = { com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpecHelper.id() };

    public String[] _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }

    public void _read(InputStream istream)
    {
        // The read order must match _write; swapping these two reads would exchange start and end.
        startOrdinal = istream.read_long();
        endOrdinal = istream.read_long();
    }

    public void _write(OutputStream ostream)
    {
        ostream.write_long(startOrdinal);
        ostream.write_long(endOrdinal);
    }

    public TypeCode _type()
    {
        return com.torvevia.multidimensional.services.transport.corba.ParameterValueViewSpecHelper.type();
    }

}
