/*
 * Represents the two-valued header/footer choice as fixed instances. Each instance registers
 * itself in a static table, so from_int can map a wire ordinal back to the same object.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class HeaderFooterTypeEnum implements IDLEntity
{
  private        int __value;
  private static int __size = 2;
  /**
   * Must be declared before HEADER and FOOTER, because static initialisation runs in textual order
   * and the constructor stores into this array.
   */
  private static com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum[] __array = new com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum [__size];

  public static final int _HEADER = 0;
  public static final com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum HEADER = new com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum (_HEADER);
  public static final int _FOOTER = 1;
  public static final com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum FOOTER = new com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum (_FOOTER);

  public int value ()
  {
    return __value;
  }

  public static com.torvevia.multidimensional.services.transport.corba.HeaderFooterTypeEnum from_int (int value)
  {
    // Any ordinal outside 0..1, such as 2 read off the wire, throws
    // ArrayIndexOutOfBoundsException.
    return __array[value];
  }

  protected HeaderFooterTypeEnum (int value)
  {
    __value = value;
    // Each constructor call fills the slot matching its ordinal: HEADER goes to index 0 and FOOTER
    // to index 1.
    __array[__value] = this;
  }
}
