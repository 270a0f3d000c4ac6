/*
 * Wraps an array of PageLayoutCellDescriptor as a CORBA Streamable, passing all reading, writing
 * and type reporting to rowCellsHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class rowCellsHolder implements Streamable
{
    /**
     * Stays null after the no-argument constructor until _read runs or a caller assigns it; _write
     * hands it to the helper unchanged.
     */
    public PageLayoutCellDescriptor[] value;

    public rowCellsHolder()
    {
    }

    public rowCellsHolder(PageLayoutCellDescriptor[] value)
    {
        this.value = value;
    }

    public void _read(InputStream input)
    {
        // Replaces the reference with the array the helper decodes, so any array held before is
        // not filled in place.
        value = rowCellsHelper.read(input);
    }

    public void _write(OutputStream output)
    {
        rowCellsHelper.write(output, value);
    }

    public TypeCode _type()
    {
        return rowCellsHelper.type();
    }
}
