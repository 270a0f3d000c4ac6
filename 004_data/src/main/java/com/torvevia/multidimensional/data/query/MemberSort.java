package com.torvevia.multidimensional.data.query;

import com.torvevia.multidimensional.data.metadata.MemberAttribute;

/**
 * MemberSort interface.
 */
public interface MemberSort extends Sort {

    /**
     * Return the MemberSortAttribute that is used to sort the Member objects.
     *
     * @return the MemberSortAttribute that is used to sort the Member objects
     */ 
    public MemberSortAttribute getSortAttribute();

    /**
     * Sets the MemberSortAttribute that will be used to sort the members.
     * MemberSort will use this attribute to retrieve the appropriate property
     * value from the members.
     *
     * @param sortAttribute the MemberSortAttribute that will be used to sort
     * the Member objects
     */ 
    public void setSortAttribute(MemberSortAttribute sortAttribute);

    /**
     * Returns the MemberAttribute that is used to sort the Member objects when
     * the sort attribute is MemberSortAttribute.MEMBER_ATTRIBUTE.
     *
     * @return the MemberAttribute that is used to sort the Member objects when
     * the sort attribute is MemberSortAttribute.MEMBER_ATTRIBUTE.
     */ 
    public MemberAttribute getMemberAttribute();

    /**
     * Sets the MemberAttribute that will be used to sort the members when the
     * sort attribute is MemberSortAttribute.MEMBER_ATTRIBUTE.
     * 
     * @param memberAttribute the MemberAttribute that will be used to sort the
     * members when the sort attribute is
     * MemberSortAttribute.MEMBER_ATTRIBUTE.
     */ 
    public void setMemberAttribute(MemberAttribute memberAttribute);

    /**
     * @return Returns the preserveOrder.
     */
    public boolean isKeepMemberSetOrder();
    /**
     * If you would like to use the member order as defined in your member set and not sort member based on a member 
     * property that you have defined
     * @param preserveMemberSetOrder The preserveMemberSetOrder to set.
     */
    public void setKeepMemberSetOrder(boolean preserveMemberSetOrder);
}
