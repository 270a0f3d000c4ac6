package com.torvevia.multidimensional.data.result;

import com.torvevia.multidimensional.data.admin.Strings;
import com.torvevia.multidimensional.data.metadata.MemberProperty;

import java.sql.Date;

/**
 *	This interface represents a virtual column (name/datatype/isNullable) of values.  An array of these values
 *	defines each row in a RowResultSet.
 *
 */
public interface MemberPropertyValue
{


	/**
	 * Property that this value belongs to.
	 */
	public MemberProperty getMemberProperty();

	/**
	 * Check before calling a getter; a null value has no defined typed result.
	 */
	public boolean isNull();


	public int getIntegerValue();

	public double getDoubleValue();

	public String getStringValue();

	public Strings getStringsValue();

	public boolean getBooleanValue();

	public Date getDateValue();
}
