/*
 * Represents an immutable set-expression term with a member expression, an int distance and a
 * descendant flag. Nodes are created through make, which stores the parts, caches a hash and hands
 * the node to the shared factory; setters and setChildAt return new nodes instead of changing
 * fields. The distance is a plain int, not a term, so it is written as an ATerm integer. When
 * visitors ask for children it is wrapped in a VisitableBuiltin, and it is unwrapped again when
 * children are replaced.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;
import aterm.ATermInt;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

public final class DescendantsByDistance extends SetExpression implements Visitable {
	/**
	 * Set once from hashFunction at creation; stays correct because no field changes after make.
	 */
	private int hashCode;

	private DescendantsByDistance() {}

  /**
   * Used only by fromTerm to read the symbol name; its fields stay unset.
   */
  private static DescendantsByDistance proto = new DescendantsByDistance();
  private MemberExpression _m;
  private int _distance;
  private DescFlag _descFlag;

  public static DescendantsByDistance make(MemberExpression _m, int _distance, DescFlag _descFlag) {
    
    DescendantsByDistance newProto = new DescendantsByDistance();
    newProto.initHashCode(_m, _distance, _descFlag);
    // Fields and hash are filled in before build, and the caller receives the factory's result
    // cast to this type.
    return (DescendantsByDistance) factory.build(newProto);
  }

  private void init(MemberExpression _m, int _distance, DescFlag _descFlag,int hashCode) {
    this._m = _m;
    this._distance = _distance;
    this._descFlag = _descFlag;
    this.hashCode = hashCode;
  }

  private void initHashCode(MemberExpression _m, int _distance, DescFlag _descFlag) {
    this._m = _m;
    this._distance = _distance;
    this._descFlag = _descFlag;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "DescendantsByDistance";
  }

  private int getArity() {
    return 3;
  }

  /**
   * Instances are never modified, so returning this stands in for a copy.
   */
  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("DescendantsByDistance(");
    _m.toStringBuilder(buffer);
    buffer.append(",");
    buffer.append(_distance);
    buffer.append(",");
    _descFlag.toStringBuilder(buffer);
    buffer.append(")");
  }

  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    DescendantsByDistance tco = (DescendantsByDistance) ao;
    int _mCmp = _m.compareToLPO(tco._m);
    if(_mCmp != 0) { return _mCmp ; }
    // Distance compares numerically between member and flag: with equal members, distance 2 sorts
    // before 5 and the flag is not consulted.
    if(_distance != tco._distance) { return (_distance<tco._distance?-1:1); }
    int _descFlagCmp = _descFlag.compareToLPO(tco._descFlag);
    if(_descFlagCmp != 0) { return _descFlagCmp ; }
throw new RuntimeException("Unable to compare");
}

public int compareTo(Object o) {
  mdxAbstractType ao = (mdxAbstractType) o;
if(ao == this) { return 0; }
// Hashes decide first, so this order is consistent but not structural; symbol name, member,
// distance and flag only settle equal hashes, and a distinct node equal in every part throws.
if(hashCode() != ao.hashCode()) { return (hashCode()<ao.hashCode()?-1:1); }int symbCmp = symbolName().compareTo(ao.symbolName());
if(symbCmp != 0) { return symbCmp; }
DescendantsByDistance tco = (DescendantsByDistance) ao;
int _mCmp = _m.compareTo(tco._m);
if(_mCmp != 0) { return _mCmp ; }
if(_distance != tco._distance) { return (_distance<tco._distance?-1:1); }
int _descFlagCmp = _descFlag.compareTo(tco._descFlag);
if(_descFlagCmp != 0) { return _descFlagCmp ; }
throw new RuntimeException("Unable to compare");
}

public final int hashCode() {
return hashCode;
}

public final boolean equivalent(SharedObject obj) {
  if (obj instanceof DescendantsByDistance) {
      DescendantsByDistance peer = (DescendantsByDistance) obj;
      // Member and flag must be the same objects, while the distance is compared by value.
      return (_m==peer._m) && (_distance==peer._distance) && (_descFlag==peer._descFlag);
  }
  return false;
}

public boolean isDescendantsByDistance() {
  return true;
}

public MemberExpression getm() {
return _m;  
}

public SetExpression setm(MemberExpression set_arg) {
   return make(set_arg,_distance,_descFlag);
}
public int getdistance() {
return _distance;  
}

/**
 * Any int is accepted; the result is a new node, and this one keeps its distance.
 */
public SetExpression setdistance(int set_arg) {
   return make(_m,set_arg,_descFlag);
}
public DescFlag getdescFlag() {
return _descFlag;  
}

public SetExpression setdescFlag(DescFlag set_arg) {
   return make(_m,_distance,set_arg);
}
public ATerm toATerm() {
  // The distance is encoded with makeInt as an integer term between the member and flag terms,
  // matching what fromTerm reads back.
  return atermFactory.makeAppl(
       atermFactory.makeAFun(symbolName(), getArity(), false),
       new ATerm[] { getm().toATerm(), atermFactory.makeInt(getdistance()), getdescFlag().toATerm() });
}

/**
 * Returns null for a non-application or a different name; when the name matches, argument 1 must
 * be an ATermInt or the cast throws ClassCastException.
 */
public static SetExpression fromTerm(ATerm trm) {
 if (trm instanceof ATermAppl) {
    ATermAppl appl = (ATermAppl) trm;
    if (proto.symbolName().equals(appl.getName())) {
      return make(MemberExpression.fromTerm(appl.getArgument(0)),((ATermInt)appl.getArgument(1)).getInt(),DescFlag.fromTerm(appl.getArgument(2)));
    }
  }          
 return null;
}

public int getChildCount() {
return 3;
}

public Visitable getChildAt(int index) {
switch(index) {
case 0:
return _m;
case 1:
// A new wrapper is made on each call, so two calls give distinct objects carrying the same value.
return new VisitableBuiltin<Integer>(_distance);
case 2:
return _descFlag;
default: throw new IndexOutOfBoundsException();
}}

public Visitable setChildAt(int index, Visitable v) {
switch(index) {
case 0:
return make((MemberExpression) v,getdistance(),_descFlag);
case 1:
// A value that is not a VisitableBuiltin leaves the current distance in place, yet a new node is
// still made; a wrapper holding something other than an Integer makes the cast throw.
return make(_m,(v instanceof VisitableBuiltin) ? (Integer) ((VisitableBuiltin) v).getBuiltin() : getdistance(),_descFlag);
case 2:
return make(_m,getdistance(),(DescFlag) v);
default: throw new IndexOutOfBoundsException();
}}

public Visitable setChildren(Visitable[] childs) {
if (childs.length == 3) {
// childs[1] must be a VisitableBuiltin wrapping an Integer; otherwise the cast throws, and a null
// Integer fails when unboxed.
return make((MemberExpression) childs[0],(Integer) ((VisitableBuiltin) childs[1]).getBuiltin(),(DescFlag) childs[2]);
}else{throw new IndexOutOfBoundsException();}
}

public Visitable[] getChildren() {
// Fresh array and fresh distance wrapper on every call.
Visitable[] childs = new Visitable[3];
childs[0] = _m;
childs[1] = new VisitableBuiltin<Integer>(_distance);
childs[2] = _descFlag;
return childs;
}

protected int hashFunction() {
  int a, b, c;
  a = 0x9e3779b9; // the golden ratio; an arbitrary value 
  b = 1947028992;
  c = getArity();
  a += _m.hashCode() << 16;
  // The distance enters the hash shifted by 8 bits, so distance 3 adds 3 << 8 = 768 to a before
  // mixing, while the member hash is shifted by 16.
  a += _distance << 8;
  a += _descFlag.hashCode();
  // ------------------------------------------- handle most of the key 
  a -= b; a -= c; a ^= (c >>13); b -= c; b -= a; b ^= (a << 8); 
  c -= a; c -= b; c ^= (b >>13); a -= b; a -= c; a ^= (c >>12); 
  b -= c; b -= a; b ^= (a << 16); c -= a; c -= b; c ^= (b >>5); 
  a -= b; a -= c; a ^= (c >>3); b -= c; b -= a; b ^= (a << 10); 
  c -= a; c -= b; c ^= (b >>15); 
  // ------------------------------------------- report the result 
  return c; 
}

}
