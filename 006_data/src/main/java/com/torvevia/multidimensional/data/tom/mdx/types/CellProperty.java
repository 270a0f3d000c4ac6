package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;


import java.io.IOException;
import java.io.InputStream;

/**
 * A cell property of a query. Every is* test answers false and every slot accessor throws here; each constructor
 * overrides its own test and slots.
 */
public abstract class CellProperty extends mdxAbstractType {
  public boolean isCellProperty() {
    return false;
  }

  public String getname() {
    throw new UnsupportedOperationException("This CellProperty has no name");
  }

  public CellProperty setname(String _arg) {
    throw new UnsupportedOperationException("This CellProperty has no name");
  }

  /** Tries each constructor in turn; a term none of them accepts throws IllegalArgumentException. */
  public static CellProperty fromTerm(ATerm trm) {
    CellProperty tmp;
    // The only constructor is the class of the same name in the cellproperty package, hence the
    // qualified name. A null from it means the term is not a CellProperty.
    tmp = com.torvevia.multidimensional.data.tom.mdx.types.cellproperty.CellProperty.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    throw new IllegalArgumentException("This is not a CellProperty " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by CellProperty **/
  public static CellProperty fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by CellProperty **/
  public static CellProperty fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  /**
   * Here length and reverse throw unless a subclass overrides them. The cellproperty subclass does
   * not.
   */
  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public CellProperty reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }
}
