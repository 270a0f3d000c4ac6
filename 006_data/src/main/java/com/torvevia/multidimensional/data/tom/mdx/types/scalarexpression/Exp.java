/*
 * Represents an immutable scalar-expression node wrapping one other ScalarExpression, which may
 * itself be an Exp, so chains nest to any depth. make assigns the child, computes the hash and
 * returns what factory.build gives back. Every change through sete, setChildAt or setChildren
 * produces a new node via make. ATerm conversion and Visitable traversal both treat the node as a
 * single-argument application.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Exp extends ScalarExpression implements Visitable 
{
  private Exp()
  {
  }

  /**
   * Only its symbol name is read, in fromTerm.
   */
  private static Exp proto = new Exp();
  /**
   * The child's hash must already be final, since it feeds this node's hash before factory.build
   * sees the candidate.
   */
  public static Exp make( ScalarExpression _e)
  {
    Exp newProto = new Exp();
    newProto.initHashCode( _e);
    return (Exp) factory.build(newProto);
  }

  private void init( ScalarExpression _e, int hashCode) 
  {
    this._e = _e;
    this.hashCode = hashCode;
  }
  private void initHashCode( ScalarExpression _e) 
  {
    this._e = _e;
    this.hashCode = hashFunction();
  }
  public String symbolName()
  {
    return "Exp";
  }

  private ScalarExpression _e;
  private int hashCode;
  private int getArity()
  {
    return 1;
  }

  public SharedObject duplicate() 
  {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer)
  {
    buffer.append("Exp(");
    _e.toStringBuilder(buffer);
    buffer.append(")");
  }

  
  /**
   * Compares names first, then recurses into the wrapped expressions. Two distinct Exp nodes whose
   * inner expressions compare as 0 throw rather than return 0.
   */
  public int compareToLPO(Object o)
  {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    
    Exp tco = (Exp) ao;
    int _eCmp = this._e.compareToLPO(tco._e);
    if(_eCmp != 0) { return _eCmp; }

    throw new RuntimeException("Unable to compare");
  }
  /**
   * A hash difference settles the order at once; the name and child are consulted only when hashes
   * tie.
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
    
    Exp tco = (Exp) ao;
    int _eCmp = this._e.compareTo(tco._e);
    if(_eCmp != 0) { return _eCmp; }

    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() 
  {
    return hashCode;
  }

  /**
   * Equivalence needs the very same child object, checked with ==.
   */
  public final boolean equivalent(SharedObject obj)
  {
    if (obj instanceof Exp) {
      Exp peer = (Exp) obj;
      return (  this._e ==  peer._e );
    }
    return false;
  }

  public boolean isExp() {
    return true; 
  }

  public  ScalarExpression  gete() {
    return _e; 
  }

  /**
   * Returns a fresh node; this one keeps its child.
   */
  public  ScalarExpression  sete( ScalarExpression set_arg) {
    return  make( set_arg); 
  }

  public ATerm toATerm()
  {
    ATermAppl appl = atermFactory.makeAppl(
      atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
          gete().toATerm()        }
      );
    return appl;
  }

  /**
   * Decodes argument 0 through ScalarExpression.fromTerm, so nested expressions of any scalar kind
   * are rebuilt recursively. It returns null for non-applications or another name.
   */
  public static ScalarExpression fromTerm(ATerm trm)
  {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return make(ScalarExpression.fromTerm(appl.getArgument(0)));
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
         return _e;
      default: throw new IndexOutOfBoundsException();
      }
  }
  /**
   * Index 0 only; the cast to ScalarExpression fails for any other kind of Visitable.
   */
  public Visitable setChildAt(int index, Visitable v)
  {
    switch(index) { 
      case 0:
        return make((ScalarExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildren(Visitable[] childs)
  {
    if(childs.length == 1) { 
      return make((ScalarExpression) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  public Visitable[] getChildren()
  {
    Visitable[] args = new Visitable[1];
    args[0] = _e;
    return args;
  }

  /**
   * The single child hash goes into a unshifted. For example, a child hash of 7 adds 7 before the
   * fixed mixing rounds produce c.
   */
  protected int hashFunction()
  {
    int a, b, c;
    a = 0x9e3779b9;
    // This seed differs from the other node types here, so Exp(x) and EvalTuple(y) with equal
    // child hashes tend to differ.
    b = 337876736;
    c = getArity();

    a +=  ( _e ) .hashCode() ;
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
