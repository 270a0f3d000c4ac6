package com.torvevia.multidimensional.data.core.query.interactive.interfaces;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.query.MemberSortAttribute;

/**
 * An ODA member sort.
 */
public interface OdaMemberSort extends OdaSort
{
    /**
     * Gets the sort attribute.
     *
     * @return The sort attribute (as a {@link MemberSortAttribute} enum).
     */
    public MemberSortAttribute getSortAttribute();

    /**
     * Sets the sort attribute.
     *
     * @param sortAttribute
     *            The sort attribute (as a {@link MemberSortAttribute} enum)
     */
    public void setSortAttribute(MemberSortAttribute sortAttribute);

    /**
     * Gets the member attribute.
     *
     * @return The member attribute
     */
    public OdaMemberAttribute getMemberAttribute();

    /**
     * Sets the member attribute.
     *
     * @param memberAttribute
     *            The member attribute
     */
    public void setMemberAttribute(OdaMemberAttribute memberAttribute);

    /**
     * Gets the flag for keeping the member order.
     *
     * @return The flag.
     */
    public boolean isKeepMemberSetOrder();

    /**
     * Sets the flag for keeping the member order.
     *
     * @param keepMemberSetOrder
     *            the flag.
     */
    public void setKeepMemberSetOrder(boolean keepMemberSetOrder);
}
