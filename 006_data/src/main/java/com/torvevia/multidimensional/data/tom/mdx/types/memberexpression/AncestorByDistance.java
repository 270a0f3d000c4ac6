package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import aterm.ATerm;
import aterm.ATermAppl;
import aterm.ATermInt;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

/**
   * 
   Represents the ancestor of a given member at a distance
   */
	public final class AncestorByDistance extends MemberExpression implements Visitable  {
  private AncestorByDistance() {}
  private int hashCode;
  /**
   * Used only by fromTerm to compare symbol names.
   */
  private static AncestorByDistance proto = new AncestorByDistance();
  private MemberExpression _member;
  private int _distance;

  /**
   * Constructor that builds a term from its children
   * The uniqueness of each construction is ensured
   */
  public static AncestorByDistance make(MemberExpression _member, int _distance) {
      // use a proto as a skeleton and cast it
        AncestorByDistance newProto = new AncestorByDistance();
      // The hash is computed before build because the factory looks up equal terms by it.
      newProto.initHashCode( _member, _distance );
      return (AncestorByDistance) factory.build(newProto);
  
  }
  /**
   * Initializer for the children and a precomputed hashcode
   */
  private void init(MemberExpression _member, int _distance, int hashCode) {
    this._member = _member;
    this._distance = _distance;
    this.hashCode = hashCode;
  }


  /**
   * Hashcode initializer for the children
   * Stores the hashcode into the hashCode field
   * Does not perform a sharing on each child
   */
  private void initHashCode(MemberExpression _member, int _distance) {
    this._member = _member;
    this._distance = _distance;
    // Fields are set first because hashFunction reads them.
    this.hashCode = hashFunction();
  }


  /**
   * Gets the name of the symbol
   * @return  the name of the symbol
   */
    @Override
    public String symbolName() {
  return "AncestorByDistance";
  }


  /**
   * Gets the arity of the symbol named "AncestorByDistance"
   * @return  the arity of the symbol named "AncestorByDistance"
   */
  private int getArity() {
  return 2;
  }

  

public  SharedObject duplicate()  { 
    return this;
}


  
   @Override
   public void toStringBuilder(StringBuilder buffer)  {
    buffer.append("AncestorByDistance");
    buffer.append("("); 
    _member.toStringBuilder(buffer);
    buffer.append(","); 
    // The distance is written as a decimal int, for example AncestorByDistance(m,2).
    buffer.append(_distance);
    buffer.append(")"); 
  }

    /**
     * Orders by name, then member, then distance numerically. It throws when distinct instances
     * match on all of them.
     */
    @Override
    public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; } 
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
  return symbCmp;
    }
    AncestorByDistance tco = (AncestorByDistance) ao;
    int  _memberCmp= _member.compareToLPO(tco._member); 
    if(_memberCmp != 0) {
  return _memberCmp;
    } 
    if( _distance != tco._distance ) { 
  // Uses comparison rather than subtraction, so extreme int distances cannot overflow.
  return _distance < tco._distance ? -1 : 1;}
    throw new RuntimeException("Unable to compare");
  }

    /**
     * Orders by stored hash first, and compares the children only on a hash collision.
     */
    @Override
    public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; } 
    if(this.hashCode() != ao.hashCode()) { 
      return this.hashCode() < ao.hashCode() ? -1 : 1; 
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
  return symbCmp;
    }
    AncestorByDistance tco = (AncestorByDistance) ao;
    int  _memberCmp= _member.compareTo(tco._member); 
    if(_memberCmp != 0) {
  return _memberCmp;
    } 
    if( _distance != tco._distance ) { 
  return _distance < tco._distance ? -1 : 1;}
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Returns the hashcode of the function
   * @return the hashcode
   */
  @Override
  public final int hashCode() {
  return hashCode;
  }


  /**
   * Returns true if 'obj' is equivalent to this
   * @return true if 'obj' is equivalent to this
   */
  public final boolean equivalent(SharedObject obj) {
  if (obj instanceof AncestorByDistance) {  
    AncestorByDistance peer = (AncestorByDistance) obj;
    // The member is compared by reference and the distance by value.
    return  (_member==peer._member) &&   (_distance==peer._distance);}
    return false;
  }

    /**
   * Returns true if this term is built with the symbol named "AncestorByDistance"
   * @return true if this term is built with the symbol named "AncestorByDistance"
   */
  @Override
  public boolean isAncestorByDistance()  {
return true;
  }

    @Override
    public MemberExpression getmember()  {
  return _member;
  }
    @Override
    public  MemberExpression setmember(MemberExpression set_arg) { 
    return   make(set_arg, _distance);
  }
    @Override
    public int getdistance()  {
  return _distance;
  }
    @Override
    public  MemberExpression setdistance(int set_arg) { 
    // Returns a new shared term, and this one is left unchanged.
    return   make(_member, set_arg);
  }
  /**
   * Returns a ATerm representation of this term.
   */
  @Override
  public ATerm toATerm() {
    // The distance is serialised as an ATerm int argument, so fromTerm must read it back as
    // ATermInt.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
      new ATerm[] { 

 getmember().toATerm() , atermFactory.makeInt(getdistance()) });


   }

  /**
   * Returns null unless the name matches. The second argument must be an ATermInt or the cast
   * throws ClassCastException.
   */
  public static MemberExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
        ATermAppl appl = (ATermAppl) trm;
        if (proto.symbolName().equals(appl.getName())) {
              return    make(
     
 MemberExpression.fromTerm(appl.getArgument(0))  ,
  ((ATermInt)    appl.getArgument(1)).getInt());
}}
   return null;
  }
  /**
   * Returns the number of children of this term.
   */
  public int getChildCount()  {
    return 2;
  }

  /**
   * Returns the  child at a given index.
   * @param index the index of the child
   */
  public Visitable getChildAt(int index) {
   switch(index) {
      case 0 : return _member;
      // The int is wrapped in a new VisitableBuiltin on each call, so separate calls give separate
      // wrapper instances.
      case 1 : return new VisitableBuiltin(_distance);
      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
   * Returns a copy of this term where the  child at the
   * given index has been replaced by a new child.
   * @param index the index of the modified child
   * @param v the new child to set
   */
  public Visitable setChildAt(int index,Visitable v) {
   switch(index) {
      case 0 : return make((MemberExpression) v, getdistance());
      // The rebuilt term takes its distance from the new child.
      case 1 : return make(_member, ((VisitableBuiltin<Integer>) v).getBuiltin());
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns a copy of this term with a list of children
   * If the number of children in the list is different from the arity, it raises an exception
   * @param childs the children of the new term
   */
  public Visitable setChildren(Visitable[] childs) {
    if(childs.length == 2) {
        // The unchecked cast expects an Integer builtin, and unboxing throws if it holds null.
        return make((MemberExpression) childs[0], ((VisitableBuiltin<Integer>)childs[1]).getBuiltin());
    } else {
        throw new IndexOutOfBoundsException();
   }
  }

  /**
   * Returns the children of this term.
   */
  public Visitable[] getChildren() {
    // The int child is wrapped so that visitors see a uniform Visitable array.
    return new Visitable[] { _member, new VisitableBuiltin(_distance) };
  }

  /**
   * Compute the hashcode of the term.
   * @return the hashcode
   */
  protected  int hashFunction() { 
    int a, b, c;
    a = 0x9e3779b9;
    b = 1529338368;
    c = getArity();
    a += (_member.hashCode() << 8);
    // The distance is added unshifted and the member is shifted by 8. For example, distance 1 and
    // distance 2 add 1 and 2 to a before mixing.
    a += _distance;
// Wrapping int mixing rounds. Changing them alters every hash the factory relies on.
a -= b; a -= c; a ^= (c>>13);
b -= c; b -= a; b ^= (a<<8);
c -= a; c -= b; c ^= (b>>13);
a -= b; a -= c; a ^= (c>>12);
b -= c; b -= a; b ^= (a<<16);
c -= a; c -= b; c ^= (b>>5);
a -= b; a -= c; a ^= (c>>3);
b -= c; b -= a; b ^= (a<<10);
c -= a; c -= b; c ^= (b>>15);
	return c;
  }

}
