/*
 * Describes how members are sorted: which member property drives the order (caption by default, or
 * a chosen member attribute), the direction and hierarchy breaking kept by SortImpl, and a
 * keep-member-set-order flag. getInstance builds either a default sort under a generated unique
 * name or a fully configured one. The sort attribute and member attribute are linked: leaving
 * attribute-based sorting drops the chosen attribute, and an attribute-based sort with no
 * attribute is reported inactive.
 */
package com.torvevia.multidimensional.data.core.query.interactive;

import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSort;
import com.torvevia.multidimensional.data.core.utils.UniqueNameGenerator;
import com.torvevia.multidimensional.data.query.MemberSortAttribute;
import com.torvevia.multidimensional.data.query.SortDirection;

public class MemberSortImpl extends SortImpl implements OdaMemberSort
{
  private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();

  private MemberSortAttribute sortBy = MemberSortAttribute.CAPTION;
  private OdaMemberAttribute memberAttribute = null;

  /**
   * Only stored and returned in this class; defaults to false.
   */
  private boolean keepMemberSetOrder = false;

  public static MemberSortImpl getInstance()
  {
    return new MemberSortImpl(UniqueNameGenerator.getInstance().generateUniqueName());
  }

  public static MemberSortImpl getInstance(String uniqueName, MemberSortAttribute sortBy, SortDirection direction,
      boolean breakHierarchy, OdaMemberAttribute memberAttribute)
  {
    // Rejects a sort by member attribute that names no attribute, e.g. (MEMBER_ATTRIBUTE, null)
    // throws, while (CAPTION, null) passes.
    if ((sortBy == MemberSortAttribute.MEMBER_ATTRIBUTE) && (memberAttribute == null))
    {
      throw new IllegalArgumentException(messages
          .getStringWithErrorCode("MemberSortImpl.invalidMemberAttribute.error", new Object[0]));
    }
    MemberSortImpl sort = new MemberSortImpl(uniqueName);
    // The sort attribute is set before the member attribute because setSortAttribute may clear
    // memberAttribute; the reverse order could discard the given attribute.
    sort.setSortAttribute(sortBy);
    sort.setSortDirection(direction);
    sort.setBreakingHierarchy(breakHierarchy);
    sort.setMemberAttribute(memberAttribute);
    return sort;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.torvevia.multidimensional.data.core.query.interactive.interfaces
   * .OdaMemberSort#getSortAttribute()
   */
  public MemberSortAttribute getSortAttribute()
  {
    return sortBy;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.torvevia.multidimensional.data.core.query.interactive.interfaces
   * .OdaMemberSort
   * #setSortAttribute(com.torvevia.multidimensional
   * .data.query.MemberSortAttribute)
   */
  public void setSortAttribute(MemberSortAttribute attribute)
  {
    // Switching away from attribute sorting drops the chosen attribute, e.g. MEMBER_ATTRIBUTE with
    // attribute A, then CAPTION leaves memberAttribute null, and switching back to
    // MEMBER_ATTRIBUTE leaves the sort inactive until setMemberAttribute is called again.
    if ((attribute != MemberSortAttribute.MEMBER_ATTRIBUTE) && (memberAttribute != null))
      memberAttribute = null;
    sortBy = attribute;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.torvevia.multidimensional.data.core.query.interactive.interfaces
   * .OdaMemberSort#getMemberAttribute()
   */
  public OdaMemberAttribute getMemberAttribute()
  {
    return memberAttribute;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.torvevia.multidimensional.data.core.query.interactive.interfaces
   * .OdaMemberSort
   * #setMemberAttribute(com.torvevia.multidimensional.data
   * .core.metadata.interfaces.OdaMemberAttribute)
   */
  public void setMemberAttribute(OdaMemberAttribute attribute)
  {
    // No check against sortBy; setting null while sorting by member attribute makes isActive
    // return false.
    memberAttribute = attribute;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.torvevia.multidimensional.data.core.query.interactive.SortImpl
   * #isActive()
   */
  @Override
  public boolean isActive()
  {
    boolean isActive = super.isActive();

    // Can only turn an active sort off, never on: a sort by member attribute with no attribute is
    // inactive whatever the superclass reports.
    if ((sortBy == MemberSortAttribute.MEMBER_ATTRIBUTE) && (memberAttribute == null))
      isActive = false;
    return isActive;
  }

  // ---------------------------------------------------------------------------
  // Constructors
  // ---------------------------------------------------------------------------

  private MemberSortImpl(String uniqueName)
  {
    super(uniqueName);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.torvevia.multidimensional.data.core.query.interactive.interfaces
   * .OdaMemberSort#isKeepMemberSetOrder()
   */
  public boolean isKeepMemberSetOrder()
  {
    return keepMemberSetOrder;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.torvevia.multidimensional.data.core.query.interactive.interfaces
   * .OdaMemberSort#setKeepMemberSetOrder(boolean)
   */
  public void setKeepMemberSetOrder(boolean keepMemberSetOrder)
  {
    this.keepMemberSetOrder = keepMemberSetOrder;
  }
}
