/*
 * Holds the state of a CORBA value type that specifies a view over a cell set: measure format
 * descriptors, a row and a column index window, and the text shown for null cells. It also
 * implements QueryViewSpec. All its accessors are abstract, so a concrete subclass decides how the
 * fields are read and set. _read and _write move the fields in one fixed order: the descriptor
 * array, then row start, row end, column start and column end as CORBA longs, then the null text
 * as a wide string.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class CellSetViewSpec
        implements StreamableValue, QueryViewSpec
{
    /**
     * MeasureFormatDescriptorArrayHelper marshals this ahead of every other field.
     */
    protected MeasureFormatDescriptor[] formatDescriptorList;
    /**
     * The four index fields travel as 32-bit CORBA longs, in row-then-column and start-then-end
     * order.
     */
    protected int rowStartIndex;
    protected int rowEndIndex;
    protected int columnStartIndex;
    protected int columnEndIndex;
    /**
     * This is the last field on the wire, written with write_wstring, so it is carried as a wide
     * string.
     */
    protected String nullDisplay;
    private static String[] _OB_truncatableIds_ = new String[]
    { CellSetViewSpecHelper.id() };

    public abstract int getRowStartIndex();

    public abstract void setRowStartIndex(int rowStartIndex);

    public abstract int getRowEndIndex();

    public abstract void setRowEndIndex(int rowEndIndex);

    public abstract int getColumnStartIndex();

    public abstract void setColumnStartIndex(int columnStartIndex);

    public abstract int getColumnEndIndex();

    public abstract void setColumnEndIndex(int columnEndIndex);

    public abstract void setMeasureFormatDescriptors(MeasureFormatDescriptor[] formatDescriptorList);

    public abstract MeasureFormatDescriptor[] getMeasureFormatDescriptors();

    public abstract void setNullDisplay(String nullDisplay);

    public abstract String getNullDisplay();

    public String[] _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }

    public void _read(InputStream in)
    {
        formatDescriptorList = MeasureFormatDescriptorArrayHelper.read(in);
        rowStartIndex = in.read_long();
        rowEndIndex = in.read_long();
        columnStartIndex = in.read_long();
        columnEndIndex = in.read_long();
        nullDisplay = in.read_wstring();
    }

    public void _write(OutputStream out)
    {
        MeasureFormatDescriptorArrayHelper.write(out,formatDescriptorList);
        out.write_long(rowStartIndex);
        out.write_long(rowEndIndex);
        out.write_long(columnStartIndex);
        out.write_long(columnEndIndex);
        out.write_wstring(nullDisplay);
    }

    public TypeCode _type()
    {
        return CellSetViewSpecHelper.type();
    }

}
