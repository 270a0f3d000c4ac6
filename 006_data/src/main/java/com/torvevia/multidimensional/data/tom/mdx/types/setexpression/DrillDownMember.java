/*
 * Represents an immutable set-expression node with three children, two SetExpressions and a
 * RecursiveFlag, as a maximally shared term. make fills a fresh prototype, hashes it from its
 * children and lets the shared factory return the single shared instance. Because children are
 * shared, equivalent checks them by reference. Setters and the child-replacement methods always
 * return a node built by make and leave the receiver unchanged. toATerm and fromTerm convert to
 * and from a three-argument ATerm application in the order s1, s2, recursive flag.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.RecursiveFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class DrillDownMember extends SetExpression implements Visitable { 
  private int hashCode;
  /**
   * The private constructor means public instances can only come from make, so each one passes
   * through the factory.
   */
  private DrillDownMember() {}

  /**
   * Read only by fromTerm for its symbol name; its fields stay null.
   */
  private static DrillDownMember proto = new DrillDownMember();
   public static DrillDownMember make( SetExpression _s1, SetExpression _s2, RecursiveFlag _recursive_flag) {
    // Maximal sharing
    DrillDownMember newProto = new DrillDownMember();
    // The hash has to exist before build, since the factory can use hashCode and then equivalent
    // to look up an existing equal node.
    newProto.initHashCode(_s1, _s2, _recursive_flag);
    // May return an earlier shared node instead of newProto.
    return (DrillDownMember) factory.build(newProto);

  }
  private void init( SetExpression _s1, SetExpression _s2, RecursiveFlag _recursive_flag, int hashCode) {
    this._s1 = _s1;
    this._s2 = _s2;
    this._recursive_flag = _recursive_flag;
    this.hashCode = hashCode;
  }
  /**
   * Fields are assigned first because hashFunction reads all three; a null child makes it throw
   * NullPointerException.
   */
  private void initHashCode( SetExpression _s1, SetExpression _s2, RecursiveFlag _recursive_flag) {
    this._s1 = _s1;
    this._s2 = _s2;
    this._recursive_flag = _recursive_flag;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "DrillDownMember";
  }             

  private int getArity() { return 3; }

  /**
   * Returning this is sound because no public method alters a built node.
   */
  public SharedObject duplicate() {
    return this;
  }

  /**
   * Prints as DrillDownMember(<s1>,<s2>,<flag>), with each child printed recursively.
   */
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("DrillDownMember(");
    _s1.toStringBuilder(buffer);
    buffer.append(",");
    _s2.toStringBuilder(buffer);
    buffer.append(",");
    _recursive_flag.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name, then s1, s2 and the flag in turn; the cast happens only after the names
   * match. The throw is reached only when all three children compare equal, which under sharing
   * means the same object, already returned as 0.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }    DrillDownMember tco = (DrillDownMember) ao;
    int _s1Cmp = _s1.compareToLPO(tco._s1);
    if(_s1Cmp != 0) { return _s1Cmp; }
    int _s2Cmp = _s2.compareToLPO(tco._s2);
    if(_s2Cmp != 0) { return _s2Cmp; }
    int _recursive_flagCmp = _recursive_flag.compareToLPO(tco._recursive_flag);
    if(_recursive_flagCmp != 0) { return _recursive_flagCmp; }
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Hash order comes first: two nodes with hashes 3 and 7 give -1 at once. Names and children
   * break ties only on a hash collision.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    if(hashCode != ao.hashCode()) { 
      return hashCode < ao.hashCode() ? -1 : 1; 
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }    DrillDownMember tco = (DrillDownMember) ao;
    int _s1Cmp = _s1.compareTo(tco._s1);
    if(_s1Cmp != 0) { return _s1Cmp; }
    int _s2Cmp = _s2.compareTo(tco._s2);
    if(_s2Cmp != 0) { return _s2Cmp; }
    int _recursive_flagCmp = _recursive_flag.compareTo(tco._recursive_flag);
    if(_recursive_flagCmp != 0) { return _recursive_flagCmp; }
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
    // Reference equality on the three children works because equal subterms are shared.
    if(obj instanceof DrillDownMember) {
      DrillDownMember peer = (DrillDownMember) obj;
      return _s1 == peer._s1
          && _s2 == peer._s2
          && _recursive_flag == peer._recursive_flag
                ;
    } else {
      return false;
    }
  }



  public boolean isDrillDownMember() { return true; }
  
  // ---------- variable _s1
  public SetExpression gets1() { return _s1; }
  
  private SetExpression _s1;
  /**
   * Each setter builds a new shared node through make, keeping the other two children.
   */
  public SetExpression sets1(SetExpression set_arg) {
    return make(set_arg,_s2,_recursive_flag);
  }
  
  // ---------- variable _s2
  public SetExpression gets2() { return _s2; }
  
  private SetExpression _s2;
  public SetExpression sets2(SetExpression set_arg) {
    return make(_s1,set_arg,_recursive_flag);
  }
  
  // ---------- variable _recursive_flag
  public RecursiveFlag getrecursive_flag() { return _recursive_flag; }
  
  private RecursiveFlag _recursive_flag;
  public SetExpression setrecursive_flag(RecursiveFlag set_arg) {
    return make(_s1,_s2,set_arg);
  }




  
  /**
   * Builds an unquoted application of arity 3 named by symbolName, with children converted
   * recursively in the order s1, s2, flag.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
                                 new ATerm[] {
                                     gets1().toATerm()
,gets2().toATerm()
,getrecursive_flag().toATerm()

                                 });
  }

  /**
   * Conversion from ATerm to SetExpression
   */
  public static SetExpression fromTerm(ATerm trm) {
    // Non-applications and other names yield null. Only the name is checked; arguments 0 and 1 are
    // read as SetExpressions and argument 2 as a RecursiveFlag.
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return make(SetExpression.fromTerm(appl.getArgument(0)),SetExpression.fromTerm(appl.getArgument(1)),RecursiveFlag.fromTerm(appl.getArgument(2)));
      }
    }
    return null;
  }

  public int getChildCount() {
    return 3;
  }

  /**
   * Index 0 is s1, 1 is s2 and 2 the flag; other indices throw IndexOutOfBoundsException.
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _s1;
      case 1: return _s2;
      case 2: return _recursive_flag;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * A v of the wrong sort for its index fails with ClassCastException.
   */
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make((SetExpression) v,_s2,_recursive_flag);
      case 1: return make(_s1,(SetExpression) v,_recursive_flag);
      case 2: return make(_s1,_s2,(RecursiveFlag) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // Exactly three children are required, in the order s1, s2, flag.
    if(childs.length == 3) {
      return make((SetExpression) childs[0],(SetExpression) childs[1],(RecursiveFlag) childs[2]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren() {
    // A fresh array on each call, so callers can change it without touching the node.
    Visitable[] children = new Visitable[3];
    children[0] = _s1;
    children[1] = _s2;
    children[2] = _recursive_flag;
    return children;
  }

  /**
   * Hash function
   */
  protected int hashFunction() {
    // Folds the children into a, s1 shifted left by 16, s2 by 8 and the flag unshifted, so
    // swapping s1 and s2 normally changes the hash. The constant in b is specific to this class.
    int a, b, c;
    // Set up the internal state
    a = 0x9e3779b9;  // the golden ratio; an arbitrary value
    b = 0x94b9f100; 
    // c starts at the arity, 3.
    c = getArity();
    
    // fold in the children's hashes
    a += (((( _s1.hashCode()) << 16)));
    a += (((( _s2.hashCode()) << 8)));
    a += (((( _recursive_flag.hashCode()))));
      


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
    // The hash is c alone.
    return c; 
  
  }

} // class DrillDownMember
