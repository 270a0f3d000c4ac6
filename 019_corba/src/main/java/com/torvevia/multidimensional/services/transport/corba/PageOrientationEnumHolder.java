/*
 * Wraps one PageOrientationEnum constant in a mutable holder for CORBA out or inout arguments.
 * _read replaces value with the constant decoded by PageOrientationEnumHelper.read. _write sends
 * the current value's code through PageOrientationEnumHelper.write. _type returns the helper's
 * enum type code.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PageOrientationEnumHolder implements Streamable
{

    /**
     * Null after the no-argument constructor; _write needs it set because the helper reads its
     * code.
     */
    public com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum value;

    public PageOrientationEnumHolder()
    {
    }

    public PageOrientationEnumHolder(com.torvevia.multidimensional.services.transport.corba.PageOrientationEnum value)
    {
        this.value = value;
    }

    public void _read(InputStream istream)
    {
        value = com.torvevia.multidimensional.services.transport.corba.PageOrientationEnumHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        com.torvevia.multidimensional.services.transport.corba.PageOrientationEnumHelper.write(ostream,value);
    }

    public TypeCode _type()
    {
        return com.torvevia.multidimensional.services.transport.corba.PageOrientationEnumHelper.type();
    }

}
