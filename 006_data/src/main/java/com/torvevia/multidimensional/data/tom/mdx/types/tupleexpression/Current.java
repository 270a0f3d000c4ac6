/*
 * Immutable term node that wraps a single SetExpression. New instances come from make, which
 * computes the hash once from the set and passes the object to factory.build. setset and the
 * setChild methods return new terms rather than changing this one. The node prints as
 * Current(<set>), converts to and from a one-argument ATerm application named "Current", and
 * exposes the set as its only child for tom visitors. Of its two orderings, compareToLPO is
 * structural while compareTo is led by the cached hash.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression;

import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Current extends TupleExpression implements Visitable {

  /**
   * Cached hash from initHashCode, returned by hashCode() and checked first in compareTo.
   */
  private int hashCode;

  private Current() {
  }

  /**
   * Kept so the static fromTerm can read the symbol name.
   */
  private static Current proto = new Current();
  private SetExpression  _set;

  /** Constructor that builds a term conform to the given signature */
  public static Current make(SetExpression _set) {
    Current newProto = new Current();
    // _set is stored before hashing, because hashFunction reads the set's hash code.
    newProto.initHashCode( _set);

    return (Current) factory.build(newProto);

  }

  private void init(SetExpression _set, int hashCode) {

    this._set = _set;
   this.hashCode = hashCode;
  }
  private void initHashCode(SetExpression _set) {

    this._set = _set;
   this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "Current";
  }

  private int getArity() {
    return 1;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Current");
    buffer.append( '(' );

    // The set writes its own text in place, so a set printing as S gives Current(S).
    _set.toStringBuilder(buffer);

    buffer.append( ')' );
  }

  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    // Equal symbol names are taken to mean this class, so the cast relies on no other type
    // reporting "Current".
    Current tco = (Current) ao;

    int _setCmp = _set.compareToLPO(tco._set);
    if(_setCmp != 0) {
      return _setCmp;
    }
    

    // Reached only when distinct objects hold sets that compare equal; this is raised as an error
    // rather than returning 0.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }

    // Hash order comes first, so results can disagree with compareToLPO. For equal hashes, the
    // symbol name and then the set decide.
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    Current tco = (Current) ao;

    int _setCmp = _set.compareTo(tco._set);
    if(_setCmp != 0) {
      return _setCmp;
    }
    

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof Current) {
      Current peer = (Current) obj;
      // Reference comparison: only a node holding the very same set object matches.
      return (_set== peer._set);
    }
    return false;
  }

  // CurrentTOM Symbol Definition
   
  public boolean isCurrent() {
    return true;
  }

   
  public SetExpression getset(){     return _set;
}

   
  /**
   * Returns a new node; this one keeps its set.
   */
  public TupleExpression setset(SetExpression set_arg){     return make( set_arg);
}

  
   

  /*ATerm conversion*/
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(),getArity(),false),
        new aterm.ATerm[] { getset().toATerm()});
  }

  /**
   * Returns null for a non-application or a different name. The argument count is not checked, so
   * argument 0 must exist.
   */
  public static TupleExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return Current.make(
                SetExpression.fromTerm(appl.getArgument(0)));
      }
    }
    return null;
  }
  /*Visitable methods*/ 
  public int getChildCount() {
    return 1;
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _set;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      case 0: return make(( SetExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // Only a one-element array is accepted, and its element must be a SetExpression or the cast
    // throws.
    if (childs.length == 1) {
      return make(( SetExpression) childs[0]);
    }
    throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[1];
    children[0] = (Visitable) _set;
    return children;
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x27a9da00;
    c = getArity();

    // With a single child, the set's hash is added unshifted; the rounds below mix it with the
    // arity 1 held in c.
    a += _set.hashCode();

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
