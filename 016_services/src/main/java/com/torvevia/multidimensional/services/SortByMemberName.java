package com.torvevia.multidimensional.services;

/**
 * This class encapsulates the description of a sort based on member name.
 *
 * @deprecated Use {@link SortByMemberPresentation} instead.
 *
 *
 */
@Deprecated
public class SortByMemberName extends SortByMember implements Loggable {

	public SortByMemberName(final String hierarchyUniqueName,
			final boolean direction) {
		// direction is passed as isAscending, and the presentation stays null.
		super(hierarchyUniqueName, direction);
	}

	@Override
	public SortDescriptorType getType() {
		// Callers tell the sort kind by this type, not by the class.
		return SortDescriptorType.SORT_BY_MEMBER_NAME;
	}

	@Override
	public String toString(final int indent) {
		final ToStringHelper helper = new ToStringHelper(SortByMemberName.class, indent);
		helper.addSuper(super.toString(indent + 3));
        return helper.getResult();
    }

}
