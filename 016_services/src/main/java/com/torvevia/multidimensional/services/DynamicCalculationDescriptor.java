package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Class used to create/edit dynamic calculations and for call back
 */
public class DynamicCalculationDescriptor implements Loggable
{
	/**
	 * Each constant carries a code string returned by toString instead of the constant name, e.g.
	 * CUMULATIVE_SUM gives "SUM", so the code, not name(), is what appears in output.
	 */
	public enum DynamicCalculationType
	{
		// toString() returns the code of each dynamic calculation type
		
		MOVING_MINIMUM ("MOVING_MIN"),
		MOVING_MAXIMUM ("MOVING_MAX"),
		CUMULATIVE_SUM ("SUM"),
		CUMULATIVE_SUM_OF_ROUNDED_VALUES ("SUM_ROUNDED"),
		COUNTER ("COUNTER"),
		COUNTER_FOR_NORMAL_VALUES ("COUNTER_ONLY_NORMAL"),
		MOVING_AVERAGE ("MOVING_AVERAGE"),
		MOVING_AVERAGE_FOR_NORMAL_VALUES ("MOVING_AVERAGE_ONLY_NORMAL"),
		RANK ("RANK"),
		RANK_OLYMPIC ("RANK_OLYMPIC"),
		NORMALIZE_GROUP_RESULT ("NORMALIZE_GROUP_RESULT"),
        NORMALIZE_OVERALL_RESULT ("NORMALIZE_OVERALL_RESULT");
		
		private String name;
		
		private DynamicCalculationType(String name) {
			this.name = name;
		}
		
		@Override
		public String toString()
		{
			return this.name;
		}		
	}
	
	//---------------------------------------------------------------------------
	// data members 
	//---------------------------------------------------------------------------
	
	/* Caption of the Dynamic calculation
	 * never null */
	private String caption;
	
	/* Dynamic calculation member Name
	 * never null */
	private String memberName;

	/* Type of the dynamic calculation */
	private DynamicCalculationType dynamicCalcType;

	/* SiblingResultUniqueName is the unique name of the member that you want
	 * the Dynamic calculation parameter to be inserted after or before
	 * May be empty if you want the parameter to be inserted at the end or beginning
	 * never null */
	private String siblingMemberUniqueName;

	/* InsertAfter is False if the Dynamic calculation parameter should be inserted before the sibling member;
	 * otherwise is True. */
	private boolean insertAfter;

	//---------------------------------------------------------------------------
	// Constructor
	//---------------------------------------------------------------------------
	
	/**
	 * Constructor.
	 * @param caption caption of DynamicCalculation - can be null.
	 * @param memberName Name of Dynamic calculation member - cannot be null or empty.
	 * @param dynamicCalcType type of Dynamic calculation. Cannot be null.
	 */
	public DynamicCalculationDescriptor(String caption, String memberName,
			DynamicCalculationType dynamicCalcType) {
		// Short form: empty sibling name and insertAfter false.
		this(caption,memberName, dynamicCalcType,"",false);
	}

	/**
	 * Full Constructor.
     * @param caption caption of DynamicCalculation - can be null.
     * @param memberName Name of Dynamic calculation member - cannot be null or empty.
     * @param dynamicCalcType type of Dynamic calculation. Cannot be null.
     * @param siblingMemberUniqueName unique name of the member that you want
	 * the Dynamic calculation parameter to be inserted after or before
	 * May be empty if you want the parameter to be inserted at the end or beginning
     * @param insertAfter True if the Dynamic calculation parameter should be inserted after the sibling member;
	 * otherwise is false  
	 */
	public DynamicCalculationDescriptor(String caption, String memberName,
			DynamicCalculationType dynamicCalcType,
			String siblingMemberUniqueName,
			boolean insertAfter) {

		// Type and member name are checked before anything is assigned, so an invalid call leaves
		// no partly built object.
		if (dynamicCalcType==null) {
			throw new IllegalArgumentException(
					TransportMessages.getMessage("dynamic.calculation.type.empty")
					);
		}
		if (memberName==null || memberName.length()==0) {
			throw new IllegalArgumentException(
					TransportMessages.getMessage("dynamic.calculation.member.name.empty"));
		}
		// Null caption and sibling name are normalised to "" so the getters never return null
		// after construction; an empty sibling name means insert at the end or beginning.
		if (caption==null) {
			caption = "";
		}
		if (siblingMemberUniqueName==null) {
		    siblingMemberUniqueName = "";
		}

		this.caption = caption;
		this.memberName = memberName;
		this.dynamicCalcType = dynamicCalcType;
		this.siblingMemberUniqueName = siblingMemberUniqueName;
		this.insertAfter = insertAfter;

	}

	//---------------------------------------------------------------------------
	// Getters / Setters
	//---------------------------------------------------------------------------

	public String getCaption() {
		return this.caption;
	}
	
	/**
	 * Setters skip the constructor's checks and null normalisation, so they can break the "never
	 * null" rules on these fields.
	 */
	public void setCaption(String caption) {
        this.caption = caption;
    }

	public String getMemberName() {
		return this.memberName;
	}

	public void setMemberName(String memberName) {
	    this.memberName = memberName;
	}

	/**
	 * @return the dynamicCalcType
	 */
	public DynamicCalculationType getDynamicCalcType() {
		return this.dynamicCalcType;
	}

	/** Setter.
	 * @param dynamicCalcType the dynamicCalcType to set
	 */
	public void setDynamicCalcType(DynamicCalculationType dynamicCalcType) {
		this.dynamicCalcType = dynamicCalcType;
	}

	/**
	 * @return the SiblingMemberUniqueName
	 */
	public String getSiblingMemberUniqueName() {
		return this.siblingMemberUniqueName;
	}

	/** Setter.
	 * @param siblingMemberUniqueName the siblingMemberUniqueName to set
	 */
	public void setSiblingMemberUniqueName(String siblingMemberUniqueName) {
		this.siblingMemberUniqueName = siblingMemberUniqueName;
	}

	/**
	 * @return the insertAfter
	 */
	public boolean isInsertAfter() {
		return this.insertAfter;
	}

	/** Setter.
	 * @param insertAfter the insertAfter to set
	 */
	public void setInsertAfter(boolean insertAfter) {
		this.insertAfter = insertAfter;
	}

	/**
	 * Returns the quoted member name, used to select explicitly the
	 * dynamic calculation member.
	 * @return string expression
	 */
	public String getSelfContainExpression()
	{
	    // Depends on memberName being non-null, which holds only while setMemberName is not given
	    // null.
	    return FormulaSyntax.quote(this.memberName);
	}
	
    //---------------------------------------------------------------------------
    // Utility functions
    //---------------------------------------------------------------------------

	/**
	 * Returns a string representation of this object useful for tracing.
	 */
	@Override
	public String toString(int indent)
	{
	    final ToStringHelper helper = new ToStringHelper(DynamicCalculationDescriptor.class, indent);
	
	    helper.addAttribute("caption", this.caption);
	    helper.addAttribute("memberName", this.memberName);
	    // Throws NullPointerException if setDynamicCalcType was given null.
	    helper.addAttribute("dynamicCalcType", this.dynamicCalcType.toString());
	    helper.addAttribute("siblingMemberUniqueName", this.siblingMemberUniqueName);
	    helper.addAttribute("insertAfter", Boolean.valueOf(this.insertAfter));

	    return helper.getResult();
	}

}
