/*
 * Abstract CORBA value type for a condition. It holds three wide-string names, a logic operator
 * joining its criteria, the criteria array, an active flag and a text. _read and _write marshal
 * these fields in one fixed sequence that must mirror the member order in
 * ConditionDescriptorHelper.type(). Because the class is abstract, only a concrete subclass can be
 * instantiated when a value is unmarshalled.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class ConditionDescriptor
    implements StreamableValue
{

    public ConditionDescriptor()
    {
    }

    public String[] _truncatable_ids()
    {
        // Returns the single-entry array holding this type's own repository id.
        return truncatableIds;
    }

    public void _read(InputStream in)
    {
        // This order is the wire format. Changing it here without matching changes in _write and
        // in the helper's TypeCode shifts every field read after it.
        uniqueName = in.read_wstring();
        hierarchyUniqueName = in.read_wstring();
        hierarchyLevel = in.read_wstring();
        // The operator travels as a ulong through its helper, and the criteria array uses the
        // format of ConditionCriteriaDescriptorArrayHelper.
        criteriaLogicOperator = ConditionCriteriaLogicOperatorEnumHelper.read(in);
        conditionCriterias = ConditionCriteriaDescriptorArrayHelper.read(in);
        active = in.read_boolean();
        text = in.read_wstring();
    }

    public void _write(OutputStream out)
    {
        out.write_wstring(uniqueName);
        out.write_wstring(hierarchyUniqueName);
        out.write_wstring(hierarchyLevel);
        ConditionCriteriaLogicOperatorEnumHelper.write(out, criteriaLogicOperator);
        ConditionCriteriaDescriptorArrayHelper.write(out, conditionCriterias);
        // The boolean is written between the criteria array and text, matching the read sequence
        // exactly.
        out.write_boolean(active);
        out.write_wstring(text);
    }

    public TypeCode _type()
    {
        return ConditionDescriptorHelper.type();
    }

    protected String uniqueName;
    protected String hierarchyUniqueName;
    protected String hierarchyLevel;
    protected ConditionCriteriaLogicOperatorEnum criteriaLogicOperator;
    protected ConditionCriteriaDescriptor conditionCriterias[];
    protected boolean active;
    protected String text;
    private static String truncatableIds[] = {
        ConditionDescriptorHelper.id()
    };

}
