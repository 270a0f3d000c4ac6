/*
 * Converts a value sort between its MDAS form and this CORBA value form, and is streamable as a
 * CORBA value. The converting constructor copies the tuple, order flag, hierarchy-breaking flag
 * and mapped axis. getSortByValue rebuilds a new MDAS sort from those fields on each call, and
 * toString prints that rebuilt object.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * Implementation of the corba SortByValue
 */
public class SortByValue_impl
    extends SortByValue
    implements StreamableValue
{
  public SortByValue_impl()
  {
  }

  public SortByValue_impl(
      final com.torvevia.multidimensional.services.SortByValue sortByValue)
  {
    final com.torvevia.multidimensional.services.MemberDescriptor[] membersDescriptor = sortByValue.getTuple();
    this.tupleDefinition = new MemberDescriptor[membersDescriptor.length];
    for (int i = 0; i < this.tupleDefinition.length; ++i)
    {
      // Wrapping keeps index order, so getSortByValue restores the tuple in the same order.
      this.tupleDefinition[i] = new MemberDescriptor_impl(membersDescriptor[i]);
    }
    this.isAscending = sortByValue.isAscending();
    this.isBreakHierarchies = sortByValue.isBreakHierarchiesEnabled();
    this.sortAxis = AxisTypeConverterHelper.convertMDASAxisTypeToCORBA(sortByValue.getAxisType());
  }

  /**
   * Returns the MDAS sort built from this corba sort
   * 
   * @return the MDAS <CODE>SortByValue</CODE>
   */
  public com.torvevia.multidimensional.services.SortByValue getSortByValue()
  {
    final com.torvevia.multidimensional.services.MemberDescriptor[] membersDescriptor = new com.torvevia.multidimensional.services.MemberDescriptor[this.tupleDefinition.length];
    for (int i = 0; i < this.tupleDefinition.length; ++i)
    {
      // Every entry must be a MemberDescriptor_impl, or the cast throws ClassCastException.
      membersDescriptor[i] = ((MemberDescriptor_impl)this.tupleDefinition[i]).getMemberDescriptor();
    }
    return new com.torvevia.multidimensional.services.SortByValue(membersDescriptor,
        AxisTypeConverterHelper.convertCORBAAxisTypeToMDAS(this.sortAxis),
        this.isAscending,
        this.isBreakHierarchies);
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    return getSortByValue().toString(0);
  }
}
