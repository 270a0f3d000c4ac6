/*
 * Abstract value type for one page layout cell: a column span, a row span and a
 * ComponentDescriptor. It marshals itself through its own _read and _write and is described by
 * PageLayoutCellDescriptorHelper's TypeCode.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

abstract public class PageLayoutCellDescriptor
        implements StreamableValue
{
    /**
     * Both spans go on the wire as CORBA long, a 32-bit signed integer.
     */
    protected int colSpan;
    protected int rowSpan;
    protected com.torvevia.multidimensional.services.transport.corba.ComponentDescriptor component;

    private static String[] _truncatable_ids = { com.torvevia.multidimensional.services.transport.corba.PageLayoutCellDescriptorHelper.id() };

    public String[] _truncatable_ids()
    {
        return _truncatable_ids;
    }

    public void _read( InputStream istream )
    {
        // Field order here must mirror _write and the helper's TypeCode: colSpan, rowSpan, then
        // the component. Swapping the two spans would still parse, but would exchange their
        // values.
        colSpan = istream.read_long();
        rowSpan = istream.read_long();
        component = com.torvevia.multidimensional.services.transport.corba.ComponentDescriptorHelper.read( istream );
    }

    public void _write( OutputStream ostream )
    {
        ostream.write_long( colSpan );
        ostream.write_long( rowSpan );
        com.torvevia.multidimensional.services.transport.corba.ComponentDescriptorHelper.write( ostream,
                component );
    }

    public TypeCode _type()
    {
        return com.torvevia.multidimensional.services.transport.corba.PageLayoutCellDescriptorHelper.type();
    }

} // class PageLayoutCellDescriptor
