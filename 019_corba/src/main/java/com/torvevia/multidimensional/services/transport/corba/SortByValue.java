/*
 * Streams a sort that orders by values: a tuple of member descriptors, a direction flag, a flag
 * for breaking hierarchies, and the axis to sort. Its fields go out and come back in one fixed
 * order. Subclasses such as SortByValueBaseOnMeasure append their own state after it.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class SortByValue implements StreamableValue, SortDescriptor
{
  protected MemberDescriptor[] tupleDefinition;

  protected boolean isAscending;

  protected boolean isBreakHierarchies;

  protected AxisType sortAxis;

  private static String[] truncatableIds = {SortByValueHelper.id()};

  public String[] _truncatable_ids()
  {
    return SortByValue.truncatableIds;
  }

  /**
   * The two booleans sit next to each other in the stream. Swapping them here but not in _write
   * would exchange direction and hierarchy breaking without any stream error.
   */
  public void _read(InputStream is)
  {
    this.tupleDefinition = com.torvevia.multidimensional.services.transport.corba.MemberDescriptorArrayHelper.read(is);
    this.isAscending = is.read_boolean();
    this.isBreakHierarchies = is.read_boolean();
    this.sortAxis = com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.read(is);
  }

  public void _write(OutputStream os)
  {
    com.torvevia.multidimensional.services.transport.corba.MemberDescriptorArrayHelper.write(os, this.tupleDefinition);
    os.write_boolean(this.isAscending);
    os.write_boolean(this.isBreakHierarchies);
    com.torvevia.multidimensional.services.transport.corba.AxisTypeHelper.write(os, this.sortAxis);
  }

  public TypeCode _type()
  {
    return SortByValueHelper.type();
  }
}
