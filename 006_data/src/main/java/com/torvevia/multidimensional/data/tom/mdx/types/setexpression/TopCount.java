/*
 * Represents a set-expression node with three fields: a set, an int index and a scalar expression.
 * Nodes are created through make, which caches the hash on a candidate and returns whatever the
 * inherited factory builds. The middle field is a primitive, so the child view wraps it as a
 * VisitableBuiltin and the ATerm form stores it as an ATermInt. Comparisons test the index
 * numerically between the two object children. Each setter and child replacement produces a new
 * node through make.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

public final class TopCount extends  SetExpression implements tom.library.sl.Visitable  {
  private TopCount()  {}
  private int hashCode;
  private static TopCount proto = new TopCount();
  private SetExpression _set;
  /**
   * Position 1 in the child view, in the term arguments and in the printed form.
   */
  private int _index;
  private ScalarExpression _expr;
  /**
   * Arguments are taken as given; callers receive the factory's result, not necessarily newProto.
   */
  public static TopCount make( SetExpression _set, int _index, ScalarExpression _expr)  {

    TopCount newProto = new TopCount();
    newProto.initHashCode( _set,  _index,  _expr);
    return (TopCount) factory.build(newProto);

  }

  private void init( SetExpression _set, int _index, ScalarExpression _expr, int hashCode)
  { 
this._set = _set;    this._index = _index;    this._expr = _expr;    this.hashCode = hashCode;  }
  /**
   * The three fields are set first because hashFunction reads them.
   */
  private void initHashCode( SetExpression _set, int _index, ScalarExpression _expr)
  { 
this._set = _set;    this._index = _index;    this._expr = _expr;    this.hashCode = hashFunction() ;  }

  public String symbolName() {
    return "TopCount";
  }

  private int getArity()  {
    return 3;
  }

  public shared.SharedObject duplicate() {
    return this;
  }

  /**
   * Writes TopCount(<set>,<index>,<expr>), with the index printed in decimal.
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("TopCount(");
     _set.toStringBuilder(buffer);
    buffer.append(",");
    buffer.append(String.valueOf(_index));
    buffer.append(",");
     _expr.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Compares symbol name, set, index and expression in that order and stops at the first
   * difference; unlike compareTo it ignores the cached hash.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } 
    TopCount tco = (TopCount) ao;

      int _setCmp =  _set.compareToLPO(tco._set);
      if(_setCmp!=0) {
       return _setCmp;
      } else  {
        
      // For index 3 against 7 this returns -1 before the expression is compared.
      if(_index!=tco._index) {
        if(_index<tco._index) 
          return -1 ;
        else
          return 1;
      } else {
        
      int _exprCmp =  _expr.compareToLPO(tco._expr);
      if(_exprCmp!=0) {
       return _exprCmp;
      } else  {
        // Only distinct objects that are equal on every field get here.
        throw new RuntimeException("Unable to compare");
      }
      }
      }
    
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }
    // Differing hashes decide first, so this order follows hash values rather than tree structure.
    if(hashCode != ao.hashCode()) { 
      return hashCode < ao.hashCode() ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } else {
      TopCount tco = (TopCount) ao;

      int _setCmp =  _set.compareTo(tco._set);
      if(_setCmp!=0) {
       return _setCmp;
      } else  {
        
      if(_index!=tco._index) {
        if(_index<tco._index) 
          return -1 ;
        else
          return 1;
      } else {
        
      int _exprCmp =  _expr.compareTo(tco._expr);
      if(_exprCmp!=0) {
       return _exprCmp;
      } else  {
        throw new RuntimeException("Unable to compare");
      }
      }
      }
    
    }
  }

  public final int hashCode() { return hashCode; }

  /**
   * Object fields are matched by reference and the index by value.
   */
  public final boolean equivalent(shared.SharedObject obj) { 
    if(obj instanceof TopCount) {   
      TopCount peer = (TopCount) obj;      return (_set==peer._set && _index==peer._index && _expr==peer._expr);
    } else {
      return false;
    }
  }

  public boolean isTopCount()  {
    return true;
  }

  public SetExpression getset()  {
     return _set;
  }

  public SetExpression setset( SetExpression set)  {
     return make(set,_index,_expr);
  }

  public int getindex()  {
     return _index;
  }

  public SetExpression setindex( int index)  {
     return make(_set,index,_expr);
  }

  public ScalarExpression getexpr()  {
     return _expr;
  }

  public SetExpression setexpr( ScalarExpression expr)  {
     return make(_set,_index,expr);
  }


  public aterm.ATerm toATerm() {

      aterm.ATerm[] args = new aterm.ATerm[3];
      args[0] = (aterm.ATerm) getset().toATerm();
      args[1] = (aterm.ATerm) atermFactory.makeInt(getindex());
      args[2] = (aterm.ATerm) getexpr().toATerm();
      return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
    
  }

  /**
   * Yields null unless the term is an application named TopCount. Argument 1 is cast to ATermInt,
   * and arguments 0 and 2 go to the set and scalar readers.
   */
  public static SetExpression fromTerm(aterm.ATerm trm) {

    if (trm instanceof aterm.ATermAppl)  {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName()))  {
        return  make(SetExpression.fromTerm(appl.getArgument(0)),((aterm.ATermInt)appl.getArgument(1)).getInt(),ScalarExpression.fromTerm(appl.getArgument(2)));
      }
    }
    return null;

  }

  public int getChildCount()  {
    return 3;
  }

  public tom.library.sl.Visitable getChildAt(int index)  {
    switch(index)  {
      case 0: return  _set;
      case 1: return  new tom.library.sl.VisitableBuiltin( _index);
      case 2: return  _expr;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Indices 0 and 2 replace object children, and index 1 unwraps a VisitableBuiltin holding an
   * Integer; any other index throws IndexOutOfBoundsException.
   */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v)  {
    switch(index)  {
      case 0: return  make(( SetExpression)v,getindex(),_expr);
      case 1: return  make(_set,( Integer)((tom.library.sl.VisitableBuiltin)v).getBuiltin(),_expr);
      case 2: return  make(_set,getindex(),( ScalarExpression)v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Needs exactly three children, in the same order and types that getChildren returns.
   */
  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs)  {
    if(childs.length == 3)  {
      return  make(( SetExpression)childs[0],( Integer)((tom.library.sl.VisitableBuiltin)childs[1]).getBuiltin(),( ScalarExpression)childs[2]);
    } else  {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren()  {
    tom.library.sl.Visitable[] realArgs = new tom.library.sl.Visitable[3];
    realArgs[0] =  _set;
    realArgs[1] =  new tom.library.sl.VisitableBuiltin( _index);
    realArgs[2] =  _expr;
    return realArgs;
  }

  /**
   * Adds to a the set hash shifted 16 bits, the index shifted 8 and the unshifted expression hash,
   * all wrapping on overflow. Set hash 1, index 2 and expression hash 3 give 0x9e3779b9 + 0x10000
   * + 0x200 + 3 = 0x9e387bbc. c starts at the arity 3 before the nine rounds and is returned.
   */
  protected int hashFunction() {
    int a, b, c; 
    a = 0x9e3779b9; 
    b = 359425792; 
    c = getArity();
    a += this._set.hashCode() << 16;
a += this._index << 8;
a += this._expr.hashCode();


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
