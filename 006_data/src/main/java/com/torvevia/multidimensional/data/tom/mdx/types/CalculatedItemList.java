package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.ConsCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.EmptyCalculatedItemList;

import java.io.IOException;
import java.io.InputStream;

/**
 * The items of a WITH clause, as a list. Shapes: a Cons cell (head and tail), the Empty list.
 * Head and tail exist only on Cons, so check the shape first.
 */
public abstract class CalculatedItemList extends mdxAbstractType {
  /**
   * Answers false here; each shape overrides only its own test, so test the shape before reading
   * head or tail.
   */
  public boolean isConsCalculatedItemList() {
    return false;
  }

  public boolean isEmptyCalculatedItemList() {
    return false;
  }

  /**
   * Throws on every shape that does not override it. The setters throw the same way, and on
   * success they return a list rather than report a change.
   */
  public CalculatedItemList getTailCalculatedItemList() {
    throw new UnsupportedOperationException("This CalculatedItemList has no TailCalculatedItemList");
  }

  public CalculatedItemList setTailCalculatedItemList(CalculatedItemList _arg) {
    throw new UnsupportedOperationException("This CalculatedItemList has no TailCalculatedItemList");
  }

  public CalculatedItem getHeadCalculatedItemList() {
    throw new UnsupportedOperationException("This CalculatedItemList has no HeadCalculatedItemList");
  }

  public CalculatedItemList setHeadCalculatedItemList(CalculatedItem _arg) {
    throw new UnsupportedOperationException("This CalculatedItemList has no HeadCalculatedItemList");
  }

  /** Tries each shape in turn; a term none of them accepts throws IllegalArgumentException. */
  public static CalculatedItemList fromTerm(ATerm trm) {
    CalculatedItemList tmp;
    tmp = ConsCalculatedItemList.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    tmp = EmptyCalculatedItemList.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    // The last attempt goes to the class of the same simple name in the calculateditemlist
    // package, hence the qualified name. It runs only after Cons and Empty have returned null.
    tmp = com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.CalculatedItemList.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    throw new IllegalArgumentException("This is not a CalculatedItemList " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by CalculatedItemList **/
  public static CalculatedItemList fromString(String s) {
    // Parsing and shape matching are separate steps. A parsed term of the wrong shape ends in the
    // IllegalArgumentException from fromTerm.
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by CalculatedItemList **/
  public static CalculatedItemList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  /** These throw unless a list subclass overrides them. */
  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public CalculatedItemList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }
}
