package com.torvevia.multidimensional.services;

/**
 * This class encapsulates the description of a sort based on a given member attribute
 *
 *
 */
public class SortByMemberAttribute extends SortByMember implements Loggable {

    private String attribute;

    /**
     * Create sort order descriptor for the specified hierarchy/dimension based on the provided member attribute
     *
     * @param hierarchyUniqueName Unique name of the hierarchy or dimension.
     * @param direction  Indicates the sort order by direction (ascending) or reverse direction (descending).
     *                   {@code true} if in natural order; {@code false} for reverse order.
     * @param attribute The name of the member attribute to be used for sorting
     * @param presentation Indicates what portion of each member description will be used to sort dimension members
     */
    public SortByMemberAttribute(final String hierarchyUniqueName, final boolean direction, final String attribute, final MemberDisplayOptionEnum presentation) {
        super(hierarchyUniqueName, direction);
        this.attribute = attribute;
        // Set through the parent setter, since the field lives in SortByMember. Null is accepted.
        setPresentation(presentation);
    }

    @Override
    public SortDescriptorType getType() {
        return SortDescriptorType.SORT_BY_MEMBER_ATTRIBUTE;
    }

    /**
     * Gets the name of the member attribute to be used for sorting
     * @return member attribute
     */
    public String getAttribute() {
        return attribute;
    }

    @Override
    public String toString(final int indent) {
        final ToStringHelper helper = new ToStringHelper(SortByMemberAttribute.class, indent);
        // The presentation is not written here, unlike SortByMemberPresentation.
        helper.addAttribute("attribute", this.attribute);

        helper.addSuper(super.toString(indent + 3));

        return helper.getResult();
    }
}
