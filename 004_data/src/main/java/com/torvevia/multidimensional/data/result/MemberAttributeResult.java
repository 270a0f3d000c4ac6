/*
 * One attribute or property value of a member: its data type, specification, value and a null
 * flag.
 */
package com.torvevia.multidimensional.data.result;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;

public interface MemberAttributeResult {
	public DataType getDataType();

	public String getSpecification();

	public Property getValue();

	public boolean isNull();
}
