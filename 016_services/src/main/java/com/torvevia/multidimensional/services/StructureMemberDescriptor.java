package com.torvevia.multidimensional.services;

/**
 * Descriptor class for Structure members
 */
public class StructureMemberDescriptor implements Loggable 
{
	/**
	 * Unique name of the structure member
	 */
	private String uniquename;
	
	/**
	 * Caption of the structure member
	 */
	private String caption;
	
	/**
	 * Constructor for the Structure Member containing zero length string for unique name and caption
	 */
	public StructureMemberDescriptor()
	{
		// Empty strings keep the getters from returning null for a default instance.
		this("", "");
	}
	
	/**
	 * Constructor for the Structure Member with specified unique name & caption
	 * @param uniquename
	 * @param caption
	 */
	public StructureMemberDescriptor(String uniquename, String caption)
	{
		this.uniquename = uniquename;
		this.caption = caption;
	}
	
	/** Get uniquename of structure member */
	public String getUniquename()
	{
		return uniquename;
	}

	/** Set uniquename of structure member */
	public void setUniquename(String uniquename)
	{
		this.uniquename = uniquename;
	}

	/** Get caption of structure member */
	public String getCaption()
	{
		return caption;
	}

	/**  Set caption of structure member */
	public void setCaption(String caption)
	{
		this.caption = caption;
	}

	/** Overridden toString method */
	public String toString(int indent)
	{
		ToStringHelper helper = new ToStringHelper(StructureMemberDescriptor.class, indent);
		
		helper.addAttribute("uniquename", this.uniquename);
		helper.addAttribute("caption", this.caption);
		
		return helper.getResult();
	}
}
