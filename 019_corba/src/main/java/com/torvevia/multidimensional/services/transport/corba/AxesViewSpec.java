/*
 * Abstract CORBA value type holding the three axis view specs of a query, row, column and slice,
 * which it marshals in that fixed order through each axis type's helper. Subclasses supply the
 * accessors declared here. _truncatable_ids and _type tie the value to the repository id and
 * TypeCode defined in AxesViewSpecHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

//
// IDL:com/torvevia/multidimensional/services/transport/corba/AxesViewSpec:1.0
//
/**
 * View spec of the row, column and slice axes of a query; an absent axis travels as a null value.
 */
public abstract class AxesViewSpec implements StreamableValue, QueryViewSpec
{
    protected ViewAxisViewSpec rowViewSpec;
    protected ViewAxisViewSpec columnViewSpec;
    protected SliceAxisViewSpec sliceViewSpec;

    /**
     * Lists only this type's own id, so a receiver that does not know the value cannot truncate it
     * to a base type.
     */
    private static String[] _OB_truncatableIds_ =
    {
        AxesViewSpecHelper.id()
    };

    public String[]
    _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }

    //
    // IDL:com/torvevia/multidimensional/services/transport/corba/AxesViewSpec/setCellSetViewSpec:1.0
    //
    public abstract void
    setCellSetViewSpec(CellSetViewSpec cellSetViewSpec);

    public abstract ViewAxisViewSpec
    getRowAxisViewSpec();

    public abstract void
    setRowAxisViewSpec(ViewAxisViewSpec rowViewSpec);

    public abstract ViewAxisViewSpec
    getColumnAxisSpec();

    public abstract void
    setColumnAxisViewSpec(ViewAxisViewSpec columnViewSpec);

    public abstract SliceAxisViewSpec
    getSliceAxisViewSpec();

    public abstract void
    setSliceAxisViewSpec(SliceAxisViewSpec sliceViewSpec);

    /**
     * Reads the members in declaration order; AxesViewSpecHelper.type() lists them in the same order.
     */
    public void
    _read(InputStream in)
    {
        rowViewSpec = ViewAxisViewSpecHelper.read(in);
        columnViewSpec = ViewAxisViewSpecHelper.read(in);
        sliceViewSpec = SliceAxisViewSpecHelper.read(in);
    }

    public void
    _write(OutputStream out)
    {
        // Must write in the same order that _read reads; swapping row and column here would
        // exchange the axes on the receiving side.
        ViewAxisViewSpecHelper.write(out, rowViewSpec);
        ViewAxisViewSpecHelper.write(out, columnViewSpec);
        SliceAxisViewSpecHelper.write(out, sliceViewSpec);
    }

    public TypeCode
    _type()
    {
        return AxesViewSpecHelper.type();
    }
}
