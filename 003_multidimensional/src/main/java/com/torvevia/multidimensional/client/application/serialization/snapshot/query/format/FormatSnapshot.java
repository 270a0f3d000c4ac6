/*
 * Records the number format attached to one member of a hierarchy: category, decimal places,
 * thousand separator use, negative number style and scaling. Every field is a plain value set and
 * read directly, and the constructor is private, so instances come from getInstance.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query.format;

import com.torvevia.multidimensional.sdk.framework.query.cellformatting.EnumsForCellFormat.CategoryType;
import com.torvevia.multidimensional.sdk.framework.query.cellformatting.EnumsForCellFormat.NegativeFormatType;
import com.torvevia.multidimensional.sdk.framework.query.cellformatting.EnumsForCellFormat.ScaleNumberType;

/**
 * Number Format snapshot class.
 */

public class FormatSnapshot
{
	/**
	 * Together with memberUniqueName this identifies which member the format is recorded for; both
	 * start as null.
	 */
	private String hierarchyUniqueName;
	private String memberUniqueName;
	private CategoryType categoryType;
	/**
	 * Defaults to 0, and the setter stores any int it is given unchanged, negative values
	 * included.
	 */
	private int decimalPlaces;
	/**
	 * Defaults to false; its accessors use the is and set prefixes, unlike the get prefix on the
	 * enum fields.
	 */
	private boolean isThousandSeparatorUsed;
	/**
	 * Enum settings stay null until set, so a fresh snapshot carries no negative number or scale
	 * format.
	 */
	private NegativeFormatType negativeNumberFormatType;
	private ScaleNumberType scaleNumberFormatType;
	
	private FormatSnapshot()	
	{
	}	

	public static FormatSnapshot getInstance()
	{
		return new FormatSnapshot();
	}

	public void setHierarchyUniqueName(String hierarchyUniqueName)
	{
		this.hierarchyUniqueName = hierarchyUniqueName;
	}

	public String getHierarchyUniqueName()
	{
		return this.hierarchyUniqueName;
	}

	public void setMemberUniqueName(String memberUniqueName)
	{
		this.memberUniqueName = memberUniqueName;
	}

	public String getMemberUniqueName()
	{
		return this.memberUniqueName;
	}

	public void setCategoryType(CategoryType categoryType)
	{
		this.categoryType = categoryType;
	}

	public CategoryType getCategoryType()
	{
		return this.categoryType;
	}

	public void setDecimalPlaces(int decimalPlaces)
	{
		this.decimalPlaces = decimalPlaces;
	}

	public int getDecimalPlaces()
	{
		return decimalPlaces;
	}

	public void setThousandSeparatorUsed(boolean isThousandSeparatorUsed)
	{
		this.isThousandSeparatorUsed = isThousandSeparatorUsed;
	}

	public boolean isThousandSeparatorUsed()
	{
		return isThousandSeparatorUsed;
	}

	public void setNegativeNumberFormatType(NegativeFormatType negativeNumberFormatType)
	{
		this.negativeNumberFormatType = negativeNumberFormatType;
	}

	public NegativeFormatType getNegativeNumberFormatType()
	{
		return negativeNumberFormatType;
	}

	public void setScaleNumberFormatType(ScaleNumberType scaleNumberFormatType)
	{
		this.scaleNumberFormatType = scaleNumberFormatType;
	}

	public ScaleNumberType getScaleNumberFormatType()
	{
		return scaleNumberFormatType;
	}
}
