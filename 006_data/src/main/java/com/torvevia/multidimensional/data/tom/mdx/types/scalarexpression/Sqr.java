/*
 * Represents an immutable scalar node named "Sqr" that wraps one scalar expression. It is created
 * only through make, which sets the child, caches its hash and passes the candidate to the shared
 * factory. Changing the child through sete, setChildAt or setChildren always builds a new node.
 * The node round-trips through a one-argument ATerm application and offers a hash-led and a
 * name-led ordering.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import tom.library.sl.Visitable;

public final class Sqr extends com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression implements Visitable  {
  
  private Sqr() {}
  private int hashCode;
  private static Sqr proto = new Sqr();

  /**
   * The node returned is the one factory.build gives back, cast to Sqr. A null child fails in
   * hashFunction when it calls hashCode.
   */
  public static Sqr make(ScalarExpression _e)  {
    Sqr newProto = new Sqr();
    newProto.initHashCode( _e);
    return (Sqr) factory.build(newProto);

  }

  private void init(ScalarExpression _e, int hashCode) {
    this._e = _e;
    this.hashCode = hashCode;
  }
  /**
   * The child must be stored before hashFunction runs, since the hash is derived from it and
   * cached for good.
   */
  private void initHashCode(ScalarExpression _e) {
    this._e = _e;
    this.hashCode = this.hashFunction();
  }

  public String symbolName() {
    return "Sqr";
  }

  private int getArity() {
    return 1;
  }

  public shared.SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Sqr(");
    _e.toStringBuilder(buffer);
    buffer.append(")");
  }
  
  /**
   * Compares symbol names first, then the single child recursively; a node of another type is
   * ordered by its name alone.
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
    Sqr tco = (Sqr) o;
    int _eCmp=_e.compareToLPO(tco._e);
    if(_eCmp != 0) {
      return _eCmp;
    }
    // Reached only when the children compare equal but the nodes are distinct objects; the method
    // throws rather than returning 0.
    throw new RuntimeException("Unable to compare");
  }
  
  public int compareTo(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
    if(ao == this) {
      return 0;
    }

    // The cached hash decides first, so two Sqr nodes are ordered by their hash values, not by
    // their children, unless the hashes tie.
    if(this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }

    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    Sqr tco = (Sqr) o;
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
   * Equivalent only when both nodes hold the same child instance, tested with ==.
   */
  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof Sqr) {
      Sqr peer = (Sqr) obj;
      return (_e==peer._e);
    }
    return false;
  }

  
  public boolean isSqr() {
    return true;
  }

  
  private  ScalarExpression _e;
  
  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression gete() {
    return _e;
  }
  
  /**
   * There is no other field to carry over, so this simply builds a fresh node around set_arg.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression sete( ScalarExpression set_arg) {
     return make(set_arg);
  }
  

  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), getArity(), false), new aterm.ATerm[] { (aterm.ATerm) gete().toATerm()});
  }

  /**
   * Returns null for anything other than an application named "Sqr"; argument 0 is decoded with
   * ScalarExpression.fromTerm without checking the argument count.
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
   * Only index 0 exists; any other index, negative ones included, throws
   * IndexOutOfBoundsException.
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
   * Accepts only an array of length one, whose entry must be a ScalarExpression or the cast
   * throws.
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
    b = 0xf307b200;
    c = this.getArity();
    // The lone child hash enters unshifted. The seed in b differs from the one in Sqrt, so the two
    // node types start mixing from different states around the same child.
    a += _e.hashCode();
    // The nine subtract, xor and shift rounds mix a, b and c together; c holds the result.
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
