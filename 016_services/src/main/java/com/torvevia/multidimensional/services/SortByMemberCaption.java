package com.torvevia.multidimensional.services;

/**
 * This class encapsulates the description of a sort based on member caption.
 *
 * @deprecated Use {@link SortByMemberPresentation} instead.
 *
 *
 */
@Deprecated
public class SortByMemberCaption extends SortByMember implements Loggable {

	public SortByMemberCaption(final String hierarchyUniqueName,
			final boolean isAscending) {
		// The presentation stays null; the type alone marks this as a caption sort.
		super(hierarchyUniqueName, isAscending);
	}

	@Override
	public SortDescriptorType getType() {
		// Callers tell the sort kind by this type, not by the class.
		return SortDescriptorType.SORT_BY_MEMBER_CAPTION;
	}

	@Override
	public String toString(final int indent) {
		final ToStringHelper helper = new ToStringHelper(SortByMemberCaption.class, indent);
		helper.addSuper(super.toString(indent + 3));
        return helper.getResult();
    }

}
