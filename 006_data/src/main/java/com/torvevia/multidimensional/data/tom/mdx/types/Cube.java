/*
 * Maps an ATerm onto one of two Cube variants, the variant in the cube package or SubSelect,
 * behind one abstract type. fromString and fromStream turn text or a stream into an ATerm with the
 * inherited atermFactory and pass it to fromTerm, which asks each variant in turn. Field accessors
 * throw by default, so callers should test the variant before reading slicer, axes or other
 * fields.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.cube.SubSelect;

import java.io.IOException;
import java.io.InputStream;

public abstract class Cube extends mdxAbstractType {
  public boolean isCube() {return false;}
  public boolean isSubSelect() {return false;}

  /**
   * Unless a variant overrides them, these accessors throw UnsupportedOperationException instead
   * of returning null.
   */
  public  TupleExpression getslicer() { throw new UnsupportedOperationException("This Cube has no slicer"); }
  public  Cube setslicer( TupleExpression _arg) { throw new UnsupportedOperationException("This Cube has no slicer"); }
  public  Cube getfrom() { throw new UnsupportedOperationException("This Cube has no from"); }
  public  Cube setfrom(Cube _arg) { throw new UnsupportedOperationException("This Cube has no from"); }
  public  String getname() { throw new UnsupportedOperationException("This Cube has no name"); }
  public  Cube setname( String _arg) { throw new UnsupportedOperationException("This Cube has no name"); }
  public  AxisSpecificationList getaxes() { throw new UnsupportedOperationException("This Cube has no axes"); }
  public  Cube setaxes( AxisSpecificationList _arg) { throw new UnsupportedOperationException("This Cube has no axes"); }
  public  TotalsType gettotalsType() { throw new UnsupportedOperationException("This Cube has no totalsType"); }
  public  Cube settotalsType(TotalsType _arg) { throw new UnsupportedOperationException("This Cube has no totalsType"); }

  public static Cube fromTerm(ATerm trm) {
    Cube tmp;
    // The package name is spelled out because the simple name Cube means this abstract class here.
    // A null result means the variant rejected the term, and SubSelect is tried next.
    tmp = com.torvevia.multidimensional.data.tom.mdx.types.cube.Cube.fromTerm(trm);
    if(tmp != null) { return tmp; }
    tmp = SubSelect.fromTerm(trm);
    if(tmp != null) { return tmp; }
    throw new IllegalArgumentException("This is not a Cube " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by Cube **/
  public static Cube fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by Cube **/
  public static Cube fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  /**
   * Length and reverse throw for every Cube unless a subclass overrides them.
   */
  public int length() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }

  public Cube reverse() { throw new IllegalArgumentException("This " + getClass().getName() + " is not a list"); }
}
