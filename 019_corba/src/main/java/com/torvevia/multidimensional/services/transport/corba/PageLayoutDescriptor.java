/*
 * Carries a page name, a width, a height and a grid of cell descriptors across a CORBA stream as a
 * value type. _read and _write move the fields in one fixed order: pageName, width, height, then
 * the row count, then each row through rowCellsHelper. That order must match the member list built
 * by PageLayoutDescriptorHelper.type(). The class is abstract, so the instance being filled or
 * written is always a concrete subclass.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class PageLayoutDescriptor implements StreamableValue
{

    protected java.lang.String pageName;

    protected int width;

    protected int height;

    protected com.torvevia.multidimensional.services.transport.corba.PageLayoutCellDescriptor[][] pageLayout;

    /**
     * Holds only this type's own repository id, so no base type id is offered to a receiver for
     * truncation.
     */
    private static java.lang.String[] _OB_truncatableIds_ = { com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptorHelper.id() };

    public String[] _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }

    public void _read(InputStream istream)
    {
        pageName = istream.read_wstring();
        width = istream.read_long();
        height = istream.read_long();
        // The number of rows comes first as an unsigned long. A count of zero gives an empty outer
        // array and no rows are read. The second dimension is left unsized because rowCellsHelper
        // builds each row array, so rows may differ in length.
        int _ob_list0 = istream.read_ulong();
        pageLayout = new com.torvevia.multidimensional.services.transport.corba.PageLayoutCellDescriptor[_ob_list0][];
        for (int i0 = 0; i0 < _ob_list0; i0++)
        {
            pageLayout[i0] = com.torvevia.multidimensional.services.transport.corba.rowCellsHelper.read(istream);
        }
    }

    public void _write(OutputStream ostream)
    {
        ostream.write_wstring(pageName);
        ostream.write_long(width);
        ostream.write_long(height);
        // pageLayout must be non-null here because its length is taken before anything is written.
        // For example, a layout of 3 rows writes 3 and then three row sequences.
        int _ob_list0 = pageLayout.length;
        ostream.write_ulong(_ob_list0);
        for (int i0 = 0; i0 < _ob_list0; i0++)
        {
            com.torvevia.multidimensional.services.transport.corba.rowCellsHelper.write(ostream, pageLayout[i0]);
        }
    }

    public TypeCode _type()
    {
        return com.torvevia.multidimensional.services.transport.corba.PageLayoutDescriptorHelper.type();
    }

}
