/*
 * Represents an immutable set-expression node with a SetExpression child and a Level child as a
 * maximally shared term, built like DrillDownLevel but under its own symbol name and hash
 * constant. make hashes a fresh prototype and has the shared factory return the single shared
 * instance, so equivalent can compare children by reference. Setters and child replacement return
 * new nodes through make. toATerm and fromTerm convert to and from a two-argument ATerm
 * application in the order set, level.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class DrillUpLevel extends SetExpression implements Visitable { 
  private int hashCode;
  /**
   * The private constructor means instances come only from make, so each one is shared.
   */
  private DrillUpLevel() {}

  /**
   * Used by fromTerm only to read the symbol name.
   */
  private static DrillUpLevel proto = new DrillUpLevel();
   public static DrillUpLevel make( SetExpression _set, Level _level) {
    // Maximal sharing
    DrillUpLevel newProto = new DrillUpLevel();
    // The hash is set before build so the factory can find an existing equal node by hashCode and
    // equivalent.
    newProto.initHashCode(_set, _level);
    return (DrillUpLevel) factory.build(newProto);

  }
  private void init( SetExpression _set, Level _level, int hashCode) {
    this._set = _set;
    this._level = _level;
    this.hashCode = hashCode;
  }
  /**
   * Assigns the fields before hashing because hashFunction reads both children; a null child
   * throws NullPointerException.
   */
  private void initHashCode( SetExpression _set, Level _level) {
    this._set = _set;
    this._level = _level;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "DrillUpLevel";
  }             

  private int getArity() { return 2; }

  /**
   * Returning this is sound because built nodes are not changed by any public method.
   */
  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("DrillUpLevel(");
    _set.toStringBuilder(buffer);
    buffer.append(",");
    _level.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by name first: against a DrillDownLevel the names first differ at 'U' against 'D', so
   * this node sorts after it. With equal names, set and then level decide, and the throw is
   * reached only for the same shared object, already returned as 0.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }    DrillUpLevel tco = (DrillUpLevel) ao;
    int _setCmp = _set.compareToLPO(tco._set);
    if(_setCmp != 0) { return _setCmp; }
    int _levelCmp = _level.compareToLPO(tco._level);
    if(_levelCmp != 0) { return _levelCmp; }
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Cached hashes decide first, for example 2 against 8 gives -1; names and children matter only
   * on a collision.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    if(hashCode != ao.hashCode()) { 
      return hashCode < ao.hashCode() ? -1 : 1; 
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }    DrillUpLevel tco = (DrillUpLevel) ao;
    int _setCmp = _set.compareTo(tco._set);
    if(_setCmp != 0) { return _setCmp; }
    int _levelCmp = _level.compareTo(tco._level);
    if(_levelCmp != 0) { return _levelCmp; }
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Efficient hashCode for maximal sharing
   */
  public final int hashCode() {
    return hashCode;
  }


  /**
   * Equality checks only pointers for maximal sharing
   */
  public final boolean equivalent(SharedObject obj) {
    // Reference checks on children rely on equal subterms being shared.
    if(obj instanceof DrillUpLevel) {
      DrillUpLevel peer = (DrillUpLevel) obj;
      return _set == peer._set
          && _level == peer._level
                ;
    } else {
      return false;
    }
  }



  public boolean isDrillUpLevel() { return true; }
  
  // ---------- variable _set
  public SetExpression getset() { return _set; }
  
  private SetExpression _set;
  /**
   * Returns a new shared node with the replaced set; the receiver is unchanged.
   */
  public SetExpression setset(SetExpression set_arg) {
    return make(set_arg,_level);
  }
  
  // ---------- variable _level
  public Level getlevel() { return _level; }
  
  private Level _level;
  public SetExpression setlevel(Level set_arg) {
    return make(_set,set_arg);
  }




  
  /**
   * Builds an unquoted arity-2 application named by symbolName, converting set then level
   * recursively.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
                                 new ATerm[] {
                                     getset().toATerm()
,getlevel().toATerm()

                                 });
  }

  /**
   * Conversion from ATerm to SetExpression
   */
  public static SetExpression fromTerm(ATerm trm) {
    // Returns null unless given an application with this name; argument 0 becomes the set and
    // argument 1 the level.
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return make(SetExpression.fromTerm(appl.getArgument(0)),Level.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 2;
  }

  /**
   * Index 0 is the set and 1 the level; other indices throw IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _set;
      case 1: return _level;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * A v of the wrong sort for its index fails with ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make((SetExpression) v,_level);
      case 1: return make(_set,(Level) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // Requires exactly two children, set then level.
    if(childs.length == 2) {
      return make((SetExpression) childs[0],(Level) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    // A new array per call, so callers may change it freely.
    Visitable[] children = new Visitable[2];
    children[0] = _set;
    children[1] = _level;
    return children;
  }

  /**
   * Hash function
   */
  protected int hashFunction() {
    // The set is shifted left by 8 and the level unshifted when folded into a; b holds a
    // class-specific constant so the same children hash differently than under DrillDownLevel.
    int a, b, c;
    // Set up the internal state
    a = 0x9e3779b9;  // the golden ratio; an arbitrary value
    b = 0x8cd94100; 
    // c starts at the arity, 2.
    c = getArity();
    
    // fold in the children's hashes
    a += (((( _set.hashCode()) << 8)));
    a += (((( _level.hashCode()))));
      


    // mix the state
    a -= b; a -= c; a ^= (c >> 13);
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >> 13);
    a -= b; a -= c; a ^= (c >> 12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >> 5);
    a -= b; a -= c; a ^= (c >> 3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >> 15);
    // Only c is returned as the hash.
    return c; 
  
  }

} // class DrillUpLevel
