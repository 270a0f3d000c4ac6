package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.CalculatedMember;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.NamedSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * An item of the WITH clause: a calculated member or a named set. Every is* test answers false and every slot accessor throws here; each constructor
 * overrides its own test and slots.
 */
public abstract class CalculatedItem extends mdxAbstractType {
  /**
   * Test isCalculatedMember or isNamedSet before touching a slot. Any slot the actual constructor
   * lacks throws UnsupportedOperationException.
   */
  public boolean isCalculatedMember() {
    return false;
  }

  public boolean isNamedSet() {
    return false;
  }

  /**
   * Setters return a CalculatedItem; callers must use the returned value.
   */
  public String getname() {
    throw new UnsupportedOperationException("This CalculatedItem has no name");
  }

  public CalculatedItem setname(String _arg) {
    throw new UnsupportedOperationException("This CalculatedItem has no name");
  }

  public String getcaption() {
    throw new UnsupportedOperationException("This CalculatedItem has no caption");
  }

  public CalculatedItem setcaption(String _arg) {
    throw new UnsupportedOperationException("This CalculatedItem has no caption");
  }

  /**
   * expr holds a scalar expression and set holds a set expression. Each constructor overrides only
   * the slots it has.
   */
  public ScalarExpression getexpr() {
    throw new UnsupportedOperationException("This CalculatedItem has no expr");
  }

  public CalculatedItem setexpr(ScalarExpression _arg) {
    throw new UnsupportedOperationException("This CalculatedItem has no expr");
  }

  /**
   * solveOrder and formatString are expression types, not plain numbers or strings.
   */
  public SolveOrderExpression getsolveOrder() {
    throw new UnsupportedOperationException("This CalculatedItem has no solveOrder");
  }

  public CalculatedItem setsolveOrder(SolveOrderExpression _arg) {
    throw new UnsupportedOperationException("This CalculatedItem has no solveOrder");
  }

  public FormatStringExpression getformatString() {
    throw new UnsupportedOperationException("This CalculatedItem has no formatString");
  }

  public CalculatedItem setformatString(FormatStringExpression _arg) {
    throw new UnsupportedOperationException("This CalculatedItem has no formatString");
  }

  public SetExpression getset() {
    throw new UnsupportedOperationException("This CalculatedItem has no set");
  }

  public CalculatedItem setset(SetExpression _arg) {
    throw new UnsupportedOperationException("This CalculatedItem has no set");
  }

  /** Tries each constructor in turn; a term none of them accepts throws IllegalArgumentException. */
  public static CalculatedItem fromTerm(ATerm trm) {
    CalculatedItem tmp;
    // CalculatedMember is tried before NamedSet. A null means the term is not of that shape, and a
    // term neither accepts throws.
    tmp = CalculatedMember.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    tmp = NamedSet.fromTerm(trm);
    if (tmp != null) {
      return tmp;
    }
    throw new IllegalArgumentException("This is not a CalculatedItem " + trm);
  }

  /** returns if 's' is an ATerm and is accepted by CalculatedItem **/
  public static CalculatedItem fromString(String s) {
    return fromTerm(atermFactory.parse(s));
  }

  /** returns if the stream 'stream' contains an ATerm accepted by CalculatedItem **/
  public static CalculatedItem fromStream(InputStream stream) throws IOException {
    return fromTerm(atermFactory.readFromFile(stream));
  }

  /**
   * CalculatedItem is not a list, so these always throw IllegalArgumentException, unlike the slot
   * accessors, which throw UnsupportedOperationException.
   */
  public int length() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }

  public CalculatedItem reverse() {
    throw new IllegalArgumentException("This " + getClass().getName() + " is not a list");
  }
}
