/*
 * Carries one drill request across CORBA as a value type made of an axis, a drill type, a drill
 * operator, a hierarchy unique name, a tuple index and the returnResultTupleIndex flag. _read and
 * _write stream these six fields in one fixed order that the receiving side must follow exactly.
 * _type and _truncatable_ids tie the value to the TypeCode and repository id from
 * DrillOperationDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

//
// IDL:com/torvevia/multidimensional/services/transport/corba/DrillOperationDescriptor:1.0
//
/**
 * Value type describing a drill on one tuple of an axis; member order follows DrillOperationDescriptorHelper.type().
 */
public abstract class DrillOperationDescriptor implements StreamableValue
{
    protected AxisType drillAxis;
    protected QueryDrillTypeEnum drillType;
    protected QueryDrillOperatorEnum drillOperator;
    protected String drillHierarchyUniqueName;
    /**
     * This is sent as an IDL long, so any signed 32-bit value passes, and nothing here checks it
     * against the axis.
     */
    protected int drillTupleIndex;
    protected boolean returnResultTupleIndex;

    /**
     * Only this type's own id is listed, so a receiver that lacks the type has no base type to
     * truncate it to.
     */
    private static String[] _OB_truncatableIds_ =
    {
        DrillOperationDescriptorHelper.id()
    };

    public String[]
    _truncatable_ids()
    {
        return _OB_truncatableIds_;
    }

    /**
     * Reads the members in declaration order; DrillOperationDescriptorHelper.type() lists them in the same order.
     */
    public void
    _read(InputStream in)
    {
        // Each enum is decoded by its own helper. Every read consumes exactly what the matching
        // call in _write produced, so reordering any two lines shifts every field that follows.
        drillAxis = AxisTypeHelper.read(in);
        drillType = QueryDrillTypeEnumHelper.read(in);
        drillOperator = QueryDrillOperatorEnumHelper.read(in);
        drillHierarchyUniqueName = in.read_wstring();
        drillTupleIndex = in.read_long();
        returnResultTupleIndex = in.read_boolean();
    }

    public void
    _write(OutputStream out)
    {
        // The write order must stay identical to the read order in _read.
        AxisTypeHelper.write(out, drillAxis);
        QueryDrillTypeEnumHelper.write(out, drillType);
        QueryDrillOperatorEnumHelper.write(out, drillOperator);
        out.write_wstring(drillHierarchyUniqueName);
        out.write_long(drillTupleIndex);
        out.write_boolean(returnResultTupleIndex);
    }

    public TypeCode
    _type()
    {
        return DrillOperationDescriptorHelper.type();
    }
}
