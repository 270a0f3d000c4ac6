/*
 * Immutable two-child set-expression term named DrillUpMember, created only through make, which
 * caches a hash mixed from both children and passes the candidate to the shared factory's build.
 * The setters, setChildAt and setChildren never change a term; each calls make for a new one.
 * Terms convert to and from ATerm applications with the same name and arity 2, and expose their
 * children to tom visitors at indexes 0 and 1. compareTo orders terms by hash first, compareToLPO
 * by symbol name, and both then compare child by child.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public  final class DrillUpMember extends SetExpression implements Visitable {
  /**
   * Set by initHashCode from both children; the children never change after make, so the value
   * never needs recomputing.
   */
  private int hashCode;
  private DrillUpMember() {}
  /**
   * Never built through the factory; fromTerm only reads its symbol name.
   */
  private static DrillUpMember proto = new DrillUpMember();
  private  SetExpression _s1;
  private  SetExpression _s2;

  /**
   * initHashCode must run before build, because the factory works with the candidate's hashCode
   * and equivalent; callers must use the object build returns, not newProto.
   */
  public static DrillUpMember make( SetExpression _s1,  SetExpression _s2) {
    DrillUpMember newProto = new DrillUpMember();
    newProto.initHashCode( _s1,_s2);
    return (DrillUpMember) factory.build(newProto);
  }

  private  void init( SetExpression _s1,  SetExpression _s2, int hashCode) {
    this._s1 = _s1;
    this._s2 = _s2;
    this.hashCode = hashCode;
  }
  private  void initHashCode( SetExpression _s1,  SetExpression _s2) {
    this._s1 = _s1;
    this._s2 = _s2;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "DrillUpMember";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
  
    buffer.append("DrillUpMember(");
    _s1.toStringBuilder(buffer);
    buffer.append(",");
    _s2.toStringBuilder(buffer);

    buffer.append(")");
  }

  /**
   * Orders by symbol name first, so terms of different kinds order by their names alone; two
   * DrillUpMember terms go on to compare s1, then s2, each recursively.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;

    if(ao == this) {
      return 0;
    }

    // compare symbnames
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if( symbCmp != 0) {
      return symbCmp;
    }

    // compare first child
    DrillUpMember tco = (DrillUpMember) ao;
    // Equal symbol names mean ao is also a DrillUpMember, which is what lets the cast above
    // succeed; s1 is compared before s2.
    int _s1Cmp =  _s1.compareToLPO(tco._s1);
    if( _s1Cmp != 0) {
      return _s1Cmp;
    }

    // compare second child
    int _s2Cmp =  _s2.compareToLPO(tco._s2);
    if( _s2Cmp != 0) {
      return _s2Cmp;
    }

    // o and this are identical
    throw new RuntimeException("Unable to compare");
  }

  /**
   * Unlike compareToLPO, the cached hash decides first, so the order is cheap but not
   * alphabetical; names and children are consulted only when two hashes are equal. Example: hashes
   * 5 and 9 give -1 without looking at the children.
   */
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;

    if(ao == this) {
      return 0;
    }

    //hashCode comparison
    if(hashCode != o.hashCode()) {
      return hashCode < o.hashCode() ? -1 : 1;
    }

    // compare symbnames
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if( symbCmp != 0) {
      return symbCmp;
    }

    // compare first child
    DrillUpMember tco = (DrillUpMember) ao;
    int _s1Cmp =  _s1.compareTo(tco._s1);
    if( _s1Cmp != 0) {
      return _s1Cmp;
    }

    // compare second child
    int _s2Cmp =  _s2.compareTo(tco._s2);
    if( _s2Cmp != 0) {
      return _s2Cmp;
    }

    // o and this are identical
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  /**
   * Children are compared by reference rather than equals, so two terms are equivalent only when
   * they hold the very same child objects.
   */
  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof DrillUpMember) {
      DrillUpMember peer = (DrillUpMember) obj;
      return ( _s1==peer._s1)&&( _s2==peer._s2);
    } else {
      return false;
    }
  }
  public boolean isDrillUpMember() {
    return true;
  }

  public  SetExpression gets1() {
    return _s1;
  }

  /**
   * Returns a new term through make and leaves this one unchanged; sets2 works the same way for
   * the second child.
   */
  public  SetExpression sets1( SetExpression set_arg) {
    return make( set_arg, _s2);
  }
  public  SetExpression gets2() {
    return _s2;
  }

  public  SetExpression sets2( SetExpression set_arg) {
    return make( _s1, set_arg);
  }

  /**
   * Builds an application with symbol DrillUpMember and arity 2, converting each child
   * recursively; fromTerm reads the same shape back.
   */
  public ATerm toATerm() {
    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
          gets1().toATerm(), 
          gets2().toATerm()});
  }

  /**
   * Returns null when the term is not an application or its name differs; otherwise argument 0
   * becomes s1 and argument 1 becomes s2.
   */
  public static  SetExpression fromTerm(ATerm trm) {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return DrillUpMember.make( 
        (SetExpression) SetExpression.fromTerm(appl.getArgument(0)), 
        (SetExpression) SetExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

  /*
   * number of children of a node
   */
  public int getChildCount() {
    return 2;
  }

  /*
   * get the nth child of a node
   */
  public Visitable getChildAt(int index) {
    switch (index) {
      case 0: return  gets1();
      case 1: return  gets2();
      default: throw new IndexOutOfBoundsException();
    }
  }

  /*
   * set a child of a node 
   */
  public Visitable setChildAt(int index, Visitable v) {
    // Index 0 replaces s1 and index 1 replaces s2; v must be a SetExpression or the cast throws
    // ClassCastException.
    switch (index) {
      case 0:
        {
          return make((SetExpression) v,  gets2());
        }
      case 1:
        {
          return make( gets1(),(SetExpression) v);
        }
      default: throw new IndexOutOfBoundsException();
    }
  }

  /*
   * returns a copy of this node where all children are replaced by the given
   * array of children
   */
  public Visitable setChildren(Visitable[] childs) {
    // Exactly two children are accepted, in the order s1, s2; any other length throws.
    if (childs.length == 2) {
      return make((SetExpression) childs[0], (SetExpression) childs[1]);
    } 
    else {
      throw new IndexOutOfBoundsException();
    } 
  }

  /*
   * getChildren
   */
  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[2];
    children[0] =  gets1(); 
    children[1] =  gets2(); 
    return children;
  }

  /** Hash function */
  protected int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 0x6668b500; /* an arbitrary value */
    c = getArity();
    // The first child's hash is shifted left 8 before adding, so swapping the children changes the
    // hash: child hashes 1 and 3 add 256+3 = 259 to a, while 3 and 1 add 768+1 = 769.
    a += (((shared.SharedObject)(gets1())).hashCode()<<8);
    a += ((shared.SharedObject)(gets2())).hashCode();

    // Three rounds of subtract, subtract and xor-shift spread the bits of a and b into c, which is
    // returned.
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
