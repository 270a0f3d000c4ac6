/*
 * Abstract value type carrying one flag, isBiStateSelection, that marshals its own state and
 * reports its TypeCode through BrowseBaseMembersDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * ValueType Impl class for : BrowseBaseMembersDescriptor
 * 
 */
public abstract class BrowseBaseMembersDescriptor implements StreamableValue, BrowseMembersDescriptor {
  protected boolean isBiStateSelection;
  /**
   * One static array, shared by every instance, whose only entry is this type's own repository id.
   */
  private static String[] _OB_truncatableIds_ = {
    BrowseBaseMembersDescriptorHelper.id()
  };

  public String[] _truncatable_ids() {
    return _OB_truncatableIds_;
  }

  /**
   * Reads exactly one boolean; this must stay in step with _write and with the single member that
   * the helper's TypeCode declares.
   */
  public void _read(InputStream in) {
    isBiStateSelection = in.read_boolean();
  }

  public void _write(OutputStream out) {
    out.write_boolean(isBiStateSelection);
  }

  public TypeCode _type() {
    return BrowseBaseMembersDescriptorHelper.type();
  }
}
