package com.torvevia.multidimensional.services;

/**
 * This class encapsulates the description of a sort based on a hierarchy.
 *  
 *
 */
public abstract class SortByMember extends SortDescriptor implements Loggable {

	private String hierUniqueName;
	private boolean isSortVisible;
	/**
	 * Left null unless a subclass or caller sets it; only the attribute and presentation sorts set
	 * it in their constructors.
	 */
	private MemberDisplayOptionEnum presentation;

	protected SortByMember(String hierarchyUniqueName, boolean isAscending) {
		super(isAscending);
		this.hierUniqueName = hierarchyUniqueName;
	    // Every sort starts visible, so it is applied unless setSortVisible(false) is called.
	    this.isSortVisible = true;
	}

	/**
	 * property to indicate whether the sort descriptor should be used for sorting
	 * or not. when set to true, the sort is applied, otherwise not
	 * @return isSortVisible 
	 */
	public boolean isSortVisible() {
	    return this.isSortVisible;
    }

	/**
	 * modify the property to indicate whether the sort descriptor should be used
	 * for sorting or not. when set to true, the sort is applied, otherwise not
	 * @param isSortVisible
	 */
    public void setSortVisible(boolean isSortVisible) {
		this.isSortVisible = isSortVisible;
	}

	/**
	 * Returns the unique name of the hierarchy used for this sort descriptor
	 * @return hierarchy unique name
	 */
	public String getHierarchyUniqueName() {
	    return hierUniqueName;
    }

	/**
	 * A short one-line form with hierarchy and direction only, apart from the indented toString.
	 */
	protected String toStringHelper() {
		return "Hierarchy Unique Name [" + this.hierUniqueName +
		"], isAscending [" + this.isAscending() + "]";
	}

	@Override
	public String toString(final int indent) {
		final ToStringHelper helper = new ToStringHelper(SortByMember.class, indent);
		helper.addAttribute("hierUniqueName", this.hierUniqueName);
		helper.addAttribute("isSortVisible", Boolean.valueOf(this.isSortVisible));
		// The presentation is not written here; SortByMemberPresentation adds it itself.
		helper.addSuper(super.toString(indent + 3));
        return helper.getResult();
    }

    public MemberDisplayOptionEnum getPresentation() {
        return this.presentation;
    }

    public void setPresentation(final MemberDisplayOptionEnum presentation) {
        this.presentation = presentation;
    }

}
