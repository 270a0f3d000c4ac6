/*
 * Represents a non-empty list of dimensions as an immutable cons cell that holds a head Dimension
 * and a tail DimensionList. make caches a hash mixed from both children and passes the candidate
 * to the shared factory. The setters, setChildAt and setChildren all rebuild through make, so a
 * list changes by building new cells rather than by assigning fields in place. Conversion to ATerm
 * and back recurses through head and tail, and the Visitable accessors expose the two children at
 * indices 0 and 1 for traversals.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;

import shared.SharedObject;

import tom.library.sl.Visitable;

@SuppressWarnings({"unchecked"})
public final class ConsDimensionList extends DimensionList implements Visitable  {
  
  // Computed once from both children; because the tail's hash feeds into it, a cell's hash
  // reflects every cell below it.
  private int hashCode;
  
  private  ConsDimensionList() {}
  // Blank instance that fromTerm uses only to read the symbol name.
  private static ConsDimensionList proto = new ConsDimensionList();
  private  Dimension _HeadDimensionList;
  private  com.torvevia.multidimensional.data.tom.mdx.types.DimensionList _TailDimensionList;

  // Both children and the hash are set before factory.build sees the candidate; the caller
  // receives the instance that build returns.
  public static ConsDimensionList make(Dimension _HeadDimensionList, com.torvevia.multidimensional.data.tom.mdx.types.DimensionList _TailDimensionList) {
    ConsDimensionList newProto = new ConsDimensionList();
    newProto.initHashCode( _HeadDimensionList,  _TailDimensionList);
    // get a shared instance of the given values
    return (ConsDimensionList) factory.build(newProto);
  }

  private void init(Dimension _HeadDimensionList, com.torvevia.multidimensional.data.tom.mdx.types.DimensionList _TailDimensionList, int hashCode) {
    this._HeadDimensionList=_HeadDimensionList;
    this._TailDimensionList=_TailDimensionList;
    this.hashCode = hashCode;
  } 
  private void initHashCode(Dimension _HeadDimensionList, com.torvevia.multidimensional.data.tom.mdx.types.DimensionList _TailDimensionList) {
    this._HeadDimensionList=_HeadDimensionList;
    this._TailDimensionList=_TailDimensionList;
    this.hashCode=hashFunction();
  }


  public String symbolName() {
    return "ConsDimensionList";
  }

  private int getArity() {
    return 2;
  }

  

  public SharedObject duplicate() {
      return this;
  }

  
  
  
  
    
    // Lexicographic: symbol name first, then the heads, and the tails only when the heads tie; a
    // tie on every part throws.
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
      ConsDimensionList tco = (ConsDimensionList) ao; 
        int _HeadDimensionListCmp = _HeadDimensionList.compareToLPO(tco._HeadDimensionList);
        if (_HeadDimensionListCmp != 0) {
          return _HeadDimensionListCmp;
        }
        int _TailDimensionListCmp = _TailDimensionList.compareToLPO(tco._TailDimensionList);
        if (_TailDimensionListCmp != 0) {
          return _TailDimensionListCmp;
        }

      throw new RuntimeException("Unable to compare");
    }
    // Compares hash first, then name, then head, then tail. For two cells with equal hashes and
    // names, the heads decide unless they compare equal; in that case the tail's compareTo
    // recurses down the list.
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
      ConsDimensionList tco = (ConsDimensionList) ao; 
         int _HeadDimensionListCmp = _HeadDimensionList.compareTo(tco._HeadDimensionList);
        if (_HeadDimensionListCmp != 0) {
          return _HeadDimensionListCmp;
        }
        int _TailDimensionListCmp = _TailDimensionList.compareTo(tco._TailDimensionList);
        if (_TailDimensionListCmp != 0) {
          return _TailDimensionListCmp;
        }

      throw new RuntimeException("Unable to compare");
    }

  public final int hashCode() {
    return hashCode;
  }
    
  // Compares both children by reference, not by content, so the same head and tail objects are
  // required.
  public final boolean equivalent(SharedObject obj) {
     if(obj instanceof ConsDimensionList) {
            final ConsDimensionList peer = (ConsDimensionList) obj;
    return (_HeadDimensionList==peer._HeadDimensionList && _TailDimensionList==peer._TailDimensionList);
    } else {
      return false;
    }
  }
  public  boolean isConsDimensionList() {
    return true;
  }
  
  public  Dimension getHeadDimensionList() {
    return _HeadDimensionList;
  }

  // Builds a cell with the new head and this tail; this cell stays as it is.
  public  com.torvevia.multidimensional.data.tom.mdx.types.DimensionList setHeadDimensionList(Dimension set_arg) {
     return  make(set_arg, _TailDimensionList);
  }
  public  com.torvevia.multidimensional.data.tom.mdx.types.DimensionList getTailDimensionList() {
    return _TailDimensionList;
  }

  // Builds a cell with this head and the new tail, leaving the rest of the original list
  // untouched.
  public  com.torvevia.multidimensional.data.tom.mdx.types.DimensionList setTailDimensionList(com.torvevia.multidimensional.data.tom.mdx.types.DimensionList set_arg) {
     return  make(_HeadDimensionList,set_arg);
  }


  // Recursion over the tail turns a chain of n cells into n nested ConsDimensionList applications.
  // Each application has the head's term as its first argument and the rest of the list as its
  // second.
  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), new ATerm[] { getHeadDimensionList().toATerm(),  getTailDimensionList().toATerm()});
  }

  // Decodes argument 0 as a Dimension and argument 1 as a DimensionList through their own fromTerm
  // methods. Returns null when trm is not an application with this symbol name.
  public static com.torvevia.multidimensional.data.tom.mdx.types.DimensionList fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return  make(Dimension.fromTerm(appl.getArgument(0)), com.torvevia.multidimensional.data.tom.mdx.types.DimensionList.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

    public int getChildCount() {
      return 2;
    }

    public Visitable getChildAt(int index) {
      switch(index) {
        case 0: return _HeadDimensionList;
        case 1: return _TailDimensionList;
      
        default: throw new IndexOutOfBoundsException();
      }
    }

    // Replaces one child and keeps the other; v must be a Dimension for index 0 and a
    // DimensionList for index 1, or the cast fails.
    public Visitable setChildAt(int index, Visitable v) {
      switch(index) {
        case 0: return make((Dimension) v, _TailDimensionList);
        case 1: return make(_HeadDimensionList, (com.torvevia.multidimensional.data.tom.mdx.types.DimensionList) v);
      
        default: throw new IndexOutOfBoundsException();
      }
    }

    // Requires exactly two children in head, tail order; any other length throws.
    public Visitable setChildren(Visitable[] childs) {
        if (childs.length == 2) {
          return   make((Dimension) childs[0], (com.torvevia.multidimensional.data.tom.mdx.types.DimensionList) childs[1]);
        }
      throw new IndexOutOfBoundsException();
    }

    // Builds a fresh array on each call, so writing into it leaves this node's fields unchanged.
    public Visitable[] getChildren() {
      Visitable[] children = new Visitable[2];
      children[0]=_HeadDimensionList;
      children[1]=_TailDimensionList;
      return children;
    }


  // Uses the same mixing rounds as the other node types, seeded with this type's own constant in b
  // and the arity 2 in c.
  protected int hashFunction() {
    
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9;  /* the golden ratio; an arbitrary value */
    b = 0x2f058c00;
    c = getArity();
    // The head's hash is shifted left by 8 before the tail's hash is added, so order matters. Head
    // hash 1 with tail hash 0 adds 256 to a, while head 0 with tail 1 adds 1; bits shifted past
    // the top are dropped.
    a+= this._HeadDimensionList.hashCode()<<8;
    a+= this._TailDimensionList.hashCode();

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
