/*
 * Boxes one BrowseHierarchyMembersDescriptor so it can act as a CORBA out or inout argument, with
 * all stream and TypeCode work delegated to BrowseHierarchyMembersDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : BrowseHierarchyMembersDescriptor
 * 
 */
public final class BrowseHierarchyMembersDescriptorHolder implements Streamable {
  /**
   * Holds null after the no-argument constructor until _read or the caller assigns it.
   */
  public com.torvevia.multidimensional.services.transport.corba.BrowseHierarchyMembersDescriptor value;

  public BrowseHierarchyMembersDescriptorHolder() {
  }

  public BrowseHierarchyMembersDescriptorHolder(com.torvevia.multidimensional.services.transport.corba.BrowseHierarchyMembersDescriptor initial) {
    value = initial;
  }

  public void _read(InputStream in) {
    // Replaces value with the object the helper reads; a stream that is not CORBA 2.3 makes the
    // helper throw BAD_PARAM.
    value = BrowseHierarchyMembersDescriptorHelper.read(in);
  }

  public void _write(OutputStream out) {
    BrowseHierarchyMembersDescriptorHelper.write(out, value);
  }

  public TypeCode _type() {
    return BrowseHierarchyMembersDescriptorHelper.type();
  }
}
