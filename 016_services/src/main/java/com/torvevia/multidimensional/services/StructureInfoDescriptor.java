package com.torvevia.multidimensional.services;

/**
 * Class to hold metadata information about structure and Key Figures
 */
public class StructureInfoDescriptor implements Loggable
{

	/**
	 * Descriptor object containing information about first or only structure in the query
	 */
	private StructureDescriptor firstStructure;

	/**
	 * Descriptor object containing information about second structure in the query 
	 */
	private StructureDescriptor secondStructure;

	/**
	 * Default Key Figure for the structure
	 */
	private StructureMemberDescriptor defaultKeyFigure;

	/**
	 * Total number of structures
	 */
	private int structureCount;

	/**
	 * Default constructor for this class
	 */
	public StructureInfoDescriptor()
	{
		// Defaults hold empty placeholder objects rather than nulls, and a count of zero.
		this(new StructureDescriptor(), new StructureDescriptor(), new StructureMemberDescriptor(), 0);
	}

	/**
	 * Constructor for structure info containing information for all the structure members
	 */
	public StructureInfoDescriptor(StructureDescriptor firstStructure, StructureDescriptor secondStructure, StructureMemberDescriptor defaultKeyFigure, int structureCount)
	{
		this.firstStructure = firstStructure;
		this.secondStructure = secondStructure;
		this.defaultKeyFigure = defaultKeyFigure;
		// The count is not checked against which structures are filled in.
		this.structureCount = structureCount;
	}

	/**
	 * Get default key figure for the Structure 
	 */
	public StructureMemberDescriptor getDefaultKeyFigure()
	{
		return defaultKeyFigure;
	}

	/**
	 * Set default key figure for the Structure 
	 */
	public void setDefaultKeyFigure(StructureMemberDescriptor structureMemberDescriptor)
	{
		this.defaultKeyFigure = structureMemberDescriptor;
	}

	/**
	 * Get descriptor object containing information about first structure 
	 */
	public StructureDescriptor getFirstStructure()
	{
		return firstStructure;
	}

	/**
	 * Set descriptor object containing information about first structure 
	 */
	public void setFirstStructure(StructureDescriptor structure)
	{
		this.firstStructure = structure;
	}

	/**
	 * Get descriptor object containing information about second structure 
	 */
	public StructureDescriptor getSecondStructure()
	{
		return secondStructure;
	}

	/**
	 * Set descriptor object containing information about second structure 
	 */
	public void setSecondStructure(StructureDescriptor structure)
	{
		this.secondStructure = structure;
	}

	/**
	 * Get total number of structures
	 */
	public int getStructureCount()
	{
		return this.structureCount;
	}

	/**
	 * Set total number of structures
	 */
	public void setStructureCount(int structureCount)
	{
		this.structureCount = structureCount;
	}

	/** Overridden toString method */
	public String toString(int indent)
	{
		ToStringHelper helper = new ToStringHelper(StructureInfoDescriptor.class, indent);

		// Nested descriptors are added as attributes rather than expanded collections.
		helper.addAttribute("firstStructure", this.firstStructure);
		helper.addAttribute("secondStructure", this.secondStructure);
		helper.addAttribute("defaultKeyFigure", this.defaultKeyFigure);
		helper.addAttribute("structureCount", this.structureCount);

		return helper.getResult();
	}

	/** Whether structure has a default key figure or not */
	public boolean hasDefaultKeyFigure()
	{
		// A key figure with an empty unique name, as the default constructor creates, counts as
		// absent.
		if ((defaultKeyFigure != null) && (!"".equals(defaultKeyFigure.getUniquename())))
		{
			return true;
		}

		return false;
	}

}
