package com.torvevia.multidimensional.services;

/**
 * Base of all sort descriptors; the direction is fixed at construction and subclasses report their
 * kind through getType.
 */
public abstract class SortDescriptor  implements Loggable
{
	/**
	 * is ascending
	 */
	private boolean isAscending;
	
	/**
	 * Constructor of sort descriptor 
	 * @param isAscending is ascending
	 */
	protected SortDescriptor(boolean isAscending)
	{
		this.isAscending = isAscending;
	}	
	
	/**
	 * isAscending
	 * @return is ascending is true
	 */
	public boolean isAscending()
	{
		return this.isAscending;
	}
	
	/**
	 * @return SortDescriptorType
	 */
	public abstract SortDescriptorType getType();
	
	/**
	 * @see com.torvevia.multidimensional.services.Loggable#toString(int)
	 */
	public String toString(int indent)
	{
		ToStringHelper helper = new ToStringHelper(SortDescriptor.class, indent);
		
		helper.addAttribute("isAscending", this.isAscending);
		
		return helper.getResult();
	}

}
