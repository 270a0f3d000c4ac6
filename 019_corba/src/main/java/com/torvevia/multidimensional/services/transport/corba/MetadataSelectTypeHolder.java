package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

//
// Holder for MetadataSelectType
//
public final class MetadataSelectTypeHolder implements Streamable{

  /**
   * MetadataSelectType to be held.
   */
  public com.torvevia.multidimensional.services.transport.corba.MetadataSelectType value;

  /**
   * Creates an uninitialized MetadataSelectTypeHolder.
   */
  public MetadataSelectTypeHolder() {
  }

  /**
   * Creates an MetadataSelectTypeHolder initialized with the argument.
   * @param initial initialization value
   */
  public MetadataSelectTypeHolder(com.torvevia.multidimensional.services.transport.corba.MetadataSelectType initial) {
    // Stores the given instance.
    value = initial;
  }

  /**
   * Reads the value of an MetadataSelectType from the given stream into
   this holder.
   * @param _ob_is The stream from which to read the value.
   */
  public void _read(InputStream _ob_is) {
    // Decodes the enum code into the shared instance for that code.
    value = com.torvevia.multidimensional.services.transport.corba.MetadataSelectTypeHelper.read(_ob_is);
  }

  /**
   * Writes the value of this MetadataSelectType to the given stream.
   * @param _ob_os The stream onto which the value of the holder shall be
   written.
   */
  public void _write(OutputStream _ob_os) {
    // A null held value throws NullPointerException in the helper.
    com.torvevia.multidimensional.services.transport.corba.MetadataSelectTypeHelper.write(_ob_os, value);
  }

  /**
   * Returns the CORBA TypeCode for MetadataSelectType.
   * @return The TypeCode for MetadataSelectType.
   */
  public TypeCode _type() {
    // Shares the helper's TypeCode.
    return com.torvevia.multidimensional.services.transport.corba.MetadataSelectTypeHelper.type();
  }

}
