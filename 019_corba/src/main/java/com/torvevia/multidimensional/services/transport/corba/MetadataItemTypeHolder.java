package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

//
// Holder for MetadataItemType
//
public final class MetadataItemTypeHolder implements Streamable{

  /**
   * MetadataItemType to be held.
   */
  public com.torvevia.multidimensional.services.transport.corba.MetadataItemType value;

  /**
   * Creates an uninitialized MetadataItemTypeHolder.
   */
  public MetadataItemTypeHolder() {
  }

  /**
   * Creates an MetadataItemTypeHolder initialized with the argument.
   * @param initial initialization value
   */
  public MetadataItemTypeHolder(com.torvevia.multidimensional.services.transport.corba.MetadataItemType initial) {
    // Stores the reference as given.
    value = initial;
  }

  /**
   * Reads the value of an MetadataItemType from the given stream into
   this holder.
   * @param _ob_is The stream from which to read the value.
   */
  public void _read(InputStream _ob_is) {
    // Replaces any held value with the one read.
    value = com.torvevia.multidimensional.services.transport.corba.MetadataItemTypeHelper.read(_ob_is);
  }

  /**
   * Writes the value of this MetadataItemType to the given stream.
   * @param _ob_os The stream onto which the value of the holder shall be
   written.
   */
  public void _write(OutputStream _ob_os) {
    // Writes the held value through the helper, which needs a CORBA 2.3 stream.
    com.torvevia.multidimensional.services.transport.corba.MetadataItemTypeHelper.write(_ob_os, value);
  }

  /**
   * Returns the CORBA TypeCode for MetadataItemType.
   * @return The TypeCode for MetadataItemType.
   */
  public TypeCode _type() {
    // TypeCode of the held type, shared with the helper.
    return com.torvevia.multidimensional.services.transport.corba.MetadataItemTypeHelper.type();
  }

}
