/*
 * Abstract CORBA value type for a list-of-values view spec, also a ViewSpec. It marshals two ints,
 * startOrdinal then endOrdinal, as CORBA longs. The order of _read, _write and the members in
 * ListOfValuesViewSpecHelper.type() must stay identical.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

public abstract class ListOfValuesViewSpec
  implements StreamableValue, ViewSpec
{
  /**
   * Protected so concrete subclasses can set them before marshalling. Each crosses the wire as a
   * 32-bit CORBA long.
   */
  protected int startOrdinal;
  protected int endOrdinal;
  /**
   * Holds only this type's own id, so no truncation to a base type is offered.
   */
  private static String[] truncatableIds = { ListOfValuesViewSpecHelper.id() };
  
  public String[] _truncatable_ids()
  {
    return truncatableIds;
  }
  
  public void _read(InputStream in)
  {
    // Must read in the same order as _write: startOrdinal first, then endOrdinal. Swapping the two
    // would silently exchange the values instead of failing.
    this.startOrdinal = in.read_long();
    this.endOrdinal = in.read_long();
  }
  
  public void _write(OutputStream out)
  {
    out.write_long(this.startOrdinal);
    out.write_long(this.endOrdinal);
  }
  
  public TypeCode _type()
  {
    return ListOfValuesViewSpecHelper.type();
  }
}
