/*
 * Immutable MDX set-expression term with one MemberExpression child, built only through the static
 * make, which fills a fresh candidate and returns what factory.build gives back. A hash mixing a
 * fixed seed, the arity and the child's hash is computed once at construction and cached, and
 * hashCode, compareTo and equivalent read that cached value or the child reference. toATerm writes
 * a one-argument application named by symbolName, and fromTerm reads such an application back
 * through make. The Visitable methods expose the child at index 0, and every setter returns a new
 * term from make instead of changing this one.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final  class Siblings extends SetExpression implements Visitable
{
  /**
   * Cached hash, written once by initHashCode after _member is assigned; hashCode() returns it
   * without recomputing.
   */
  private int hashCode;
  private Siblings() {}
  /**
   * Read only by fromTerm for its symbol name, so it never holds a child.
   */
  private static Siblings proto = new Siblings();
  private MemberExpression _member;
	
  /**
   * Constructor that builds a term rooted by _member
   */ 
  public static Siblings make(MemberExpression _member)
  { 
    // ensure maximal sharing
    Siblings newProto = new Siblings();
    // Sets the child and then the cached hash, so the candidate is complete before factory.build
    // receives it; a null member throws NullPointerException inside hashFunction.
    newProto.initHashCode( _member);
    return (Siblings) factory.build(newProto);
  }

  private void init(MemberExpression _member, int hashCode)
  {
    this._member = _member;
    this.hashCode = hashCode;
  }
  private void initHashCode(MemberExpression _member)
  {
    this._member = _member;
    this.hashCode = hashFunction();
  }

  /**
   * Return the top symbol of the term
   */ 
  public  String symbolName()
  {
    return "Siblings";
  }

  /**
   * Return the arity of the symbol
   */ 
  private int getArity()
  {
    return 1;
  }

  /**
   * Returns this instead of a copy; the fields are written only through the private init methods.
   */
  public  SharedObject duplicate()
  {
    return this;
  }

  public  void toStringBuilder(StringBuilder buffer) {
    buffer.append("Siblings(");
    _member.toStringBuilder(buffer);
    buffer.append(")");
  }
	
  /**
   * Comparison function
   * Return a negative value if "this" is less than "o"
   * Return  0 if "this" is equal to "o"
   * Return a positive value if "this" is greater than "o"
   */ 
  public  int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    } else {
      // Symbol name decides first; against "StripCalculatedMembers" this gives a negative value,
      // because 'i' precedes 't'. Equal names let the cast to Siblings go ahead.
      int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) {
        return symbCmp;
      } else {
        Siblings tco = (Siblings) ao;
        int _memberCmp = _member.compareToLPO(tco._member);
        if(_memberCmp != 0) {
          return _memberCmp;
        } 
      }
    }
    // Reached only when the two objects differ yet their symbol and child compare as equal.
    throw new RuntimeException("Unable to compare");
  }

  public  int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    } else {
      // Cached hashes decide before structure, so a term with hash 5 sorts before one with hash 9
      // whatever their children.
      if(this.hashCode() != ao.hashCode()) {
        return (this.hashCode() < ao.hashCode()) ? -1 : 1;
      }   
      int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) {
        return symbCmp;
      } else {
        Siblings tco = (Siblings) ao;
        int _memberCmp = _member.compareTo(tco._member);
        if(_memberCmp != 0) {
          return _memberCmp;
        } 
      }
    }
    throw new RuntimeException("Unable to compare");
  }
      
  /**
   * Hash function
   */ 
  public final int hashCode() {
    return hashCode;
  }
	
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Siblings) {
      Siblings peer = (Siblings) obj;
      // The child is compared by reference, not by structure.
      return _member==peer._member;
    } else {
      return false;
    }
  }

  /**
   * Recognizer
   */ 
  public boolean isSiblings() { return true ; }
  
  /**
   * Getter
   */ 
  public MemberExpression getmember()
  {
    return _member;
  }

  /**
   * Setter
   */ 
  public SetExpression setmember( MemberExpression set_arg)
  {
    // Builds and returns a new term through make; this term keeps its old child.
    return  make(set_arg);
  }

  /**
   * toATerm method
   */ 
  public  ATerm toATerm() {
	    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),
	        			getArity(), false), 
	        			new ATerm[] { getmember().toATerm()});
      }
  
  /**
   * fromTerm method
   */ 

  public static  SetExpression fromTerm(final ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      
	  // Only the application name is checked before argument 0 is read; a non-application or a
	  // different name yields null.
	  if (proto.symbolName().equals(appl.getName())) {
        return  make(MemberExpression.fromTerm((ATerm) appl.getArgument(0))); 
      } 
 	  
    }    	
    return null;
  }




  public int getChildCount() {
    return 1;
  }

  public  tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _member;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      // A value that is not a MemberExpression fails the cast with ClassCastException; any index
      // other than 0 throws IndexOutOfBoundsException.
      case 0: return make((MemberExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if (childs.length == 1 )
       return make((MemberExpression) childs[0]);
    else
       throw new IndexOutOfBoundsException();
  }

  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] childs = new tom.library.sl.Visitable[1];
    childs[0] = _member; 
    return childs;
  }


  /**
   * Hash function
   */ 
  protected  int hashFunction() {
    // Seeds a and b with fixed constants, puts the arity in c, adds the child's hash to a, then
    // runs a fixed series of subtract, xor and shift steps and returns c. The b seed here differs
    // from the one in StripCalculatedMembers, so equal child hashes need not give equal results
    // across the two classes.
    int a, b, c;
    a = 0x9e3779b9;
    b = -1149340672;
    c = getArity();
    a += ((MemberExpression) _member).hashCode(); 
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
