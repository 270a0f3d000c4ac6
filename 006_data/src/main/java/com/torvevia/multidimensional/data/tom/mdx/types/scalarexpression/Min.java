package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Immutable, hash-consed term pairing a set expression with a scalar expression; create through
 * make only.
 */
public final class Min extends ScalarExpression implements Visitable 
{
  private Min() {}
  private int hashCode;
  /**
   * Used only by fromTerm to check the symbol name.
   */
  private static Min proto = new Min();

  // default private attributes
  

  private  SetExpression _s;
  private  ScalarExpression _e;

  /**
   * Constructor that builds a term of type ScalarExpression
   * ScalarExpression consists of a Min and has the following fields:
   *   - s (type: SetExpression)
   *   - e (type: ScalarExpression)
   */
   
  public static Min make(SetExpression _s, ScalarExpression _e) {
      // The candidate may be discarded in favour of an equal term already held by the factory.
      Min newProto = new Min();
      // Hash and fields are set before build so the factory can find an existing equal term.
      newProto.initHashCode( _s, _e);
      return (Min) factory.build(newProto);
  }

  private void init(SetExpression _s, ScalarExpression _e, int hashCode) {
    this._s = _s;
    this._e = _e;
    this.hashCode = hashCode;
  }

  private void initHashCode(SetExpression _s, ScalarExpression _e) {
    this._s = _s;
    this._e = _e;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
      return "Min";
  } 

  private int getArity() {
      return 2;
  } 

  // Not recursive duplicator
  public SharedObject duplicate() {
    // Immutable and shared, so no copy is made.
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Min(");
    _s.toStringBuilder(buffer);
    buffer.append(",");
    _e.toStringBuilder(buffer);
    buffer.append(")");
  }


  // Lexicographic comparator using the total order on Tom elements
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    } else {
      Min tco = (Min) ao;
      int _sCmp = _s.compareToLPO(tco._s);
      if (_sCmp != 0) {
        return _sCmp;
      }
      int _eCmp = _e.compareToLPO(tco._e);
      if (_eCmp != 0) {
        return _eCmp;
      }
      // Reached only if both children compare equal, which for shared terms means this and o are
      // the same object.
      throw new RuntimeException("Unable to compare");
    }
  }

  // Comparator using the hash code and LPO
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // Ordering by hash first; differing hashes decide without looking at children.
    if (this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode() ? -1 : 1);
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    } else {
      Min tco = (Min) ao;
      int _sCmp = _s.compareTo(tco._s);
      if (_sCmp != 0) {
        return _sCmp;
      }
      int _eCmp = _e.compareTo(tco._e);
      if (_eCmp != 0) {
        return _eCmp;
      }
      throw new RuntimeException("Unable to compare");
    }
  }

  // Use of the HashCache strategy 
  public final int hashCode() {
    return hashCode;
  }
  public final boolean equivalent(SharedObject obj) {
      if(obj instanceof Min) {
          Min peer = (Min) obj;
          // Child identity suffices because equal subterms are shared instances.
          return _s == peer._s && _e == peer._e;
      } else {
          return false;
      }
    }
    public boolean isMin() {
      return true;
    }
  
    public  SetExpression gets() {
      return (SetExpression) _s;
    }
  
    /**
     * Builds a new Min with the replaced set; the receiver is not modified.
     */
    public  ScalarExpression sets( SetExpression set_arg) {
       return  Min.make(((SetExpression) set_arg), _e);
     }
    public  ScalarExpression gete() {
      return (ScalarExpression) _e;
    }
  
    public  ScalarExpression sete( ScalarExpression set_arg) {
       return  Min.make(_s, ((ScalarExpression) set_arg));
     }

  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(
      symbolName(), getArity(), false), new ATerm[] { gets().toATerm(), gete().toATerm() });
  }
  /**
   * Constructor that builds a term from an ATerm.
   * @param trm input parameter of type ATerm
   * @return a well-formed ScalarExpression
   */
  public static ScalarExpression fromTerm(ATerm trm) {
      // Returns null unless trm is an application named "Min"; the children are then decoded by
      // their own types.
      if(trm instanceof ATermAppl) {
	  ATermAppl appl = (ATermAppl) trm;
	  if (proto.symbolName().equals(appl.getName()))
              return Min.make(SetExpression.fromTerm(appl.getArgument(0)), ScalarExpression.fromTerm(appl.getArgument(1)));
      }
      return null;
  }

  // get the number of children of the term
  public int getChildCount() {
    return 2; 
  }

  /**
   * Access to the child of the current term given the index
   * @param index index of the child
   * @return the child at position index
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _s;
      case 1: return _e;
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Setting the child of the current term given the index
   * @param index index of the child to be set
   * @param v child to set a position index
   * @return the initial term with the child at position index set to v
   */
  public Visitable setChildAt(int index, Visitable v) { 
    // A v of the wrong type makes the cast throw ClassCastException.
    switch(index) {
      case 0: return make(((SetExpression) v), _e);
      case 1: return make(_s, ((ScalarExpression) v));
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Setting the children of the current term 
   * @param childs the new childs to be set
   * @return the initial term with all children set
   */
  public Visitable setChildren(Visitable[] childs) {
		 if(childs.length == 2) {
			 return make((SetExpression) childs[0], (ScalarExpression) childs[1]);
		 } else {
			 throw new IndexOutOfBoundsException();
		 }
  }

  /**
   * Accessing all the children of the current term
   * @return the children of the term
   */ 
  public Visitable[] getChildren() {
		  // Fresh array each call; modifying it does not affect the term.
		  Visitable[] childs = new Visitable[2] ;
      childs[0] = _s;
      childs[1] = _e;
      return childs;
  }


  /**
   * Hash function
   * @return the hash code value for this ATerm
   */
  protected int hashFunction() {
      int a, b, c;
      a = 0x9e3779b9;
      b = 0x6b374000;
      c = getArity();
      // The first child is shifted so Min(x, y) and Min(y, x) with swapped hashes seed
      // differently.
      a += ((_s.hashCode() << 8)); 
      a += ((_e.hashCode())); 
    {
      a=a-b;  a=a-c;  a=a^(c >> 13);
      b=b-c;  b=b-a;  b=b^(a << 8);
      c=c-a;  c=c-b;  c=c^(b >> 13);
      a=a-b;  a=a-c;  a=a^(c >> 12);
      b=b-c;  b=b-a;  b=b^(a << 16);
      c=c-a;  c=c-b;  c=c^(b >> 5);
      a=a-b;  a=a-c;  a=a^(c >> 3);
      b=b-c;  b=b-a;  b=b^(a << 10);
      c=c-a;  c=c-b;  c=c^(b >> 15);
    }
      return c;
    }
}
