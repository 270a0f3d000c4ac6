/*
 * Represents an immutable set-expression node with two children, a SetExpression and a Level, as a
 * maximally shared term. Nodes are created only through make, which fills a fresh prototype,
 * computes its hash from the children's hashes and passes it to the shared factory. Because
 * children are shared too, equal subterms are the same object, so equivalent can compare children
 * by reference. Setters, setChildAt and setChildren never mutate; each builds a new node through
 * make. toATerm and fromTerm convert to and from an ATerm application named by symbolName, with
 * arguments in the order set, level.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class DrillDownLevel extends SetExpression implements Visitable { 
  private int hashCode;
  /**
   * The private constructor means public instances can only come from make, so each one passes
   * through the factory.
   */
  private DrillDownLevel() {}

  /**
   * Used only by fromTerm to read symbolName; its fields stay null and it is not handed to the
   * factory here.
   */
  private static DrillDownLevel proto = new DrillDownLevel();
   public static DrillDownLevel make( SetExpression _set, Level _level) {
    // Maximal sharing
    DrillDownLevel newProto = new DrillDownLevel();
    // The hash must be set before build, since the factory can use hashCode and then equivalent to
    // find an existing equal node.
    newProto.initHashCode(_set, _level);
    // The returned node may be an earlier shared instance rather than newProto, so callers must
    // not rely on getting a fresh object.
    return (DrillDownLevel) factory.build(newProto);

  }
  private void init( SetExpression _set, Level _level, int hashCode) {
    this._set = _set;
    this._level = _level;
    this.hashCode = hashCode;
  }
  /**
   * Fields are assigned before hashFunction runs because it reads _set and _level; a null child
   * makes hashFunction throw NullPointerException.
   */
  private void initHashCode( SetExpression _set, Level _level) {
    this._set = _set;
    this._level = _level;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "DrillDownLevel";
  }             

  private int getArity() { return 2; }

  /**
   * Returning this is sound because no public method changes a node after make has built it.
   */
  public SharedObject duplicate() {
    return this;
  }

  /**
   * Recurses into each child, so a node prints as DrillDownLevel(<set>,<level>) with the
   * children's text nested inside.
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("DrillDownLevel(");
    _set.toStringBuilder(buffer);
    buffer.append(",");
    _level.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name, then by set, then by level, each compared with the same ordering; the
   * cast is reached only after the names match. The final throw happens only when every part
   * compares equal, which under sharing means the same object, already returned as 0 by the
   * identity check.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }    DrillDownLevel tco = (DrillDownLevel) ao;
    int _setCmp = _set.compareToLPO(tco._set);
    if(_setCmp != 0) { return _setCmp; }
    int _levelCmp = _level.compareToLPO(tco._level);
    if(_levelCmp != 0) { return _levelCmp; }
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Compares cached hashes first, giving a fast order that is consistent but not meaningful: a
   * hash of 5 against 9 returns -1 without touching the children. Names and children are compared
   * only when hashes collide.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    if(hashCode != ao.hashCode()) { 
      return hashCode < ao.hashCode() ? -1 : 1; 
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }    DrillDownLevel tco = (DrillDownLevel) ao;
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
    // Reference comparison of children suffices because the factory shares equal subterms.
    if(obj instanceof DrillDownLevel) {
      DrillDownLevel peer = (DrillDownLevel) obj;
      return _set == peer._set
          && _level == peer._level
                ;
    } else {
      return false;
    }
  }



  public boolean isDrillDownLevel() { return true; }
  
  // ---------- variable _set
  public SetExpression getset() { return _set; }
  
  private SetExpression _set;
  /**
   * Returns a new shared node with the replaced set; the receiver keeps its old child.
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
   * Builds an application whose function symbol has this node's name, arity 2 and is not quoted,
   * with children converted recursively in the order set, level.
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
    // Anything other than an application with a matching name yields null. Only the name is
    // checked; argument 0 is read as a SetExpression and argument 1 as a Level, mirroring toATerm.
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
   * Index 0 is the set and 1 the level; any other index throws IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _set;
      case 1: return _level;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // A v of the wrong sort for its position fails with ClassCastException.
      case 0: return make((SetExpression) v,_level);
      case 1: return make(_set,(Level) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // The array must hold exactly two children, set then level.
    if(childs.length == 2) {
      return make((SetExpression) childs[0],(Level) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    // A new array is built on each call, so changing it does not affect the node.
    Visitable[] children = new Visitable[2];
    children[0] = _set;
    children[1] = _level;
    return children;
  }

  /**
   * Hash function
   */
  protected int hashFunction() {
    // Folds the children into a, set shifted left by 8 and level unshifted, so the two positions
    // contribute different bits. The per-class constant in b keeps a node with the same children
    // hashing differently from DrillUpLevel.
    int a, b, c;
    // Set up the internal state
    a = 0x9e3779b9;  // the golden ratio; an arbitrary value
    b = 0x47264500; 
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
    // Only c is returned; a and b serve just as mixing state.
    return c; 
  
  }

} // class DrillDownLevel
