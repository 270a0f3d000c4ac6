/*
 * Maps an ATerm onto one of three list forms. The first is a cons variant with a head Dimension
 * and a tail DimensionList, the second an empty variant, and the third a variant from the
 * dimensionlist package. fromString and fromStream turn input into an ATerm with the inherited
 * atermFactory and fall through to fromTerm. The head and tail accessors declared here throw
 * unless a variant overrides them.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.ConsDimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.EmptyDimensionList;

import java.io.IOException;
import java.io.InputStream;

public abstract class DimensionList extends mdxAbstractType {
  public boolean isConsDimensionList() {return false;}
  public boolean isEmptyDimensionList() {return false;}

  /**
   * Head and tail accessors throw UnsupportedOperationException by default, so reading the head of
   * a variant that does not override them fails instead of returning null. Check
   * isConsDimensionList before walking the list.
   */
  public  DimensionList getTailDimensionList() { throw new UnsupportedOperationException("This DimensionList has no TailDimensionList"); }
  public  DimensionList setTailDimensionList( DimensionList _arg) { throw new UnsupportedOperationException("This DimensionList has no TailDimensionList"); }
  public  Dimension getHeadDimensionList() { throw new UnsupportedOperationException("This DimensionList has no HeadDimensionList"); }
  public  DimensionList setHeadDimensionList( Dimension _arg) { throw new UnsupportedOperationException("This DimensionList has no HeadDimensionList"); }

  public static DimensionList fromTerm(ATerm trm) {
    DimensionList tmp;
    // Cons is tried first, Empty second and the package variant last; the first non-null result is
    // returned.
    tmp = ConsDimensionList.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = EmptyDimensionList.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.DimensionList.fromTerm(trm);
    if(tmp != null) { return tmp; }
    throw new IllegalArgumentException("This is not a DimensionList " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by DimensionList **/
  public static DimensionList fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by DimensionList **/
  public static DimensionList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  /**
   * These base versions throw for every variant that does not override them.
   */
  public int length() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }

  public DimensionList reverse() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }
}
