/*
 * Represents the ParallelPeriod(level, expr, member) node of an MDX member-expression tree, with
 * three children in a fixed order: a Level, a ScalarExpression and a MemberExpression. That order
 * governs ATerm arguments, text output, child indexes 0 to 2, comparison priority and hash
 * weighting. Nodes are created only by make, which caches the hash before passing the object to
 * the inherited factory's build. Every setter and setChildAt/setChildren call returns a fresh node
 * from make, and the receiver stays unchanged. compareTo orders by the cached hash first;
 * compareToLPO orders by symbol name and then each child in turn.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.memberexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class ParallelPeriod extends MemberExpression implements Visitable  {
    
  private int hashCode;
  
  /**
   * Should not be used, use make instead
   */
  private ParallelPeriod() {}
  
  /**
   * Used only by fromTerm, to read the symbol name that incoming terms must match.
   */
  private static ParallelPeriod proto = new ParallelPeriod();
  
  private com.torvevia.multidimensional.data.tom.mdx.types.Level _level;
  private com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression _expr;
  private MemberExpression _member;
  
  
  /**
   * Returns an instance of ParallelPeriod
   */
  public static ParallelPeriod make(com.torvevia.multidimensional.data.tom.mdx.types.Level _level ,com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression _expr ,MemberExpression _member ){
    ParallelPeriod newProto = new ParallelPeriod();
    // All three arguments must be non-null, because hashFunction calls hashCode on each. The hash
    // is cached before build sees the object.
    newProto.initHashCode( _level, _expr, _member );
    return (ParallelPeriod) factory.build(newProto);
  }
  
  /** initialize the fields of the prototype*/
  private void init( com.torvevia.multidimensional.data.tom.mdx.types.Level _level,com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression _expr,MemberExpression _member, int hashCode) {
    
    this._level = _level;
    
    this._expr = _expr;
    
    this._member = _member;
    
    this.hashCode = hashCode;
  }
  private void initHashCode( com.torvevia.multidimensional.data.tom.mdx.types.Level _level,com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression _expr,MemberExpression _member) {
    this._level = _level;
    this._expr = _expr;
    this._member = _member;
    this.hashCode = hashFunction();
  }
  
  
  public String symbolName() {
    return "ParallelPeriod";
	}
  
  private int getArity() {
    return 3;
  }
  
    
  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
      // With children whose text is L, E and M, this writes "ParallelPeriod(L,E,M)", with commas
      // and no spaces.
      buffer.append("ParallelPeriod(");
    _level.toStringBuilder(buffer);
  
    buffer.append(",");
    _expr.toStringBuilder(buffer);
  
    buffer.append(",");
    _member.toStringBuilder(buffer);
  
    buffer.append(")");
  }
  
  
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName()); 
    if(symbCmp != 0) { return symbCmp;}
    ParallelPeriod tco = (ParallelPeriod) ao;    
    // The comparison runs child by child: the level first, then the scalar expression, then the
    // member. Each later child is reached only when all earlier ones tie.
    int _levelCmp = _level.compareToLPO(tco._level);
    if(_levelCmp != 0) { return _levelCmp; }    
    int _exprCmp = _expr.compareToLPO(tco._expr);
    if(_exprCmp != 0) { return _exprCmp; }    
    int _memberCmp = _member.compareToLPO(tco._member);
    if(_memberCmp != 0) { return _memberCmp; }
    
    // Only the identity check returns 0; a distinct object whose three children all compare equal
    // ends here with a RuntimeException.
    throw new RuntimeException("Unable to compare");
  }
  
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    
    // Cached hashes decide before symbol name or children, so two ParallelPeriod nodes with hashes
    // 3 and 7 order as -1 whatever they contain.
    if (hashCode!=ao.hashCode()) {
      return hashCode<ao.hashCode()?-1:1;
    }
    
    int symbCmp = symbolName().compareTo(ao.symbolName()); 
    if(symbCmp != 0) { return symbCmp;} 
    ParallelPeriod tco = (ParallelPeriod) ao;    
    int _levelCmp = _level.compareTo(tco._level);
    if(_levelCmp != 0) { return _levelCmp; }    
    int _exprCmp = _expr.compareTo(tco._expr);
    if(_exprCmp != 0) { return _exprCmp; }    
    int _memberCmp = _member.compareTo(tco._member);
    if(_memberCmp != 0) { return _memberCmp; }
    
    throw new RuntimeException("Unable to compare");
  }
  
  
  public final int hashCode() {
    return hashCode;
  }
  
  public final boolean equivalent(SharedObject obj) {
    if(obj instanceof ParallelPeriod) {
      ParallelPeriod peer = (ParallelPeriod) obj;
      // All three children are compared by reference, so equivalence needs the identical level,
      // expr and member objects.
      return 
      (_level==peer._level) &&
      
      (_expr==peer._expr) &&
      
      (_member==peer._member);
    } 
    return false;
  } 
  
public boolean isParallelPeriod() { return true;}
public com.torvevia.multidimensional.data.tom.mdx.types.Level getlevel() {
  return _level ;
}
/**
 * Each setter rebuilds the node through make, keeping the other two children. For example,
 * setexpr(e) returns make(_level, e, _member).
 */
public MemberExpression setlevel(com.torvevia.multidimensional.data.tom.mdx.types.Level set_arg) {
  return make(set_arg, _expr, _member) ;
}
public com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression getexpr() {
  return _expr ;
}
public MemberExpression setexpr(com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression set_arg) {
  return make(_level, set_arg, _member) ;
}
public MemberExpression getmember() {
  return _member ;
}
public MemberExpression setmember(MemberExpression set_arg) {
  return make(_level, _expr, set_arg) ;
}
public ATerm toATerm() {
    // Builds an unquoted function symbol of arity 3 with arguments level, expr and member, the
    // order fromTerm reads back.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), 
      getArity(), false),
      new ATerm[] { getlevel().toATerm(), getexpr().toATerm(), getmember().toATerm() }
    );
  }

  public static MemberExpression fromTerm(ATerm trm) {
if (trm instanceof ATermAppl) {
    ATermAppl appl = (ATermAppl) trm;
        // Arguments 0, 1 and 2 are parsed as Level, ScalarExpression and MemberExpression,
        // mirroring toATerm. A term that is not an application, or has another name, yields null.
        if (proto.symbolName().equals(appl.getName())) {
    	    return make(
    com.torvevia.multidimensional.data.tom.mdx.types.Level.fromTerm(appl.getArgument(0))    ,
    com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression.fromTerm(appl.getArgument(1))    ,
    MemberExpression.fromTerm(appl.getArgument(2))    
    );
}}
    return null;
}

  public int getChildCount() {
    return 3;
  }
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _level;
      case 1: return _expr;
      case 2: return _member;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // Index 0 replaces the level, 1 the expression and 2 the member. Any other index throws
      // IndexOutOfBoundsException, and a v of the wrong type throws ClassCastException.
      case 0: return make((com.torvevia.multidimensional.data.tom.mdx.types.Level) v, _expr, _member);
      case 1: return make(_level, (com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression) v, _member);
      case 2: return make(_level, _expr, (MemberExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildren(Visitable[] childs) {
    // The array must hold exactly three elements in level, expr, member order; any other length
    // throws IndexOutOfBoundsException.
    if (childs.length == 3) { 
      return make((com.torvevia.multidimensional.data.tom.mdx.types.Level) childs[0], (com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression) childs[1], (MemberExpression) childs[2]);
    }
    else {
      throw new IndexOutOfBoundsException();
     }
  }
  public Visitable[] getChildren() {
    // Allocates a fresh array on each call, so writing into it leaves the node unchanged.
    Visitable[] stc = new Visitable[getChildCount()];
    stc[0]=_level;
    stc[1]=_expr;
    stc[2]=_member;
    return stc;
  }
  /**hash function with a good distribution */
  protected int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0xe032c100;
    c = getArity(); /* the length of the key */
    
    // The children are weighted by shifts of 16, 8 and 0 bits. For example, hashes of 1 for all
    // three add 0x10101 to a instead of 3. The high bits of the level and expr hashes that pass
    // bit 31 are dropped.
    a += _level.hashCode() << 16 ;
    a += _expr.hashCode() << 8 ;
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
