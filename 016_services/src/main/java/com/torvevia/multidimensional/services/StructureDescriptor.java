package com.torvevia.multidimensional.services;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor for Structures
 */
public class StructureDescriptor implements Loggable
{
	/**
	 * Unique name of the structure
	 */
	private String uniquename;
	
	/**
	 * Caption of the structure
	 */
	private String caption;
	
	/**
	 * Does this structure has key figure(s)
	 */
	private boolean hasKeyFigure;
	
	/**
	 * List of all structure members(i.e. Key figures) in the structure  
	 */
	private List<StructureMemberDescriptor> structureMembers;
	
	/**
	 * List of selected structure members(i.e. Key figures)  
	 */
	private List<StructureMemberDescriptor> selectedStructureMembers;
	
	/**
	 * Default StructureDescritpor constructor 
	 */
	public StructureDescriptor()
	{
		// Empty names and fresh empty lists, so the getters never return null for a default
		// instance.
		this("", "", new ArrayList<StructureMemberDescriptor>(), new ArrayList<StructureMemberDescriptor>(), false);
	}

	/**
	 * StructureDescriptor constructor 
	 */
	public StructureDescriptor(String uniquename, String caption, List<StructureMemberDescriptor> structureMembers, List<StructureMemberDescriptor> selectedStructureMembers, boolean hasKeyFigures)
	{
		this.uniquename = uniquename;
		this.caption = caption;
		// The lists are stored by reference, so changes made by the caller or through the getters
		// alter this descriptor.
		this.structureMembers = structureMembers;
		this.selectedStructureMembers = selectedStructureMembers;
		// The key figure flag is set independently and is not derived from the member lists.
		this.hasKeyFigure = hasKeyFigures;
	}

	/**
	 * Get uniquename of the structure
	 */
	public String getUniquename()
	{
		return uniquename;
	}

	/**
	 * Set uniquename of the structure
	 */
	public void setUniquename(String uniquename)
	{
		this.uniquename = uniquename;
	}

	/**
	 * Get caption of the structure
	 */
	public String getCaption()
	{
		return caption;
	}

	/**
	 * Set caption of the structure
	 */
	public void setCaption(String caption)
	{
		this.caption = caption;
	}

	/**
	 * Check whether structure has Key Figures 
	 */
	public boolean hasKeyFigure()
	{
		return this.hasKeyFigure;
	}

	/**
	 * Whether this structure has key figures or not 
	 */
	public void setKeyFigure(boolean hasKeyFigure)
	{
		this.hasKeyFigure = hasKeyFigure;
	}

	/**
	 * Get a list of all the structure members (ie Key Figures) 
	 */
	public List<StructureMemberDescriptor> getStructureMembers()
	{
		return this.structureMembers;
	}

	/**
	 * Set a list of all the structure members (ie Key Figures) 
	 */
	public void setStructureMembers(List<StructureMemberDescriptor> structureMembers)
	{
		this.structureMembers = structureMembers;
	}

	/**
	 * Get a list of all selected structure members (ie Key Figures) 
	 */
	public List<StructureMemberDescriptor> getSelectedStructureMembers()
	{
		return this.selectedStructureMembers;
	}

	/**
	 * Set a list of all selected structure members (ie Key Figures) 
	 * @param selectedStructureMembers
	 */
	public void setSelectedStructureMembers(List<StructureMemberDescriptor> selectedStructureMembers)
	{
		this.selectedStructureMembers = selectedStructureMembers;
	}
	
	/** Overridden toString method */
	public String toString(int indent)
	{
		ToStringHelper helper = new ToStringHelper(StructureDescriptor.class, indent);
		
		helper.addAttribute("uniquename", this.uniquename);
		helper.addAttribute("caption", this.caption);
		helper.addAttribute("hasKeyFigure", this.hasKeyFigure);
		helper.addCollection("structureMembers", this.structureMembers);
		helper.addCollection("selectedStructureMembers", this.selectedStructureMembers);
		
		return helper.getResult();
	}
}
