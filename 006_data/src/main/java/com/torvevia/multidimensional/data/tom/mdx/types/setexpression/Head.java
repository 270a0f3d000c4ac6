package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;
import aterm.ATermInt;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

/**
 * Immutable, hash-consed term holding a set expression and an integer count. Instances come only
 * from make, so structurally equal terms share one object and identity comparison is enough
 * between them.
 */
public  final class Head extends SetExpression  implements Visitable { 

   
 

  private int hashCode;

  private Head() {}

  private static Head proto = new Head();
  /*
   * Publich accesor
   */
  
  public static Head make(SetExpression _set, int _count) {
    // A fresh candidate is built each call, and the factory returns either it or an existing
    // equivalent instance, so callers must use the returned object and never this candidate.
    Head newProto = new  Head();
    // The hash is computed before build because the factory looks up equivalent terms by hashCode
    // and then equivalent.
    newProto.initHashCode( _set,  _count ); 
    return  (Head) factory.build(newProto);
  }

  /**
  * initialization of a canonical proto values
  * 
  */
  private void init(SetExpression _set, int _count, int hashCode) {
    this._set =  _set;
    this._count =  _count;
 
    this.hashCode = hashCode;
  }
  private void initHashCode(SetExpression _set, int _count) {
    this._set =  _set;
    this._count =  _count;
 
    this.hashCode = this.hashFunction();
  }

  /**
   * Access to symbol, used by AFun in aterms
   */
  @Override
  public String symbolName() {
    return "Head";
  }

  /**
   * gives the number of subfields
   **/
  private int getArity() {
    return 2;
  }

  /**
   * Apply a duplication of the term
   **/
  public SharedObject duplicate() {
    // Shared terms are immutable, so the term itself stands for its duplicate.
    return this;
  }

  /**
   * Returns a string representation of this expression
   **/
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Head(");
    _set.toStringBuilder(buffer);
      buffer.append(",");
      buffer.append( _count );
    buffer.append(")");
  }

  /**
   * Compare two terms using a Lexico Graphical Order
   * @param o, the term to compare
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;

    if (ao == this) {
      return 0;
    }

    // compare the symbols
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    // Terms of different constructors are ordered by symbol name alone, before any argument is
    // looked at.
    if(symbCmp != 0) { return symbCmp; }
  
    // the symbols are equal, compare the arguments

    Head tco = (Head) ao;
 
    int _setCmp =  _set.compareToLPO(tco._set); 
    if (_setCmp != 0) { return _setCmp; }
 
    // Counts are compared with explicit branches instead of subtraction, which could overflow for
    // values of opposite sign.
    if( _count != tco._count) { return  _count < tco._count ? -1 : 1 ; }
        
    // Reached only when both arguments match, which for shared terms means identical objects and
    // is already caught by the identity check.
    throw new RuntimeException("Unable to compare");

  }

  /**
   * Compare two terms using their hash codes, then a lexicographic order
   * @param o, the term to compare
   * @return a value corresponding to the comparaison as explained in Visitable
   */
  public int compareTo(Object o) {

    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }

    // The cheap hash ordering comes first, so the order is consistent with equality but not
    // meaningful; use compareToLPO for a structural order.
    if (this.hashCode() != ao.hashCode()) {
      return ( this.hashCode() < ao.hashCode() ? -1 : 1);
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
  
    // the symbols are equal, compare the arguments

    Head tco = (Head) ao;
 
    int _setCmp =  _set.compareTo(tco._set); 
    if (_setCmp != 0) { return _setCmp; }
 
    if( _count != tco._count) { return  _count < tco._count ? -1 : 1 ; }
        
    throw new RuntimeException("Unable to compare");

  }

  /**
   * returns the hashcode of the current term
   * @see aterm.ATerm
   * 
   **/
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Check whether two terms are equivalent
   * @param obj, the other term
   * @return true is both the terms are equivalent as specified by ATerm
   */
  public final boolean equivalent(SharedObject obj)  {
    if (obj instanceof Head ) {
      Head peer = (Head) obj;
      // Reference comparison of the set is enough because subterms are themselves shared, so equal
      // subterms are the same object.
      return ( (_set ==  peer._set ) 
               && ( _count ==  peer._count ) 
        );
    }
    return false;
  }

 
 
 
 


   public  boolean isHead() {
     return true;
   }

/**
  * Get the term set of the appl Head
  *
  * 
  */ 
  public  SetExpression getset() {
      return _set;}

  public  SetExpression setset(SetExpression set_arg) {
    // Setters never mutate; they build and return another shared term.
    return make( (SetExpression) set_arg, _count );
  }
/**
  * Get the term count of the appl Head
  *
  * 
  */ 
  public  int getcount() {
      return  _count ;}

  public  SetExpression setcount(int set_arg) {
    return make( _set, (int) set_arg );
  }

 
  /**
   * Conversion of this term to a ATerm (Annotated Term)
   * @see aterm.ATerm
   * 
   **/
  public ATerm toATerm() {
    return 
      atermFactory.makeAppl(
        atermFactory.makeAFun(this.symbolName(), this.getArity(), false),
        new ATerm[] {  this.getset().toATerm(), 
              atermFactory.makeInt(this.getcount())} );
  }

  /**
   * Conversion from ATerm to shared term
   * @param trm, the ATerm to convert
   * @see aterm.ATerm
   * 
   **/
  public static  SetExpression fromTerm(ATerm  trm ) {
    if (trm instanceof ATermAppl ) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        // Throws ClassCastException when argument 1 is not an integer term.
        return make( SetExpression.fromTerm(appl.getArgument(0)) , ((ATermInt)appl.getArgument(1)).getInt() ) ;
      }  
    }
    // A null return means the term is not a Head application, letting callers try other
    // constructors.
    return null;
  }

  /**
   * Returns the number of subterms in this term
   * @return number of subterms
   */
  public int getChildCount() {
    return 2;
  }

  /**
   * Returns the subterm at the specified index
   * @param index of the subterm
   * @return the subterm
   * @see  Visitable
   */
  public Visitable getChildAt(int index) {
          switch(index) {
    case 0: return this._set;
    // The primitive count is boxed as a builtin, so visitors see a fresh wrapper on each call.
    case 1: return new VisitableBuiltin(getcount());
        default: throw new IndexOutOfBoundsException();
  }
}
  /**
   * Returns a factorized version of the subterm at the specified index
   * In other words, this function is equivalent to:
   *   makeXXX(a0,a1,...,an).setArgument(childAt,v);
   * but without building the intermediate term makeXXX(a0,a1,...,an).
   * @param v the new subterm
   * @param index of the new subterm
   * @return a copy of this term with modified subterm
   * @see Visitable
   */
  public Visitable setChildAt(int index, Visitable v) {
          switch(index) {
    case 0: return this.make( ((SetExpression) v), getcount());
    case 1: {
      // keeps the current count when v carries no integer
      Object count = (v instanceof VisitableBuiltin) ? ((VisitableBuiltin) v).getBuiltin() : null;
      return this.make(_set, (count instanceof Integer) ? (Integer) count : getcount());
    }
        default: throw new IndexOutOfBoundsException();
  }
}


  /**
   * Sets all the subterm of this term.
   * @return a term of the same type with modified subterm.
   * @see Visitable
   */
  public Visitable setChildren(Visitable[] childArray) {
    if (childArray.length == 2) {
// Unlike setChildAt, this fails when the second child is not an Integer builtin.
return  this.make( ((SetExpression) childArray[0])
     , ((int) (Integer) ((VisitableBuiltin) childArray[1]).getBuiltin())
      ) ;
}
    else {
      throw new IndexOutOfBoundsException();
    }
  }
  public Visitable[] getChildren() {
    Visitable[] childs = new Visitable[getChildCount()];
 childs[0]=_set;     childs[1]=new VisitableBuiltin(getcount());
 
return childs;
  }


   private SetExpression _set ;
   private int  _count ;
  
  /**
   * Bob Jenkins style mixing over the arity and both arguments, with b seeded per constructor so
   * that different constructors with the same arguments tend to hash apart.
   */
  protected int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = -567793920;
    c = this.getArity();  
    // Shifting the set hash before adding the count keeps the two fields from cancelling simply;
    // for example, set hash 1 and count 0 add 256 to a, while set hash 0 and count 256 add the
    // same, so the mixing below cannot separate those two cases.
    a += (_set.hashCode() << 8);
    a += (( _count) );
 
    /* ------------------------------------------- */
    a -= b; a -= c; a ^= (c >> 13);
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >> 13);
    a -= b; a -= c; a ^= (c >> 12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >> 5);
    a -= b; a -= c; a ^= (c >> 3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >> 15);
    /* ------------------------------------------- */
    return c;
  }
 } //Head
