package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import java.util.List;

/**
 * This datatype describes exceptions
 */
public class ExceptionDescriptor implements Loggable
{

	/**
	 * First structure	
	 */
	private StructureMemberIdentifier firstStructureIdentifier;

	/**
	 * second structure
	 */
	private StructureMemberIdentifier secondStructureIdentifier;
	
	/**
	 * target structure
	 */
	private StructureMemberIdentifier targetStructureIdentifier;

	/**
	 * Set of one or more rules to apply
	 */
	private List<ExceptionRule> exceptionRules;

	/* This is used to apply exceptions on a member selection
	 * By default no sub set is specified
	 */
	private QuerySubsetDescriptor selectionDescriptor;

	/**
	 * axis on which to apply the exception
	 * if none defined, NONE is specified
	 */
	private AxisToApplyBicsExceptionEnum axisToApplyException;
	
	/**
	 * this boolean specifies if the exception should be applied on data cells
	 */
	private boolean isApplyExceptionToDataCells;
	
	/* Is changeable, default is true			*/
	private boolean changeable;
	
	/* Is enabled, default is true 			*/
	private boolean enabled;

	/* ID of this descriptor */
	private String id;

	/* Caption of this descriptor */
	private String caption;

	/**
	 *	The constructor for exception descriptor without selection
	 *  ( the selection is QuerySubsetDescriptor.NO_SUBSET_SPECIFIED )
	 *  If the input rules are not valid, the constructor will throw an
	 *  exception
	 */
	public ExceptionDescriptor(
			StructureMemberIdentifier firstStructureIdentifier,
			StructureMemberIdentifier secondStructureIdentifier,
			List<ExceptionRule> exceptionRules)
	{
		// No selection: QuerySubsetDescriptor.NO_SUBSET_SPECIFIED is used.
		this(firstStructureIdentifier, secondStructureIdentifier, exceptionRules, QuerySubsetDescriptor.NO_SUBSET_SPECIFIED);
	}

	/**
	 * @param firstStructureIdentifier
	 * @param secondStructureIdentifier
	 * @param exceptionRules
	 * @param exceptionSelection
	 */
	public ExceptionDescriptor(
			StructureMemberIdentifier firstStructureIdentifier,
			StructureMemberIdentifier secondStructureIdentifier,
			List<ExceptionRule> exceptionRules,
			QuerySubsetDescriptor exceptionSelection
	)
	{
		// No target structure: EMPTY_STRUCTURE_MEMBER is used, not null.
		this(
				firstStructureIdentifier,
				secondStructureIdentifier,
				StructureMemberIdentifier.EMPTY_STRUCTURE_MEMBER,
				exceptionRules,
				exceptionSelection);
	}


	public ExceptionDescriptor(
			StructureMemberIdentifier firstStructureIdentifier,
			StructureMemberIdentifier secondStructureIdentifier,
			StructureMemberIdentifier targetStructureIdentifier,
			List<ExceptionRule> exceptionRules,
			QuerySubsetDescriptor exceptionSelection
	)
	{
		
		// Defaults are assigned before validation; if validation throws, the object is discarded
		// anyway.
		this.changeable = true;
		this.enabled = true;
		
	    this.axisToApplyException = AxisToApplyBicsExceptionEnum.NONE; // By default no exception for the related axis
	    this.isApplyExceptionToDataCells = true; // By default the exception is applied on data cells
	    
	    this.id = "";
	    this.caption = "";
		
		// Both compared structures are required and at least one rule; the target and the
		// selection are stored without checks.
		if(firstStructureIdentifier==null || secondStructureIdentifier==null)  throw new IllegalArgumentException(TransportMessages.getMessage("exception.descriptor.keyfigure.null"));
		if(exceptionRules==null || exceptionRules.size()==0)  throw new IllegalArgumentException(TransportMessages.getMessage("exception.descriptor.rules.empty"));
		
		this.firstStructureIdentifier = firstStructureIdentifier;
		this.secondStructureIdentifier = secondStructureIdentifier;
		this.targetStructureIdentifier = targetStructureIdentifier;
		// The rules list is stored as given, not copied, so later changes by the caller show
		// through here.
		this.exceptionRules = exceptionRules;
		this.selectionDescriptor = exceptionSelection;

	}

	/**
	 * Gets first structure identifier
	 * 
	 * @return StructureMemberIdentifier
	 */
	public StructureMemberIdentifier getFirstStructureIdentifier()
	{
		return firstStructureIdentifier;
	}
	
	/**
	 * Sets first structure identifier
	 * 
	 * @param firstStructureIdentifier StructureMemberIdentifier
	 */
	public void setFirstStructureIdentifier(StructureMemberIdentifier firstStructureIdentifier)
	{
		// Setters skip the constructor checks, so they can set null structures or an empty rules
		// list.
		this.firstStructureIdentifier = firstStructureIdentifier;
	}

	/**
	 * Gets second structure identifier
	 * 
	 * @return StructureMemberIdentifier
	 */
	public StructureMemberIdentifier getSecondStructureIdentifier()
	{
		return secondStructureIdentifier;
	}
	
	/**
	 * Sets second structure identifier
	 * 
	 * @param secondStructureIdentifier StructureMemberIdentifier
	 */
	public void setSecondStructureIdentifier(StructureMemberIdentifier secondStructureIdentifier)
	{
		this.secondStructureIdentifier = secondStructureIdentifier;
	}
	

	public StructureMemberIdentifier getTargetStructureIdentifier() {
		return this.targetStructureIdentifier;
	}

	public void setTargetStructureIdentifier(
			StructureMemberIdentifier targetStructureIdentifier) {
		this.targetStructureIdentifier = targetStructureIdentifier;
	}

	/**
	 * Gets exceptionRules
	 *
	 * @return List <ExceptionRule> 
	 */
	public List<ExceptionRule> getExceptionRules()
	{
		return exceptionRules;
	}

	/**
	 * Accepts null or empty lists, unlike the constructor.
	 */
	public void setExceptionRules(List<ExceptionRule> exceptionRules)
	{
		this.exceptionRules = exceptionRules;
	}
	
	public QuerySubsetDescriptor getSelectionDescriptor() { 
		return this.selectionDescriptor; 
	}
	
	public void setSelectionDescriptor(QuerySubsetDescriptor exceptionSelection) {
		this.selectionDescriptor = exceptionSelection;
	}

	/**
	 * @return Returns the axisToApplyException.
	 */
	public AxisToApplyBicsExceptionEnum getAxisToApplyException() 
	{
		return this.axisToApplyException;
	}
	/**
	 * @param axisToApplyException The axisToApplyException to set.
	 */
	public void setAxisToApplyException(AxisToApplyBicsExceptionEnum axisToApplyException) 
	{
		this.axisToApplyException = axisToApplyException;
	}

	/**
	 * @return Returns the isApplyExceptionToDataCells.
	 */
	public boolean isApplyExceptionToDataCells() 
	{
		return this.isApplyExceptionToDataCells;
	}
	/**
	 * @param isApplyExceptionToDataCells The isApplyExceptionToDataCells to set.
	 */
	public void setApplyExceptionToDataCells(boolean isApplyExceptionToDataCells) 
	{
		this.isApplyExceptionToDataCells = isApplyExceptionToDataCells;
	}

	/**
	 * @return Returns whether the descriptor is changeable.
	 */
	public boolean isChangeable() 
	{
		return this.changeable;
	}
	/**
	 * @param changeable The changeable to set.
	 */
	public void setChangeable(boolean changeable)
	{
		this.changeable = changeable;
	}
	
	/**
	 * @return Returns whether the descriptor is enabled.
	 */
	public boolean isEnabled() 
	{
		return this.enabled;
	}
	/**
	 * @param enabled The enabled to set.
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
     * @return Returns id.
     */
    public String getId()
    {
        return id;
    }
    /**
     * @param id The id to set.
     */
    public void setId(String id)
    {
        this.id = id;
    }

    public String getCaption()
    {
        return caption;
    }
    public void setCaption(String caption)
    {
    	this.caption = caption;
    }


	/**
	 * Returns a string representation of this object useful for tracing.
	 */
	@Override
	public String toString(int indent)
	{ 
	    final ToStringHelper helper = new ToStringHelper(ExceptionDescriptor.class, indent);

	    helper.addAttribute("firstStructureIdentifier", firstStructureIdentifier);
	    helper.addAttribute("secondStructureIdentifier", secondStructureIdentifier);
	    helper.addAttribute("targetStructureIdentifier", targetStructureIdentifier);
	    // Trace prints every field, including caption and id, which default to "".
	    helper.addCollection("exceptionRules", exceptionRules);
	    helper.addAttribute("selectionDescriptor", selectionDescriptor);
	    helper.addAttribute("changeable", Boolean.valueOf(changeable));
	    helper.addAttribute("enabled", Boolean.valueOf(enabled));
	    helper.addAttribute("id", id);
	    helper.addAttribute("isApplyExceptionToDataCells", Boolean.valueOf(isApplyExceptionToDataCells));
	    // Defaults to NONE, so this is never null unless set to null through the setter.
	    helper.addAttribute("axisToApplyException", axisToApplyException);
	    helper.addAttribute("caption", caption);

	    return helper.getResult();    
	}
	
}
