/*
 * Represents an immutable set-expression node that holds a member expression and an int distance.
 * Nodes are built only through make, which stores both values, computes the hash once and returns
 * whatever factory.build hands back. setm, setdistance and the child setters never change a node;
 * each calls make again with one value replaced. The node converts to and from an ATerm
 * application named AncestorsByDistance with two arguments. It exposes both children to
 * tom.library.sl traversals, with the int wrapped in a VisitableBuiltin.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;
import aterm.ATermInt;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

public  final  class AncestorsByDistance extends SetExpression implements Visitable
 {

  /*Generic Constructors*/

  private  AncestorsByDistance() {}

  /**
   * Used only by fromTerm, to read the symbol name without building a real node.
   */
  private static  AncestorsByDistance proto = new AncestorsByDistance();

  /*Fields*/
  private  MemberExpression _m;
  private  int _distance;


  @SuppressWarnings({"unchecked","cast"})
  public static  AncestorsByDistance make( MemberExpression _m,  int _distance) { 
     AncestorsByDistance newProto = new AncestorsByDistance();
    // The hash must be stored before factory.build receives the object, because hashCode() only
    // returns this field and never recomputes it.
    newProto.initHashCode( _m,  _distance);
    return (AncestorsByDistance) factory.build(newProto);
  }

  private void init( MemberExpression _m,  int _distance, int hashCode) { 
    this._m = _m;
    this._distance = _distance;
    this.hashCode = hashCode;
  }
  private void initHashCode( MemberExpression _m,  int _distance) { 
    this._m = _m;
    this._distance = _distance;
    this.hashCode = hashFunction();
  }

  public String symbolName() { 
    return "AncestorsByDistance";
  }

  private int getArity() { 
    return 2;
  }

  /**
   * Returning this works because no method changes the fields once make has filled them.
   */
  public  SharedObject duplicate() { 
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) { 
    buffer.append("AncestorsByDistance");
    buffer.append("(");
    _m.toStringBuilder(buffer);
    buffer.append(",");
    buffer.append(_distance);
    buffer.append(")");
  }

  /**
   * Orders by symbol name first, then the member child, then the distance, and never looks at the
   * hash. For example, AncestorsByDistance(m,2) sorts before AncestorsByDistance(m,5). A matching
   * symbol name is taken to mean the same class for the cast below. A distinct node whose children
   * compare equal ends at the exception.
   */
  public int compareToLPO(Object o) { 
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    AncestorsByDistance tco = (AncestorsByDistance) ao;
    int _mCmp = _m.compareToLPO(tco._m);
    if(_mCmp != 0) { return _mCmp; }
    if (_distance != tco._distance) {
      return (_distance < tco._distance)?-1:1;
    }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) { 
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // Differing cached hashes decide the order alone. With hashes 5 and 9 the result is -1 and no
    // child is examined, so this order is consistent but unrelated to content.
    if(hashCode != ao.hashCode()) { return (hashCode < ao.hashCode())?-1:1; }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    AncestorsByDistance tco = (AncestorsByDistance) ao;
    int _mCmp = _m.compareTo(tco._m);
    if(_mCmp != 0) { return _mCmp; }
    if (_distance != tco._distance) {
      return (_distance < tco._distance)?-1:1;
    }
    throw new RuntimeException("Unable to compare");
  }

  private int hashCode;
  public final int hashCode() { 
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) { 
    if (obj instanceof AncestorsByDistance) {
      AncestorsByDistance peer = (AncestorsByDistance) obj;
      // The member child is compared by reference, not by equals, so two nodes match only when
      // they share the very same member object and have equal distances.
      return _m==peer._m && _distance==peer._distance;
    } else {
      return false;
    }
  }

  public boolean isAncestorsByDistance() {
    return true;
  }

  public MemberExpression getm() {
    return _m;
  }

  public SetExpression setm(MemberExpression set_arg) {
    return make(set_arg,_distance);
  }

  public int getdistance() {
    return _distance;
  }

  public SetExpression setdistance(int set_arg) {
    return make(_m,set_arg);
  }

  public  ATerm toATerm() { 
    // The function symbol carries the name and arity 2 and is not quoted. The distance becomes an
    // ATermInt.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false),new ATerm[] {
                      getm().toATerm(),
                      (ATerm) atermFactory.makeInt(getdistance())
                    });
  }

  public static SetExpression fromTerm(final ATerm trm) { 
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        {
          // Argument 1 must be an ATermInt, or the cast throws ClassCastException. A term that is
          // not an application with this name returns null instead.
          return make(MemberExpression.fromTerm(appl.getArgument(0)),((ATermInt) appl.getArgument(1)).getInt());
        }
      }
    }

    return null;
  }
  public  int getChildCount() { 
    return 2;
  }

  public  Visitable getChildAt(int index) { 
    switch (index) {
      case 0: return _m;
      // Each call creates a new wrapper, so repeated calls do not return the same Visitable for
      // the distance.
      case 1: return new VisitableBuiltin<Integer>(_distance);

      default: throw new IndexOutOfBoundsException();
    }
  } 

  public  Visitable setChildAt(int index, Visitable v) { 
    switch (index) {
      case 0: return make(( MemberExpression) v,getdistance());
      // The replacement must be a VisitableBuiltin holding an Integer. Its value is unboxed into
      // the int field, so a null value throws NullPointerException.
      case 1: return make(_m,(Integer) ((VisitableBuiltin) v).getBuiltin());
      default: throw new IndexOutOfBoundsException();

    }
  } 

  public  Visitable setChildren( Visitable[] childs) { 
    if (childs.length == 2
      )
      return make(( MemberExpression) childs[0],(Integer) ((VisitableBuiltin) childs[1]).getBuiltin());
    else
      throw new IndexOutOfBoundsException();
  } 

  public  Visitable[] getChildren() { 
    Visitable[] args =  new Visitable[2];
    args[0] = _m;
    args[1] = (Visitable) new VisitableBuiltin<Integer>(_distance);
    return args;
  } 

  // mixes the arity and the children's hashes into a single value
  protected int hashFunction() { 
    // a starts from a fixed seed plus the children, with the member hash shifted left 8 so only
    // its low 24 bits count. b is this class's own constant and c is the arity. For member hash h
    // and distance 3, a begins as 0x9e3779b9 + (h << 8) + 3. Nine mixing rounds follow, and only c
    // is returned.
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xb6df4300;
    c = getArity();
    a += (_m.hashCode() << 8);
    a += _distance;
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
