/*
 * Represents an immutable scalar node with a logical condition and two scalar branches. It is
 * built only through make, which fills the fields, caches a hash and passes the candidate to the
 * shared factory. Every set method and every child replacement builds a new node through make
 * rather than changing this one. The node converts to and from ATerm applications named
 * "ScalarIIF" and exposes its children by index for visitor traversal. It offers two orderings,
 * one led by cached hash codes and one led by symbol name.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import tom.library.sl.Visitable;

public final class ScalarIIF extends com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression implements Visitable  {
  
  /**
   * Private, so instances come only from make or the static proto.
   */
  private ScalarIIF() {}
  private int hashCode;
  /**
   * Used only by fromTerm, to read the symbol name it matches against.
   */
  private static ScalarIIF proto = new ScalarIIF();

  /**
   * Callers get whatever factory.build returns, cast to ScalarIIF, not newProto itself. A null
   * child fails here, because hashFunction calls hashCode on each child.
   */
  public static ScalarIIF make(LogicalExpression _condition, ScalarExpression _e1, ScalarExpression _e2)  {
    ScalarIIF newProto = new ScalarIIF();
    // Fields and hash must be set before build, since build receives the filled candidate.
    newProto.initHashCode( _condition, _e1, _e2);
    return (ScalarIIF) factory.build(newProto);

  }

  private void init(LogicalExpression _condition, ScalarExpression _e1, ScalarExpression _e2, int hashCode) {
    this._condition = _condition;
    this._e1 = _e1;
    this._e2 = _e2;
    this.hashCode = hashCode;
  }
  /**
   * Children are stored first because hashFunction reads them; the hash is computed once here and
   * never recomputed.
   */
  private void initHashCode(LogicalExpression _condition, ScalarExpression _e1, ScalarExpression _e2) {
    this._condition = _condition;
    this._e1 = _e1;
    this._e2 = _e2;
    this.hashCode = this.hashFunction();
  }

  public String symbolName() {
    return "ScalarIIF";
  }

  private int getArity() {
    return 3;
  }

  /**
   * Returning this instead of a copy works because no shown method changes a node after make.
   */
  public shared.SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("ScalarIIF(");
    _condition.toStringBuilder(buffer);
    buffer.append(",");
    _e1.toStringBuilder(buffer);
    buffer.append(",");
    _e2.toStringBuilder(buffer);
    buffer.append(")");
  }
  
  /**
   * Orders lexicographically: symbol name first, then condition, e1 and e2 left to right, each
   * compared recursively, and the first nonzero result wins. A non-mdxAbstractType argument fails
   * with ClassCastException.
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
    // Reached only when o reports the symbol name "ScalarIIF".
    ScalarIIF tco = (ScalarIIF) o;
    int _conditionCmp=_condition.compareToLPO(tco._condition);
    if(_conditionCmp != 0) {
      return _conditionCmp;
    }
    int _e1Cmp=_e1.compareToLPO(tco._e1);
    if(_e1Cmp != 0) {
      return _e1Cmp;
    }
    int _e2Cmp=_e2.compareToLPO(tco._e2);
    if(_e2Cmp != 0) {
      return _e2Cmp;
    }
    // All three children compared equal, yet the two nodes are distinct objects; the method throws
    // here rather than returning 0.
    throw new RuntimeException("Unable to compare");
  }
  
  /**
   * Orders by cached hash code first, so the result does not follow the term's structure. For
   * example, a node with hash -5 sorts before one with hash 3 whatever their children are. Ties
   * fall back to symbol name and then to the children.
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
    ScalarIIF tco = (ScalarIIF) o;
    int _conditionCmp=_condition.compareTo(tco._condition);
    if(_conditionCmp != 0) {
      return _conditionCmp;
    }
    int _e1Cmp=_e1.compareTo(tco._e1);
    if(_e1Cmp != 0) {
      return _e1Cmp;
    }
    int _e2Cmp=_e2.compareTo(tco._e2);
    if(_e2Cmp != 0) {
      return _e2Cmp;
    }
    throw new RuntimeException("Unable to compare");
  }
  
  public final int hashCode() {
    return hashCode;
  }
  
  /**
   * Compares children with ==, so two nodes are equivalent only when they hold the very same child
   * instances, not merely equal ones.
   */
  public final boolean equivalent(shared.SharedObject obj) {
    if(obj instanceof ScalarIIF) {
      ScalarIIF peer = (ScalarIIF) obj;
      return (_condition==peer._condition && _e1==peer._e1 && _e2==peer._e2);
    }
    return false;
  }

  
  public boolean isScalarIIF() {
    return true;
  }

  
  private  LogicalExpression _condition;
  
  public com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression getcondition() {
    return _condition;
  }
  
  /**
   * Builds a new node from the given condition and the current branches; this node keeps its old
   * condition.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression setcondition( LogicalExpression set_arg) {
     return make(set_arg, _e1, _e2);
  }
  
  private  ScalarExpression _e1;
  
  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression gete1() {
    return _e1;
  }
  
  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression sete1( ScalarExpression set_arg) {
     return make(_condition, set_arg, _e2);
  }
  
  private  ScalarExpression _e2;
  
  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression gete2() {
    return _e2;
  }
  
  public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression sete2( ScalarExpression set_arg) {
     return make(_condition, _e1, set_arg);
  }
  

  /**
   * Serializes as an application of "ScalarIIF" with arity 3, converting condition, e1 and e2
   * recursively in the order that fromTerm reads them back.
   */
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), getArity(), false), new aterm.ATerm[] { (aterm.ATerm) getcondition().toATerm(), (aterm.ATerm) gete1().toATerm(),  (aterm.ATerm) gete2().toATerm()});
  }

  /**
   * Returns null when trm is not an application or its name is not "ScalarIIF". Only the name is
   * checked before arguments 0, 1 and 2 are decoded by each child type's fromTerm.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return make(LogicalExpression.fromTerm(appl.getArgument(0)), ScalarExpression.fromTerm(appl.getArgument(1)), ScalarExpression.fromTerm(appl.getArgument(2)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 3;
  }

  /**
   * Index 0 is the condition, 1 is e1 and 2 is e2, the same order as setChildAt, getChildren and
   * the ATerm arguments; any other index throws IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index)  {
    switch(index) {
      case 0: return (Visitable) _condition;
      case 1: return (Visitable) _e1;
      case 2: return (Visitable) _e2;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * A child of the wrong type fails with ClassCastException at the cast; the returned node is new
   * and this one keeps its old child.
   */
  public Visitable setChildAt(int index, Visitable v)  {
    switch(index) {
      case 0: return (Visitable) make((LogicalExpression) v, _e1, _e2);
      case 1: return (Visitable) make(_condition, (ScalarExpression) v, _e2);
      case 2: return (Visitable) make(_condition, _e1, (ScalarExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Requires exactly three entries in index order; any other length throws
   * IndexOutOfBoundsException.
   */
  public Visitable setChildren(Visitable[] childs)  {
     if(childs.length == 3) {
       return (Visitable) make((LogicalExpression)childs[0], (ScalarExpression)childs[1], (ScalarExpression)childs[2]);
     } else {
       throw new IndexOutOfBoundsException();
     }
  }

  public Visitable[] getChildren()  {
    // A fresh array on each call, so callers may overwrite its slots without affecting this node.
    Visitable[] children =  new Visitable[getChildCount()];
    children[0] = (Visitable) _condition;
    children[1] = (Visitable) _e1;
    children[2] = (Visitable) _e2;
    return children;
  }

  // mixes the children's hashes with a per-symbol seed
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x18f2db00;
    c = this.getArity();
    // Each child is shifted by a different amount, so swapping children changes the input. With
    // all three child hashes equal to 1, a gains 65536 + 256 + 1 = 65793. Bits shifted past 32 are
    // lost, and additions wrap.
    a += (_condition.hashCode()<<16);
    a += (_e1.hashCode()<<8);
    a += _e2.hashCode();
    // The nine rounds of subtract, xor and shift spread the input bits across a, b and c; only c
    // is returned.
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
