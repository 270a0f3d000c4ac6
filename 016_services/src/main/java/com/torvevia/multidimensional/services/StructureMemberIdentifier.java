package com.torvevia.multidimensional.services;

/**
 * 
 * Identifier for structure members. 
 *
 */
public class StructureMemberIdentifier implements Loggable
{
	/**
	 * Shared empty instance; it is mutable through the setters, so changing it affects every user.
	 */
	public static final StructureMemberIdentifier EMPTY_STRUCTURE_MEMBER = new StructureMemberIdentifier();

	/**
	 * Unique name of the structure this member belongs to
	 */
	private String structureUniqueName;
	
	/**
	 * Unique name of structure member 
	 */
	private String structureMemberUniqueName;
	
	/**
	 * Default constructor containing zero length string for structure and structure member unique names
	 */
	public StructureMemberIdentifier()
	{
		this("", "");
	}
	
	/**
	 * Constructor for StructureMemberIdentifier with specified unique names
	 * @param structureName
	 * @param structureMemberName
	 */
	public StructureMemberIdentifier(String structureName, String structureMemberName)
	{
		this.structureUniqueName = structureName;
		this.structureMemberUniqueName = structureMemberName;
	}
	
	/** Get uniquename of the structure */
	public String getStructureUniqueName()
	{
		return structureUniqueName;
	}

	/** Set uniquename of the structure */
	public void setStructureUniqueName(String structureName)
	{
		// Null becomes an empty string so equals and hashCode never meet a null field.
		if (structureName == null)
		{
			this.structureUniqueName = "";
			return;
		}
		
		this.structureUniqueName = structureName;
	}

	/** Get uniquename of structure member */
	public String getStructureMemberUniqueName()
	{
		return structureMemberUniqueName;
	}

	/**  Set uniquename of structure member */
	public void setStructureMemberUniqueName(String structureMemberName)
	{
		if (structureMemberName == null)
		{
			this.structureMemberUniqueName = "";
			return;
		}
		
		this.structureMemberUniqueName = structureMemberName;
	}

	/** Whether StructureMemberIdentifier is empty or not */
	public boolean isEmpty()
	{
		// Only the structure name decides emptiness; a member name alone does not make it
		// non-empty.
		return structureUniqueName.equals("");
	}
	
	/** Equals checker */
	public boolean equals(StructureMemberIdentifier structureMemberDescriptor) 
	{
		return this.structureUniqueName.equals(structureMemberDescriptor.getStructureUniqueName()) && this.structureMemberUniqueName.equals(structureMemberDescriptor.getStructureMemberUniqueName());
	}
	
	/** Hash function */
	@Override
	public int hashCode() 
	{
		// Mixes both names so identifiers that differ in either name usually hash differently.
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + structureMemberUniqueName.hashCode();
		result = PRIME * result + structureUniqueName.hashCode();
		return result;
	}

	/** Overridden equals method 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) 
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		// Exact class match, so a subclass instance never equals a base instance.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		final StructureMemberIdentifier other = (StructureMemberIdentifier) obj;
		if (!structureMemberUniqueName.equals(other.structureMemberUniqueName))
		{
			return false;
		}
		if (!structureUniqueName.equals(other.structureUniqueName))
		{
			return false;
		}
		return true;
	}

	/** Overridden toString method */
	public String toString(int indent)
	{
		ToStringHelper helper = new ToStringHelper(StructureMemberIdentifier.class, indent);
		
		helper.addAttribute("structureUniqueName", this.structureUniqueName);
		helper.addAttribute("structureMemberUniqueName", this.structureMemberUniqueName);
		
		return helper.getResult();
	}
}
