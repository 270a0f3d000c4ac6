/*
 * Represents the MDX FILTER set expression as an immutable term holding a source set and a logical
 * predicate. make fills a fresh object, computes its hash from both children and passes it to the
 * shared factory; the term's fields are not changed after that. Getters and the Visitable child
 * methods expose the two children in a fixed order, set then predicate, and every setter returns a
 * new term built through make. The same order governs the ATerm conversion, the printed form and
 * both comparison methods.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * FILTER( <set>, <predicate> )
 */

public final  class Filter  extends  SetExpression  implements Visitable {

   /**
    * Computed once by hashFunction during make and then only read, by hashCode and compareTo.
    */
   private int hashCode;
   private Filter() {}
   
   /**
    * Exists only so fromTerm can ask for the symbol name; its children remain null.
    */
   private static Filter proto = new  Filter();

   private  SetExpression _set;
   private  LogicalExpression _predicate;

   /**
    * Builds a shared term and initializes all fields
    */
    

  public static  Filter make( SetExpression _set,  LogicalExpression _predicate)  {
	  
	  Filter newProto = new Filter();
      // Must run before factory.build, because the factory uses this hash together with equivalent
      // to match terms.
      newProto.initHashCode( _set,  _predicate); // hashCode is computed wrt. equivalent
      return (Filter) factory.build(newProto);
  }
  
  private  void init( SetExpression _set,  LogicalExpression _predicate, int hashCode) {
    this._set = _set;
    this._predicate = _predicate;
	  
    this.hashCode = hashCode;
  }
  
  private  void initHashCode( SetExpression _set,  LogicalExpression _predicate) {
    this._set = _set;
    this._predicate = _predicate;
	  
    this.hashCode = hashFunction();
  }
  
  public String symbolName()  {
    return "Filter";
  }

 
  /**
   * Fixed at two, the same count getChildCount and setChildren use; it also starts c in
   * hashFunction.
   */
  private  int getArity()  {  
    return 2;
  }
  
  /**
   * Because a term never changes after construction, sharing the same instance stands in for a
   * copy.
   */
  public SharedObject duplicate() {
    return this;
  }
  
  public  void toStringBuilder( StringBuilder buffer)  {
    // With a set printing as S and a predicate printing as P, the output is Filter(S,P).
    buffer.append("Filter(");
    _set.toStringBuilder(buffer);
    buffer.append(",");
    _predicate.toStringBuilder(buffer);
    buffer.append(")");
  }

  
  
    /**
   * Compare this term with term o. 
   * Lexicographic comparison:
   * - compare head symbol
   * - if the same, compare arguments
   */
  public int compareToLPO(java.lang.Object o)  {
    if(o == this) return 0;
    mdxAbstractType ao = (mdxAbstractType) o;
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    // Only reached when symbol names are equal, so the cast assumes "Filter" is used by this class
    // alone.
    Filter tco = (Filter) ao;
    int _setCmp = _set.compareToLPO(tco._set);
    if(_setCmp != 0) { return _setCmp; }
    int _predicateCmp = _predicate.compareToLPO(tco._predicate);
    if(_predicateCmp != 0) { return _predicateCmp; }
    // Reached when distinct objects tie on the symbol and on both children.
    throw new RuntimeException("Unable to compare");
  }
  
  
  /**
   * Compare the hashCode of this term with the hashCode of term o,
   * then the head symbol and the arguments.
   * @param o the term to be compared with
   * @return the comparison value
   */ 
  public int compareTo(java.lang.Object o)  {
    if(o == this) return 0;
    mdxAbstractType ao = (mdxAbstractType) o;
     // Hash decides first: terms with hashes 3 and 7 order as -1 without looking at symbol or
     // children.
     if(hashCode != ao.hashCode()) {
      return hashCode < ao.hashCode()? -1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    Filter tco = (Filter) ao;
    int _setCmp = _set.compareTo(tco._set);
    if(_setCmp != 0) { return _setCmp; }
    int _predicateCmp = _predicate.compareTo(tco._predicate);
    if(_predicateCmp != 0) { return _predicateCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  
  public final boolean equivalent(SharedObject obj)  {
    if( obj instanceof  Filter) {
       Filter peer = ( Filter) obj;
      // Child identity, not structural equality, decides equivalence, so equal-looking children
      // held as separate objects make the terms non-equivalent.
      return  (_set==peer._set) &&  (_predicate==peer._predicate);      
    }
    return false;
  }
  public boolean isFilter()  {
    return true;
  }

  public  SetExpression getset()  {
     return _set;
  }

  public  SetExpression setset( SetExpression set_arg) {
     // Builds a new term through make with the predicate kept; this term stays as it was.
     return  make(set_arg, _predicate);
  }
  public  LogicalExpression getpredicate()  {
     return _predicate;
  }

  public  SetExpression setpredicate( LogicalExpression set_arg) {
     return  make(_set, set_arg);
  }
  
  public ATerm toATerm() {
    // Converts children recursively in the order set, predicate, which fromTerm expects at
    // argument positions 0 and 1.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {getset().toATerm(), getpredicate().toATerm()});
  }
  
   public static  SetExpression fromTerm(ATerm trm) {
 if(trm instanceof ATermAppl) {
 ATermAppl appl = (ATermAppl) trm;
      // Compares the function name only; arity is not checked before reading arguments 0 and 1.
      if(proto.symbolName().equals(appl.getName())) {
      return  Filter.make(SetExpression.fromTerm(appl.getArgument(0)), LogicalExpression.fromTerm(appl.getArgument(1)));
        }
      }
    // Null means trm is not an application named Filter.
    return null;
  }

 public int getChildCount() {
		return 2;
	}

	public Visitable getChildAt(int index) {
		switch (index) {
			case 0: return (   SetExpression) _set;
      case 1: return (   LogicalExpression) _predicate;
			// Any index other than 0 or 1 throws.
			default: throw new IndexOutOfBoundsException();
		}
	}

	public Visitable setChildAt(int index, Visitable v) {
		switch (index) {
			case 0: return make(( SetExpression) v, _predicate);
      case 1: return make(_set, (LogicalExpression) v);
			default: throw new IndexOutOfBoundsException();
		}
	}

	public Visitable setChildren(Visitable[] childs) {
		if (childs.length == 2) {
			// Exactly two children are accepted, and each is cast to its expected type, so a
			// mismatched node fails with ClassCastException.
			return make(( SetExpression) childs[ 0 ], (LogicalExpression) childs[ 1 ]);
		}
		throw new IndexOutOfBoundsException();
	}

	public Visitable[] getChildren() {
		Visitable[] childs = new Visitable[ 2 ];
		childs[ 0 ] = _set;
    childs[ 1 ] = _predicate;
		return childs;
	}
	
	protected int hashFunction() {
		int a,b,c;
		a = -1640531527;
		// This start value differs from the one in Extract, so the two kinds of term begin mixing
		// from different seeds.
		b = 65921024;
		c = getArity();
		// The set's hash is shifted by 8 bits before adding the predicate's, so a set hash of 2
		// contributes 512 while a predicate hash of 2 contributes 2.
		a += (((java.lang.Object)_set).hashCode() << 8);
		a += ((java.lang.Object)_predicate).hashCode();
    
		// The nine mixing rounds spread each input bit over a, b and c; c is the returned hash.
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
