package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.ConsAxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.EmptyAxisSpecificationList;

import java.io.IOException;
import java.io.InputStream;

/**
 * The axes of a query, as a list. Shapes: a Cons cell (head and tail), the Empty list.
 * Head and tail exist only on Cons, so check the shape first.
 */
public abstract class AxisSpecificationList extends mdxAbstractType {
  /**
   * Check the shape before reading head or tail; on the Empty list these accessors throw
   * UnsupportedOperationException.
   */
  public boolean isConsAxisSpecificationList() {
    return false;
  }

  public boolean isEmptyAxisSpecificationList() {
    return false;
  }

  public AxisSpecificationList getTailAxisSpecificationList() {
    throw new UnsupportedOperationException("This AxisSpecificationList has no TailAxisSpecificationList");
  }

  public AxisSpecificationList setTailAxisSpecificationList(AxisSpecificationList _arg) {
    throw new UnsupportedOperationException("This AxisSpecificationList has no TailAxisSpecificationList");
  }

  public AxisSpecification getHeadAxisSpecificationList() {
    throw new UnsupportedOperationException("This AxisSpecificationList has no HeadAxisSpecificationList");
  }

  public AxisSpecificationList setHeadAxisSpecificationList(AxisSpecification _arg) {
    throw new UnsupportedOperationException("This AxisSpecificationList has no HeadAxisSpecificationList");
  }

  /** Tries each shape in turn; a term none of them accepts throws IllegalArgumentException. */
  public static AxisSpecificationList fromTerm(ATerm trm) {
    AxisSpecificationList tmp;
    // The order is Cons, then Empty, then the subclass named AxisSpecificationList, and the first
    // one that accepts the term wins. Putting Empty first would change nothing for a term that
    // only Cons accepts.
    tmp = ConsAxisSpecificationList.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    tmp = EmptyAxisSpecificationList.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    // The name is fully qualified because this subclass has the same simple name as the abstract
    // type.
    tmp = com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.AxisSpecificationList.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    throw new IllegalArgumentException("This is not a AxisSpecificationList " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by AxisSpecificationList **/
  public static AxisSpecificationList fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by AxisSpecificationList **/
  public static AxisSpecificationList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  /** These throw unless a list subclass overrides them. */
  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public AxisSpecificationList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }
}
