/*
 * Represents an immutable set-expression node with three children in a fixed order: a set
 * expression, an int index and a scalar expression. make stores them, computes the hash once and
 * returns what factory.build gives back. Every setter and child-replacing method goes through
 * make, so an existing node never changes. toATerm and fromTerm convert to and from an ATerm
 * application named BottomCount with three arguments, the int as an ATermInt. The Visitable
 * methods wrap the int in a VisitableBuiltin so traversals see three children.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;
import aterm.ATermInt;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;
import tom.library.sl.VisitableBuiltin;

public  final  class BottomCount extends SetExpression implements Visitable
 {

  /*Generic Constructors*/

  private  BottomCount() {}

  /**
   * Used only by fromTerm, to read the symbol name for matching.
   */
  private static  BottomCount proto = new BottomCount();

  /*Fields*/
  private  SetExpression _set;
  private  int _index;
  private  ScalarExpression _expr;


  @SuppressWarnings({"unchecked","cast"})
  public static  BottomCount make( SetExpression _set,  int _index,  ScalarExpression _expr) { 
     BottomCount newProto = new BottomCount();
    // The hash is stored before factory.build receives the object, since hashCode() returns the
    // field and never recomputes it.
    newProto.initHashCode( _set,  _index,  _expr);
    return (BottomCount) factory.build(newProto);
  }

  private void init( SetExpression _set,  int _index,  ScalarExpression _expr, int hashCode) { 
    this._set = _set;
    this._index = _index;
    this._expr = _expr;
    this.hashCode = hashCode;
  }
  private void initHashCode( SetExpression _set,  int _index,  ScalarExpression _expr) { 
    this._set = _set;
    this._index = _index;
    this._expr = _expr;
    this.hashCode = hashFunction();
  }

  public String symbolName() { 
    return "BottomCount";
  }

  private int getArity() { 
    return 3;
  }

  public  SharedObject duplicate() { 
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) { 
    buffer.append("BottomCount");
    buffer.append("(");
    _set.toStringBuilder(buffer);
    buffer.append(",");
    buffer.append(_index);
    buffer.append(",");
    _expr.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Compares the symbol name, then the children left to right: set, index numerically, then expr.
   * For example, equal sets with indexes 3 and 7 return -1 before expr is examined. A distinct
   * node with all children equal throws.
   */
  public int compareToLPO(Object o) { 
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    BottomCount tco = (BottomCount) ao;
    int _setCmp = _set.compareToLPO(tco._set);
    if(_setCmp != 0) { return _setCmp; }
    if (_index != tco._index) {
      return (_index < tco._index)?-1:1;
    }
    int _exprCmp = _expr.compareToLPO(tco._expr);
    if(_exprCmp != 0) { return _exprCmp; }
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) { 
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    // Differing cached hashes decide the order before names or children are looked at. With hashes
    // 5 and 9 the result is -1.
    if(hashCode != ao.hashCode()) { return (hashCode < ao.hashCode())?-1:1; }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    BottomCount tco = (BottomCount) ao;
    int _setCmp = _set.compareTo(tco._set);
    if(_setCmp != 0) { return _setCmp; }
    if (_index != tco._index) {
      return (_index < tco._index)?-1:1;
    }
    int _exprCmp = _expr.compareTo(tco._expr);
    if(_exprCmp != 0) { return _exprCmp; }
    throw new RuntimeException("Unable to compare");
  }

  private int hashCode;
  public final int hashCode() { 
    return hashCode;
  }

  public final boolean equivalent(SharedObject obj) { 
    if (obj instanceof BottomCount) {
      BottomCount peer = (BottomCount) obj;
      // set and expr are compared by reference and index by value, so equal-looking children held
      // in different objects do not match.
      return _set==peer._set && _index==peer._index && _expr==peer._expr;
    } else {
      return false;
    }
  }

  public boolean isBottomCount() {
    return true;
  }

  public SetExpression getset() {
    return _set;
  }

  public SetExpression setset(SetExpression set_arg) {
    return make(set_arg,_index,_expr);
  }

  public int getindex() {
    return _index;
  }

  public SetExpression setindex(int set_arg) {
    return make(_set,set_arg,_expr);
  }

  public ScalarExpression getexpr() {
    return _expr;
  }

  public SetExpression setexpr(ScalarExpression set_arg) {
    return make(_set,_index,set_arg);
  }

  public  ATerm toATerm() { 
    // Arguments are written in the order set, index, expr, which is the order fromTerm reads them
    // back.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(),getArity(),false),new ATerm[] {
                      getset().toATerm(),
                      (ATerm) atermFactory.makeInt(getindex()),
                      getexpr().toATerm()
                    });
  }

  public static SetExpression fromTerm(final ATerm trm) { 
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        {
          // Each argument is decoded by its own type's fromTerm. Argument 1 must be an ATermInt or
          // the cast throws. A non-application, or one with another name, returns null.
          return make(SetExpression.fromTerm(appl.getArgument(0)),((ATermInt) appl.getArgument(1)).getInt(),ScalarExpression.fromTerm(appl.getArgument(2)));
        }
      }
    }

    return null;
  }
  public  int getChildCount() { 
    return 3;
  }

  public  Visitable getChildAt(int index) { 
    switch (index) {
      case 0: return _set;
      // Each call makes a new wrapper around the current index.
      case 1: return new VisitableBuiltin<Integer>(_index);
      case 2: return _expr;

      default: throw new IndexOutOfBoundsException();
    }
  } 

  public  Visitable setChildAt(int index, Visitable v) { 
    switch (index) {
      case 0: return make(( SetExpression) v,getindex(),_expr);
      // The replacement index must be a VisitableBuiltin holding an Integer; a null value throws
      // NullPointerException on unboxing.
      case 1: return make(_set,(Integer) ((VisitableBuiltin) v).getBuiltin(),_expr);
      case 2: return make(_set,getindex(),( ScalarExpression) v);
      default: throw new IndexOutOfBoundsException();

    }
  } 

  public  Visitable setChildren( Visitable[] childs) { 
    // Exactly three elements are required, and each must match the type of its position.
    if (childs.length == 3
      )
      return make(( SetExpression) childs[0],(Integer) ((VisitableBuiltin) childs[1]).getBuiltin(),( ScalarExpression) childs[2]);
    else
      throw new IndexOutOfBoundsException();
  } 

  public  Visitable[] getChildren() { 
    Visitable[] args =  new Visitable[3];
    args[0] = _set;
    args[1] = (Visitable) new VisitableBuiltin<Integer>(_index);
    args[2] = _expr;
    return args;
  } 

  // mixes the arity and the children's hashes into a single value
  protected int hashFunction() { 
    // The three children enter a at different shifts, so swapping values between positions usually
    // changes the hash. The set hash is shifted left 16, the index left 8, and expr is added
    // unshifted. Bits moved past bit 31 are lost, so only the low 16 bits of the set hash reach a.
    // An index of 2 adds 0x200.
    int a, b, c;
    a = 0x9e3779b9;
    b = 0x89629e00;
    c = getArity();
    a += (_set.hashCode() << 16);
    a += (_index << 8);
    a += _expr.hashCode();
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
