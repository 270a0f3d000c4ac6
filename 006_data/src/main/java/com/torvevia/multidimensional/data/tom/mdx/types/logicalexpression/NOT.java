/*
 * Holds an immutable negation of one logical expression as a node of a term tree. make stores the
 * child and caches a hash, then returns what the shared factory builds from that instance. setle
 * and setChildAt never change this node; they build a new one through make. The node also converts
 * to and from an ATerm named NOT, prints as NOT(x) and exposes its single child at index 0 for
 * generic traversal.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression;

import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class NOT extends LogicalExpression implements Visitable  {

  private NOT() {}
  private int hashCode;
  /**
   * This instance is read only by fromTerm, to get the symbol name.
   */
  private static NOT proto = new NOT();
  private LogicalExpression _le;

  public static NOT make(LogicalExpression _le) {
    NOT newProto = new NOT();
    {{newProto.initHashCode(_le);}}
    return (NOT) factory.build(newProto);

  }

  private void init(LogicalExpression _le, int hashCode) {
    this._le=_le;
    this.hashCode = hashCode;
  }
  private void initHashCode(LogicalExpression _le) {
    this._le=_le;
    // _le is set first because hashFunction reads it through getle; a null child throws
    // NullPointerException here.
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "NOT";
  }

  private int getArity() {
    return 1;
  }
  
  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
  
    buffer.append("NOT(");
    _le.toStringBuilder(buffer);
    buffer.append(")");
  }
  
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType)o;

    if (ao == this) { return 0; }

    int c;
    // Names are compared first, so NOT sorts after NEQ and before OR by string order.
    if ((c = symbolName().compareTo(ao.symbolName())) != 0) { return c; }
    NOT tco = (NOT)ao;
    if ((c=_le.compareToLPO(tco._le)) != 0) {return c;}
    // Reached only when the children compare as equal but the two NOT nodes are different
    // instances.
    throw new RuntimeException("Unable to compare");
  }
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) { return 0; }
    // Hash order decides first, for example -3 against 2 gives -1; name and child are compared
    // only when the hashes match.
    if (hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode()) ? -1 : 1;
    }
    else{
      int c;
      if ((c = symbolName().compareTo(ao.symbolName())) != 0) { return c; }
      NOT tco = (NOT)ao;
      if ((c=_le.compareTo(tco._le)) != 0) {return c;}
      throw new RuntimeException("Unable to compare");
    }
  }

  public final int hashCode() {return hashCode;}
  public final boolean equivalent(SharedObject o) {
    if(o instanceof NOT) {
      NOT peer = (NOT) o;
      // Matches only when both nodes hold the same child object, not merely an equal one.
      return peer._le==this._le;
    } else {
      return false;
    }
  }

  public boolean isNOT() {return true;}

  public LogicalExpression getle()  { return _le;}
  /**
   * Returns a new node built by make and leaves this one unchanged.
   */
  public LogicalExpression setle( LogicalExpression set_arg) {return make(set_arg);}
  public aterm.ATerm toATerm() {
     return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new aterm.ATerm[] {getle().toATerm()});
  }
  public static com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        // Returns null unless the term is an application named NOT; its first argument is decoded
        // recursively as a logical expression.
        return NOT.make( (com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression) LogicalExpression.fromTerm(appl.getArgument(0)));
      }
    }
    return null;
  }
  public int getChildCount() {
    return 1;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return getle();
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // A v that is not a LogicalExpression throws ClassCastException.
      case 0: return setle((LogicalExpression)v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = getle();
    return children;
  }
  public Visitable setChildren(Visitable[] children) {
    // Any array whose length is not exactly one throws.
    if (children.length != 1) {
      throw new IndexOutOfBoundsException();
    }
    LogicalExpression getle= (LogicalExpression) children[0];
    return  make(getle); 
  }

  // mixes the arity and the child's hash code into one value
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    // This is a per-class seed, so a NOT node and another kind of node built over the same hashed
    // values tend to get different hashes.
    b = -166613760;
    c = getArity();
    a += getle().hashCode()<<0;

    // Wrapping subtract, shift and xor steps spread the bits of the child's hash across c, which
    // is returned.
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
