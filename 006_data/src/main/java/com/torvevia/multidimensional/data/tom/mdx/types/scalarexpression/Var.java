/*
 * Immutable term node with the symbol "Var", combining a SetExpression child _s with a
 * ScalarExpression child _e. Construction goes through make, which stores both children and the
 * hash and then obtains the node from factory.build. The updating methods (sets, sete, setChildAt,
 * setChildren) rebuild through make instead of mutating. Printing, ATerm conversion, ordering and
 * traversal all visit _s before _e.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

 public  final class Var extends ScalarExpression implements Visitable{
  private Var() {}
  /**
   * Set once in initHashCode from hashFunction and read back by hashCode() and compareTo.
   */
  private int hashCode;
  private static Var proto = new Var();

  /**
   * The fresh node is fully initialised, hash included, before factory.build receives it.
   */
  public static Var make(SetExpression _s, ScalarExpression _e) {
    Var proto = new Var();
    proto.initHashCode( _s, _e);
    return (Var) factory.build(proto);
  }

  private void init(SetExpression _s, ScalarExpression _e, int hashCode) {
    // do the basic inits
    this._s = _s;
    this._e = _e;
    this.hashCode = hashCode;
  }

  private void initHashCode(SetExpression _s, ScalarExpression _e) {
    // do the basic inits
    this._s = _s;
    this._e = _e;
    this.hashCode = hashFunction();
  }

  @Override
  public String symbolName() {
    return "Var";
  }

  private int getArity() {
    return 2;
  }


  public SharedObject duplicate() {
    return this;
  }

  @Override
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    // Children printing as P and Q produce Var(P,Q).
    buffer.append("Var(");
    _s.toStringBuilder(buffer);
    buffer.append(",");
    _e.toStringBuilder(buffer);

    buffer.append(")");
  }

  /**
   * Symbol name decides first; for two Var nodes, _s and then _e are compared recursively with
   * compareToLPO.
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
    Var tco = (Var) ao;

    // Compare field _s
    int _sCmp = this._s.compareToLPO(tco._s);
    if(_sCmp != 0) {
      return _sCmp;
    }
    
    // Compare field _e
    int _eCmp = this._e.compareToLPO(tco._e);
    if(_eCmp != 0) {
      return _eCmp;
    }
    
    
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Orders by cached hash before anything else, so the symbol and children are consulted only when
   * the hashes are equal.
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
    Var tco = (Var) ao;

    // Compare field _s
    int _sCmp = this._s.compareTo(tco._s);
    if(_sCmp != 0) {
      return _sCmp;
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
   * Equivalence requires the same child objects by reference.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Var) {
      Var peer = (Var) obj;
      return ((this._s==peer._s) && (this._e==peer._e));
    } else { return false; }
  }
  
  // block: declaration of the getters and isFsym methods
  @Override
  public boolean isVar() {
    return true;
  }

  private SetExpression _s;
  @Override
  public SetExpression gets(){
    return _s;
  }

  /**
   * Produces a new Var with the given set and the existing _e.
   */
  @Override
  public ScalarExpression sets(SetExpression set_arg){
    return make( set_arg,_e);
  }
  private ScalarExpression _e;
  @Override
  public ScalarExpression gete(){
    return _e;
  }

  @Override
  public ScalarExpression sete(ScalarExpression set_arg){
    return make( _s,set_arg);
  }

  @Override
  public ATerm toATerm() {
    // Encodes an unquoted arity-two symbol whose arguments are the converted _s and _e.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),new ATerm[] { (ATerm) gets().toATerm(), (ATerm) gete().toATerm()});
  }

  /**
   * Yields null unless trm is an application named "Var"; arguments 0 and 1 are then rebuilt as
   * set and scalar.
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
      case 0: return _s;
      case 1: return _e;
      default: throw new IndexOutOfBoundsException();
    }
  }


  /**
   * v is cast to the type of the replaced slot, so the wrong kind throws ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make((SetExpression)(v), (ScalarExpression)(_e));
      case 1: return make((SetExpression)(_s), (ScalarExpression)(v));
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Exactly two children are required, set first; any other count throws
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
    children[0] = (Visitable)_s;
    children[1] = (Visitable)_e;
    return children;
  }

  /**
   * Mixes the arity, a class-specific constant in b and both child hashes through repeated
   * subtract, xor and shift steps into c.
   */
  protected int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9;   /* the golden ratio; an arbitrary value */
    b = -906984448;
    c = getArity();
    // Shifting _s by 8 keeps the hash sensitive to order: child hashes 3 and 1 add 769 to a, but 1
    // and 3 add 259.
    a += (int) _s.hashCode()<<8 ;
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
