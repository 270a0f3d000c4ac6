package com.torvevia.multidimensional.services;

/**
 * This class encapsulates the description of a sort where the sort is based on the specified
 * presentation of the members (or on part of the member value).
 * 
 *
 */
public class SortByMemberPresentation extends SortByMember implements Loggable {
	/**
	 * Create sort order descriptor for the specified hierarchy/dimension.
	 * 
	 * @param hierarchyUniqueName Unique name of the hierarchy or dimension.
	 * @param isAscending  Indicates the direction for the sort order. 
	 *                   {@code true} for ascending; {@code false} for descending.
	 * @param presentation Indicates what portion of each member description will be used to sort dimension
	 * members
	 */
	public SortByMemberPresentation(final String hierarchyUniqueName, final boolean isAscending,
	        final MemberDisplayOptionEnum presentation) {
        super(hierarchyUniqueName, isAscending);
        // Null is accepted here, but toString then throws NullPointerException when it calls
        // getPresentation().toString().
        setPresentation(presentation);
    }

	@Override
    public SortDescriptorType getType() {
        return SortDescriptorType.SORT_BY_MEMBER_PRESENTATION;
    }

	@Override
    public String toString(final int indent) {
        final ToStringHelper helper = new ToStringHelper(SortByMemberPresentation.class, indent);

        // Needs a non-null presentation, since toString is called on it.
        helper.addAttribute("presentation", getPresentation().toString());

        helper.addSuper(super.toString(indent + 3));

        return helper.getResult();
    }

}
