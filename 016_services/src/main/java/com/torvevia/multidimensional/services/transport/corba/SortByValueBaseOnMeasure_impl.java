/*
 * Converts a value sort tied to a measure between its MDAS form and this CORBA value form, in both
 * directions. The converting constructor copies the MDAS tuple, sort order, hierarchy-breaking
 * flag, axis and measure unique name into the inherited fields. getSortByValueBaseOnMeasure
 * rebuilds a new MDAS object from those fields each time it is called, and toString relies on it.
 */
package com.torvevia.multidimensional.services.transport.corba;

/**
 * Implementation of the corba SortByValueBaseOnMeasure
 */
public class SortByValueBaseOnMeasure_impl
    extends SortByValueBaseOnMeasure
{
  private static final long serialVersionUID = 7635650980019040980L;

  public SortByValueBaseOnMeasure_impl()
  {
  }

  public SortByValueBaseOnMeasure_impl(
      final com.torvevia.multidimensional.services.SortByValueBaseOnMeasure sortByValueBaseOnMeasure)
  {
    // A zero-length tuple gives an empty tupleDefinition, and the loop below then does nothing.
    final com.torvevia.multidimensional.services.MemberDescriptor[] membersDescriptor = sortByValueBaseOnMeasure.getTuple();
    this.tupleDefinition = new MemberDescriptor[membersDescriptor.length];
    for (int i = 0; i < this.tupleDefinition.length; ++i)
    {
      // Each descriptor is wrapped at the same index, so the order of the tuple is kept.
      this.tupleDefinition[i] = new MemberDescriptor_impl(membersDescriptor[i]);
    }
    this.isAscending = sortByValueBaseOnMeasure.isAscending();
    this.isBreakHierarchies = sortByValueBaseOnMeasure.isBreakHierarchiesEnabled();
    // The two axis types are distinct, so the axis is mapped through the helper rather than
    // assigned.
    this.sortAxis = AxisTypeConverterHelper.convertMDASAxisTypeToCORBA(sortByValueBaseOnMeasure.getAxisType());
    this.measureMemberUniquename = sortByValueBaseOnMeasure.getMeasureMemberUniquename();
  }

  /**
   * Returns the MDAS sort built from this corba sort
   * 
   * @return the MDAS <CODE>SortByValueBaseOnMeasure</CODE>
   */
  public com.torvevia.multidimensional.services.SortByValueBaseOnMeasure getSortByValueBaseOnMeasure()
  {
    final com.torvevia.multidimensional.services.MemberDescriptor[] membersDescriptor = new com.torvevia.multidimensional.services.MemberDescriptor[this.tupleDefinition.length];
    for (int i = 0; i < this.tupleDefinition.length; ++i)
    {
      // The cast requires every tupleDefinition entry to be a MemberDescriptor_impl; any other
      // entry throws ClassCastException.
      membersDescriptor[i] = ((MemberDescriptor_impl)this.tupleDefinition[i]).getMemberDescriptor();
    }
    // The constructor takes the measure unique name before the two flags, which is a different
    // order from the field assignments above.
    return new com.torvevia.multidimensional.services.SortByValueBaseOnMeasure(membersDescriptor,
        AxisTypeConverterHelper.convertCORBAAxisTypeToMDAS(this.sortAxis),
        this.measureMemberUniquename,
        this.isAscending,
        this.isBreakHierarchies);
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    // A fresh MDAS object is built on every call and printed at indent level 0.
    return getSortByValueBaseOnMeasure().toString(0);
  }
}
