/*
 * Maps an ATerm onto one of three Dimension variants: the variant in the dimension package,
 * MemberDimension or VOID_DIMENSION. fromString and fromStream turn text or a stream into an ATerm
 * through the inherited atermFactory and delegate to fromTerm, which tries the variants in order.
 * The name and member accessors throw unless a variant overrides them, so test the variant first.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.dimension.MemberDimension;
import com.torvevia.multidimensional.data.tom.mdx.types.dimension.VOID_DIMENSION;

import java.io.IOException;
import java.io.InputStream;

public abstract class Dimension extends mdxAbstractType {
  public boolean isDimension() {return false;}
  public boolean isMemberDimension() {return false;}
  public boolean isVOID_DIMENSION() {return false;}

  public  String getname() { throw new UnsupportedOperationException("This Dimension has no name"); }
  public  Dimension setname( String _arg) { throw new UnsupportedOperationException("This Dimension has no name"); }
  public  MemberExpression getmember() { throw new UnsupportedOperationException("This Dimension has no member"); }
  public  Dimension setmember( MemberExpression _arg) { throw new UnsupportedOperationException("This Dimension has no member"); }

  public static Dimension fromTerm(ATerm trm) {
    Dimension tmp;
    // The package name is spelled out because the simple name Dimension refers to this abstract
    // class. A null result passes the term to MemberDimension, then to VOID_DIMENSION.
    tmp = com.torvevia.multidimensional.data.tom.mdx.types.dimension.Dimension.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = MemberDimension.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = VOID_DIMENSION.fromTerm(trm);
    if(tmp != null) { return tmp; }
    // Reached when all three variants return null.
    throw new IllegalArgumentException("This is not a Dimension " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by Dimension **/
  public static Dimension fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by Dimension **/
  public static Dimension fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  public int length() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }

  public Dimension reverse() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }
}
