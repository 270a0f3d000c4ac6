/*
 * Represents an immutable set-expression node with three children: a set expression, a level and a
 * descendants flag. make stores the children, computes and caches the hash, and returns the result
 * of factory.build. Each setter, setChildAt and setChildren rebuilds the node through make and
 * keeps the other two children. The children keep the fixed order set, level, flag in every place
 * they appear: the string form, the ATerm arguments, the Visitable indexes 0 to 2, both
 * comparisons and the hash. fromTerm reverses toATerm by decoding each argument with that child
 * type's own fromTerm.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import tom.library.sl.Visitable;

public final class DescendantsWithSet
extends com.torvevia.multidimensional.data.tom.mdx.types.SetExpression
implements Visitable
{
  
  /**
   * Cached hash computed once in initHashCode; hashCode() only reads it.
   */
  private int hashCode;
  private DescendantsWithSet() {}
  /**
   * Childless prototype whose only use here is supplying the symbol name to fromTerm.
   */
  private static DescendantsWithSet proto = new DescendantsWithSet();
  /**
   * The constructor is private, so this is the way to build a node; it returns factory.build's
   * result cast to this class.
   */
  public static DescendantsWithSet make(
      com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _s, 
      Level _level, 
      DescFlag _descFlag) {
    DescendantsWithSet newProto = new DescendantsWithSet();
    newProto.initHashCode(_s, _level, _descFlag);
    return (DescendantsWithSet) factory.build(newProto);
  }
  private void initHashCode(
      com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _s, 
      Level _level, 
      DescFlag _descFlag) {
    this._s = _s;
    this._level = _level;
    this._descFlag = _descFlag;
    this.hashCode = hashFunction();
  }
  private void init(
      com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _s, 
      Level _level, 
      DescFlag _descFlag, int hashCode) {
    this._s = _s;
    this._level = _level;
    this._descFlag = _descFlag;
    this.hashCode = hashCode;
  }
  public String symbolName() {
    return "DescendantsWithSet";
  }
  private int getArity() {
    return 3;
  }
  public shared.SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("DescendantsWithSet(");
    _s.toStringBuilder(buffer);
    buffer.append(",");
    _level.toStringBuilder(buffer);
    buffer.append(",");
    _descFlag.toStringBuilder(buffer);
    buffer.append(")");
  }

  
  /**
   * Compares the symbol name, then the set, level and flag in that order, and stops at the first
   * nonzero result. It ignores hash codes and throws when all three children tie on distinct
   * objects.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    // The names matched, so the other object is treated as this class for field access.
    DescendantsWithSet tco = (DescendantsWithSet) ao;
    int _sCmp = _s.compareToLPO(tco._s);
    if(_sCmp != 0) { return _sCmp; }
    int _levelCmp = _level.compareToLPO(tco._level);
    if(_levelCmp != 0) { return _levelCmp; }
    int _descFlagCmp = _descFlag.compareToLPO(tco._descFlag);
    if(_descFlagCmp != 0) { return _descFlagCmp; }
    throw new RuntimeException("Unable to compare");
  }
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // The hash gap decides before anything else, so two nodes with different hashes never reach
    // the child comparisons below.
    if(hashCode != ao.hashCode()) { return (hashCode < ao.hashCode() ? -1 : 1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    DescendantsWithSet tco = (DescendantsWithSet) ao;
    int _sCmp = _s.compareTo(tco._s);
    if(_sCmp != 0) { return _sCmp; }
    int _levelCmp = _level.compareTo(tco._level);
    if(_levelCmp != 0) { return _levelCmp; }
    int _descFlagCmp = _descFlag.compareTo(tco._descFlag);
    if(_descFlagCmp != 0) { return _descFlagCmp; }
    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }
  public final boolean equivalent(shared.SharedObject obj) {
    if (obj instanceof DescendantsWithSet) {
      DescendantsWithSet peer = (DescendantsWithSet) obj;
      // Each child is compared by identity, so nodes whose children are equal but not the same
      // objects are not equivalent.
      return (_s == peer._s) &&  (_level == peer._level) &&  (_descFlag == peer._descFlag);
    }
    return false;
  }
  public boolean isDescendantsWithSet() { return true; }
  public com.torvevia.multidimensional.data.tom.mdx.types.SetExpression gets() {
     return _s;
     }

  /**
   * Each of the three setters passes its new value to make together with the two current children,
   * and returns a new node.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.SetExpression sets(com.torvevia.multidimensional.data.tom.mdx.types.SetExpression set_arg) {
     return make(set_arg, _level, _descFlag);
  }

  public Level getlevel() {
     return _level;
     }

  public com.torvevia.multidimensional.data.tom.mdx.types.SetExpression setlevel(Level set_arg) {
     return make(_s, set_arg, _descFlag);
  }

  public DescFlag getdescFlag() {
     return _descFlag;
     }

  public com.torvevia.multidimensional.data.tom.mdx.types.SetExpression setdescFlag(DescFlag set_arg) {
     return make(_s, _level, set_arg);
  }

  private com.torvevia.multidimensional.data.tom.mdx.types.SetExpression _s;
   
  private Level _level;
   
  private DescFlag _descFlag;
   
  public aterm.ATerm toATerm() {
    // The AFun is declared with arity 3, and the arguments are built in the order set, level,
    // flag, matching the indexes fromTerm reads.
    return atermFactory.makeAppl(
      atermFactory.makeAFun(symbolName(), getArity(), false),
      new aterm.ATerm[] { gets().toATerm()
, getlevel().toATerm(), getdescFlag().toATerm() });
  }
  /**
   * Returns null unless trm is an application named DescendantsWithSet; arguments 0, 1 and 2 are
   * decoded as set, level and flag.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.SetExpression fromTerm(aterm.ATerm trm) {
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return make(
        SetExpression.fromTerm(appl.getArgument(0)),
        Level.fromTerm(appl.getArgument(1)),
        DescFlag.fromTerm(appl.getArgument(2)));
      }
    }
    return null;
  }

    public int getChildCount() { return 3; }

    public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
    case 0: return _s;
    case 1: return _level;
    case 2: return _descFlag;

      // Only 0, 1 and 2 are valid; any other index throws.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
    // The cast follows the slot, so a value of the wrong type for index 0, 1 or 2 throws
    // ClassCastException.
    case 0: return make((com.torvevia.multidimensional.data.tom.mdx.types.SetExpression)v, _level, _descFlag);
    case 1: return make(_s, (Level)v, _descFlag);
    case 2: return make(_s, _level, (DescFlag)v);

      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // The array must hold exactly three elements in the order set, level, flag; any other length
    // throws.
    if(childs.length == 3) {
      return make((com.torvevia.multidimensional.data.tom.mdx.types.SetExpression) childs[0], (Level) childs[1]
          , (DescFlag) childs[2]
          );
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable[] getChildren() {
    // Returns a new array on each call, so the node's fields stay untouched if a caller writes
    // into it.
    tom.library.sl.Visitable[] array = new tom.library.sl.Visitable[3];
    array[0] = _s;
    array[1] = _level;
    array[2] = _descFlag;

    return array;
  }

  // Jenkins-style mix of the arity and the child hash codes
  protected int hashFunction() {
    // a gathers the child hashes, b is a per-class seed and c starts as the arity; the rounds
    // below mix them and return c.
    final int GOLDEN_RATIO = 0x9e3779b9;
    int a,b,c;

    a = GOLDEN_RATIO;
    b = -369559296;
    c = getArity();

    // The shifts of 16, 8 and 0 make position matter. With child hashes 1, 2 and 3, a becomes
    // 0x9e3779b9 + 0x10203 = 0x9e387bbc, while the order 3, 2, 1 adds a different amount. Bits
    // shifted past bit 31 are dropped.
    a += this._s .hashCode() << 16;
    a += this._level .hashCode() <<  8;
    a += this._descFlag .hashCode();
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
