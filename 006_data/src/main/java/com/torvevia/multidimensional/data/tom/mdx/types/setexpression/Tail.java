/*
 * Represents a set-expression node that pairs a set with a plain int count. Nodes are built
 * through make, which fills a candidate, caches its hash and returns whatever the inherited
 * factory builds from it. Because the count is a primitive, the Visitable child view wraps it in a
 * VisitableBuiltin on read and unwraps it through an Integer cast on write. The ATerm form carries
 * the count as an ATermInt. Setters return new nodes via make instead of changing this one.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

public final class Tail extends  SetExpression implements tom.library.sl.Visitable  {
  private Tail()  {}
  private int hashCode;
  private static Tail proto = new Tail();
  private SetExpression _set;
  /**
   * Stored as a primitive and compared numerically, never through a child comparison.
   */
  private int _count;
  public static Tail make( SetExpression _set, int _count)  {

    Tail newProto = new Tail();
    newProto.initHashCode( _set,  _count);
    return (Tail) factory.build(newProto);

  }

  private void init( SetExpression _set, int _count, int hashCode)
  { 
this._set = _set;    this._count = _count;    this.hashCode = hashCode;  }
  /**
   * The fields go in before hashFunction, which reads both of them.
   */
  private void initHashCode( SetExpression _set, int _count)
  { 
this._set = _set;    this._count = _count;    this.hashCode = hashFunction() ;  }

  public String symbolName() {
    return "Tail";
  }

  private int getArity()  {
    return 2;
  }

  public shared.SharedObject duplicate() {
    return this;
  }

  /**
   * Prints as Tail(<set>,<count>), so a count of 3 ends the text with ",3)", and the set prints
   * itself in place.
   */
  public void toStringBuilder(java.lang.StringBuilder buffer) {
    buffer.append("Tail(");
     _set.toStringBuilder(buffer);
    buffer.append(",");
    buffer.append(String.valueOf(_count));
    buffer.append(")");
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
    Tail tco = (Tail) ao;

      int _setCmp =  _set.compareToLPO(tco._set);
      if(_setCmp!=0) {
       return _setCmp;
      } else  {
        
      // The count breaks ties after the set: 2 against 5 yields -1 and 5 against 2 yields 1. With
      // equal counts nothing is left to compare, so the else branch throws.
      if(_count!=tco._count) {
        if(_count<tco._count) 
          return -1 ;
        else
          return 1;
      } else {
        throw new RuntimeException("Unable to compare");
      }
      }
    
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }
    // Differing cached hashes settle the order before names or fields are looked at.
    if(hashCode != ao.hashCode()) { 
      return hashCode < ao.hashCode() ? -1 : 1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } else {
      Tail tco = (Tail) ao;

      int _setCmp =  _set.compareTo(tco._set);
      if(_setCmp!=0) {
       return _setCmp;
      } else  {
        
      if(_count!=tco._count) {
        if(_count<tco._count) 
          return -1 ;
        else
          return 1;
      } else {
        throw new RuntimeException("Unable to compare");
      }
      }
    
    }
  }

  public final int hashCode() { return hashCode; }

  /**
   * The set is matched by reference and the count by value.
   */
  public final boolean equivalent(shared.SharedObject obj) { 
    if(obj instanceof Tail) {   
      Tail peer = (Tail) obj;      return (_set==peer._set && _count==peer._count);
    } else {
      return false;
    }
  }

  public boolean isTail()  {
    return true;
  }

  public SetExpression getset()  {
     return _set;
  }

  public SetExpression setset( SetExpression set)  {
     return make(set,_count);
  }

  public int getcount()  {
     return _count;
  }

  public SetExpression setcount( int count)  {
     return make(_set,count);
  }


  public aterm.ATerm toATerm() {

      aterm.ATerm[] args = new aterm.ATerm[2];
      args[0] = (aterm.ATerm) getset().toATerm();
      args[1] = (aterm.ATerm) atermFactory.makeInt(getcount());
      return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false), args);
    
  }

  /**
   * Returns null for anything but an application named Tail; the second argument must be an
   * ATermInt, or the cast throws.
   */
  public static SetExpression fromTerm(aterm.ATerm trm) {

    if (trm instanceof aterm.ATermAppl)  {
      aterm.ATermAppl appl = (aterm.ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName()))  {
        return  make(SetExpression.fromTerm(appl.getArgument(0)),((aterm.ATermInt)appl.getArgument(1)).getInt());
      }
    }
    return null;

  }

  public int getChildCount()  {
    return 2;
  }

  public tom.library.sl.Visitable getChildAt(int index)  {
    switch(index)  {
      case 0: return  _set;
      // A new wrapper is made on each call, so this child is not the same object across calls.
      case 1: return  new tom.library.sl.VisitableBuiltin( _count);
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v)  {
    switch(index)  {
      case 0: return  make(( SetExpression)v,getcount());
      // Unwraps the builtin and casts it to Integer, which auto-unboxes into make's int parameter.
      case 1: return  make(_set,( Integer)((tom.library.sl.VisitableBuiltin)v).getBuiltin());
      default: throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] childs)  {
    if(childs.length == 2)  {
      return  make(( SetExpression)childs[0],( Integer)((tom.library.sl.VisitableBuiltin)childs[1]).getBuiltin());
    } else  {
      throw new IndexOutOfBoundsException();
    }
  }

  public tom.library.sl.Visitable[] getChildren()  {
    tom.library.sl.Visitable[] realArgs = new tom.library.sl.Visitable[2];
    realArgs[0] =  _set;
    realArgs[1] =  new tom.library.sl.VisitableBuiltin( _count);
    return realArgs;
  }

  /**
   * The set hash shifted 8 bits plus the raw count are added to a. A set hash of 1 with count 2
   * gives 0x9e3779b9 + 0x100 + 2 = 0x9e377abb before the nine mixing rounds. c begins as the arity
   * 2, and its final value is returned.
   */
  protected int hashFunction() {
    int a, b, c; 
    a = 0x9e3779b9; 
    b = -1944199936; 
    c = getArity();
    a += this._set.hashCode() << 8;
a += this._count;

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
