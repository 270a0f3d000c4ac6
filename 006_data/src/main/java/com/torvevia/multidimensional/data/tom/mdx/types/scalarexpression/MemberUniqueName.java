package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Immutable, hash-consed term with a single MemberExpression child; create through make only.
 */
public final class MemberUniqueName extends ScalarExpression implements Visitable 
{
  private MemberUniqueName() {}
  private int hashCode;
  /**
   * Used only by fromTerm to compare the symbol name.
   */
  private static MemberUniqueName proto = new MemberUniqueName();

  // default private attributes
  

  private  MemberExpression _memberExpression;

  /**
   * Constructor that builds a term of type ScalarExpression
   * ScalarExpression consists of a MemberUniqueName and has the following fields:
   *   - memberExpression (type: MemberExpression)
   */
   
  public static MemberUniqueName make(MemberExpression _memberExpression) {
      // factory.build may return an existing equal term instead of this candidate, so only its
      // result is used.
      MemberUniqueName newProto = new MemberUniqueName();
      // The hash is fixed before build because the factory looks terms up by it.
      newProto.initHashCode( _memberExpression);
      return (MemberUniqueName) factory.build(newProto);
  }

  private void init(MemberExpression _memberExpression, int hashCode) {
    this._memberExpression = _memberExpression;
    this.hashCode = hashCode;
  }

  private void initHashCode(MemberExpression _memberExpression) {
    this._memberExpression = _memberExpression;
    this.hashCode = hashFunction();
  }

  public String symbolName() {
      return "MemberUniqueName";
  } 

  private int getArity() {
      return 1;
  } 

  // Not recursive duplicator
  public SharedObject duplicate() {
    // Immutable and shared, so the same instance serves as its own duplicate.
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("MemberUniqueName(");
    _memberExpression.toStringBuilder(buffer);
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
      MemberUniqueName tco = (MemberUniqueName) ao;
      int _memberExpressionCmp = _memberExpression.compareToLPO(tco._memberExpression);
      if (_memberExpressionCmp != 0) {
        return _memberExpressionCmp;
      }
      // Only reachable when the single child compares equal, i.e. both terms are the same shared
      // object.
      throw new RuntimeException("Unable to compare");
    }
  }

  // Comparator using the hash code and LPO
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // Cached hashes give a fast, arbitrary but stable first ordering key.
    if (this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode() ? -1 : 1);
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    } else {
      MemberUniqueName tco = (MemberUniqueName) ao;
      int _memberExpressionCmp = _memberExpression.compareTo(tco._memberExpression);
      if (_memberExpressionCmp != 0) {
        return _memberExpressionCmp;
      }
      throw new RuntimeException("Unable to compare");
    }
  }

  // Use of the HashCache strategy 
  public final int hashCode() {
    return hashCode;
  }
  public final boolean equivalent(SharedObject obj) {
      if(obj instanceof MemberUniqueName) {
          MemberUniqueName peer = (MemberUniqueName) obj;
          // Identity of the child is enough since subterms are shared.
          return _memberExpression == peer._memberExpression;
      } else {
          return false;
      }
    }
    public boolean isMemberUniqueName() {
      return true;
    }
  
    public  MemberExpression getmemberExpression() {
      return (MemberExpression) _memberExpression;
    }
  
    /**
     * Returns a new term; this one stays unchanged.
     */
    public  ScalarExpression setmemberExpression( MemberExpression set_arg) {
       return  MemberUniqueName.make(((MemberExpression) set_arg));
     }

  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(
      symbolName(), getArity(), false), new ATerm[] { getmemberExpression().toATerm() });
  }
  /**
   * Constructor that builds a term from an ATerm.
   * @param trm input parameter of type ATerm
   * @return a well-formed ScalarExpression
   */
  public static ScalarExpression fromTerm(ATerm trm) {
      // Returns null for anything other than an application named "MemberUniqueName".
      if(trm instanceof ATermAppl) {
	  ATermAppl appl = (ATermAppl) trm;
	  if (proto.symbolName().equals(appl.getName()))
              return MemberUniqueName.make(MemberExpression.fromTerm(appl.getArgument(0)));
      }
      return null;
  }

  // get the number of children of the term
  public int getChildCount() {
    return 1; 
  }

  /**
   * Access to the child of the current term given the index
   * @param index index of the child
   * @return the child at position index
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _memberExpression;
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
    switch(index) {
      case 0: return make(((MemberExpression) v));
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Setting the children of the current term 
   * @param childs the new childs to be set
   * @return the initial term with all children set
   */
  public Visitable setChildren(Visitable[] childs) {
		 if(childs.length == 1) {
			 return make((MemberExpression) childs[0]);
		 } else {
			 throw new IndexOutOfBoundsException();
		 }
  }

  /**
   * Accessing all the children of the current term
   * @return the children of the term
   */ 
  public Visitable[] getChildren() {
		  // New array each call, so the caller owns it.
		  Visitable[] childs = new Visitable[1] ;
      childs[0] = _memberExpression;
      return childs;
  }


  /**
   * Hash function
   * @return the hash code value for this ATerm
   */
  protected int hashFunction() {
      int a, b, c;
      a = 0x9e3779b9;
      b = 0xc002a700;
      c = getArity();
      // With one child the hash is added unshifted; the per-symbol seed in b separates it from
      // other arity-1 terms.
      a += ((_memberExpression.hashCode())); 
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
