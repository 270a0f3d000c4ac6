/*
 * Represents an immutable scalar-expression node with two ScalarExpression operands, kept in a
 * fixed order: _s1 is child 0 and _s2 is child 1. make stores both, computes the hash from them
 * and returns the result of factory.build. sets1, sets2, setChildAt and setChildren rebuild
 * through make and leave the current node as it is. The operand order is kept through toATerm,
 * fromTerm, getChildren and both comparisons, so swapping the operands yields a different node.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class InStr extends ScalarExpression implements Visitable 
{
  private InStr()
  {
  }

  /**
   * Read only for its symbol name inside fromTerm.
   */
  private static InStr proto = new InStr();
  /**
   * The operand order matters: InStr(a, b) and InStr(b, a) are built as separate candidates with
   * different hashes.
   */
  public static InStr make( ScalarExpression _s1, ScalarExpression _s2)
  {
    InStr newProto = new InStr();
    newProto.initHashCode( _s1, _s2);
    return (InStr) factory.build(newProto);
  }

  private void init( ScalarExpression _s1, ScalarExpression _s2, int hashCode) 
  {
    this._s1 = _s1;
    this._s2 = _s2;
    this.hashCode = hashCode;
  }
  private void initHashCode( ScalarExpression _s1, ScalarExpression _s2) 
  {
    this._s1 = _s1;
    this._s2 = _s2;
    this.hashCode = hashFunction();
  }
  public String symbolName()
  {
    return "InStr";
  }

  private ScalarExpression _s1;
  private ScalarExpression _s2;
  private int hashCode;
  private int getArity()
  {
    return 2;
  }

  /**
   * Safe to return this only because nothing mutates a node after make.
   */
  public SharedObject duplicate() 
  {
    return this;
  }

  public void toStringBuilder(StringBuilder buffer)
  {
    buffer.append("InStr(");
    _s1.toStringBuilder(buffer);
    buffer.append(",");
    _s2.toStringBuilder(buffer);
    buffer.append(")");
  }

  
  /**
   * Orders by name, then _s1, then _s2, using each operand's LPO comparison. Distinct instances
   * whose operands both compare as 0 reach the RuntimeException.
   */
  public int compareToLPO(Object o)
  {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) { return 0; }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
    
    InStr tco = (InStr) ao;
    int _s1Cmp = this._s1.compareToLPO(tco._s1);
    if(_s1Cmp != 0) { return _s1Cmp; }

    int _s2Cmp = this._s2.compareToLPO(tco._s2);
    if(_s2Cmp != 0) { return _s2Cmp; }
    throw new RuntimeException("Unable to compare");
  }
  /**
   * Hash order comes first; for equal hashes the name, then _s1, then _s2 break the tie.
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
    
    InStr tco = (InStr) ao;
    int _s1Cmp = this._s1.compareTo(tco._s1);
    if(_s1Cmp != 0) { return _s1Cmp; }

    int _s2Cmp = this._s2.compareTo(tco._s2);
    if(_s2Cmp != 0) { return _s2Cmp; }
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() 
  {
    return hashCode;
  }

  /**
   * Both operands must be the identical objects, compared with ==.
   */
  public final boolean equivalent(SharedObject obj)
  {
    if (obj instanceof InStr) {
      InStr peer = (InStr) obj;
      return (  this._s1 ==  peer._s1 ) && (  this._s2 ==  peer._s2 );
    }
    return false;
  }

  public boolean isInStr() {
    return true; 
  }

  public  ScalarExpression  gets1() {
    return _s1; 
  }

  /**
   * Keeps _s2 and returns a new node; sets2 below does the same for _s1.
   */
  public  ScalarExpression  sets1( ScalarExpression set_arg) {
    return  make( set_arg,  _s2); 
  }

  public  ScalarExpression  gets2() {
    return _s2; 
  }

  public  ScalarExpression  sets2( ScalarExpression set_arg) {
    return  make( _s1, set_arg); 
  }

  public ATerm toATerm()
  {
    ATermAppl appl = atermFactory.makeAppl(
      atermFactory.makeAFun(symbolName(), getArity(), false),
        new ATerm[] {
          gets1().toATerm(), 
          gets2().toATerm()        }
      );
    return appl;
  }

  /**
   * Each argument is decoded through ScalarExpression.fromTerm, so both operands may be any scalar
   * kind, nested to any depth. It returns null for non-applications or another name.
   */
  public static ScalarExpression fromTerm(ATerm trm)
  {
    if (trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        return make(ScalarExpression.fromTerm(appl.getArgument(0)), ScalarExpression.fromTerm(appl.getArgument(1)));
      }
    }
    return null;
  }

  public int getChildCount()
  {
    return 2;
  }
  public Visitable getChildAt(int index)
  {
    switch(index) { 
      case 0:
         return _s1;
      case 1:
         return _s2;
      default: throw new IndexOutOfBoundsException();
      }
  }
  /**
   * A wrong index throws IndexOutOfBoundsException; a non-scalar v fails the cast.
   */
  public Visitable setChildAt(int index, Visitable v)
  {
    switch(index) { 
      case 0:
        return make((ScalarExpression) v, _s2);
      case 1:
        return make(_s1, (ScalarExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  /**
   * The array must hold exactly the two operands, in _s1, _s2 order.
   */
  public Visitable setChildren(Visitable[] childs)
  {
    if(childs.length == 2) { 
      return make((ScalarExpression) childs[0], (ScalarExpression) childs[1]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * The array is new on each call, so changing it does not touch this node.
   */
  public Visitable[] getChildren()
  {
    Visitable[] args = new Visitable[2];
    args[0] = _s1;
    args[1] = _s2;
    return args;
  }

  /**
   * Example: operand hashes 3 and 4 add (3 << 8) + 4 = 772 to a. Because only _s1 is shifted,
   * swapped operands usually hash differently, and int overflow during mixing wraps silently.
   */
  protected int hashFunction()
  {
    int a, b, c;
    a = 0x9e3779b9;
    b = 578126080;
    c = getArity();

    a +=  ( ( ( _s1 ) .hashCode() )   << 8   ) ;;
    a +=  ( ( _s2 ) .hashCode() ) ;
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
