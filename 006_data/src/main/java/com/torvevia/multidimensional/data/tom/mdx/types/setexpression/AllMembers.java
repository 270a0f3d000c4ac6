/*
 * Represents a set expression with a single Level child as an immutable, maximally shared term.
 * make is the only way to obtain instances: it computes the hash from the child and lets the
 * shared factory return the canonical equal object. setlevel, setChildAt and setChildren all go
 * back through make. Comparison, hashing and ATerm conversion all use the one child in the same
 * position.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

public final class AllMembers extends SetExpression implements tom.library.sl.Visitable  {
  
  private AllMembers() {} // empty constructor
  private int hashCode;
  /**
   * Serves fromTerm only, for its symbol name; it is not registered with the factory and has no
   * level.
   */
  private static AllMembers proto = new AllMembers();
  private  com.torvevia.multidimensional.data.tom.mdx.types.Level _level;
  /**
   * Constructor that builds a term rooted by AllMembers
   */

  public static  AllMembers make( com.torvevia.multidimensional.data.tom.mdx.types.Level _level) {
    
    AllMembers newProto = new AllMembers();
    // Hashing happens first because factory.build relies on hashCode to find an existing equal
    // term; the object returned may not be newProto.
    newProto.initHashCode( _level);
    // make sure that the best AllMembers is choosed
    return (AllMembers) factory.build(newProto);
    
  }

  /**
   * Initializes the unique data fields of this class.
   */
  private void init( com.torvevia.multidimensional.data.tom.mdx.types.Level _level, int hashCode) {
    // Sets the fields with a hash the caller already holds, skipping hashFunction; a wrong value
    // would break lookup in the factory.
    this._level = _level;
    this.hashCode = hashCode;
  }
  private void initHashCode( com.torvevia.multidimensional.data.tom.mdx.types.Level _level) {
    this._level = _level;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "AllMembers";
  }

  /**
   * Used by hashFunction and as the arity of the ATerm function symbol.
   */
  private int getArity() {
    return 1;
  }

  /**
   * No copy is made, because shared instances never change.
   */
  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("AllMembers(");
    _level.toStringBuilder(buffer);
    buffer.append(")");
  }
  public int compareToLPO(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
  if(ao == this) {
      return 0;
    }
    // The symbol name decides first, so terms built by different constructors order alphabetically
    // by name before any child is looked at.
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    AllMembers tco = (AllMembers) ao;

    int _levelCmp = _level.compareToLPO(tco._level);
    if(_levelCmp != 0) {
      return _levelCmp;
    }

  // Only reached by two distinct objects that compare equal everywhere.
  throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
  if(ao == this) {
      return 0;
    }
    // Ordering by cached hash first: a hash of -3 against 4 gives -1 at once.
    if(this.hashCode!=ao.hashCode()) {
      return this.hashCode < ao.hashCode() ? -1 : 1;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    AllMembers tco = (AllMembers) ao;

    int _levelCmp = _level.compareTo(tco._level);
    if(_levelCmp != 0) {
      return _levelCmp;
    }

  throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof AllMembers) {
      AllMembers peer = (AllMembers) obj;
      // Identity of the Level suffices because the child came from the same shared factory.
      return ((this._level==peer._level));
    } else {
      return false;
    }
  }

  public  boolean isAllMembers() {
    return true;
  }

  public  com.torvevia.multidimensional.data.tom.mdx.types.Level getlevel() {
  
    return _level;
  
  }

  /**
   * Builds a new shared term with the given level; this instance is unchanged.
   */
  public  SetExpression setlevel(com.torvevia.multidimensional.data.tom.mdx.types.Level set_arg) {
    return  make(set_arg);
  }
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), new aterm.ATerm[] { (aterm.ATerm) this.getlevel().toATerm()});
  }

  public static SetExpression fromTerm(aterm.ATerm trm) {
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Compares the application name only; the first argument is then decoded by Level.fromTerm,
      // and any other term yields null.
      if (proto.symbolName().equals(appl.getName())) {
        return make( com.torvevia.multidimensional.data.tom.mdx.types.Level.fromTerm(appl.getArgument(0)));
      }
    }
    return null;
  }
  public int getChildCount() {
    return 1;
  }
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _level;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      // A non-Level v raises ClassCastException; index 1 or higher raises
      // IndexOutOfBoundsException.
      case 0: return make(( com.torvevia.multidimensional.data.tom.mdx.types.Level ) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 1) {
      return make(( com.torvevia.multidimensional.data.tom.mdx.types.Level ) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  /**
   * Returns a fresh array, so writing into it does not alter this term.
   */
  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[1];
    children[0] = _level;
    return children;
  }

  /**
   * Mixes the level's hash into a with a class-specific constant in b and the arity in c, then
   * applies fixed subtract, xor and shift rounds and returns c.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x9070b600;
    c = this.getArity();
    a += this._level.hashCode();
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
