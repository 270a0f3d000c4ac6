package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

//
// Holder for MetadataViewSpecBase
//
public final class MetadataViewSpecBaseHolder implements Streamable{

  /**
   * MetadataViewSpecBase to be held.
   */
  public com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecBase value;

  /**
   * Creates an uninitialized MetadataViewSpecBaseHolder.
   */
  public MetadataViewSpecBaseHolder() {
  }

  /**
   * Creates an MetadataViewSpecBaseHolder initialized with the argument.
   * @param initial initialization value
   */
  public MetadataViewSpecBaseHolder(com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecBase initial) {
    // Keeps the reference without copying it.
    value = initial;
  }

  /**
   * Reads the value of an MetadataViewSpecBase from the given stream into
   this holder.
   * @param _ob_is The stream from which to read the value.
   */
  public void _read(InputStream _ob_is) {
    // Replaces the held value with the one read.
    value = com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecBaseHelper.read(_ob_is);
  }

  /**
   * Writes the value of this MetadataViewSpecBase to the given stream.
   * @param _ob_os The stream onto which the value of the holder shall be
   written.
   */
  public void _write(OutputStream _ob_os) {
    // Writes through the helper, which refuses streams older than CORBA 2.3.
    com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecBaseHelper.write(_ob_os, value);
  }

  /**
   * Returns the CORBA TypeCode for MetadataViewSpecBase.
   * @return The TypeCode for MetadataViewSpecBase.
   */
  public TypeCode _type() {
    // The TypeCode comes from the base helper.
    return com.torvevia.multidimensional.services.transport.corba.MetadataViewSpecBaseHelper.type();
  }

}
