/*
 * Represents a dimension built from one member expression as an immutable, shared tree node. make
 * computes the hash from the child and hands the candidate to the factory. The setter and the
 * child-replacement methods go back through make instead of changing this node. The node converts
 * to and from ATerm applications named by symbolName and exposes its single child through the
 * Visitable accessors. It offers two orderings: compareTo sorts by cached hash first, while
 * compareToLPO sorts by symbol name and then by the child.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.dimension;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

@SuppressWarnings({"unchecked"})
public final class MemberDimension extends com.torvevia.multidimensional.data.tom.mdx.types.Dimension implements Visitable  {
  
  // Cached by initHashCode together with _member, so hashCode() and compareTo read it without
  // recomputing.
  private int hashCode;
  
  private  MemberDimension() {}
  // Blank instance that fromTerm uses only to read the symbol name; it is never passed to the
  // factory.
  private static MemberDimension proto = new MemberDimension();
  private  MemberExpression _member;

  // initHashCode fills both the child and the cached hash before the candidate reaches
  // factory.build, so the factory sees a complete node; the caller gets whatever instance build
  // returns.
  public static MemberDimension make(MemberExpression _member) {
    MemberDimension newProto = new MemberDimension();
    newProto.initHashCode( _member);
    // get a shared instance of the given values
    return (MemberDimension) factory.build(newProto);
  }

  private void init(MemberExpression _member, int hashCode) {
    this._member=_member;
    this.hashCode = hashCode;
  } 
  private void initHashCode(MemberExpression _member) {
    this._member=_member;
    this.hashCode=hashFunction();
  }


  public String symbolName() {
    return "MemberDimension";
  }

  private int getArity() {
    return 1;
  }

  

  public SharedObject duplicate() {
      return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("MemberDimension(");
      _member.toStringBuilder(buffer);
      buffer.append(")");
  }

  
  
  
  
  
  
    
    // Orders first by symbol name, then by the member's own LPO order; it throws when another node
    // has the same name and an equal member but is not the same object.
    public int compareToLPO(Object o) {
      mdxAbstractType ao = (mdxAbstractType) o;
      if(ao == this) {
        return 0;
      }
      // compare symbol names
      int symbCmp = symbolName().compareTo(ao.symbolName());
      if(symbCmp != 0) {
        return symbCmp;
      }
      MemberDimension tco = (MemberDimension) ao; 
        int _memberCmp = _member.compareToLPO(tco._member);
        if (_memberCmp != 0) {
          return _memberCmp;
        }

      throw new RuntimeException("Unable to compare");
    }
    // Sorts by cached hash before anything else, so the order is cheap but not structural: a node
    // with hash -7 precedes one with hash 3 whatever their members are. Only equal hashes fall
    // through to symbol names and then to the member's compareTo.
    public int compareTo(Object o) {
         mdxAbstractType ao = (mdxAbstractType) o;
         if(ao == this) {
             return 0;
         }
         // compare the hashcodes
         if(hashCode != ao.hashCode()) {
             return hashCode < ao.hashCode() ? -1:1;
         }
             // compare symbol names
         int symbCmp = symbolName().compareTo(ao.symbolName());
         if(symbCmp != 0) {
             return symbCmp;
         }
      MemberDimension tco = (MemberDimension) ao; 
         int _memberCmp = _member.compareTo(tco._member);
        if (_memberCmp != 0) {
          return _memberCmp;
        }

      throw new RuntimeException("Unable to compare");
    }

  public final int hashCode() {
    return hashCode;
  }
    
  // Compares the member by reference, so two nodes count as equivalent only when they hold the
  // very same MemberExpression object.
  public final boolean equivalent(SharedObject obj) {
     if(obj instanceof MemberDimension) {
            final MemberDimension peer = (MemberDimension) obj;
    return _member == peer._member;
    } else {
      return false;
    }
  }
  public  boolean isMemberDimension() {
    return true;
  }
  
  public  MemberExpression getmember() {
    return _member;
  }

  // Returns the node that make yields for the new member; this node is left unchanged.
  public  com.torvevia.multidimensional.data.tom.mdx.types.Dimension setmember(MemberExpression set_arg) {
     return  make(set_arg);
  }


  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { getmember().toATerm()});
  }

  // Returns null unless trm is an application whose name equals this symbol name. On a match, the
  // first argument is decoded by MemberExpression.fromTerm and wrapped through make, so the result
  // is shared like any other node.
  public static com.torvevia.multidimensional.data.tom.mdx.types.Dimension fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return  make(MemberExpression.fromTerm(appl.getArgument(0)));
      }
    }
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

    // Index 0 rebuilds through make with v cast to MemberExpression, which fails for any other
    // type; every other index throws.
    public Visitable setChildAt(int index, Visitable v) {
      switch(index) {
        case 0: return make((MemberExpression) v);
      
        default: throw new IndexOutOfBoundsException();
      }
    }

    public Visitable setChildren(Visitable[] childs) {
        if (childs.length == 1) {
          return   make((MemberExpression) childs[0]);
        }
      throw new IndexOutOfBoundsException();
    }

    public Visitable[] getChildren() {
      Visitable[] children = new Visitable[1];
      children[0]=_member;
      return children;
    }


  // Seeds a with a fixed constant plus the member's hash, b with a per-type constant and c with
  // the arity 1. It then runs a fixed sequence of subtract, xor and shift rounds, so that a small
  // change in the member hash spreads across the bits of c.
  protected int hashFunction() {
    
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9;  /* the golden ratio; an arbitrary value */
    b = 0xc12cca00;
    c = getArity();
    a+= this._member.hashCode();

  a -= b; a -= c; a ^= (c>>13);
  b -= c; b -= a; b ^= (a<<8);
  c -= a; c -= b; c ^= (b>>13);
  a -= b; a -= c; a ^= (c>>12);
  b -= c; b -= a; b ^= (a<<16);
  c -= a; c -= b; c ^= (b>>5);
  a -= b; a -= c; a ^= (c>>3);
  b -= c; b -= a; b ^= (a<<10);
  c -= a; c -= b; c ^= (b>>15);
  return c;
    
  }
  
  

  
}
