package com.torvevia.multidimensional.services;

/**
 * This class encapsulates the request to select all members.
 *
 *
 */
public class SelectAllMembersDescriptor extends SelectDescriptor implements
		Loggable {

	private boolean unselect = false;
	
	/**
	 * Create a request to select or unselect all members.
	 */
	SelectAllMembersDescriptor(boolean unselect) {
		// Package-private, so instances come from the SelectDescriptor factories.
		super();
		this.unselect = unselect; 
	}

	/**
	 * Leaves unselect false, so this builds a select-all request.
	 */
	SelectAllMembersDescriptor() {}
	
	public boolean isUnselect() {
		return this.unselect;
	}

	public void setUnselect(boolean unselect) {
		this.unselect = unselect;
	}

	@Override
    public String toString(final int indent) {
		final ToStringHelper helper = new ToStringHelper(SelectAllMembersDescriptor.class, indent);
		helper.addAttribute("unselect", Boolean.valueOf(this.unselect));
		// The parent output is indented three further places to nest it under this object.
		helper.addSuper(super.toString(indent + 3));
		return helper.getResult();
	}
}
