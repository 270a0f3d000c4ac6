package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Constant term with no children; a single shared instance is built once and returned by every
 * make.
 */
public final class NULL extends ScalarExpression implements Visitable 
{
  private NULL() {}
  /**
   * Static and computed at class load, since the term has no fields; it must be initialised before
   * proto so build sees the final hash.
   */
  private static int hashCode = hashFunction();
  /**
   * Registered with the factory once; make never creates further instances.
   */
  private static NULL proto = (NULL) factory.build(new NULL());

  /**
   * Constructor that builds a term of type ScalarExpression
   * ScalarExpression consists of a NULL without fields
   */
   
  public static NULL make() {
    // Always the same instance, so NULL terms can be compared by identity.
    return proto; 
   }

  public String symbolName() {
      return "NULL";
  } 

  private static int getArity() {
      return 0;
  } 

  // Not recursive duplicator
  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("NULL(");
    buffer.append(")");
  }


  // Lexicographic comparator using the total order on Tom elements
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    } else {
      // Two NULL terms are the same instance, already caught by the identity check, so this is
      // reached only if another term shares the symbol name.
      throw new RuntimeException("Unable to compare");
    }
  }

  // Comparator using the hash code and LPO
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    if (hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode() ? -1 : 1);
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    } else {
      throw new RuntimeException("Unable to compare");
    }
  }

  // Use of the HashCache strategy 
  public final int hashCode() {
    return hashCode;
  }
  public final boolean equivalent(SharedObject obj) {
      if(obj instanceof NULL) {
          // Any NULL is equivalent to any other, as the term has no fields.
          return true;
      } else {
          return false;
      }
    }
    public boolean isNULL() {
      return true;
    }
  

  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(
      symbolName(), getArity(), false), new ATerm[] {  });
  }
  /**
   * Constructor that builds a term from an ATerm.
   * @param trm input parameter of type ATerm
   * @return a well-formed ScalarExpression
   */
  public static ScalarExpression fromTerm(ATerm trm) {
      // Returns null unless trm is an application named "NULL"; any arguments on the application
      // are ignored.
      if(trm instanceof ATermAppl) {
	  ATermAppl appl = (ATermAppl) trm;
	  if (proto.symbolName().equals(appl.getName()))
              return NULL.make();
      }
      return null;
  }

  // get the number of children of the term
  public int getChildCount() {
    return 0; 
  }

  /**
   * Access to the child of the current term given the index
   * @param index index of the child
   * @return the child at position index
   */
  public Visitable getChildAt(int index) {
    // No children exist, so every index is out of bounds.
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Setting the child of the current term given the index
   * @param index index of the child to be set
   * @param v child to set a position index
   * @return the initial term with the child at position index set to v
   */
  public Visitable setChildAt(int index, Visitable v) { 
    switch(index) {
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Setting the children of the current term 
   * @param childs the new childs to be set
   * @return the initial term with all children set
   */
  public Visitable setChildren(Visitable[] childs) {
		 // Only an empty array is accepted; it yields the shared instance.
		 if(childs.length == 0) {
			 return make();
		 } else {
			 throw new IndexOutOfBoundsException();
		 }
  }

  /**
   * Accessing all the children of the current term
   * @return the children of the term
   */ 
  public Visitable[] getChildren() {
		  // Empty array; a new one is allocated per call.
		  Visitable[] childs = new Visitable[0] ;
      return childs;
  }


  /**
   * Hash function
   * @return the hash code value for this ATerm
   */
  protected static int hashFunction() {
      // Static so it can run during class initialisation; with arity 0 the result depends only on
      // the fixed seeds.
      int a, b, c;
      a = 0x9e3779b9;
      b = 0x31c2d300;
      c = getArity();
    {
      a=a-b;  a=a-c;  a=a^(c >> 13);
      b=b-c;  b=b-a;  b=b^(a << 8);
      c=c-a;  c=c-b;  c=c^(b >> 13);
      a=a-b;  a=a-c;  a=a^(c >> 12);
      b=b-c;  b=b-a;  b=b^(a << 16);
      c=c-a;  c=c-b;  c=c^(b >> 5);
      a=a-b;  a=a-c;  a=a^(c >> 3);
      b=b-c;  b=b-a;  b=b^(a << 10);
      c=c-a;  c=c-b;  c=c^(b >> 15);
    }
      return c;
    }
}
