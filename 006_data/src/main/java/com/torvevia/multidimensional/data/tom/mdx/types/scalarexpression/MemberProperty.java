package com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TypedFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

/**
 * Immutable, hash-consed term node with three children; instances come only from make, so equal
 * terms share one object.
 */
public final class MemberProperty extends ScalarExpression implements Visitable 
{
  private MemberProperty() {}
  private int hashCode;
  /**
   * Used by fromTerm to read the symbol name without building a shared term.
   */
  private static MemberProperty proto = new MemberProperty();

  // default private attributes
  

  private  MemberExpression _memberExpression;
  private  DimensionProperty _property;
  private  TypedFlag _typed;

  /**
   * Constructor that builds a term of type ScalarExpression
   * ScalarExpression consists of a MemberProperty and has the following fields:
   *   - memberExpression (type: MemberExpression)
   *   - property (type: DimensionProperty)
   *   - typed (type: TypedFlag)
   */
   
  public static MemberProperty make(MemberExpression _memberExpression, DimensionProperty _property, TypedFlag _typed) {
      // The new object is only a candidate: factory.build may return an existing equal instance,
      // so callers must use the returned value, not newProto.
      MemberProperty newProto = new MemberProperty();
      // The hash must be set before build, since the factory looks up existing terms by hash and
      // equivalent.
      newProto.initHashCode( _memberExpression, _property, _typed);
      return (MemberProperty) factory.build(newProto);
  }

  private void init(MemberExpression _memberExpression, DimensionProperty _property, TypedFlag _typed, int hashCode) {
    this._memberExpression = _memberExpression;
    this._property = _property;
    this._typed = _typed;
    this.hashCode = hashCode;
  }

  private void initHashCode(MemberExpression _memberExpression, DimensionProperty _property, TypedFlag _typed) {
    this._memberExpression = _memberExpression;
    this._property = _property;
    this._typed = _typed;
    // Computed once here; hashCode() returns this cached value, so the fields must never change
    // after build.
    this.hashCode = hashFunction();
  }

  public String symbolName() {
      return "MemberProperty";
  } 

  private int getArity() {
      return 3;
  } 

  // Not recursive duplicator
  public SharedObject duplicate() {
    // Terms are immutable and shared, so duplicating returns the same instance.
    return this;
  }

  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("MemberProperty(");
    _memberExpression.toStringBuilder(buffer);
    buffer.append(",");
    _property.toStringBuilder(buffer);
    buffer.append(",");
    _typed.toStringBuilder(buffer);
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
      MemberProperty tco = (MemberProperty) ao;
      int _memberExpressionCmp = _memberExpression.compareToLPO(tco._memberExpression);
      if (_memberExpressionCmp != 0) {
        return _memberExpressionCmp;
      }
      int _propertyCmp = _property.compareToLPO(tco._property);
      if (_propertyCmp != 0) {
        return _propertyCmp;
      }
      int _typedCmp = _typed.compareToLPO(tco._typed);
      if (_typedCmp != 0) {
        return _typedCmp;
      }
      // Reached only when every child compares equal, which for shared terms means the same
      // object, already handled by the identity check above.
      throw new RuntimeException("Unable to compare");
    }
  }

  // Comparator using the hash code and LPO
  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }
    // Ordering by cached hash first is cheap but has no meaning beyond consistency; ties fall
    // through to symbol and children.
    if (this.hashCode != ao.hashCode()) {
      return (this.hashCode < ao.hashCode() ? -1 : 1);
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if (symbCmp != 0) {
      return symbCmp;
    } else {
      MemberProperty tco = (MemberProperty) ao;
      int _memberExpressionCmp = _memberExpression.compareTo(tco._memberExpression);
      if (_memberExpressionCmp != 0) {
        return _memberExpressionCmp;
      }
      int _propertyCmp = _property.compareTo(tco._property);
      if (_propertyCmp != 0) {
        return _propertyCmp;
      }
      int _typedCmp = _typed.compareTo(tco._typed);
      if (_typedCmp != 0) {
        return _typedCmp;
      }
      throw new RuntimeException("Unable to compare");
    }
  }

  // Use of the HashCache strategy 
  public final int hashCode() {
    return hashCode;
  }
  /**
   * Reference comparison of children is sufficient because children are themselves shared, so
   * equal subterms are the same object.
   */
  public final boolean equivalent(SharedObject obj) {
      if(obj instanceof MemberProperty) {
          MemberProperty peer = (MemberProperty) obj;
          return _memberExpression == peer._memberExpression && _property == peer._property && _typed == peer._typed;
      } else {
          return false;
      }
    }
    public boolean isMemberProperty() {
      return true;
    }
  
    public  MemberExpression getmemberExpression() {
      return (MemberExpression) _memberExpression;
    }
  
    /**
     * Terms are immutable: setters build and return a new shared term rather than changing this
     * one.
     */
    public  ScalarExpression setmemberExpression( MemberExpression set_arg) {
       return  MemberProperty.make(((MemberExpression) set_arg), _property, _typed);
     }
    public  DimensionProperty getproperty() {
      return (DimensionProperty) _property;
    }
  
    public  ScalarExpression setproperty( DimensionProperty set_arg) {
       return  MemberProperty.make(_memberExpression, ((DimensionProperty) set_arg), _typed);
     }
    public  TypedFlag gettyped() {
      return (TypedFlag) _typed;
    }
  
    public  ScalarExpression settyped( TypedFlag set_arg) {
       return  MemberProperty.make(_memberExpression, _property, ((TypedFlag) set_arg));
     }

  public ATerm toATerm() {
    return atermFactory.makeAppl(atermFactory.makeAFun(
      symbolName(), getArity(), false), new ATerm[] { getmemberExpression().toATerm(), getproperty().toATerm(), gettyped().toATerm() });
  }
  /**
   * Constructor that builds a term from an ATerm.
   * @param trm input parameter of type ATerm
   * @return a well-formed ScalarExpression
   */
  public static ScalarExpression fromTerm(ATerm trm) {
      // Returns null when trm is not an application or its name is not "MemberProperty", letting
      // callers try other constructors.
      if(trm instanceof ATermAppl) {
	  ATermAppl appl = (ATermAppl) trm;
	  if (proto.symbolName().equals(appl.getName()))
              return MemberProperty.make(MemberExpression.fromTerm(appl.getArgument(0)), DimensionProperty.fromTerm(appl.getArgument(1)), TypedFlag.fromTerm(appl.getArgument(2)));
      }
      return null;
  }

  // get the number of children of the term
  public int getChildCount() {
    return 3; 
  }

  /**
   * Access to the child of the current term given the index
   * @param index index of the child
   * @return the child at position index
   */
  public Visitable getChildAt(int index) {
    switch(index) {
      case 0: return _memberExpression;
      case 1: return _property;
      case 2: return _typed;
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
    // Casts fail with ClassCastException if v is not of the child's declared type.
    switch(index) {
      case 0: return make(((MemberExpression) v), _property, _typed);
      case 1: return make(_memberExpression, ((DimensionProperty) v), _typed);
      case 2: return make(_memberExpression, _property, ((TypedFlag) v));
      default: throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Setting the children of the current term 
   * @param childs the new childs to be set
   * @return the initial term with all children set
   */
  public Visitable setChildren(Visitable[] childs) {
		 if(childs.length == 3) {
			 return make((MemberExpression) childs[0], (DimensionProperty) childs[1], (TypedFlag) childs[2]);
		 } else {
			 throw new IndexOutOfBoundsException();
		 }
  }

  /**
   * Accessing all the children of the current term
   * @return the children of the term
   */ 
  public Visitable[] getChildren() {
		  // A fresh array each call, so callers may modify it without affecting this term.
		  Visitable[] childs = new Visitable[3] ;
      childs[0] = _memberExpression;
      childs[1] = _property;
      childs[2] = _typed;
      return childs;
  }


  /**
   * Hash function
   * @return the hash code value for this ATerm
   */
  protected int hashFunction() {
      int a, b, c;
      a = 0x9e3779b9;
      b = 0xe4c07a00;
      c = getArity();
      // Children are shifted by different amounts so swapping equal-hash children yields a
      // different seed; the rounds below then mix a, b and c.
      a += ((_memberExpression.hashCode() << 16)); 
      a += ((_property.hashCode() << 8)); 
      a += ((_typed.hashCode())); 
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
      // The seed b differs per constructor, so terms with the same children but different symbols
      // tend to hash differently.
      return c;
    }
}
