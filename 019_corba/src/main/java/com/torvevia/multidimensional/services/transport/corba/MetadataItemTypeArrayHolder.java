package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

//
// Holder for MetadataItemTypeArray
//
public final class MetadataItemTypeArrayHolder implements Streamable{

  /**
   * MetadataItemTypeArray to be held.
   */
  public com.torvevia.multidimensional.services.transport.corba.MetadataItemType value[];

  /**
   * Creates an uninitialized MetadataItemTypeArrayHolder.
   */
  public MetadataItemTypeArrayHolder() {
  }

  /**
   * Creates an MetadataItemTypeArrayHolder initialized with the argument.
   * @param initial initialization value
   */
  public MetadataItemTypeArrayHolder(com.torvevia.multidimensional.services.transport.corba.MetadataItemType[] initial) {
    // Keeps the caller's array itself without copying it, so later edits to that array show
    // through this holder.
    value = initial;
  }

  /**
   * Reads the value of an MetadataItemTypeArray from the given stream into
   this holder.
   * @param _ob_is The stream from which to read the value.
   */
  public void _read(InputStream _ob_is) {
    // Replaces the held array with the one read from the stream.
    value = com.torvevia.multidimensional.services.transport.corba.MetadataItemTypeArrayHelper.read(_ob_is);
  }

  /**
   * Writes the value of this MetadataItemTypeArray to the given stream.
   * @param _ob_os The stream onto which the value of the holder shall be
   written.
   */
  public void _write(OutputStream _ob_os) {
    // Sends the array held at this moment; the helper fixes how null is handled.
    com.torvevia.multidimensional.services.transport.corba.MetadataItemTypeArrayHelper.write(_ob_os, value);
  }

  /**
   * Returns the CORBA TypeCode for MetadataItemTypeArray.
   * @return The TypeCode for MetadataItemTypeArray.
   */
  public TypeCode _type() {
    // Gives the array TypeCode, not the element TypeCode.
    return com.torvevia.multidimensional.services.transport.corba.MetadataItemTypeArrayHelper.type();
  }

}
