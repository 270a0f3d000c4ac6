package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * This is a base class for all of the ConditionCriteria types. 
 * Each criteria type has ID, operator comparison and first member and second member
 * (e.g. measures, members of a dimension, etc.).
 * The information about the criteria type and the condition itself is contained in 
 * the members of the class.
 */
public abstract class ConditionCriteriaDescriptor 
    implements StreamableValue
{
	/**
	 * The ID of the criteria condition.
	 */
	protected int criteriaId;
	/**
	 * First member (e.g. measure, dimension) of a condition.
	 */
	protected StructureMemberIdentifier firstStructureMemberIdentifier;
	/**
	 * Second member (e.g. measure, dimension) of a condition.
	 */
	protected StructureMemberIdentifier secondStructureMemberIdentifier;
    /**
     * Comparison operator for a condition.
     */
	protected ConditionCriteriaComparisonOperatorEnum operator;
	/**
	 * Value of a condition.
	 */
	protected double value;
	/**
	 * Value if the criteria uses two values for the comparison.
	 */
	protected double lowValue;
    /**
     * Value if the criteria uses two values for the comparison.
     */
	protected double highValue;
		
	/**
	 * Lists only the base descriptor id, so a receiver that does not know a subclass can truncate
	 * the value to this base type.
	 */
	private static String[] truncatableIds = 
	   {ConditionCriteriaDescriptorHelper.id()};
	
	public String[] _truncatable_ids() 
	{
		return truncatableIds;
    }

	/**
	 * Field order must match _write exactly: id, both member identifiers, operator, then value,
	 * lowValue and highValue.
	 */
	public void _read(InputStream in) 
	{ 
	   criteriaId = in.read_long(); 
	   firstStructureMemberIdentifier = StructureMemberIdentifierHelper.read(in);
	   secondStructureMemberIdentifier = StructureMemberIdentifierHelper.read(in);
	   operator = ConditionCriteriaComparisonOperatorEnumHelper.read(in);
	   
	   value = in.read_double();
	   lowValue = in.read_double();
	   highValue = in.read_double();
	}
	
	/**
	 * All three doubles are always written, even when the operator uses only one of them or only
	 * the low and high pair.
	 */
	public void _write(OutputStream out)
	{
	   out.write_long(criteriaId);
	   StructureMemberIdentifierHelper.write(out, firstStructureMemberIdentifier);
	   StructureMemberIdentifierHelper.write(out, secondStructureMemberIdentifier);
	   ConditionCriteriaComparisonOperatorEnumHelper.write(out, operator);
	   
	   out.write_double(value);
	   out.write_double(lowValue);
	   out.write_double(highValue);
	}
	
	public TypeCode _type() 
	{ 
	   return ConditionCriteriaDescriptorHelper.type(); 
	}
}
