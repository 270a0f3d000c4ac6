/*
 * Defines SELF_BEFORE_AFTER, a zero-arity DescFlag value kept as one shared object. Static setup
 * runs hashFunction, then passes a new instance to the inherited factory and stores the result in
 * proto, which make, setChildren and fromTerm all return. The term built by toATerm carries only
 * the symbol name, so fromTerm can rebuild the value from it. compareTo orders by the precomputed
 * hash before falling back to names.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.descflag;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class SELF_BEFORE_AFTER extends DescFlag implements Visitable {
  private SELF_BEFORE_AFTER() {}

  private static int hashCode = hashFunction(); 
  /**
   * The constructor is private, so this is the only place an instance is created; callers go
   * through make.
   */
  private static SELF_BEFORE_AFTER proto = (SELF_BEFORE_AFTER) SELF_BEFORE_AFTER.factory.build(new SELF_BEFORE_AFTER());  
  public static SELF_BEFORE_AFTER make() {  return proto; } 
  public String symbolName() {
    return "SELF_BEFORE_AFTER";
  }

  private static   int getArity() {
    return 0;
  }
  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(StringBuilder buffer) {
     // Writes the name and an empty argument list, giving SELF_BEFORE_AFTER().
     buffer.append("SELF_BEFORE_AFTER(");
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
    if (obj instanceof SELF_BEFORE_AFTER) {
      return true;
    }
    return false;
  }

    public boolean isSELF_BEFORE_AFTER() { return true ; }

    public ATerm toATerm() {
	// The false argument marks the function symbol as unquoted, and arity 0 makes it a constant
	// application with no arguments.
	return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), getArity(), false));
    }

   public static DescFlag fromTerm(ATerm trm) {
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
      // With no children, every index, including 0, falls to the default branch and throws.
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
      // Rebuilding this leaf from an empty child list returns the shared instance rather than a
      // new object, and any children are rejected.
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
      b = 0xa4db6000;
      c = getArity(); 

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
