/*
 * Carries a tuple index together with the hierarchy, axis and direction of a search, and marshals
 * these four fields as a CORBA value type whose TypeCode comes from
 * PreviousOrNextTupleIndexDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * A serializable class to hold the previousTupleIndex or nextTupleIndex parameters
 */
public abstract class PreviousOrNextTupleIndexDescriptor implements StreamableValue
{
  /**
   * Sent as an IDL long, a 32-bit signed value that holds any Java int.
   */
  protected int tupleIndex;
  protected String searchHierarchyUniqueName;
  protected AxisType searchAxis;
  protected boolean isAscending;
  private static String[] _OB_truncatableIds_ = new String[] { PreviousOrNextTupleIndexDescriptorHelper.id() };
  public String[] _truncatable_ids() { return _OB_truncatableIds_; }

  public void _read(InputStream _is)
  {
    // The read order must match _write and the member order in the helper's TypeCode: index,
    // hierarchy name, axis, direction.
    tupleIndex = _is.read_long();
    searchHierarchyUniqueName = _is.read_wstring();
    searchAxis = AxisTypeHelper.read(_is);
    isAscending = _is.read_boolean();
  }

  public void _write(OutputStream _os)
  {
    _os.write_long(tupleIndex);
    _os.write_wstring(searchHierarchyUniqueName);
    // The axis enum is written through its own helper, so its encoding is defined there.
    AxisTypeHelper.write(_os, searchAxis);
    _os.write_boolean(isAscending);
  }

  public TypeCode _type() { return PreviousOrNextTupleIndexDescriptorHelper.type(); }
}
