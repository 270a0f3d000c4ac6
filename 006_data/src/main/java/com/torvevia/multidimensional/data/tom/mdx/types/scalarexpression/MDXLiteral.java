/*
 * An immutable one-child term node that wraps a Literal so it can stand where a scalar expression
 * is expected. make stores the literal, computes the hash and passes the object to the shared
 * factory, which returns the instance to use. setliteral, setChildAt and setChildren each go back
 * through make, so no term is changed after construction. toATerm writes the literal as argument
 * 0, and fromTerm reads it back from the same position. compareTo orders by hash first, while
 * compareToLPO orders by name and then the literal.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Literal;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * A literal used as a scalar expression.
 * Immutable and maximally shared: make() returns the one instance for equal children.
 */
public final class MDXLiteral extends ScalarExpression implements Visitable {
  private MDXLiteral() {}

  /**
   * Computed once from the literal's hash; hashCode() returns it unchanged and compareTo uses it
   * as its first key.
   */
  private int hashCode;
  /**
   * Used by fromTerm only, to get the symbol name to match against.
   */
  private static MDXLiteral proto = new MDXLiteral();
  private Literal _literal;

  public static MDXLiteral make(Literal _literal) {
    MDXLiteral newProto = new MDXLiteral();
    // The literal and the hash have to be set before factory.build runs, because hashCode() never
    // recomputes the value.
    newProto.initHashCode(_literal);
    return (MDXLiteral) factory.build(newProto);
  }

  private void initHashCode(Literal _literal) {
    this._literal = _literal;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "MDXLiteral";
  }

  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("MDXLiteral(");
    _literal.toStringBuilder(buffer);
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // Names are compared first, then the two literals through their own compareToLPO; hashes play
    // no part.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    // A matching name is taken to mean the other term is an MDXLiteral as well, which this cast
    // relies on.
    MDXLiteral tco = (MDXLiteral) ao;
    int _literalCmp = _literal.compareToLPO(tco._literal);
    if (_literalCmp != 0) {
      return _literalCmp;
    }
    // Reached only by distinct objects whose literals compare as 0; the method throws rather than
    // returning 0.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // Hash order comes before content: hash 8 against hash 8 moves on to the name, while 8 against
    // 9 returns -1 at once.
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    MDXLiteral tco = (MDXLiteral) ao;
    int _literalCmp = _literal.compareTo(tco._literal);
    if (_literalCmp != 0) {
      return _literalCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /** Children are shared (text slots interned), so they are compared by reference. */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof MDXLiteral) {
      MDXLiteral peer = (MDXLiteral) obj;
      return _literal == peer._literal;
    }
    return false;
  }

  @Override
  public boolean isMDXLiteral() {
    return true;
  }

  @Override
  public Literal getliteral() {
    return _literal;
  }

  @Override
  public ScalarExpression setliteral(Literal set_arg) {
    // Returns the shared term for the new literal; the receiver keeps its own literal.
    return make(set_arg);
  }

  public ATerm toATerm() {
    // Built as an unquoted "MDXLiteral" symbol of arity 1 holding the literal's ATerm.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
        getliteral().toATerm() });
  }

  /** Returns null when the term is not MDXLiteral, so the sort can try its next constructor. */
  public static ScalarExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Only the name is tested; argument 0 is handed to Literal.fromTerm.
      if (proto.symbolName().equals(appl.getName())) {
        return make(
            com.torvevia.multidimensional.data.tom.mdx.types.Literal.fromTerm(appl.getArgument(0)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _literal;
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildAt(int index, Visitable v) {
    // Index 0 replaces the literal; any other index throws IndexOutOfBoundsException, and a value
    // that is not a Literal fails at the cast.
    switch (index) {
      case 0: return make((Literal) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildren(Visitable[] childs) {
    if (childs.length != 1) {
      throw new IndexOutOfBoundsException();
    }
    return make((Literal) childs[0]);
  }

  public Visitable[] getChildren() {
    // A fresh array each time, so callers cannot change the term through it.
    return new Visitable[] { _literal };
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xb5221300;
    c = getArity();
    // The literal's hash is added to the start value; int overflow wraps without error.
    a += _literal.hashCode();
    // Subtraction and xor-shift rounds mix a, b and c, and the returned c carries the constant in
    // b, the arity 1 and the literal's hash.
    a -= b; a -= c; a ^= (c >> 13);
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >> 13);
    a -= b; a -= c; a ^= (c >> 12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >> 5);
    a -= b; a -= c; a ^= (c >> 3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >> 15);
    return c;
  }
}
