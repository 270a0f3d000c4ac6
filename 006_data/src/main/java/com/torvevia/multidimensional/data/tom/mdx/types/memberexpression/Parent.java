/*
 * Represents the Parent(member) node of an MDX member-expression tree, a node with exactly one
 * MemberExpression child. Instances come only from make, which stores the child, caches the hash
 * and passes the object to the inherited factory's build. setmember, setChildAt and setChildren
 * return new nodes through make and never change the receiver. The node converts to and from
 * ATerms, prints itself, exposes its child to tom visitors, and orders itself either by cached
 * hash (compareTo) or by symbol name and child (compareToLPO).
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Parent extends MemberExpression implements Visitable  {
    
  private int hashCode;
  
  /**
   * Should not be used, use make instead
   */
  private Parent() {}
  
  /**
   * Used only by fromTerm, to read the symbol name that incoming terms must match.
   */
  private static Parent proto = new Parent();
  
  private MemberExpression _member;
  
  
  /**
   * Returns an instance of Parent
   */
  public static Parent make(MemberExpression _member ){
    Parent newProto = new Parent();
    // The argument must be non-null, because hashFunction calls _member.hashCode(). The hash is
    // cached before build sees the object.
    newProto.initHashCode( _member );
    return (Parent) factory.build(newProto);
  }
  
  /** initialize the fields of the prototype*/
  private void init( MemberExpression _member, int hashCode) {
    
    this._member = _member;
    
    this.hashCode = hashCode;
  }
  private void initHashCode( MemberExpression _member) {
    this._member = _member;
    this.hashCode = hashFunction();
  }
  
  
  public String symbolName() {
    return "Parent";
	}
  
  private int getArity() {
    return 1;
  }
  
    
  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
      // A child printing as M gives "Parent(M)".
      buffer.append("Parent(");
    _member.toStringBuilder(buffer);
  
    buffer.append(")");
  }
  
  
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // There is no hash step here: symbol names decide first, then the child's own LPO comparison.
    int symbCmp = symbolName().compareTo(ao.symbolName()); 
    if(symbCmp != 0) { return symbCmp;}
    Parent tco = (Parent) ao;    
    int _memberCmp = _member.compareToLPO(tco._member);
    if(_memberCmp != 0) { return _memberCmp; }
    
    // Only the identity check returns 0; a distinct object whose child compares equal ends here
    // with a RuntimeException.
    throw new RuntimeException("Unable to compare");
  }
  
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    
    // Cached hashes decide before symbol name or child, so this order follows hash values rather
    // than structure.
    if (hashCode!=ao.hashCode()) {
      return hashCode<ao.hashCode()?-1:1;
    }
    
    int symbCmp = symbolName().compareTo(ao.symbolName()); 
    if(symbCmp != 0) { return symbCmp;} 
    Parent tco = (Parent) ao;    
    int _memberCmp = _member.compareTo(tco._member);
    if(_memberCmp != 0) { return _memberCmp; }
    
    throw new RuntimeException("Unable to compare");
  }
  
  
  public final int hashCode() {
    return hashCode;
  }
  
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof Parent) {
      Parent peer = (Parent) obj;
      return 
      (_member==peer._member);
    } 
    return false;
  } 
  
public boolean isParent() { return true;}
public MemberExpression getmember() {
  return _member ;
}
/**
 * Returns a new node holding set_arg, and this node keeps its old child.
 */
public MemberExpression setmember(MemberExpression set_arg) {
  return make(set_arg) ;
}
public ATerm toATerm() {
    // Builds an unquoted function symbol named Parent with arity 1, applied to the child's ATerm.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), 
      getArity(), false),
      new ATerm[] { getmember().toATerm() }
    );
  }

  public static MemberExpression fromTerm(ATerm trm) {
if (trm instanceof ATermAppl) {
    ATermAppl appl = (ATermAppl) trm;
        // A term that is not an application, or whose name differs, yields null; otherwise
        // argument 0 is parsed with MemberExpression.fromTerm.
        if (proto.symbolName().equals(appl.getName())) {
    	    return make(
    MemberExpression.fromTerm(appl.getArgument(0))    
    );
}}
    return null;
}

  public int getChildCount() {
    return 1;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _member;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // Returns a new node; a v that is not a MemberExpression throws ClassCastException.
      case 0: return make((MemberExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildren(Visitable[] childs) {
    // Any array length other than 1 throws IndexOutOfBoundsException.
    if (childs.length == 1) { 
      return make((MemberExpression) childs[0]);
    }
    else {
      throw new IndexOutOfBoundsException();
     }
  }
  public Visitable[] getChildren() {
    // Allocates a fresh array on each call, so writing into it leaves the node unchanged.
    Visitable[] stc = new Visitable[getChildCount()];
    stc[0]=_member;
    return stc;
  }
  /**hash function with a good distribution */
  protected int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0xc8b0ef00;
    c = getArity(); /* the length of the key */
    
    // The child's hash is the only key word, and c holds the arity 1.
    a += _member.hashCode();
    
    /* -------------------------------------- 
 * Mix -- Jenkins Hash function
 * --------------------------------------*/
    a -= b; a -= c; a ^= (c >> 13); 
    b -= c; b -= a; b ^= (a << 8); 
    c -= a; c -= b; c ^= (b >> 13); 
    a -= b; a -= c; a ^= (c >> 12); 
    b -= c; b -= a; b ^= (a << 16); 
    c -= a; c -= b; c ^= (b >> 5); 
    a -= b; a -= c; a ^= (c >> 3); 
    b -= c; b -= a; b ^= (a << 10); 
    c -= a; c -= b; c ^= (b >> 15);   
    
    // After the Jenkins mix rounds, every input bit affects c. All the arithmetic wraps around on
    // int overflow.
    return c;
  } 
  
}
