/*
 * Supplies the DescFlag constant SUBTREE as a single, argument-free object. Loading the class
 * computes its hash from a per-class seed and then creates the one instance through the inherited
 * factory. make returns it, and fromTerm and setChildren return it as well. toATerm and fromTerm
 * form a round trip through an ATerm application named SUBTREE. Leaf behaviour follows from arity
 * 0: there are no children, and child access throws.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.descflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class SUBTREE extends DescFlag implements Visitable {
  private SUBTREE() {}

  private static int hashCode = hashFunction(); 
  /**
   * Static initializers run in textual order, so hashFunction has already filled hashCode when
   * this build call happens.
   */
  private static SUBTREE proto = (SUBTREE) SUBTREE.factory.build(new SUBTREE());  
  public static SUBTREE make() {  return proto; } 
  public String symbolName() {
    return "SUBTREE";
  }

  private static   int getArity() {
    return 0;
  }
  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(StringBuilder buffer) {
     buffer.append("SUBTREE(");
     buffer.append(")");
  }
public int compareToLPO(Object o) {
		 mdxAbstractType ao = (mdxAbstractType) o;
		if (ao == this) { return 0; }

	    // case constant symbol
	    int symbCmp = this.symbolName().compareTo(ao.symbolName());
	    if (symbCmp != 0)
	      return symbCmp;
	    else {
	      throw new RuntimeException("Unable to compare");
	    }
	}
	
public int compareTo(Object o) {
		 mdxAbstractType ao = (mdxAbstractType) o;
		if (ao == this) { return 0; }

	    // Example: if ao.hashCode() is larger than this hash, the result is -1 without looking at
	    // names.
	    if (hashCode != ao.hashCode())
			return (hashCode < ao.hashCode()) ? -1 : 1;

	    // case constant symbol
	    int symbCmp = symbolName().compareTo(ao.symbolName());
	    if (symbCmp != 0)
	      return symbCmp;
	    else { throw new RuntimeException("Unable to compare"); }
	}

   public final int hashCode() {
	return hashCode;
   }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof SUBTREE) {
      return true;
    }
    return false;
  }

    public boolean isSUBTREE() { return true ; }

    public ATerm toATerm() {
	return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), getArity(), false));
    }

   public static DescFlag fromTerm(ATerm trm) {
    // A SUBTREE term created by toATerm passes both checks and maps back to make(); any other
    // input returns null.
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) { 
      return make();
      }
    }
    return null;
  }

    public int getChildCount() {
        return 0; 
              }
    public Visitable getChildAt(int index) {
      switch (index) { 
        default: throw new IndexOutOfBoundsException();
      }
    }

    public Visitable setChildAt(int index, Visitable v) {
      switch (index) { 
        default: throw new IndexOutOfBoundsException();
      }
    }

    public Visitable setChildren(Visitable[] childs) {
      if( childs.length == 0 ) {
        return make();
      } else {
        throw new IndexOutOfBoundsException();
      }
    }

    public Visitable[] getChildren() {
      Visitable[] childs = {  };
      return childs;
    }
  
    protected static int hashFunction() {
      int a, b, c;
      // Set up the internal state
      a = 0x9e3779b9; // the golden ratio; an arbitrary value
      b = 0xaa882a00;
      c = getArity(); 

      // Nine rounds of subtract, subtract and xor-shift stir a, b and c. The result depends only
      // on the seed in b, since a and the arity in c are the same in each of these flag classes.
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
