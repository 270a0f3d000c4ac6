/*
 * Maps an ATerm onto one of five DimensionProperty variants: the variant from the
 * dimensionproperty package, or one of CAPTION, DESCRIPTION, PARENT_ID and MEMBER_UNIQUE_NAME.
 * fromString and fromStream parse text or a stream into an ATerm with the inherited atermFactory
 * and pass it to fromTerm, which returns the first variant that accepts it. Only getname and
 * setname are declared as accessors, and they throw unless a variant overrides them.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.CAPTION;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.DESCRIPTION;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.MEMBER_UNIQUE_NAME;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.PARENT_ID;

import java.io.IOException;
import java.io.InputStream;

public abstract class DimensionProperty extends mdxAbstractType {
  public boolean isDimensionProperty() {return false;}
  public boolean isCAPTION() {return false;}
  public boolean isDESCRIPTION() {return false;}
  public boolean isPARENT_ID() {return false;}
  public boolean isMEMBER_UNIQUE_NAME() {return false;}

  /**
   * Calling getname on a variant that does not override it throws UnsupportedOperationException
   * rather than returning null, so test the variant first.
   */
  public  String getname() { throw new UnsupportedOperationException("This DimensionProperty has no name"); }
  public  DimensionProperty setname( String _arg) { throw new UnsupportedOperationException("This DimensionProperty has no name"); }

  public static DimensionProperty fromTerm(ATerm trm) {
    DimensionProperty tmp;
    // The package name is spelled out because DimensionProperty alone means this abstract class.
    // The four other variants are tried after it, and the first non-null result wins.
    tmp = com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.DimensionProperty.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = CAPTION.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = DESCRIPTION.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = PARENT_ID.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = MEMBER_UNIQUE_NAME.fromTerm(trm);
    if(tmp != null) { return tmp; }
    throw new IllegalArgumentException("This is not a DimensionProperty " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by DimensionProperty **/
  public static DimensionProperty fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by DimensionProperty **/
  public static DimensionProperty fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  public int length() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }

  public DimensionProperty reverse() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }
}
