/*
 * Declares a query sub-total. It has a name, a caption and a unique name, and its placement, type
 * and operation come from the SubTotalPosition, SubTotalType and SubTotalOperation enums; it can
 * be switched off and back on.
 */
package com.torvevia.multidimensional.data.query;

/**
 * Represents a sub-total in a query.
 * 
 */
public interface SubTotal
{
	public String getUniqueName();

	public String getCaption();

	public void setCaption(String caption);
    
	public String getName();
    
	public void setName(String name);

	public SubTotalPosition getPosition();

	public void setPosition(SubTotalPosition position);

	public SubTotalType getType();

	public void setType(SubTotalType type);

	public SubTotalOperation getOperation();

	public void setOperation(SubTotalOperation operation);

	public void disable();

	public void enable();

	public boolean isDisabled();

}
