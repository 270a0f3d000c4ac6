package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.ConsCellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.EmptyCellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.VOID_CELL_PROPERTIES;

import java.io.IOException;
import java.io.InputStream;

/**
 * The cell properties of a query, as a list. Shapes: a Cons cell (head and tail), the Empty list and VOID_CELL_PROPERTIES.
 * Head and tail exist only on Cons, so check the shape first.
 */
public abstract class CellPropertyList extends mdxAbstractType {
  public boolean isConsCellPropertyList() {
    return false;
  }

  public boolean isEmptyCellPropertyList() {
    return false;
  }

  /**
   * A shape of its own beside Empty. Only this test tells the two apart.
   */
  public boolean isVOID_CELL_PROPERTIES() {
    return false;
  }

  public CellPropertyList getTailCellPropertyList() {
    throw new UnsupportedOperationException("This CellPropertyList has no TailCellPropertyList");
  }

  public CellPropertyList setTailCellPropertyList(CellPropertyList _arg) {
    throw new UnsupportedOperationException("This CellPropertyList has no TailCellPropertyList");
  }

  public CellProperty getHeadCellPropertyList() {
    throw new UnsupportedOperationException("This CellPropertyList has no HeadCellPropertyList");
  }

  public CellPropertyList setHeadCellPropertyList(CellProperty _arg) {
    throw new UnsupportedOperationException("This CellPropertyList has no HeadCellPropertyList");
  }

  /** Tries each shape in turn; a term none of them accepts throws IllegalArgumentException. */
  public static CellPropertyList fromTerm(ATerm trm) {
    CellPropertyList tmp;
    tmp = ConsCellPropertyList.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    tmp = EmptyCellPropertyList.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    // The first shape that returns non-null wins. The order Cons, Empty, VOID_CELL_PROPERTIES
    // therefore decides the class of any term that more than one of them accepts.
    tmp = VOID_CELL_PROPERTIES.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    // Qualified because it shares its simple name with this sort.
    tmp = com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.CellPropertyList.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    throw new IllegalArgumentException("This is not a CellPropertyList " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by CellPropertyList **/
  public static CellPropertyList fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by CellPropertyList **/
  public static CellPropertyList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  /** These throw unless a list subclass overrides them. */
  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public CellPropertyList reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }
}
