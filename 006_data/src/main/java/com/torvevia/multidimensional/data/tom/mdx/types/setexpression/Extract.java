/*
 * Represents the MDX EXTRACT set expression as an immutable term with two children, a source set
 * and a dimension list. Instances come from make, which fills a fresh object, computes its hash
 * from the children and hands it to the shared factory; fields change only during that step.
 * Setters and setChildAt never mutate; they build a new term through make. Terms also convert to
 * and from ATerm form by symbol name, and compare either by hash first or by symbol then children.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * EXTRACT( <set>, <dimension> [, <dimension>...] )
 */

public final  class Extract  extends  SetExpression  implements Visitable {

   /**
    * Cached once in initHashCode and returned by hashCode, so it must be set before the object
    * reaches the factory.
    */
   private int hashCode;
   private Extract() {}
   
   /**
    * Used only by fromTerm to read the symbol name; its child fields stay null.
    */
   private static Extract proto = new  Extract();

   private  SetExpression _s;
   private  DimensionList _dim_list;

   /**
    * Builds a shared term and initializes all fields
    */
    

  public static  Extract make( SetExpression _s,  DimensionList _dim_list)  {
	  
	  Extract newProto = new Extract();
      // The factory matches terms using hashCode and equivalent, so the hash must come from the
      // same two children that equivalent compares.
      newProto.initHashCode( _s,  _dim_list); // hashCode is computed wrt. equivalent
      return (Extract) factory.build(newProto);
  }
  
  private  void init( SetExpression _s,  DimensionList _dim_list, int hashCode) {
    this._s = _s;
    this._dim_list = _dim_list;
	  
    this.hashCode = hashCode;
  }
  
  private  void initHashCode( SetExpression _s,  DimensionList _dim_list) {
    this._s = _s;
    this._dim_list = _dim_list;
	  
    this.hashCode = hashFunction();
  }
  
  public String symbolName()  {
    return "Extract";
  }

 
  /**
   * Two children, matching getChildCount; the value also seeds c in the hash and sets the ATerm
   * function arity.
   */
  private  int getArity()  {  
    return 2;
  }
  
  /**
   * Returning itself is enough because a built term's fields are never changed afterwards.
   */
  public SharedObject duplicate() {
    return this;
  }
  
  public  void toStringBuilder( StringBuilder buffer)  {
    // For children that print as A and B, this writes Extract(A,B).
    buffer.append("Extract(");
    _s.toStringBuilder(buffer);
    buffer.append(",");
    _dim_list.toStringBuilder(buffer);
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
    // Reached only when symbol names match, so the cast relies on "Extract" naming only this
    // class.
    Extract tco = (Extract) ao;
    int _sCmp = _s.compareToLPO(tco._s);
    if(_sCmp != 0) { return _sCmp; }
    int _dim_listCmp = _dim_list.compareToLPO(tco._dim_list);
    if(_dim_listCmp != 0) { return _dim_listCmp; }
    // Reached when two distinct objects compare equal on symbol and on both children.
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
     // Orders by cached hash first, so this ordering is not lexicographic; only equal hashes fall
     // through to symbol and children.
     if(hashCode != ao.hashCode()) {
      return hashCode < ao.hashCode()? -1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    Extract tco = (Extract) ao;
    int _sCmp = _s.compareTo(tco._s);
    if(_sCmp != 0) { return _sCmp; }
    int _dim_listCmp = _dim_list.compareTo(tco._dim_list);
    if(_dim_listCmp != 0) { return _dim_listCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }
  
  public final boolean equivalent(SharedObject obj)  {
    if( obj instanceof  Extract) {
       Extract peer = ( Extract) obj;
      // Children are compared by reference, so two terms are equivalent only when they hold the
      // very same child objects.
      return  (_s==peer._s) &&  (_dim_list==peer._dim_list);      
    }
    return false;
  }
  public boolean isExtract()  {
    return true;
  }

  public  SetExpression gets()  {
     return _s;
  }

  public  SetExpression sets( SetExpression set_arg) {
     // This term is left unchanged; a new term with the replaced set is built through make.
     return  make(set_arg, _dim_list);
  }
  public  DimensionList getdim_list()  {
     return _dim_list;
  }

  public  SetExpression setdim_list( DimensionList set_arg) {
     return  make(_s, set_arg);
  }
  
  public ATerm toATerm() {
    // Arguments are written in child order: the set first, then the dimension list, which fromTerm
    // reads back by the same positions.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] {gets().toATerm(), getdim_list().toATerm()});
  }
  
   public static  SetExpression fromTerm(ATerm trm) {
 if(trm instanceof ATermAppl) {
 ATermAppl appl = (ATermAppl) trm;
      // Matches on the function name only; the argument count is not checked here.
      if(proto.symbolName().equals(appl.getName())) {
      return  Extract.make(SetExpression.fromTerm(appl.getArgument(0)), DimensionList.fromTerm(appl.getArgument(1)));
        }
      }
    // Null when trm is not an application or carries another name.
    return null;
  }

 public int getChildCount() {
		return 2;
	}

	public Visitable getChildAt(int index) {
		switch (index) {
			case 0: return (   SetExpression) _s;
      case 1: return (   DimensionList) _dim_list;
			// Only indices 0 and 1 are valid, matching getChildCount.
			default: throw new IndexOutOfBoundsException();
		}
	}

	public Visitable setChildAt(int index, Visitable v) {
		switch (index) {
			// v is cast to the child's type, so a wrong kind of node fails with
			// ClassCastException.
			case 0: return make(( SetExpression) v, _dim_list);
      case 1: return make(_s, (DimensionList) v);
			default: throw new IndexOutOfBoundsException();
		}
	}

	public Visitable setChildren(Visitable[] childs) {
		if (childs.length == 2) {
			return make(( SetExpression) childs[ 0 ], (DimensionList) childs[ 1 ]);
		}
		throw new IndexOutOfBoundsException();
	}

	public Visitable[] getChildren() {
		Visitable[] childs = new Visitable[ 2 ];
		childs[ 0 ] = _s;
    childs[ 1 ] = _dim_list;
		return childs;
	}
	
	protected int hashFunction() {
		int a,b,c;
		a = -1640531527;
		b = 1276665088;
		c = getArity();
		// The set's hash is shifted left by 8 before adding, so swapping the children usually
		// changes the sum; a set hash of 1 adds 256 while a dimension-list hash of 1 adds 1.
		a += (((java.lang.Object)_s).hashCode() << 8);
		a += ((java.lang.Object)_dim_list).hashCode();
    
		// Rounds of subtract, xor and shift mix a, b and c so that small changes in the children
		// spread across the whole result, which is c.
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
