/*
 * Represents an immutable set-expression node that holds one member expression. Callers get
 * instances only through make, which stores the child, computes and caches the hash, and returns
 * whatever factory.build gives back. setm, setChildAt and setChildren also go through make, so an
 * existing node is never changed. The node converts to and from ATerm form and exposes its single
 * child through the Visitable methods. It defines two orderings: compareTo checks hash codes
 * before the symbol name and child, while compareToLPO compares only the name and child.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;

import tom.library.sl.Visitable;

public final class DescendantsWithMember
extends com.torvevia.multidimensional.data.tom.mdx.types.SetExpression
implements Visitable
{
  
  /**
   * Cached hash, set once by initHashCode from hashFunction and returned unchanged by hashCode().
   */
  private int hashCode;
  private DescendantsWithMember() {}
  /**
   * Prototype with no child; fromTerm uses it only to read the symbol name.
   */
  private static DescendantsWithMember proto = new DescendantsWithMember();
  /**
   * The constructor is private, so this is the entry point; the result is factory.build's return
   * value cast back to this class.
   */
  public static DescendantsWithMember make(
      MemberExpression _m) {
    DescendantsWithMember newProto = new DescendantsWithMember();
    newProto.initHashCode(_m);
    return (DescendantsWithMember) factory.build(newProto);
  }
  private void initHashCode(
      MemberExpression _m) {
    this._m = _m;
    this.hashCode = hashFunction();
  }
  private void init(
      MemberExpression _m, int hashCode) {
    this._m = _m;
    this.hashCode = hashCode;
  }
  public String symbolName() {
    return "DescendantsWithMember";
  }
  private int getArity() {
    return 1;
  }
  public shared.SharedObject duplicate() {
    return this;
  }
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("DescendantsWithMember(");
    _m.toStringBuilder(buffer);
    buffer.append(")");
  }

  
  /**
   * Orders by symbol name, then by the child's own compareToLPO, without consulting hash codes. If
   * the name and the child both tie on two distinct objects, it throws rather than returning 0.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    // Reached only when the symbol names match, which is taken to mean the other object is this
    // class.
    DescendantsWithMember tco = (DescendantsWithMember) ao;
    int _mCmp = _m.compareToLPO(tco._m);
    if(_mCmp != 0) { return _mCmp; }
    throw new RuntimeException("Unable to compare");
  }
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // Hash codes decide first: hashes 5 and 9 give -1 without looking at names or children. The
    // resulting order is therefore not alphabetical, and only equal hashes fall through to the
    // name and child checks.
    if(hashCode != ao.hashCode()) { return (hashCode < ao.hashCode() ? -1 : 1); }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    DescendantsWithMember tco = (DescendantsWithMember) ao;
    int _mCmp = _m.compareTo(tco._m);
    if(_mCmp != 0) { return _mCmp; }
    throw new RuntimeException("Unable to compare");
  }
  public final int hashCode() {
    return hashCode;
  }
  public final boolean equivalent(shared.SharedObject obj) {
    if (obj instanceof DescendantsWithMember) {
      DescendantsWithMember peer = (DescendantsWithMember) obj;
      // The children are compared by reference, not with equals, so two nodes are equivalent only
      // when they hold the very same member object.
      return (_m == peer._m);
    }
    return false;
  }
  public boolean isDescendantsWithMember() { return true; }
  public MemberExpression getm() {
     return _m;
     }

  /**
   * Builds a new node through make instead of changing this one.
   */
  public com.torvevia.multidimensional.data.tom.mdx.types.SetExpression setm(MemberExpression set_arg) {
     return make(set_arg);
  }

  private MemberExpression _m;
   
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(
      atermFactory.makeAFun(symbolName(), getArity(), false),
      new aterm.ATerm[] { getm().toATerm() });
  }
  /**
   * Returns null when trm is not an application or its name differs from this symbol. Otherwise it
   * decodes argument 0 as a member expression and rebuilds the node through make.
   */
  public static com.torvevia.multidimensional.data.tom.mdx.types.SetExpression fromTerm(aterm.ATerm trm) {
    if (trm instanceof aterm.ATermAppl) {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return make(MemberExpression.fromTerm(appl.getArgument(0))
        );
      }
    }
    return null;
  }

    public int getChildCount() { return 1; }

    public tom.library.sl.Visitable getChildAt(int index) {
    switch(index) {
    case 0: return _m;

      // Index 0 is the only valid slot; any other index, including a negative one, throws.
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
    switch(index) {
    case 0: return make((MemberExpression)v);

      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
   * Requires exactly one element, which is cast to MemberExpression; an element of the wrong type
   * throws ClassCastException.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs) {
    if(childs.length == 1) {
      return make((MemberExpression) childs[0]
          );
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public tom.library.sl.Visitable[] getChildren() {
    // Returns a fresh array on each call, so writing into it does not alter this node.
    tom.library.sl.Visitable[] array = new tom.library.sl.Visitable[1];
    array[0] = _m;

    return array;
  }

  // Jenkins-style mix of the arity and the child hash code
  protected int hashFunction() {
    // a carries the child hash, b a per-class seed and c the arity. The nine mixing rounds
    // scramble all three and return c, so equal children always produce equal hashes.
    final int GOLDEN_RATIO = 0x9e3779b9;
    int a,b,c;

    a = GOLDEN_RATIO;
    b = 1558601984;
    c = getArity();

    a += this._m .hashCode();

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
