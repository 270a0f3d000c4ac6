/*
 * Wraps one PdfDataExportDescriptor in a mutable holder for CORBA out or inout arguments. _read
 * stores the value returned by PdfDataExportDescriptorHelper.read. _write sends the held value
 * through PdfDataExportDescriptorHelper.write. _type returns the helper's type code, which
 * includes the PdfExportDescriptor base.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PdfDataExportDescriptorHolder implements Streamable
{

    /**
     * Null after the no-argument constructor until _read or the caller fills it.
     */
    public com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptor value;

    public PdfDataExportDescriptorHolder()
    {
    }

    public PdfDataExportDescriptorHolder(com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptor value)
    {
        this.value = value;
    }

    public void _read(InputStream istream)
    {
        value = com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptorHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptorHelper.write(ostream,value);
    }

    public TypeCode _type()
    {
        return com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptorHelper.type();
    }

}
