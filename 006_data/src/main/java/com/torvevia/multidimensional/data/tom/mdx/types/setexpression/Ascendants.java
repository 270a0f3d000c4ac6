/*
 * Represents an immutable set-expression node with a single member-expression child. Nodes are
 * created only through make, which stores the child, computes the hash once and returns the object
 * that factory.build yields. setm, setChildAt and setChildren each build a new node with make
 * instead of changing this one. The node maps to and from an ATerm application named Ascendants
 * with one argument, and exposes its child through the tom.library.sl Visitable methods.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public  final  class Ascendants extends SetExpression implements Visitable
 {

  /*Generic Constructors*/

  private  Ascendants() {}

  /**
   * Used only by fromTerm, to compare the term's name against the symbol name.
   */
  private static  Ascendants proto = new Ascendants();

  /*Fields*/
  private  MemberExpression _m;


  @SuppressWarnings({"unchecked","cast"})
  public static  Ascendants make( MemberExpression _m) { 
     Ascendants newProto = new Ascendants();
    // The hash is computed before factory.build sees the object, since hashCode() only returns the
    // stored value.
    newProto.initHashCode( _m);
    return (Ascendants) factory.build(newProto);
  }

  private void init( MemberExpression _m, int hashCode) { 
    this._m = _m;
    this.hashCode = hashCode;
  }
  private void initHashCode( MemberExpression _m) { 
    this._m = _m;
    this.hashCode = hashFunction();
  }

  public String symbolName() { 
    return "Ascendants";
  }

  private int getArity() { 
    return 1;
  }

  /**
   * Sharing this is possible because the child is never reassigned after make.
   */
  public  SharedObject duplicate() { 
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) { 
    buffer.append("Ascendants");
    buffer.append("(");
    _m.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Compares the symbol name first, then the child, without using the hash. A distinct Ascendants
   * whose child compares equal reaches the exception.
   */
  public int compareToLPO(Object o) { 
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    Ascendants tco = (Ascendants) ao;
    int _mCmp = _m.compareToLPO(tco._m);
    if(_mCmp != 0) { return _mCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) { 
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // Unequal cached hashes settle the order immediately, so nodes are ordered by hash before any
    // name or child comparison.
    if(hashCode != ao.hashCode()) { return (hashCode < ao.hashCode())?-1:1; }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    Ascendants tco = (Ascendants) ao;
    int _mCmp = _m.compareTo(tco._m);
    if(_mCmp != 0) { return _mCmp; }
    throw new RuntimeException("Unable to compare");
  }

  private int hashCode;
  public final int hashCode() { 
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) { 
    if (obj instanceof Ascendants) {
      Ascendants peer = (Ascendants) obj;
      // Compared by reference: two nodes are equivalent only when they hold the identical member
      // object.
      return _m==peer._m;
    } else {
      return false;
    }
  }

  public boolean isAscendants() {
    return true;
  }

  public MemberExpression getm() {
    return _m;
  }

  public SetExpression setm(MemberExpression set_arg) {
    return make(set_arg);
  }

  public  ATerm toATerm() { 
    // Builds an unquoted application of arity 1 whose single argument is the member's own ATerm.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false),new ATerm[] {
                      getm().toATerm()
                    });
  }

  public static SetExpression fromTerm(final ATerm trm) { 
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        {
          // The argument is decoded by MemberExpression.fromTerm. Any term that is not an
          // application named Ascendants returns null.
          return make(MemberExpression.fromTerm(appl.getArgument(0)));
        }
      }
    }

    return null;
  }
  public  int getChildCount() { 
    return 1;
  }

  public  Visitable getChildAt(int index) { 
    switch (index) {
      case 0: return _m;

      // Only index 0 exists; any other index, negative ones included, throws.
      default: throw new IndexOutOfBoundsException();
    }
  } 

  public  Visitable setChildAt(int index, Visitable v) { 
    switch (index) {
      case 0: return make(( MemberExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  } 

  public  Visitable setChildren( Visitable[] childs) { 
    // The array must have exactly one element, and that element must be a MemberExpression, or the
    // cast throws.
    if (childs.length == 1
      )
      return make(( MemberExpression) childs[0]);
    else
      throw new IndexOutOfBoundsException();
  } 

  public  Visitable[] getChildren() { 
    Visitable[] args =  new Visitable[1];
    args[0] = _m;
    return args;
  } 

  // mixes the arity and the child's hash into a single value
  protected int hashFunction() { 
    // With one child, a is the seed plus the member's hash unshifted, and c starts at the arity 1.
    // b is this class's own constant, so nodes of other types over the same child start from a
    // different b.
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xd7228f00;
    c = getArity();
    a += _m.hashCode();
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
