/*
 * Selection state of a formula and of its anchor member, which are switched separately.
 */
package com.torvevia.multidimensional.data.provider.queryview.formula;

public interface IFilterableFormula {
	
	public boolean isSelected();
	
	public void select();
	
	public void deselect();
	
	public void setAnchorMemberSelected();
	
	public void setAnchorMemberDeselected();

}
