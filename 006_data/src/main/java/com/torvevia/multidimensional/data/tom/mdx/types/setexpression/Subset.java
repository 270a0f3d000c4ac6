/*
 * Represents a set-expression node with three children: one set and two scalar expressions. Nodes
 * are built through make, which fills a fresh candidate, caches its hash and returns whatever the
 * inherited factory builds from it. Setters and child replacements never modify a node; each calls
 * make with one argument swapped. Nodes convert to and from ATerm application terms named by
 * symbolName and print in the same prefix form. They order themselves either by cached hash first
 * (compareTo) or structurally (compareToLPO).
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

public final class Subset extends  SetExpression implements tom.library.sl.Visitable  {
  private Subset()  {}
  /**
   * Cached result of hashFunction, set once in initHashCode and returned by hashCode without
   * recomputing.
   */
  private int hashCode;
  /**
   * Blank instance kept so the static fromTerm can read symbolName.
   */
  private static Subset proto = new Subset();
  private SetExpression _set;
  private ScalarExpression _expr1;
  private ScalarExpression _expr2;
  /**
   * Callers get the object factory.build returns for the filled-in candidate, hence the cast, and
   * should not assume it is newProto.
   */
  public static Subset make( SetExpression _set, ScalarExpression _expr1, ScalarExpression _expr2)  {

    Subset newProto = new Subset();
    newProto.initHashCode( _set,  _expr1,  _expr2);
    return (Subset) factory.build(newProto);

  }

  private void init( SetExpression _set, ScalarExpression _expr1, ScalarExpression _expr2, int hashCode)
  { 
this._set = _set;    this._expr1 = _expr1;    this._expr2 = _expr2;    this.hashCode = hashCode;  }
  /**
   * The fields must be assigned before hashFunction runs, because it reads all three children's
   * hash codes.
   */
  private void initHashCode( SetExpression _set, ScalarExpression _expr1, ScalarExpression _expr2)
  { 
this._set = _set;    this._expr1 = _expr1;    this._expr2 = _expr2;    this.hashCode = hashFunction() ;  }

  public String symbolName() {
    return "Subset";
  }

  private int getArity()  {
    return 3;
  }

  /**
   * Returning this is enough because no public method changes a field after construction.
   */
  public shared.SharedObject duplicate() {
    return this;
  }

  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Subset(");
     _set.toStringBuilder(buffer);
    buffer.append(",");
     _expr1.toStringBuilder(buffer);
    buffer.append(",");
     _expr2.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name, then field by field in declaration order, and the first nonzero child
   * result decides; the cached hash is not consulted. The cast to Subset is reached only once the
   * names match.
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
    Subset tco = (Subset) ao;

      int _setCmp =  _set.compareToLPO(tco._set);
      if(_setCmp!=0) {
       return _setCmp;
      } else  {
        
      int _expr1Cmp =  _expr1.compareToLPO(tco._expr1);
      if(_expr1Cmp!=0) {
       return _expr1Cmp;
      } else  {
        
      int _expr2Cmp =  _expr2.compareToLPO(tco._expr2);
      if(_expr2Cmp!=0) {
       return _expr2Cmp;
      } else  {
        // Reached only when two distinct objects are equal on every field, because identity was
        // checked first; this throws instead of returning 0.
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
    // Differing cached hashes decide the order outright, e.g. a hash of 5 against 9 yields -1
    // without comparing names or children.
    if(hashCode != ao.hashCode()) { 
      return hashCode < ao.hashCode() ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } else {
      Subset tco = (Subset) ao;

      int _setCmp =  _set.compareTo(tco._set);
      if(_setCmp!=0) {
       return _setCmp;
      } else  {
        
      int _expr1Cmp =  _expr1.compareTo(tco._expr1);
      if(_expr1Cmp!=0) {
       return _expr1Cmp;
      } else  {
        
      int _expr2Cmp =  _expr2.compareTo(tco._expr2);
      if(_expr2Cmp!=0) {
       return _expr2Cmp;
      } else  {
        throw new RuntimeException("Unable to compare");
      }
      }
      }
    
    }
  }

  public final int hashCode() { return hashCode; }

  /**
   * Children are compared with == rather than structurally, so a match needs the very same child
   * instances.
   */
  public final boolean equivalent(shared.SharedObject obj) { 
    if(obj instanceof Subset) {   
      Subset peer = (Subset) obj;      return (_set==peer._set && _expr1==peer._expr1 && _expr2==peer._expr2);
    } else {
      return false;
    }
  }

  public boolean isSubset()  {
    return true;
  }

  public SetExpression getset()  {
     return _set;
  }

  public SetExpression setset( SetExpression set)  {
     return make(set,_expr1,_expr2);
  }

  public ScalarExpression getexpr1()  {
     return _expr1;
  }

  public SetExpression setexpr1( ScalarExpression expr1)  {
     return make(_set,expr1,_expr2);
  }

  public ScalarExpression getexpr2()  {
     return _expr2;
  }

  public SetExpression setexpr2( ScalarExpression expr2)  {
     return make(_set,_expr1,expr2);
  }


  public aterm.ATerm toATerm() {

      aterm.ATerm[] args = new aterm.ATerm[3];
      args[0] = (aterm.ATerm) getset().toATerm();
      args[1] = (aterm.ATerm) getexpr1().toATerm();
      args[2] = (aterm.ATerm) getexpr2().toATerm();
      // Builds an unquoted function symbol named Subset with arity 3, applied to the children's
      // term forms in field order; fromTerm reads them back at the same positions.
      return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
    
  }

  /**
   * Returns null when the term is not an application or its name differs; arity is not checked
   * before reading arguments 0 to 2.
   */
  public static SetExpression fromTerm(aterm.ATerm trm) {

    if (trm instanceof aterm.ATermAppl)  {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName()))  {
        return  make(SetExpression.fromTerm(appl.getArgument(0)),ScalarExpression.fromTerm(appl.getArgument(1)),ScalarExpression.fromTerm(appl.getArgument(2)));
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
      case 1: return  _expr1;
      case 2: return  _expr2;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns a new node via make with one child replaced. Index 0 must hold a SetExpression and
   * indices 1 and 2 a ScalarExpression, or the cast fails; any other index throws.
   */
  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v)  {
    switch(index)  {
      case 0: return  make(( SetExpression)v,_expr1,_expr2);
      case 1: return  make(_set,( ScalarExpression)v,_expr2);
      case 2: return  make(_set,_expr1,( ScalarExpression)v);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs)  {
    if(childs.length == 3)  {
      return  make(( SetExpression)childs[0],( ScalarExpression)childs[1],( ScalarExpression)childs[2]);
    } else  {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren()  {
    // A fresh array is built on each call, so writing into it does not touch this node.
    tom.library.sl.Visitable[] realArgs = new tom.library.sl.Visitable[3];
    realArgs[0] =  _set;
    realArgs[1] =  _expr1;
    realArgs[2] =  _expr2;
    return realArgs;
  }

  /**
   * Adds the three child hashes into a, shifted by 16, 8 and 0 bits with int wraparound, then runs
   * nine subtract-xor-shift rounds over a, b and c and returns c. If every child hash is 1, a
   * starts at 0x9e3779b9 + 0x10000 + 0x100 + 1 = 0x9e387aba. The >> shifts are arithmetic, so sign
   * bits spread.
   */
  protected int hashFunction() {
    int a, b, c; 
    a = 0x9e3779b9; 
    b = -2139031296; 
    c = getArity();
    a += this._set.hashCode() << 16;
a += this._expr1.hashCode() << 8;
a += this._expr2.hashCode();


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
