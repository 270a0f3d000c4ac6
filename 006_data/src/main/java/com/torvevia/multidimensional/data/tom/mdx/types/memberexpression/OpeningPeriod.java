/*
 * Represents the OpeningPeriod(level, member) node of an MDX member-expression tree, with two
 * children: a Level and then a MemberExpression. That order holds everywhere: ATerm arguments,
 * text output, child indexes 0 and 1, comparison priority and hash weighting. Nodes are created
 * only by make, which caches the hash before handing the object to the inherited factory's build.
 * setlevel, setmember, setChildAt and setChildren all return new nodes through make and leave the
 * receiver unchanged. compareTo orders by the cached hash first; compareToLPO orders by symbol
 * name and then children.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class OpeningPeriod extends MemberExpression implements Visitable  {
    
  private int hashCode;
  
  /**
   * Should not be used, use make instead
   */
  private OpeningPeriod() {}
  
  /**
   * Used only by fromTerm, to read the symbol name that incoming terms must match.
   */
  private static OpeningPeriod proto = new OpeningPeriod();
  
  private com.torvevia.multidimensional.data.tom.mdx.types.Level _level;
  private MemberExpression _member;
  
  
  /**
   * Returns an instance of OpeningPeriod
   */
  public static OpeningPeriod make(com.torvevia.multidimensional.data.tom.mdx.types.Level _level ,MemberExpression _member ){
    OpeningPeriod newProto = new OpeningPeriod();
    // Both arguments must be non-null, because hashFunction calls hashCode on each. The hash is
    // cached before build sees the object.
    newProto.initHashCode( _level, _member );
    return (OpeningPeriod) factory.build(newProto);
  }
  
  /** initialize the fields of the prototype*/
  private void init( com.torvevia.multidimensional.data.tom.mdx.types.Level _level,MemberExpression _member, int hashCode) {
    
    this._level = _level;
    
    this._member = _member;
    
    this.hashCode = hashCode;
  }
  private void initHashCode( com.torvevia.multidimensional.data.tom.mdx.types.Level _level,MemberExpression _member) {
    this._level = _level;
    this._member = _member;
    this.hashCode = hashFunction();
  }
  
  
  public String symbolName() {
    return "OpeningPeriod";
	}
  
  private int getArity() {
    return 2;
  }
  
    
  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
      // With children whose text is L and M, this writes "OpeningPeriod(L,M)", with a comma and no
      // space between them.
      buffer.append("OpeningPeriod(");
    _level.toStringBuilder(buffer);
  
    buffer.append(",");
    _member.toStringBuilder(buffer);
  
    buffer.append(")");
  }
  
  
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName()); 
    if(symbCmp != 0) { return symbCmp;}
    OpeningPeriod tco = (OpeningPeriod) ao;    
    // The level decides first, and the member is consulted only when the levels tie.
    int _levelCmp = _level.compareToLPO(tco._level);
    if(_levelCmp != 0) { return _levelCmp; }    
    int _memberCmp = _member.compareToLPO(tco._member);
    if(_memberCmp != 0) { return _memberCmp; }
    
    // Only the identity check returns 0; a distinct object whose children both compare equal ends
    // here with a RuntimeException.
    throw new RuntimeException("Unable to compare");
  }
  
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    
    // Cached hashes decide before symbol name or children, so this order follows hash values
    // rather than structure.
    if (hashCode!=ao.hashCode()) {
      return hashCode<ao.hashCode()?-1:1;
    }
    
    int symbCmp = symbolName().compareTo(ao.symbolName()); 
    if(symbCmp != 0) { return symbCmp;} 
    OpeningPeriod tco = (OpeningPeriod) ao;    
    int _levelCmp = _level.compareTo(tco._level);
    if(_levelCmp != 0) { return _levelCmp; }    
    int _memberCmp = _member.compareTo(tco._member);
    if(_memberCmp != 0) { return _memberCmp; }
    
    throw new RuntimeException("Unable to compare");
  }
  
  
  public final int hashCode() {
    return hashCode;
  }
  
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof OpeningPeriod) {
      OpeningPeriod peer = (OpeningPeriod) obj;
      // Both children are compared by reference, so equivalence needs the identical level object
      // and the identical member object.
      return 
      (_level==peer._level) &&
      
      (_member==peer._member);
    } 
    return false;
  } 
  
public boolean isOpeningPeriod() { return true;}
public com.torvevia.multidimensional.data.tom.mdx.types.Level getlevel() {
  return _level ;
}
/**
 * Keeps the current member and swaps in the new level; this node keeps its old level.
 */
public MemberExpression setlevel(com.torvevia.multidimensional.data.tom.mdx.types.Level set_arg) {
  return make(set_arg, _member) ;
}
public MemberExpression getmember() {
  return _member ;
}
/**
 * Keeps the current level and swaps in the new member.
 */
public MemberExpression setmember(MemberExpression set_arg) {
  return make(_level, set_arg) ;
}
public ATerm toATerm() {
    // Builds an unquoted function symbol of arity 2, with arguments level then member, the same
    // order fromTerm reads back.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), 
      getArity(), false),
      new ATerm[] { getlevel().toATerm(), getmember().toATerm() }
    );
  }

  public static MemberExpression fromTerm(ATerm trm) {
if (trm instanceof ATermAppl) {
    ATermAppl appl = (ATermAppl) trm;
        if (proto.symbolName().equals(appl.getName())) {
    	    // Argument 0 is parsed as a Level and argument 1 as a MemberExpression, mirroring
    	    // toATerm. A term that is not an application, or has another name, gives null.
    	    return make(
    com.torvevia.multidimensional.data.tom.mdx.types.Level.fromTerm(appl.getArgument(0))    ,
    MemberExpression.fromTerm(appl.getArgument(1))    
    );
}}
    return null;
}

  public int getChildCount() {
    return 2;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _level;
      case 1: return _member;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // Index 0 replaces the level and index 1 the member. Any other index throws
      // IndexOutOfBoundsException, and a v of the wrong type throws ClassCastException.
      case 0: return make((com.torvevia.multidimensional.data.tom.mdx.types.Level) v, _member);
      case 1: return make(_level, (MemberExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildren(Visitable[] childs) {
    // The array must hold exactly two elements, level first; any other length throws
    // IndexOutOfBoundsException.
    if (childs.length == 2) { 
      return make((com.torvevia.multidimensional.data.tom.mdx.types.Level) childs[0], (MemberExpression) childs[1]);
    }
    else {
      throw new IndexOutOfBoundsException();
     }
  }
  public Visitable[] getChildren() {
    // Allocates a fresh array on each call, so writing into it leaves the node unchanged.
    Visitable[] stc = new Visitable[getChildCount()];
    stc[0]=_level;
    stc[1]=_member;
    return stc;
  }
  /**hash function with a good distribution */
  protected int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0xd41f6600;
    c = getArity(); /* the length of the key */
    
    // The level's hash is shifted left by 8 before it is added, so the two children land in
    // different bits. For example, level hash 1 and member hash 1 add 0x101 to a rather than 2.
    // Level bits shifted past bit 31 are dropped.
    a += _level.hashCode() << 8 ;
    a += _member.hashCode() ;
    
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
