/*
 * Immutable term node that pairs a SetExpression child with a ScalarExpression child under the
 * symbol "StdDevP". Instances come from make, which fills both fields, computes the hash and
 * passes the candidate to factory.build; callers get back whatever build returns. The setters,
 * setChildAt and setChildren never change a node but call make again with one child replaced.
 * toATerm and fromTerm convert to and from a two-argument ATerm application, and the Visitable
 * methods expose the children as index 0 (set) and index 1 (scalar).
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

 public  final class StdDevP extends ScalarExpression implements Visitable{
  private StdDevP() {}
  /**
   * Result of hashFunction, stored once in initHashCode and then returned by hashCode() and
   * compared first in compareTo.
   */
  private int hashCode;
  private static StdDevP proto = new StdDevP();

  /**
   * initHashCode runs first, so the node reaches factory.build with its children and hash already
   * in place.
   */
  public static StdDevP make(SetExpression _set, ScalarExpression _e) {
    StdDevP proto = new StdDevP();
    proto.initHashCode( _set, _e);
    return (StdDevP) factory.build(proto);
  }

  private void init(SetExpression _set, ScalarExpression _e, int hashCode) {
    // do the basic inits
    this._set = _set;
    this._e = _e;
    this.hashCode = hashCode;
  }

  private void initHashCode(SetExpression _set, ScalarExpression _e) {
    // do the basic inits
    this._set = _set;
    this._e = _e;
    this.hashCode = hashFunction();
  }

  @Override
  public String symbolName() {
    return "StdDevP";
  }

  private int getArity() {
    return 2;
  }


  public SharedObject duplicate() {
    return this;
  }

  @Override
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    // Prints the children recursively between the parentheses; children that print as A and B give
    // StdDevP(A,B).
    buffer.append("StdDevP(");
    _set.toStringBuilder(buffer);
    buffer.append(",");
    _e.toStringBuilder(buffer);

    buffer.append(")");
  }

  /**
   * Orders by symbol name first, then by _set, then by _e, recursing with compareToLPO; the cast
   * to StdDevP is reached only once the names match.
   */
  @Override
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }
    
    // Compare symbol names 
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    }

    // The symbols are equal: compare the arguments
    StdDevP tco = (StdDevP) ao;

    // Compare field _set
    int _setCmp = this._set.compareToLPO(tco._set);
    if(_setCmp != 0) {
      return _setCmp;
    }
    
    // Compare field _e
    int _eCmp = this._e.compareToLPO(tco._e);
    if(_eCmp != 0) {
      return _eCmp;
    }
    
    
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Unlike compareToLPO, this compares the cached hashes first. The order is therefore by hash
   * value, and only equal hashes fall through to the name and child comparisons.
   */
  @Override
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao==this) {
      return 0;
    }
    
    // Compare hash codes 
    if (hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }
    
    // Compare symbol names 
    int symbCmp = (symbolName().compareTo(ao.symbolName()));
    if (symbCmp != 0) {
      return symbCmp;
    }

    // The symbols are equal: compare the arguments
    StdDevP tco = (StdDevP) ao;

    // Compare field _set
    int _setCmp = this._set.compareTo(tco._set);
    if(_setCmp != 0) {
      return _setCmp;
    }
    
    // Compare field _e
    int _eCmp = this._e.compareTo(tco._e);
    if(_eCmp != 0) {
      return _eCmp;
    }
    
    
    throw new RuntimeException("Unable to compare");
  }

  @Override
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Children are compared with ==, so two nodes are equivalent only when they hold the very same
   * child objects.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof StdDevP) {
      StdDevP peer = (StdDevP) obj;
      return ((this._set==peer._set) && (this._e==peer._e));
    } else { return false; }
  }
  
  // block: declaration of the getters and isFsym methods
  @Override
  public boolean isStdDevP() {
    return true;
  }

  private SetExpression _set;
  @Override
  public SetExpression getset(){
    return _set;
  }

  /**
   * Returns a new node from make with the set replaced; this node keeps its old child.
   */
  @Override
  public ScalarExpression setset(SetExpression set_arg){
    return make( set_arg,_e);
  }
  private ScalarExpression _e;
  @Override
  public ScalarExpression gete(){
    return _e;
  }

  @Override
  public ScalarExpression sete(ScalarExpression set_arg){
    return make( _set,set_arg);
  }

  @Override
  public ATerm toATerm() {
    // Builds an unquoted function symbol of arity two named by symbolName and converts both
    // children recursively, set first.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),new ATerm[] { (ATerm) getset().toATerm(), (ATerm) gete().toATerm()});
  }

  /**
   * Returns null when trm is not an application or its name differs; otherwise arguments 0 and 1
   * are decoded as set and scalar.
   */
  public static ScalarExpression fromTerm(ATerm trm) {
    if((trm instanceof ATermAppl)) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return (ScalarExpression) make(SetExpression.fromTerm(appl.getArgument(0)), ScalarExpression.fromTerm(appl.getArgument(1)));
      }
      
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index)	{
    switch(index) {
      case 0: return _set;
      case 1: return _e;
      default: throw new IndexOutOfBoundsException();
    }
  }


  /**
   * v must match the type of the slot it replaces, or the cast throws ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make((SetExpression)(v), (ScalarExpression)(_e));
      case 1: return make((SetExpression)(_set), (ScalarExpression)(v));
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Accepts exactly two children, in the order set then scalar; any other length throws
   * IndexOutOfBoundsException.
   */
  public Visitable setChildren( Visitable[] childs) {
    if(childs.length == 2) {
      return make((SetExpression)(childs[0]), (ScalarExpression)(childs[1]));
    }
    else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[getChildCount()];
    children[0] = (Visitable)_set;
    children[1] = (Visitable)_e;
    return children;
  }

  /**
   * Mixes the arity, a class constant in b and both child hashes through fixed subtract, xor and
   * shift rounds, and returns c.
   */
  protected int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9;   /* the golden ratio; an arbitrary value */
    b = -642770432;
    c = getArity();
    // Shifting the set hash by 8 makes child order matter: child hashes 1 and 2 add 258 to a,
    // while 2 and 1 add 513.
    a += (int) _set.hashCode()<<8 ;
    a += (int) _e.hashCode();
    /*-------------------------------------- handle most of the key */  
    a -= b; a -= c; a ^= (c >> 13);      
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >> 13);
    a -= b; a -= c; a ^= (c >> 12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >> 5);
    a -= b; a -= c; a ^= (c >> 3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >> 15);
    /*-------------------------------------------- report the result */ 
    return c;
  }
}
