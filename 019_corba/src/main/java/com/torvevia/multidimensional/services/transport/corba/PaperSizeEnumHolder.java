/*
 * Wraps one PaperSizeEnum constant in a mutable holder for CORBA out or inout arguments. _read
 * stores the constant decoded by PaperSizeEnumHelper.read. _write sends the held constant's code
 * through PaperSizeEnumHelper.write. _type returns the helper's type code.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PaperSizeEnumHolder implements Streamable
{

    /**
     * Null after the no-argument constructor until _read or the caller sets it.
     */
    public com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum value;

    public PaperSizeEnumHolder()
    {
    }

    public PaperSizeEnumHolder(com.torvevia.multidimensional.services.transport.corba.PaperSizeEnum value)
    {
        this.value = value;
    }

    public void _read(InputStream istream)
    {
        value = com.torvevia.multidimensional.services.transport.corba.PaperSizeEnumHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        com.torvevia.multidimensional.services.transport.corba.PaperSizeEnumHelper.write(ostream,value);
    }

    public TypeCode _type()
    {
        return com.torvevia.multidimensional.services.transport.corba.PaperSizeEnumHelper.type();
    }

}
