/*
 * Boxes one BrowseLevelMembersDescriptor for use as a CORBA out or inout argument, delegating
 * reading, writing and TypeCode lookup to BrowseLevelMembersDescriptorHelper.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : BrowseLevelMembersDescriptor
 * 
 */
public final class BrowseLevelMembersDescriptorHolder implements Streamable {
  /**
   * Starts null unless the constructor is given a value; _read overwrites it and _write sends it
   * as it is.
   */
  public com.torvevia.multidimensional.services.transport.corba.BrowseLevelMembersDescriptor value;

  public BrowseLevelMembersDescriptorHolder() {
  }

  public BrowseLevelMembersDescriptorHolder(com.torvevia.multidimensional.services.transport.corba.BrowseLevelMembersDescriptor initial) {
    value = initial;
  }

  public void _read(InputStream in) {
    value = BrowseLevelMembersDescriptorHelper.read(in);
  }

  public void _write(OutputStream out) {
    // Hands the current value, possibly null, to the helper's write.
    BrowseLevelMembersDescriptorHelper.write(out, value);
  }

  public TypeCode _type() {
    return BrowseLevelMembersDescriptorHelper.type();
  }
}
