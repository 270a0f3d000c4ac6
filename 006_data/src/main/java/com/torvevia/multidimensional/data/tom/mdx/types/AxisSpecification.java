package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;


import java.io.IOException;
import java.io.InputStream;

/**
 * One query axis: number, NON EMPTY flag, set and dimension properties. Every is* test answers false and every slot accessor throws here; each constructor
 * overrides its own test and slots.
 */
public abstract class AxisSpecification extends mdxAbstractType {
  /**
   * The only constructor is the subclass with the same simple name in the axisspecification
   * package, and it overrides this test and the slots below.
   */
  public boolean isAxisSpecification() {
    return false;
  }

  /**
   * The slot accessors throw UnsupportedOperationException, while length and reverse throw
   * IllegalArgumentException. A handler for one does not catch the other.
   */
  public int getaxisNumber() {
    throw new UnsupportedOperationException("This AxisSpecification has no axisNumber");
  }

  /**
   * Setters return an AxisSpecification; callers must use the returned value.
   */
  public AxisSpecification setaxisNumber(int _arg) {
    throw new UnsupportedOperationException("This AxisSpecification has no axisNumber");
  }

  public Emptiness getemptiness() {
    throw new UnsupportedOperationException("This AxisSpecification has no emptiness");
  }

  public AxisSpecification setemptiness(Emptiness _arg) {
    throw new UnsupportedOperationException("This AxisSpecification has no emptiness");
  }

  public SetExpression getexpr() {
    throw new UnsupportedOperationException("This AxisSpecification has no expr");
  }

  public AxisSpecification setexpr(SetExpression _arg) {
    throw new UnsupportedOperationException("This AxisSpecification has no expr");
  }

  public DimensionPropertyList getproperties() {
    throw new UnsupportedOperationException("This AxisSpecification has no properties");
  }

  public AxisSpecification setproperties(DimensionPropertyList _arg) {
    throw new UnsupportedOperationException("This AxisSpecification has no properties");
  }

  /** Tries each constructor in turn; a term none of them accepts throws IllegalArgumentException. */
  public static AxisSpecification fromTerm(ATerm trm) {
    AxisSpecification tmp;
    // The name is fully qualified because the constructor class has the same simple name as this
    // type.
    tmp = com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    throw new IllegalArgumentException("This is not a AxisSpecification " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by AxisSpecification **/
  public static AxisSpecification fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by AxisSpecification **/
  public static AxisSpecification fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public AxisSpecification reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }
}
