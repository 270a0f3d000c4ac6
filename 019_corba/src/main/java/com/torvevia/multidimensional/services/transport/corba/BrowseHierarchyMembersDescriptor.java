/*
 * Abstract value type holding three flags that marshals them itself, one boolean each in a fixed
 * order. It reports its TypeCode through BrowseHierarchyMembersDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

/**
 * ValueType Impl class for : BrowseHierarchyMembersDescriptor
 * 
 */
public abstract class BrowseHierarchyMembersDescriptor implements StreamableValue, BrowseMembersDescriptor {
  protected boolean isBiStateSelection;
  protected boolean shareSelectionManager;
  protected boolean preSelectMembers;
  /**
   * One shared array whose only entry is this type's own repository id.
   */
  private static String[] _OB_truncatableIds_ = {
    BrowseHierarchyMembersDescriptorHelper.id()
  };

  public String[] _truncatable_ids() {
    return _OB_truncatableIds_;
  }

  /**
   * Field order is the wire order. If _write sent true, false, true for isBiStateSelection,
   * shareSelectionManager and preSelectMembers, then swapping two reads here would quietly
   * exchange flags, because every field is a boolean.
   */
  public void _read(InputStream in) {
    isBiStateSelection = in.read_boolean();
    shareSelectionManager = in.read_boolean();
    preSelectMembers = in.read_boolean();
  }

  public void _write(OutputStream out) {
    out.write_boolean(isBiStateSelection);
    out.write_boolean(shareSelectionManager);
    out.write_boolean(preSelectMembers);
  }

  public TypeCode _type() {
    return BrowseHierarchyMembersDescriptorHelper.type();
  }
}
