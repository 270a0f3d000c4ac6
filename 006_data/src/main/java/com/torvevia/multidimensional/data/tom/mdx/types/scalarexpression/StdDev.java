/*
 * Represents an immutable scalar node named "StdDev" with two children: a set expression at index
 * 0 and a scalar expression at index 1. make stores both, caches a hash derived from them and
 * returns what the shared factory builds from the candidate. setset, sete, setChildAt and
 * setChildren all build new nodes through make. The same set-then-scalar order governs printing,
 * comparison, ATerm conversion and child indexing.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import tom.library.sl.Visitable;

public final class StdDev extends com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression implements Visitable  {
  
  private StdDev() {}
  private int hashCode;
  private static StdDev proto = new StdDev();

  /**
   * The result is factory.build's return value cast to StdDev. A null set or scalar fails in
   * hashFunction, which calls hashCode on both.
   */
  public static StdDev make(SetExpression _set, ScalarExpression _e)  {
    StdDev newProto = new StdDev();
    newProto.initHashCode( _set, _e);
    return (StdDev) factory.build(newProto);

  }

  private void init(SetExpression _set, ScalarExpression _e, int hashCode) {
    this._set = _set;
    this._e = _e;
    this.hashCode = hashCode;
  }
  /**
   * Both children are assigned before hashFunction, which reads them; the hash is not recomputed
   * later.
   */
  private void initHashCode(SetExpression _set, ScalarExpression _e) {
    this._set = _set;
    this._e = _e;
    this.hashCode = this.hashFunction();
  }

  public String symbolName() {
    return "StdDev";
  }

  private int getArity() {
    return 2;
  }

  public shared.SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("StdDev(");
    _set.toStringBuilder(buffer);
    buffer.append(",");
    _e.toStringBuilder(buffer);
    buffer.append(")");
  }
  
  /**
   * Compares symbol names first, then the set child, then the scalar child, returning the first
   * nonzero result.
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
    StdDev tco = (StdDev) o;
    int _setCmp=_set.compareToLPO(tco._set);
    if(_setCmp != 0) {
      return _setCmp;
    }
    int _eCmp=_e.compareToLPO(tco._e);
    if(_eCmp != 0) {
      return _eCmp;
    }
    throw new RuntimeException("Unable to compare");
  }
  
  /**
   * Cached hash codes decide before names or children, so the order depends on hash values rather
   * than on structure.
   */
  public int compareTo(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
    if(ao == this) {
      return 0;
    }

    if(this.hashCode() != ao.hashCode()) {
      return (this.hashCode() < ao.hashCode()) ? -1 : 1;
    }

    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    StdDev tco = (StdDev) o;
    int _setCmp=_set.compareTo(tco._set);
    if(_setCmp != 0) {
      return _setCmp;
    }
    int _eCmp=_e.compareTo(tco._e);
    if(_eCmp != 0) {
      return _eCmp;
    }
    // Both children compared equal although the nodes are different objects; this throws rather
    // than returning 0.
    throw new RuntimeException("Unable to compare");
  }
  
  public final int hashCode() {
    return hashCode;
  }
  
  /**
   * Both children are tested with ==, so only nodes sharing the very same set and scalar instances
   * are equivalent.
   */
  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof StdDev) {
      StdDev peer = (StdDev) obj;
      return (_set==peer._set && _e==peer._e);
    }
    return false;
  }

  
  public boolean isStdDev() {
    return true;
  }

  
  private  SetExpression _set;
  
  public com.torvevia.multidimensional.data.tom.mdx.types.SetExpression getset() {
    return _set;
  }
  
  /**
   * Keeps the current scalar child and builds a new node with set_arg as its set; this node stays
   * as it was.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression setset( SetExpression set_arg) {
     return make(set_arg, _e);
  }
  
  private  ScalarExpression _e;
  
  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression gete() {
    return _e;
  }
  
  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression sete( ScalarExpression set_arg) {
     return make(_set, set_arg);
  }
  

  /**
   * Serializes as a two-argument application, set first and scalar second, the order fromTerm
   * expects.
   */
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), getArity(), false), new aterm.ATerm[] { (aterm.ATerm) getset().toATerm(),  (aterm.ATerm) gete().toATerm()});
  }

  /**
   * Returns null when trm is not an application named "StdDev"; otherwise argument 0 goes to
   * SetExpression.fromTerm and argument 1 to ScalarExpression.fromTerm, with no count check.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return make(SetExpression.fromTerm(appl.getArgument(0)), ScalarExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  /**
   * Index 0 is the set and 1 is the scalar; any other index throws IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index)  {
    switch(index) {
      case 0: return (Visitable) _set;
      case 1: return (Visitable) _e;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * The cast matches the index, so passing a ScalarExpression at index 0 throws
   * ClassCastException; the result is a new node.
   */
  public Visitable setChildAt(int index, Visitable v)  {
    switch(index) {
      case 0: return (Visitable) make((SetExpression) v, _e);
      case 1: return (Visitable) make(_set, (ScalarExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Needs exactly two entries, set then scalar; any other length throws IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] childs)  {
     if(childs.length == 2) {
       return (Visitable) make((SetExpression)childs[0], (ScalarExpression)childs[1]);
     } else {
       throw new IndexOutOfBoundsException();
     }
  }

  public Visitable[] getChildren()  {
    // A new array on each call, so callers can change its entries without touching this node.
    Visitable[] children =  new Visitable[getChildCount()];
    children[0] = (Visitable) _set;
    children[1] = (Visitable) _e;
    return children;
  }

  // mixes the children's hashes with a per-symbol seed
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x95b36f00;
    c = this.getArity();
    // The set hash is shifted left by 8 so the two children are not symmetric. With a set hash of
    // 2 and a scalar hash of 3, a gains 512 + 3 = 515; swapped, it would gain 768 + 2 = 770.
    a += (_set.hashCode()<<8);
    a += _e.hashCode();
    // Nine rounds of subtract, xor and shift mix the three words; c is the final hash.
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
