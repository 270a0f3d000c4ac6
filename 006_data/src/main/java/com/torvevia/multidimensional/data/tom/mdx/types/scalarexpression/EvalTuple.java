/*
 * Represents an immutable scalar-expression node wrapping a single TupleExpression. make sets the
 * child, computes the hash from it and returns what factory.build yields. settuple, setChildAt and
 * setChildren all build through make instead of changing the field. The node converts to and from
 * a one-argument ATerm application and exposes its child at index 0 for Visitable traversal.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class EvalTuple extends ScalarExpression implements Visitable 
{
  private EvalTuple()
  {
  }

  /**
   * Used by fromTerm only for its symbol name; its child is null.
   */
  private static EvalTuple proto = new EvalTuple();
  /**
   * The hash is computed before the factory.build call. The returned object, not necessarily
   * newProto, is what callers hold.
   */
  public static EvalTuple make( TupleExpression _tuple)
  {
    EvalTuple newProto = new EvalTuple();
    newProto.initHashCode( _tuple);
    return (EvalTuple) factory.build(newProto);
  }

  private void init( TupleExpression _tuple, int hashCode) 
  {
    this._tuple = _tuple;
    this.hashCode = hashCode;
  }
  private void initHashCode( TupleExpression _tuple) 
  {
    this._tuple = _tuple;
    this.hashCode = hashFunction();
  }
  public String symbolName()
  {
    return "EvalTuple";
  }

  private TupleExpression _tuple;
  private int hashCode;
  private int getArity()
  {
    return 1;
  }

  /**
   * No method changes the node after make, so it is handed out as is.
   */
  public SharedObject duplicate() 
  {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer)
  {
    buffer.append("EvalTuple(");
    _tuple.toStringBuilder(buffer);
    buffer.append(")");
  }

  
  /**
   * Symbol name decides first, then the tuple's own LPO order. Distinct instances with the same
   * name and a tuple comparing as 0 throw instead of returning 0.
   */
  public int compareToLPO(Object o)
  {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    
    EvalTuple tco = (EvalTuple) ao;
    int _tupleCmp = this._tuple.compareToLPO(tco._tuple);
    if(_tupleCmp != 0) { return _tupleCmp; }

    throw new RuntimeException("Unable to compare");
  }
  /**
   * Hash codes decide first, and only equal hashes look at the name and then the tuple.
   */
  public int compareTo(Object o)
  {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    if(this.hashCode() != ao.hashCode()) {
      return this.hashCode() < ao.hashCode() ? -1 : 1;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    
    EvalTuple tco = (EvalTuple) ao;
    int _tupleCmp = this._tuple.compareTo(tco._tuple);
    if(_tupleCmp != 0) { return _tupleCmp; }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() 
  {
    return hashCode;
  }

  /**
   * The tuple is compared by identity, so an equal but separate TupleExpression does not make two
   * nodes equivalent.
   */
  public final boolean equivalent(SharedObject obj)
  {
    if (obj instanceof EvalTuple) {
      EvalTuple peer = (EvalTuple) obj;
      return (  this._tuple ==  peer._tuple );
    }
    return false;
  }

  public boolean isEvalTuple() {
    return true; 
  }

  public  TupleExpression  gettuple() {
    return _tuple; 
  }

  /**
   * Leaves this node as it is and returns a new one built around set_arg.
   */
  public  ScalarExpression  settuple( TupleExpression set_arg) {
    return  make( set_arg); 
  }

  public ATerm toATerm()
  {
    ATermAppl appl = atermFactory.makeAppl(
      atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
          gettuple().toATerm()        }
      );
    return appl;
  }

  /**
   * Gives null for a non-application or a different name; argument 0 is decoded as the tuple.
   */
  public static ScalarExpression fromTerm(ATerm trm)
  {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return make(TupleExpression.fromTerm(appl.getArgument(0)));
      }
    }
    return null;
  }

  public int getChildCount()
  {
    return 1;
  }
  public Visitable getChildAt(int index)
  {
    switch(index) { 
      case 0:
         return _tuple;
      default: throw new IndexOutOfBoundsException();
      }
  }
  /**
   * Only index 0 is valid; v must be a TupleExpression or the cast fails.
   */
  public Visitable setChildAt(int index, Visitable v)
  {
    switch(index) { 
      case 0:
        return make((TupleExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
   * Any array length other than 1 throws.
   */
  public Visitable setChildren(Visitable[] childs)
  {
    if(childs.length == 1) { 
      return make((TupleExpression) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren()
  {
    Visitable[] args = new Visitable[1];
    args[0] = _tuple;
    return args;
  }

  /**
   * With one child its hash is added to a unshifted, so a tuple hash of 10 adds exactly 10, before
   * the same mixing rounds as the two-child types.
   */
  protected int hashFunction()
  {
    int a, b, c;
    a = 0x9e3779b9;
    // The per-type seed keeps this node's hash apart from other one-child types that wrap a child
    // with the same hash.
    b = -2084026624;
    c = getArity();

    a +=  ( _tuple ) .hashCode() ;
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
