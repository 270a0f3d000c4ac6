/*
 * Abstract value type carrying a selection flag and a level name. It marshals the flag as a
 * boolean and the name as a wide string, and reports its TypeCode through
 * BrowseLevelMembersDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * ValueType Impl class for : BrowseLevelMembersDescriptor
 * 
 */
public abstract class BrowseLevelMembersDescriptor implements StreamableValue, BrowseMembersDescriptor {
  protected boolean isBiStateSelection;
  /**
   * Marshaled with read_wstring and write_wstring, matching the tk_wstring member in the helper's
   * TypeCode.
   */
  protected String levelUniqueName;
  private static String[] _OB_truncatableIds_ = {
    BrowseLevelMembersDescriptorHelper.id()
  };

  public String[] _truncatable_ids() {
    return _OB_truncatableIds_;
  }

  /**
   * The boolean comes first and the wide string second; _write and the helper's member list use
   * the same order, so changing one place alone would misread the stream.
   */
  public void _read(InputStream in) {
    isBiStateSelection = in.read_boolean();
    levelUniqueName = in.read_wstring();
  }

  public void _write(OutputStream out) {
    out.write_boolean(isBiStateSelection);
    out.write_wstring(levelUniqueName);
  }

  public TypeCode _type() {
    return BrowseLevelMembersDescriptorHelper.type();
  }
}
