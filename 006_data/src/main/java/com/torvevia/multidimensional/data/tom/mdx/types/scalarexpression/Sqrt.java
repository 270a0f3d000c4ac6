/*
 * Represents an immutable scalar node named "Sqrt" with a single scalar child. It is produced only
 * by make, which stores the child, computes and caches the hash, then hands the candidate to the
 * shared factory and returns the factory's result. sete, setChildAt and setChildren never modify
 * the node and instead return a new one. The node converts to and from a one-argument ATerm
 * application and supports both a hash-first and a name-first ordering.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import tom.library.sl.Visitable;

public final class Sqrt extends com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression implements Visitable  {
  
  private Sqrt() {}
  private int hashCode;
  private static Sqrt proto = new Sqrt();

  /**
   * Callers must use the returned node, which is whatever factory.build yields. Passing null fails
   * inside hashFunction at the child's hashCode call.
   */
  public static Sqrt make(ScalarExpression _e)  {
    Sqrt newProto = new Sqrt();
    newProto.initHashCode( _e);
    return (Sqrt) factory.build(newProto);

  }

  private void init(ScalarExpression _e, int hashCode) {
    this._e = _e;
    this.hashCode = hashCode;
  }
  /**
   * The hash depends on the child, so the child is assigned first; the value stays cached for the
   * node's lifetime.
   */
  private void initHashCode(ScalarExpression _e) {
    this._e = _e;
    this.hashCode = this.hashFunction();
  }

  public String symbolName() {
    return "Sqrt";
  }

  private int getArity() {
    return 1;
  }

  public shared.SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Sqrt(");
    _e.toStringBuilder(buffer);
    buffer.append(")");
  }
  
  /**
   * Lexicographic order: symbol name, then the child via its own compareToLPO.
   */
  public int compareToLPO(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
    if(ao == this) {
      return 0;
    }

    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    Sqrt tco = (Sqrt) o;
    int _eCmp=_e.compareToLPO(tco._e);
    if(_eCmp != 0) {
      return _eCmp;
    }
    // Only distinct nodes whose children compare equal get here, and they cause an exception
    // instead of a 0 result.
    throw new RuntimeException("Unable to compare");
  }
  
  public int compareTo(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
    if(ao == this) {
      return 0;
    }

    // Because hash codes are compared before anything else, this ordering is unrelated to the
    // term's shape; for example, a hash of 7 sorts after a hash of -2.
    if(this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }

    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    Sqrt tco = (Sqrt) o;
    int _eCmp=_e.compareTo(tco._e);
    if(_eCmp != 0) {
      return _eCmp;
    }
    throw new RuntimeException("Unable to compare");
  }
  
  public final int hashCode() {
    return hashCode;
  }
  
  /**
   * Uses reference equality on the child, so a Sqrt holding an equal but separate child instance
   * is not equivalent.
   */
  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof Sqrt) {
      Sqrt peer = (Sqrt) obj;
      return (_e==peer._e);
    }
    return false;
  }

  
  public boolean isSqrt() {
    return true;
  }

  
  private  ScalarExpression _e;
  
  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression gete() {
    return _e;
  }
  
  /**
   * Returns a new Sqrt around set_arg; this node keeps its current child.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression sete( ScalarExpression set_arg) {
     return make(set_arg);
  }
  

  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), getArity(), false), new aterm.ATerm[] { (aterm.ATerm) gete().toATerm()});
  }

  /**
   * Yields null unless trm is an application named "Sqrt"; the argument count is not checked
   * before argument 0 is read.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return make(ScalarExpression.fromTerm(appl.getArgument(0)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 1;
  }

  /**
   * Index 0 is the sole child; every other index throws IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index)  {
    switch(index) {
      case 0: return (Visitable) _e;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v)  {
    switch(index) {
      case 0: return (Visitable) make((ScalarExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Throws IndexOutOfBoundsException unless exactly one entry is given; a non-ScalarExpression
   * entry fails at the cast.
   */
  public Visitable setChildren(Visitable[] childs)  {
     if(childs.length == 1) {
       return (Visitable) make((ScalarExpression)childs[0]);
     } else {
       throw new IndexOutOfBoundsException();
     }
  }

  public Visitable[] getChildren()  {
    Visitable[] children =  new Visitable[getChildCount()];
    children[0] = (Visitable) _e;
    return children;
  }

  // mixes the child's hash with a per-symbol seed
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xd1f81a00;
    c = this.getArity();
    // The child hash is added unshifted, and the b seed differs from Sqr's, so the two types
    // diverge even around the same child.
    a += _e.hashCode();
    // The nine rounds of subtract, xor and shift leave the mixed value in c, which is returned.
    a -= b; a -= c; a ^= (c>>13);
    b -= c; b -= a; b ^= (a<<8); 
    c -= a; c -= b; c ^= (b>>13);
    a -= b; a -= c; a ^= (c>>12);
    b -= c; b -= a; b ^= (a<<16);
    c -= a; c -= b; c ^= (b>>5); 
    a -= b; a -= c; a ^= (c>>3); 
    b -= c; b -= a; b ^= (a<<10);
    c -= a; c -= b; c ^= (b>>15);
    return c;
  }
}
