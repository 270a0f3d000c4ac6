/*
 * Holds the state of a CORBA value type describing a calculation operator: name, operator text,
 * operand count, bracket and range flags, function category, and short and long descriptions.
 * _read and _write handle the eight fields in one fixed order, and
 * CalculationOperatorDescriptorHelper.type() repeats that order. Adding or moving a field means
 * changing all three together.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class CalculationOperatorDescriptor
        implements StreamableValue
{
    protected String name;
    protected String operatorText;
    protected int numberOfOperands;
    protected boolean supportBracket;
    protected boolean supportRange;
    /**
     * This field travels as its enum code through CalculationFunctionTypeHelper, so it must not be
     * null when _write runs.
     */
    protected CalculationFunctionType functionType;
    protected String shortDescription;
    protected String longDescription;
    private static String[] _OB_truncatableIds_ = new String[]
    { CalculationOperatorDescriptorHelper.id() };

    public String[] _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }

    public void _read(InputStream in)
    {
        name = in.read_wstring();
        operatorText = in.read_wstring();
        // A CORBA long maps to a 32-bit Java int, so this count reads and writes with read_long
        // and write_long.
        numberOfOperands = in.read_long();
        supportBracket = in.read_boolean();
        supportRange = in.read_boolean();
        functionType = CalculationFunctionTypeHelper.read(in);
        shortDescription = in.read_wstring();
        longDescription = in.read_wstring();
    }

    public void _write(OutputStream out)
    {
        out.write_wstring(name);
        out.write_wstring(operatorText);
        out.write_long(numberOfOperands);
        out.write_boolean(supportBracket);
        out.write_boolean(supportRange);
        CalculationFunctionTypeHelper.write(out,functionType);
        out.write_wstring(shortDescription);
        out.write_wstring(longDescription);
    }

    public TypeCode _type()
    {
        return CalculationOperatorDescriptorHelper.type();
    }

}
