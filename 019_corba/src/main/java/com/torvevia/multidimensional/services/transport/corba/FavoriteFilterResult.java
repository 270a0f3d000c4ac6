/*
 * Abstract CORBA value type holding a serialized favorite filter as a wide string, together with
 * an array of removed member strings. _read and _write handle the string first and the array
 * second. That order matches the member order in FavoriteFilterResultHelper.type().
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class FavoriteFilterResult implements StreamableValue {

  protected String serializedFavoriteFilter;
  protected String[] removedMembers;
  /**
   * Only this type's own repository id, so no base type is offered for truncation.
   */
  private static String[] truncatableIds = {FavoriteFilterResultHelper.id()};

  public String[] _truncatable_ids() {
    return truncatableIds;
  }

  public void _read(InputStream in) {
    // Fields must be read in the order _write puts them out: the wide string first, then the
    // string array.
    serializedFavoriteFilter = in.read_wstring();
    removedMembers = StringArrayHelper.read(in);
  }

  public void _write(OutputStream out) {
    out.write_wstring(serializedFavoriteFilter);
    StringArrayHelper.write(out, removedMembers);
  }

  public TypeCode _type() {
    return FavoriteFilterResultHelper.type();
  }

}
