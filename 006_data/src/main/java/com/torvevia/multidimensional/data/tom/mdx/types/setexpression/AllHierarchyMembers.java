/*
 * Represents a set expression with a single Hierarchy child as an immutable, maximally shared
 * term. Instances come only from make, which fills a fresh object, computes its hash and hands it
 * to the shared factory, and the factory returns the canonical equal instance. The setter and the
 * Visitable child methods call make again rather than changing fields. Because children are shared
 * too, equivalence is reference identity of the child, and the cached hash serves both hashCode
 * and the fast path of compareTo. toATerm and fromTerm convert to and from an ATerm application
 * named after symbolName with one argument.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

public final class AllHierarchyMembers extends SetExpression implements tom.library.sl.Visitable  {
  
  private AllHierarchyMembers() {} // empty constructor
  private int hashCode;
  /**
   * Used only by fromTerm to read the symbol name; it is never passed to the factory and its child
   * stays null.
   */
  private static AllHierarchyMembers proto = new AllHierarchyMembers();
  private  com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy _hierarchy;
  /**
   * Constructor that builds a term rooted by AllHierarchyMembers
   */

  public static  AllHierarchyMembers make( com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy _hierarchy) {
    
    AllHierarchyMembers newProto = new AllHierarchyMembers();
    // The hash must be set before factory.build, because the factory looks the object up by
    // hashCode and equivalent; if an equal term already exists, that instance is returned and
    // newProto is discarded.
    newProto.initHashCode( _hierarchy);
    // make sure that the best AllHierarchyMembers is choosed
    return (AllHierarchyMembers) factory.build(newProto);
    
  }

  /**
   * Initializes the unique data fields of this class.
   */
  private void init( com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy _hierarchy, int hashCode) {
    // Stores a precomputed hash as given, without calling hashFunction, so the caller must supply
    // exactly the value hashFunction would produce for this child.
    this._hierarchy = _hierarchy;
    this.hashCode = hashCode;
  }
  private void initHashCode( com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy _hierarchy) {
    this._hierarchy = _hierarchy;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "AllHierarchyMembers";
  }

  /**
   * Feeds both hashFunction and the function symbol in toATerm, so it has to match the number of
   * children.
   */
  private int getArity() {
    return 1;
  }

  /**
   * Shared terms are never mutated, so the instance itself serves as its copy.
   */
  public SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("AllHierarchyMembers(");
    _hierarchy.toStringBuilder(buffer);
    buffer.append(")");
  }
  /**
   * Orders by symbol name as a string first, then by the child's own LPO order; falling through
   * means two distinct objects with identical structure, which sharing should rule out, so it
   * throws.
   */
  public int compareToLPO(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
  if(ao == this) {
      return 0;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    AllHierarchyMembers tco = (AllHierarchyMembers) ao;

    int _hierarchyCmp = _hierarchy.compareToLPO(tco._hierarchy);
    if(_hierarchyCmp != 0) {
      return _hierarchyCmp;
    }

  throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType ao = (com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType)o;
  if(ao == this) {
      return 0;
    }
    // Cheap first key: for hashes 5 and 9 this returns -1 without visiting the child, so this
    // order follows hash values rather than structure.
    if(this.hashCode!=ao.hashCode()) {
      return this.hashCode < ao.hashCode() ? -1 : 1;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }
    AllHierarchyMembers tco = (AllHierarchyMembers) ao;

    int _hierarchyCmp = _hierarchy.compareTo(tco._hierarchy);
    if(_hierarchyCmp != 0) {
      return _hierarchyCmp;
    }

  throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof AllHierarchyMembers) {
      AllHierarchyMembers peer = (AllHierarchyMembers) obj;
      // Reference comparison is enough only because the child was itself obtained from the shared
      // factory.
      return ((this._hierarchy==peer._hierarchy));
    } else {
      return false;
    }
  }

  public  boolean isAllHierarchyMembers() {
    return true;
  }

  public  com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy gethierarchy() {
  
    return _hierarchy;
  
  }

  /**
   * Returns another shared term and leaves this one unchanged, so callers must use the result.
   */
  public  SetExpression sethierarchy(com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy set_arg) {
    return  make(set_arg);
  }
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(this.symbolName(), this.getArity(), false), new aterm.ATerm[] { (aterm.ATerm) this.gethierarchy().toATerm()});
  }

  public static SetExpression fromTerm(aterm.ATerm trm) {
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      // Only the name is checked, not the arity; on a match the first argument is decoded
      // recursively through Hierarchy.fromTerm.
      if (proto.symbolName().equals(appl.getName())) {
        return make( com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy.fromTerm(appl.getArgument(0)));
      }
    }
    // null means the term is not an application with this name, so callers can try other
    // constructors.
    return null;
  }
  public int getChildCount() {
    return 1;
  }
  public tom.library.sl.Visitable getChildAt(int index) {
    switch (index) {
      case 0: return _hierarchy;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch (index) {
      // The cast throws ClassCastException when v is not a Hierarchy.
      case 0: return make(( com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy ) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    // Any array length other than one is rejected.
    if (childs.length == 1) {
      return make(( com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy ) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable[] getChildren() {
    tom.library.sl.Visitable[] children = new tom.library.sl.Visitable[1];
    children[0] = _hierarchy;
    return children;
  }

  /**
   * Starts from two constants and the arity, adds the child's hash into a, then runs fixed
   * subtract, xor and shift rounds so the child's bits spread over the whole result; the constant
   * in b differs between these classes, so equal children under different constructors tend to
   * hash differently.
   */
  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0xa5ee3400;
    c = this.getArity();
    a += this._hierarchy.hashCode();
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
