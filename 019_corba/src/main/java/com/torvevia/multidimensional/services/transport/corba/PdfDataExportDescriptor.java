/*
 * Extends the PDF export value with one component descriptor that travels after the inherited
 * state. _read and _write first delegate to PdfExportDescriptor, then handle dataPrintingComponent
 * through ComponentDescriptorHelper. The stream therefore carries the base fields followed by this
 * one member.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;

public abstract class PdfDataExportDescriptor extends com.torvevia.multidimensional.services.transport.corba.PdfExportDescriptor
{

    protected com.torvevia.multidimensional.services.transport.corba.ComponentDescriptor dataPrintingComponent;

    /**
     * Holds only this type's own repository id, not the PdfExportDescriptor id, so no truncation
     * to the base is offered.
     */
    private static java.lang.String[] _OB_truncatableIds_ = { com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptorHelper.id() };

    public String[] _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }

    public void _read(InputStream istream)
    {
        // The base fields must be consumed first because _write emits them first; reversing the
        // order would misalign every later read.
        super._read(istream);
        dataPrintingComponent = com.torvevia.multidimensional.services.transport.corba.ComponentDescriptorHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        // Writes the inherited fields before the component so the byte order matches _read.
        super._write(ostream);
        com.torvevia.multidimensional.services.transport.corba.ComponentDescriptorHelper.write(ostream,dataPrintingComponent);
    }

    public TypeCode _type()
    {
        return com.torvevia.multidimensional.services.transport.corba.PdfDataExportDescriptorHelper.type();
    }

}
