/*
 * Maps an ATerm onto one of two Hierarchy variants, the variant in the hierarchy package or
 * MemberHierarchy, behind one abstract type. fromString and fromStream parse input into an ATerm
 * with the inherited atermFactory and delegate to fromTerm. The name and member accessors throw
 * UnsupportedOperationException unless a variant overrides them.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.MemberHierarchy;

import java.io.IOException;
import java.io.InputStream;

public abstract class Hierarchy extends mdxAbstractType {
  public boolean isHierarchy() {return false;}
  public boolean isMemberHierarchy() {return false;}

  public  String getname() { throw new UnsupportedOperationException("This Hierarchy has no name"); }
  public  Hierarchy setname( String _arg) { throw new UnsupportedOperationException("This Hierarchy has no name"); }
  public  MemberExpression getmember() { throw new UnsupportedOperationException("This Hierarchy has no member"); }
  public  Hierarchy setmember( MemberExpression _arg) { throw new UnsupportedOperationException("This Hierarchy has no member"); }

  public static Hierarchy fromTerm(ATerm trm) {
    Hierarchy tmp;
    // The package name is spelled out because Hierarchy alone names this abstract class. A null
    // result means rejection, and MemberHierarchy is tried next.
    tmp = com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.Hierarchy.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = MemberHierarchy.fromTerm(trm);
    if(tmp != null) { return tmp; }
    // Reached only when both variants return null.
    throw new IllegalArgumentException("This is not a Hierarchy " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by Hierarchy **/
  public static Hierarchy fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by Hierarchy **/
  public static Hierarchy fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  /**
   * Length and reverse throw for any variant that does not override them.
   */
  public int length() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }

  public Hierarchy reverse() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }
}
