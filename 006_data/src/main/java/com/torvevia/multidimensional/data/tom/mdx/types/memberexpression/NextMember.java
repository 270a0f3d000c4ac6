/*
 * Represents the NextMember(member) node of an MDX member-expression tree, a node with exactly one
 * MemberExpression child. Instances come only from make, which fills a fresh object, caches its
 * hash and passes it to the inherited factory's build. Setters and setChildAt never change a node;
 * they call make again and return the result. The node converts to and from ATerms, renders itself
 * as text, exposes its child to tom visitors, and offers two orderings: compareTo, keyed first on
 * the cached hash, and compareToLPO, keyed on symbol name and then child.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class NextMember extends MemberExpression implements Visitable  {
    
  private int hashCode;
  
  /**
   * Should not be used, use make instead
   */
  private NextMember() {}
  
  /**
   * Used only by fromTerm, to read the symbol name that incoming terms must match.
   */
  private static NextMember proto = new NextMember();
  
  private MemberExpression _member;
  
  
  /**
   * Returns an instance of NextMember
   */
  public static NextMember make(MemberExpression _member ){
    // The argument must be non-null, because initHashCode calls hashFunction, which calls
    // _member.hashCode(). The hash is stored before build, so the object handed to the factory
    // already carries its final hashCode.
    NextMember newProto = new NextMember();
    newProto.initHashCode( _member );
    return (NextMember) factory.build(newProto);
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
    return "NextMember";
	}
  
  private int getArity() {
    return 1;
  }
  
    
  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
      buffer.append("NextMember(");
    _member.toStringBuilder(buffer);
  
    buffer.append(")");
  }
  
  
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    // There is no hash step here: the order is by symbol name first, then by the child's own LPO
    // comparison.
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName()); 
    if(symbCmp != 0) { return symbCmp;}
    NextMember tco = (NextMember) ao;    
    int _memberCmp = _member.compareToLPO(tco._member);
    if(_memberCmp != 0) { return _memberCmp; }
    
    // Only the identity check returns 0; a distinct object whose child compares equal ends here
    // with a RuntimeException.
    throw new RuntimeException("Unable to compare");
  }
  
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    
    // Cached hashes decide first, so the order is not structural: NextMember nodes with hashes 5
    // and 9 order as -1 whatever their children are.
    if (hashCode!=ao.hashCode()) {
      return hashCode<ao.hashCode()?-1:1;
    }
    
    int symbCmp = symbolName().compareTo(ao.symbolName()); 
    if(symbCmp != 0) { return symbCmp;} 
    NextMember tco = (NextMember) ao;    
    int _memberCmp = _member.compareTo(tco._member);
    if(_memberCmp != 0) { return _memberCmp; }
    
    throw new RuntimeException("Unable to compare");
  }
  
  
  /**
   * Returns the value cached by initHashCode; it is never recomputed, since the child is set only
   * on the make path.
   */
  public final int hashCode() {
    return hashCode;
  }
  
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof NextMember) {
      NextMember peer = (NextMember) obj;
      // Compares the child by reference, not equals: two nodes are equivalent only when they hold
      // the identical child object.
      return 
      (_member==peer._member);
    } 
    return false;
  } 
  
public boolean isNextMember() { return true;}
public MemberExpression getmember() {
  return _member ;
}
/**
 * Returns a new node with the given child, and this node keeps its old child.
 */
public MemberExpression setmember(MemberExpression set_arg) {
  return make(set_arg) ;
}
public ATerm toATerm() {
    // Builds an unquoted function symbol named NextMember with arity 1, applied to the child's
    // ATerm.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), 
      getArity(), false),
      new ATerm[] { getmember().toATerm() }
    );
  }

  public static MemberExpression fromTerm(ATerm trm) {
if (trm instanceof ATermAppl) {
    ATermAppl appl = (ATermAppl) trm;
        // A term that is not an application, or whose name differs, yields null. Otherwise
        // argument 0 is rebuilt with MemberExpression.fromTerm and wrapped by make.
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
    b = 0xba6eb700;
    c = getArity(); /* the length of the key */
    
    // The child's hash is the only key word. The b seed differs from the one in Parent, so a
    // Parent and a NextMember wrapping the same child start the mix from different states.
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
