/*
 * Boxes one BrowseBaseMembersDescriptor for use as a CORBA out or inout argument, handing reading,
 * writing and TypeCode lookup to BrowseBaseMembersDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : BrowseBaseMembersDescriptor
 * 
 */
public final class BrowseBaseMembersDescriptorHolder implements Streamable {
  /**
   * Starts null unless the constructor is given a value; _read overwrites it.
   */
  public com.torvevia.multidimensional.services.transport.corba.BrowseBaseMembersDescriptor value;

  public BrowseBaseMembersDescriptorHolder() {
  }

  public BrowseBaseMembersDescriptorHolder(com.torvevia.multidimensional.services.transport.corba.BrowseBaseMembersDescriptor initial) {
    value = initial;
  }

  public void _read(InputStream in) {
    value = BrowseBaseMembersDescriptorHelper.read(in);
  }

  public void _write(OutputStream out) {
    // Passes value unchanged, null included, to the helper.
    BrowseBaseMembersDescriptorHelper.write(out, value);
  }

  public TypeCode _type() {
    return BrowseBaseMembersDescriptorHelper.type();
  }
}
