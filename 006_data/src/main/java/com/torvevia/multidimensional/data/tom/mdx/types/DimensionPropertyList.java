/*
 * Maps an ATerm onto one of four list forms: a cons variant carrying a head DimensionProperty and
 * a tail DimensionPropertyList, an empty variant, VOID_DIMENSION_PROPERTIES, and a variant from
 * the dimensionpropertylist package. fromString and fromStream parse text or a stream into an
 * ATerm with the inherited atermFactory and delegate to fromTerm, which tries the variants in a
 * fixed order. Head and tail accessors throw unless a variant overrides them, so code walking the
 * list should test isConsDimensionPropertyList before reading.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.ConsDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.EmptyDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.VOID_DIMENSION_PROPERTIES;

import java.io.IOException;
import java.io.InputStream;

public abstract class DimensionPropertyList extends mdxAbstractType {
  /**
   * Each test is false here; a variant answers true only by overriding its own test.
   * VOID_DIMENSION_PROPERTIES has its own test, separate from the empty-list test.
   */
  public boolean isConsDimensionPropertyList() {return false;}
  public boolean isEmptyDimensionPropertyList() {return false;}
  public boolean isVOID_DIMENSION_PROPERTIES() {return false;}

  public  DimensionPropertyList getTailDimensionPropertyList() { throw new UnsupportedOperationException("This DimensionPropertyList has no TailDimensionPropertyList"); }
  public  DimensionPropertyList setTailDimensionPropertyList( DimensionPropertyList _arg) { throw new UnsupportedOperationException("This DimensionPropertyList has no TailDimensionPropertyList"); }
  public  DimensionProperty getHeadDimensionPropertyList() { throw new UnsupportedOperationException("This DimensionPropertyList has no HeadDimensionPropertyList"); }
  public  DimensionPropertyList setHeadDimensionPropertyList( DimensionProperty _arg) { throw new UnsupportedOperationException("This DimensionPropertyList has no HeadDimensionPropertyList"); }

  public static DimensionPropertyList fromTerm(ATerm trm) {
    DimensionPropertyList tmp;
    // The order is cons, empty, VOID_DIMENSION_PROPERTIES, then the package variant. A null result
    // means rejection and passes the term on.
    tmp = ConsDimensionPropertyList.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = EmptyDimensionPropertyList.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = VOID_DIMENSION_PROPERTIES.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.DimensionPropertyList.fromTerm(trm);
    if(tmp != null) { return tmp; }
    // Reached only when all four variants return null.
    throw new IllegalArgumentException("This is not a DimensionPropertyList " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by DimensionPropertyList **/
  public static DimensionPropertyList fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by DimensionPropertyList **/
  public static DimensionPropertyList fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  public int length() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }

  public DimensionPropertyList reverse() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }
}
