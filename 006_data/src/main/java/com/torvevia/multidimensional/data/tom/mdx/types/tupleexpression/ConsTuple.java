/*
 * Immutable term node that pairs a MemberExpression head with a TupleExpression tail, so tuples
 * form a chain through the tail. New instances come from make, which fills the fields, computes
 * the hash once and passes the object to factory.build. Every setter and setChild method goes back
 * through make and returns a new term, leaving this one unchanged. The node converts to and from
 * an ATerm application named "ConsTuple" with two arguments and exposes both fields as children
 * for tom visitors. It offers two orderings: a structural one and one led by the cached hash.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression;

import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class ConsTuple extends Tuple implements Visitable {

  /**
   * Cached hash, set once by initHashCode from both children. hashCode() and compareTo read it
   * instead of recomputing it.
   */
  private int hashCode;

  private ConsTuple() {
  }

  /**
   * Field-less instance kept so the static fromTerm can ask for the symbol name.
   */
  private static ConsTuple proto = new ConsTuple();
  private MemberExpression _HeadTuple;
  private TupleExpression  _TailTuple;

  /** Constructor that builds a term conform to the given signature */
  public static ConsTuple make(MemberExpression _HeadTuple, TupleExpression _TailTuple) {
    ConsTuple newProto = new ConsTuple();
    // The fields must be set before hashFunction runs, because it reads both children's hash
    // codes; initHashCode does both in that order.
    newProto.initHashCode( _HeadTuple,  _TailTuple);

    // The result of factory.build is returned, not necessarily newProto. Since duplicate() returns
    // this, no copy of the new object is made.
    return (ConsTuple) factory.build(newProto);

  }

  /**
   * Sets the fields with a hash supplied by the caller and skips hashFunction.
   */
  private void init(MemberExpression _HeadTuple, TupleExpression _TailTuple, int hashCode) {

    this._HeadTuple = _HeadTuple;
this._TailTuple = _TailTuple;
   this.hashCode = hashCode;
  }
  private void initHashCode(MemberExpression _HeadTuple, TupleExpression _TailTuple) {

    this._HeadTuple = _HeadTuple;
this._TailTuple = _TailTuple;
   this.hashCode = hashFunction();
  }

  public String symbolName() {
    return "ConsTuple";
  }

  private int getArity() {
    return 2;
  }

  public SharedObject duplicate() {
    return this;
  }

  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }

    // Terms of different kinds are ordered by symbol name alone; for example "ConsTuple" sorts
    // before "EmptyTuple" because 'C' precedes 'E'.
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    // Equal names are taken to mean the same class, so this cast relies on no other type reporting
    // "ConsTuple".
    ConsTuple tco = (ConsTuple) ao;

    int _HeadTupleCmp = _HeadTuple.compareToLPO(tco._HeadTuple);
    if(_HeadTupleCmp != 0) {
      return _HeadTupleCmp;
    }
    
    int _TailTupleCmp = _TailTuple.compareToLPO(tco._TailTuple);
    if(_TailTupleCmp != 0) {
      return _TailTupleCmp;
    }
    

    // Reached only when head and tail both compare equal but the objects differ; this ordering
    // raises that case as an error instead of returning 0.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }

    // The cached hash decides first, so results can differ from compareToLPO: a hash of 5 against
    // 9 returns -1 whatever the symbols or children.
    if(hashCode != ao.hashCode()) {
      return (hashCode < ao.hashCode())?-1:1;
    }

    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    }

    ConsTuple tco = (ConsTuple) ao;

    int _HeadTupleCmp = _HeadTuple.compareTo(tco._HeadTuple);
    if(_HeadTupleCmp != 0) {
      return _HeadTupleCmp;
    }
    
    int _TailTupleCmp = _TailTuple.compareTo(tco._TailTuple);
    if(_TailTupleCmp != 0) {
      return _TailTupleCmp;
    }
    

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    if (obj instanceof ConsTuple) {
      ConsTuple peer = (ConsTuple) obj;
      // Children are compared by reference, so two nodes match only when they hold the very same
      // head and tail objects.
      return (_HeadTuple== peer._HeadTuple) && (_TailTuple== peer._TailTuple);
    }
    return false;
  }

  // ConsTupleTOM Symbol Definition
   
  public boolean isConsTuple() {
    return true;
  }

   
  public MemberExpression getHeadTuple(){     return _HeadTuple;
}

   
  /**
   * Builds a new term through make; this node keeps its old head.
   */
  public TupleExpression setHeadTuple(MemberExpression set_arg){     return make( set_arg, _TailTuple);
}

   
  public TupleExpression getTailTuple(){     return _TailTuple;
}

   
  public TupleExpression setTailTuple(TupleExpression set_arg){     return make( _HeadTuple, set_arg);
}

  
   

  /*ATerm conversion*/
  public aterm.ATerm toATerm() {
    return atermFactory.makeAppl(
        atermFactory.makeAFun(symbolName(),getArity(),false),
        new aterm.ATerm[] { getHeadTuple().toATerm(), getTailTuple().toATerm()});
  }

  /**
   * Returns null when trm is not an application or its name is not "ConsTuple". The argument count
   * is not checked, so arguments 0 and 1 must exist.
   */
  public static TupleExpression fromTerm(aterm.ATerm trm) {
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) {
        return ConsTuple.make(
                MemberExpression.fromTerm(appl.getArgument(0)), TupleExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }
  /*Visitable methods*/ 
  public int getChildCount() {
    return 2;
  }

  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _HeadTuple;
case 1: return _TailTuple;
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // The casts throw ClassCastException if v is not of that child's type.
      case 0: return make(( MemberExpression) v, _TailTuple);
case 1: return make(_HeadTuple, ( TupleExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public Visitable setChildren(Visitable[] childs) {
    // Any length other than 2, an empty array included, throws.
    if (childs.length == 2) {
      return make(( MemberExpression) childs[0], ( TupleExpression) childs[1]);
    }
    throw new IndexOutOfBoundsException();
  }

  public Visitable[] getChildren() {
    Visitable[] children = new Visitable[2];
    children[0] = (Visitable) _HeadTuple;
children[1] = (Visitable) _TailTuple;
    return children;
  }

  protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x5db4f200;
    c = getArity();

    // Shifting the head hash by 8 keeps head and tail from being interchangeable: head 1 with tail
    // 2 adds 258, while head 2 with tail 1 adds 513. Overflow wraps silently in int arithmetic.
    a += _HeadTuple.hashCode()<<8;
a += _TailTuple.hashCode();

    // Fixed rounds of subtract and xor-shift spread the bits of a over b and c, and c becomes the
    // result.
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
