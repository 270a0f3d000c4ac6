/*
 * Represents an immutable, shared reference to an MDX cube that holds one interned name, with text
 * and ATerm conversion, two orderings and child access for Visitable traversal. make interns the
 * name and caches the hash before handing the candidate to the shared factory. setname, setChildAt
 * and setChildren all call make again, so an instance is never changed after it is built. Equality
 * between instances rests on that interned name, compared by reference in equivalent, and on the
 * hash fixed once in initHashCode.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.cube;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

/**
 * A cube referenced by name.
 * Immutable and maximally shared: make() returns the one instance for equal children.
 */
public final class Cube extends com.torvevia.multidimensional.data.tom.mdx.types.Cube implements Visitable {
  /**
   * Private so that callers go through make. It is also used once, for proto.
   */
  private Cube() {}

  private int hashCode;
  /**
   * proto serves only fromTerm, which needs symbolName before any real name is known.
   */
  private static Cube proto = new Cube();
  private String _name;

  public static Cube make(String _name) {
    Cube newProto = new Cube();
    // The name and hash must be set before build, because hashCode() and equivalent() read these
    // fields.
    newProto.initHashCode(_name);
    return (Cube) factory.build(newProto);
  }

  private void initHashCode(String _name) {
    // Interning lets equivalent compare names by reference. A null name throws
    // NullPointerException here.
    this._name = _name.intern();
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Cube";
  }

  private int getArity() {
    return 1;
  }

  /**
   * Returning this is enough, because nothing can change an instance once it is built.
   */
  public SharedObject duplicate() {
    return this;
  }

  /**
   * For example, the name Sales gives Cube("Sales"), and the name a"b gives Cube("a\"b").
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Cube(");
    appendQuoted(buffer, _name);
    buffer.append(")");
  }

  /** Writes a text slot quoted, with quotes, backslashes and control characters escaped. */
  private static void appendQuoted(StringBuilder buffer, String s) {
    buffer.append('"');
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '\n': buffer.append("\\n"); break;
        case '\t': buffer.append("\\t"); break;
        case '\b': buffer.append("\\b"); break;
        case '\r': buffer.append("\\r"); break;
        case '\f': buffer.append("\\f"); break;
        case '\\': buffer.append("\\\\"); break;
        case '\'': buffer.append("\\'"); break;
        case '\"': buffer.append("\\\""); break;
        default: buffer.append(c);
      }
    }
    buffer.append('"');
  }

  /**
   * Orders first by symbol name, then by name in String order. Reaching the throw means two
   * distinct instances hold the same name.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    Cube tco = (Cube) ao;
    int _nameCmp = _name.compareTo(tco._name);
    if (_nameCmp != 0) {
      return _nameCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Orders by the cached hash first, so the result is stable but not alphabetical. Symbol and name
   * only break ties between equal hashes.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    if (this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }
    Cube tco = (Cube) ao;
    int _nameCmp = _name.compareTo(tco._name);
    if (_nameCmp != 0) {
      return _nameCmp;
    }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /** Children are shared (text slots interned), so they are compared by reference. */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Cube) {
      Cube peer = (Cube) obj;
      return _name == peer._name;
    }
    return false;
  }

  @Override
  public boolean isCube() {
    return true;
  }

  @Override
  public String getname() {
    return _name;
  }

  @Override
  public com.torvevia.multidimensional.data.tom.mdx.types.Cube setname(String set_arg) {
    return make(set_arg);
  }

  /**
   * Builds Cube(name) as a one-argument function application whose only child is the name, written
   * as a quoted constant with no arguments.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
        atermFactory.makeAppl(atermFactory.makeAFun(getname(), 0, true)) });
  }

  /** Returns null when the term is not Cube, so the sort can try its next constructor. */
  public static com.torvevia.multidimensional.data.tom.mdx.types.Cube fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      // Matches on the function name only; the arity is not checked. A first argument that is not
      // an ATermAppl throws ClassCastException.
      if (proto.symbolName().equals(appl.getName())) {
        return make(
            ((ATermAppl) appl.getArgument(0)).getName());
      }
    }
    return null;
  }

  public int getChildCount() {
    return 1;
  }

  /**
   * The name is the only child and is wrapped afresh on each call. Any index other than 0 throws.
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return new VisitableBuiltin<String>(_name);
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildAt(int index, Visitable v) {
    switch (index) {
      // Unwraps the builtin string and builds a new instance. A Visitable of another kind throws
      // ClassCastException.
      case 0: return make(((VisitableBuiltin<String>) v).getBuiltin());
      default: throw new IndexOutOfBoundsException();
    }
  }

  @SuppressWarnings("unchecked")
  public Visitable setChildren(Visitable[] childs) {
    // Accepts exactly one child, matching getChildCount.
    if (childs.length != 1) {
      throw new IndexOutOfBoundsException();
    }
    return make(((VisitableBuiltin<String>) childs[0]).getBuiltin());
  }

  public Visitable[] getChildren() {
    return new Visitable[] { new VisitableBuiltin<String>(_name) };
  }

  /**
   * Mixes the name's String hash with the arity through add, subtract, xor and shift steps. int
   * overflow wraps silently. This b seed differs from the one in Dimension, so a Cube and a
   * Dimension with the same name usually get different hashes.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xd278c900;
    c = getArity();
    a += _name.hashCode();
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
