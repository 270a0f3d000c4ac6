/*
 * Streamable holder for PageLayoutCellDescriptor, used where CORBA passes values as out or inout
 * parameters. _read, _write and _type defer to PageLayoutCellDescriptorHelper, so the wire format
 * and TypeCode match the helper's.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PageLayoutCellDescriptorHolder
        implements Streamable
{
    /**
     * Null until set by the constructor or by _read; _write passes whatever it holds to the
     * helper.
     */
    public com.torvevia.multidimensional.services.transport.corba.PageLayoutCellDescriptor value = null;

    public PageLayoutCellDescriptorHolder()
    {
    }

    public PageLayoutCellDescriptorHolder( com.torvevia.multidimensional.services.transport.corba.PageLayoutCellDescriptor initialValue )
    {
        value = initialValue;
    }

    public void _read( InputStream i )
    {
        value = PageLayoutCellDescriptorHelper.read( i );
    }

    public void _write( OutputStream o )
    {
        PageLayoutCellDescriptorHelper.write( o, value );
    }

    public TypeCode _type()
    {
        return PageLayoutCellDescriptorHelper.type();
    }

}
