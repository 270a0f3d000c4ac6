/*
 * Derives a semantic sub-type from a dimension type and an optional member type, both fixed at
 * construction. An UNKNOWN member type takes priority over the dimension. Otherwise the dimension
 * type is mapped through OdaToBicsSemanticValueTypeConverter.
 */
package com.torvevia.multidimensional.data.provider.selector.optional;

import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderInfoObjectMemberSubTypeSupport;

public class ProviderInfoObjectMemberSubTypeSupport implements IProviderInfoObjectMemberSubTypeSupport 
{
	private final MemberType memberType;
	private final DimensionType dimensionType;
	
	/**
	 * @param dimensionType dimension type of the info object
	 * @param memberType member type; may be null
	 */
	public static ProviderInfoObjectMemberSubTypeSupport getInstance(DimensionType dimensionType, MemberType memberType)
	{
		return new ProviderInfoObjectMemberSubTypeSupport(dimensionType, memberType);
	}
	
	private ProviderInfoObjectMemberSubTypeSupport(DimensionType dimensionType, MemberType memberType)
	{
		this.dimensionType = dimensionType;
		this.memberType = memberType;
	}

	/**
	 * @see IProviderInfoObjectMemberSubTypeSupport#getSubType()
	 */
	public SemanticValueType getSubType() 
	{		
		// A null member type does not force UNKNOWN. For example, null with a TIME dimension
		// yields TIME, while UNKNOWN with a TIME dimension yields UNKNOWN.
		if (memberType != null && memberType == MemberType.UNKNOWN) 
		{
			return SemanticValueType.UNKNOWN;
		} 
		return OdaToBicsSemanticValueTypeConverter.fromDimensionTypeToSemanticValueType(dimensionType);
	}
}
