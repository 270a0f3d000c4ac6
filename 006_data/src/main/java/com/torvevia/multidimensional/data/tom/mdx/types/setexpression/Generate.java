/*
 * Represents an MDX Generate set expression, holding two set operands and an all-flag, as an
 * immutable term. The public make method is the only way in: it returns EmptySet when either
 * operand is EmptySet, and otherwise realMake fills a fresh prototype, computes its hash and
 * passes it to the shared-object factory. Setters and child-replacement methods never mutate; they
 * rebuild through make, so the EmptySet reduction applies to them too. Hashing, comparison, child
 * indexing and the ATerm conversion in both directions all use the same child order: s1, s2,
 * all_flag.
 */
package com.torvevia.multidimensional.data.tom.mdx.types.setexpression;

import aterm.ATerm;
import aterm.ATermAppl;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.AllFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.CellProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.CountFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.DescFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Emptiness;
import com.torvevia.multidimensional.data.tom.mdx.types.FormatStringExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.HierarchicalOrder;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.Levels;
import com.torvevia.multidimensional.data.tom.mdx.types.Literal;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.OrderFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.RecursiveFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SolveOrderExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TotalsType;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TypedFlag;

import shared.SharedObject;

import tom.library.sl.Visitable;

public final class Generate extends SetExpression implements Visitable {
    /**
     * Computed once in initHashCode before the object reaches the factory, and returned as is by
     * hashCode(), so the children must not change afterwards.
     */
    private int hashCode;  // cached hashcode
    /**
     * Static instance used by fromTerm only to read the symbol name; it is never filled with
     * children.
     */
    private static Generate proto = new Generate( );
    // default private constructor
    private Generate() {}
    /**
     * The sort and equality helpers below serve the matching code in make: each sort test on an
     * object is an instanceof check, so a null argument fails it, while the char and int tests are
     * always true; term equality on object sorts is reference equality.
     */
    private static boolean tom_equal_term_char(char t1, char t2) {
      return t1 == t2;
    }
    private static boolean tom_is_sort_char(char t) {
      return (true);
    }
     private static boolean tom_equal_term_String(String t1, String t2) {
      return t1.equals(t2);
    }
    private static boolean tom_is_sort_String(String t) {
      return ( t instanceof String );
    }
    private static boolean tom_equal_term_int(int t1, int t2) {
      return t1 == t2;
    }
    private static boolean tom_is_sort_int(int t) {
      return (true);
    }
    private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_SetExpression(Object t) {
      return t instanceof SetExpression;
    }
    private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_CalculatedItemList(Object t) {
      return t instanceof CalculatedItemList;
    }
    private static boolean tom_equal_term_Levels(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_Levels(Object t) {
      return t instanceof Levels;
    }
    private static boolean tom_equal_term_DescFlag(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_DescFlag(Object t) {
      return t instanceof DescFlag;
    }
    private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_DimensionPropertyList(Object t) {
      return t instanceof DimensionPropertyList;
    }
    private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_OrderFlag(Object t) {
      return t instanceof OrderFlag;
    }
    private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_CellPropertyList(Object t) {
      return t instanceof CellPropertyList;
    }
    private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_ScalarExpression(Object t) {
      return t instanceof ScalarExpression;
    }
    private static boolean tom_equal_term_TotalsType(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_TotalsType(Object t) {
      return t instanceof TotalsType;
    }
    private static boolean tom_equal_term_Literal(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_Literal(Object t) {
      return t instanceof Literal;
    }
    private static boolean tom_equal_term_ScalarType(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_ScalarType(Object t) {
      return t instanceof ScalarType;
    }
    private static boolean tom_equal_term_CellProperty(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_CellProperty(Object t) {
      return t instanceof CellProperty;
    }
    private static boolean tom_equal_term_Level(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_Level(Object t) {
      return t instanceof Level;
    }
    private static boolean tom_equal_term_CountFlag(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_CountFlag(Object t) {
      return t instanceof CountFlag;
    }
    private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_LogicalExpression(Object t) {
      return t instanceof LogicalExpression;
    }
    private static boolean tom_equal_term_DimensionList(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_DimensionList(Object t) {
      return t instanceof DimensionList;
    }
    private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_RecursiveFlag(Object t) {
      return t instanceof RecursiveFlag;
    }
    private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_AxisSpecificationList(Object t) {
      return t instanceof AxisSpecificationList;
    }
    private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_TypedFlag(Object t) {
      return t instanceof TypedFlag;
    }
    private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_DimensionProperty(Object t) {
      return t instanceof DimensionProperty;
    }
    private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_ScalarExpressionList(Object t) {
      return t instanceof ScalarExpressionList;
    }
    private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_CalculatedItem(Object t) {
      return t instanceof CalculatedItem;
    }
    private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_MDXQuery(Object t) {
      return t instanceof MDXQuery;
    }
    private static boolean tom_equal_term_Emptiness(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_Emptiness(Object t) {
      return t instanceof Emptiness;
    }
    
    private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_AxisSpecification(Object t) {
      return t instanceof AxisSpecification;
    }
    private static boolean tom_equal_term_Dimension(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_Dimension(Object t) {
      return t instanceof Dimension;
    }
    private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_MemberExpression(Object t) {
      return t instanceof MemberExpression;
    }
    private static boolean tom_equal_term_AllFlag(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_AllFlag(Object t) {
      return t instanceof AllFlag;
    }
    private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_Hierarchy(Object t) {
      return t instanceof Hierarchy;
    }
    private static boolean tom_equal_term_Cube(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_Cube(Object t) {
      return t instanceof Cube;
    }
    private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_SolveOrderExpression(Object t) {
      return t instanceof SolveOrderExpression;
    }
    private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_FormatStringExpression(Object t) {
      return t instanceof FormatStringExpression;
    }
    private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_TupleExpression(Object t) {
      return t instanceof TupleExpression;
    }
    private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {
      return t1==t2;
    }
    private static boolean tom_is_sort_HierarchicalOrder(Object t) {
      return t instanceof HierarchicalOrder;
    }
    /**
     * True only for an EmptySet instance, which is what lets make reduce Generate over an empty
     * operand.
     */
    private static boolean tom_is_fun_sym_EmptySet(SetExpression  t) {
    return  t instanceof com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptySet;
  }
  private static  SetExpression  tom_make_EmptySet() {    return  (SetExpression) EmptySet.make() ;
  }

   /**
    * Example: make(EmptySet, X, f) and make(X, EmptySet, f) both return EmptySet without building
    * a Generate, so callers must accept any SetExpression. A null s1 or s2 fails the instanceof
    * checks, falls through to realMake, and then throws NullPointerException when hashFunction
    * calls hashCode on it.
    */
   public static SetExpression make(SetExpression _s1, SetExpression _s2, AllFlag _all_flag) {
     // reduce to the empty set when either operand is the empty set
     {{if (tom_is_sort_SetExpression(_s1)) {if (tom_is_fun_sym_EmptySet(( SetExpression )_s1)) {if (tom_is_sort_SetExpression(_s2)) {if (tom_is_sort_AllFlag(_all_flag)) {
// First pattern: the left operand is EmptySet, so the right operand and the flag are ignored.
return tom_make_EmptySet();
}}}}}}

{{if (tom_is_sort_SetExpression(_s1)) {if (tom_is_sort_SetExpression(_s2)) {if (tom_is_fun_sym_EmptySet(( SetExpression )_s2)) {if (tom_is_sort_AllFlag(_all_flag)) {
// Second pattern, tried only when the first did not match: the right operand is EmptySet.
return tom_make_EmptySet();
}}}}}}

     // Neither operand is EmptySet, so a real Generate node is built.
     return realMake(_s1,_s2,_all_flag);
   }

   private static  Generate  realMake(SetExpression _s1, SetExpression _s2, AllFlag _all_flag) {
     // A new object is filled and hashed before build, because the factory looks up an existing
     // equal term by hashCode and equivalent; the result of build is what callers get back, not
     // necessarily this prototype.
     Generate proto = new Generate();
    proto.initHashCode( _s1,_s2,_all_flag);
     return  (Generate) (Generate) factory.build(proto) ;
   }

    private void init(SetExpression _s1, SetExpression _s2, AllFlag _all_flag, int hashCode) {
      this._s1 = _s1;
      this._s2 = _s2;
      this._all_flag = _all_flag;
      this.hashCode = hashCode;
    }

    /**
     * The fields are assigned first because hashFunction reads them to compute the hash.
     */
    private void initHashCode(SetExpression _s1, SetExpression _s2, AllFlag _all_flag) {
      this._s1 = _s1;
      this._s2 = _s2;
      this._all_flag = _all_flag;
      this.hashCode = hashFunction();     
    }

    public String symbolName() {
        return "Generate";
    }

    /**
     * Three children; the value also seeds the hash and sets the arity of the ATerm function
     * symbol.
     */
    private int getArity() {
       return 3;
    }


    /**
     * Returning this is enough because the node never changes after construction, so the factory
     * can keep the same object.
     */
    public SharedObject duplicate() {
      return this;
    }

    /**
     * Writes the children recursively in prefix form, for example Generate(s1,s2,flag) with each
     * child in its own textual form.
     */
    public void toStringBuilder(java.lang.StringBuilder buffer) {
      buffer.append("Generate" + "(");
     _s1.toStringBuilder(buffer);
      buffer.append(",");
     _s2.toStringBuilder(buffer);
      buffer.append(",");
     _all_flag.toStringBuilder(buffer);
      buffer.append(")");
    }

    /**
     * Orders first by symbol name, then by s1, s2 and all_flag in that order, each compared
     * recursively; only the same reference gives 0. If two distinct Generate objects compare equal
     * on all three children, the method reaches the throw.
     */
    public int compareToLPO(Object o) {
        mdxAbstractType ao = (mdxAbstractType) o;
        if(ao == this) {
            return 0;
        }
        // compare the symbol
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) {
            return symbCmp;
        }
        // same symbol: compare the children
        Generate tco = (Generate) ao;
        int _s1Cmp =  _s1.compareToLPO( tco._s1 );
        if(_s1Cmp != 0) {
          return _s1Cmp;
        }
        int _s2Cmp =  _s2.compareToLPO( tco._s2 );
        if(_s2Cmp != 0) {
          return _s2Cmp;
        }
        int _all_flagCmp =  _all_flag.compareToLPO( tco._all_flag );
        if(_all_flagCmp != 0) {
          return _all_flagCmp;
        }
        
        throw new RuntimeException("Unable to compare");
    }


    /**
     * The cached hashes are compared first, so this order follows hash values rather than content.
     * For example, hashes 5 and 9 give -1 without looking at symbols or children; names and
     * children are compared only when the hashes match.
     */
    public int compareTo(Object o) {
        mdxAbstractType ao = (mdxAbstractType) o;
        if(ao == this) {
            return 0;
        }
        // compare the hashcode
        if(this.hashCode != ao.hashCode()) {
          return this.hashCode < ao.hashCode() ? -1 : 1;
        }
        // compare the symbol
        int symbCmp = symbolName().compareTo(ao.symbolName());
        if(symbCmp != 0) {
            return symbCmp;
        }
        // same symbol: compare the children
        Generate tco = (Generate) ao;
        int _s1Cmp =  _s1.compareTo( tco._s1 );
        if(_s1Cmp != 0) {
          return _s1Cmp;
        }
        int _s2Cmp =  _s2.compareTo( tco._s2 );
        if(_s2Cmp != 0) {
          return _s2Cmp;
        }
        int _all_flagCmp =  _all_flag.compareTo( tco._all_flag );
        if(_all_flagCmp != 0) {
          return _all_flagCmp;
        }
        
        throw new RuntimeException("Unable to compare");
    }

    public final int hashCode() {
      return hashCode;
    }

    /**
     * Children are compared by reference, not by equals, so two nodes count as equivalent only
     * when they hold the very same child objects.
     */
    public final boolean equivalent(SharedObject obj) {
      if(obj instanceof Generate) {
        Generate peer = (Generate) obj;
        return _s1 == peer._s1 && _s2 == peer._s2 && _all_flag == peer._all_flag;
      } else {
        return false;
      }
    }

 
  ///////////////////////// "Is" Accessors
  public boolean isGenerate() {
    return true;
  }
  ///////////////////////// Get Accessors
  public SetExpression gets1() {
      return _s1;
    }
  public SetExpression gets2() {
      return _s2;
    }
  public AllFlag getall_flag() {
      return _all_flag;
    }
  ///////////////////////// Set Accessors
  public SetExpression sets1(SetExpression _s1) {
      return make(_s1,_s2,_all_flag);
    }
  /**
   * Same as sets1 but replaces the right operand; the result may be EmptySet.
   */
  public SetExpression sets2(SetExpression _s2) {
      return make(_s1,_s2,_all_flag);
    }
  /**
   * Replaces only the flag; the operands are kept, so the result is still a Generate.
   */
  public SetExpression setall_flag(AllFlag _all_flag) {
      return make(_s1,_s2,_all_flag);
    }


  /**
   * Left operand; never EmptySet in a constructed node, since make reduces that case.
   */
  private  SetExpression _s1;
  private  SetExpression _s2;
  private  AllFlag _all_flag;

    /**
     * Builds an unquoted function symbol named Generate with arity 3 and converts each child
     * recursively, in the same order that fromTerm reads back.
     */
    public ATerm toATerm() {
      return atermFactory.makeAppl(atermFactory.makeAFun("Generate", getArity(), false),
          new ATerm[] { gets1().toATerm() , gets2().toATerm() , getall_flag().toATerm() });
    }

   /**
    * Returns null when the term is not an application or its name differs from Generate; the arity
    * is not checked. Children are decoded recursively and rebuilt through make, so a term with an
    * empty operand comes back as EmptySet rather than Generate.
    */
   public static SetExpression fromTerm(ATerm trm) {
     if(trm instanceof ATermAppl) {
       ATermAppl appl = (ATermAppl) trm;
       if(proto.symbolName().equals(appl.getName())) {
            return make(SetExpression.fromTerm( appl.getArgument(0) ), SetExpression.fromTerm( appl.getArgument(1) ), AllFlag.fromTerm( appl.getArgument(2) ));
       }
     }
     return null;
  }
 


    public int getChildCount() {
      return 3;
    }
    /**
     * Index 0 is s1, 1 is s2 and 2 is the flag, matching getChildren and setChildAt; any other
     * index throws.
     */
    public tom.library.sl.Visitable getChildAt(int index) {
      switch (index) {
        case 0: return gets1();
        case 1: return gets2();
        case 2: return getall_flag();
        default: throw new IndexOutOfBoundsException();
      }
    }

    /**
     * Returns a rebuilt term rather than changing this node. A child of the wrong type throws
     * ClassCastException from the cast, and the result may be EmptySet.
     */
    public tom.library.sl.Visitable setChildAt(int index, tom.library.sl.Visitable v) {
      switch (index) {
        case 0: return make(( SetExpression )v,_s2,_all_flag);
        case 1: return make(_s1,( SetExpression )v,_all_flag);
        case 2: return make(_s1,_s2,( AllFlag )v);
        default: throw new IndexOutOfBoundsException();
      }
    }


    /**
     * The array must hold exactly three children in s1, s2, flag order; any other length throws
     * IndexOutOfBoundsException.
     */
    public tom.library.sl.Visitable setChildren(tom.library.sl.Visitable[] ch) {
      if(ch.length==3) {
        return make(( SetExpression ) ch[0] ,( SetExpression ) ch[1] ,( AllFlag ) ch[2]);
      } else {
        throw new IndexOutOfBoundsException();
      }
    }

    /**
     * A fresh array is built on each call, so a caller can change it without touching this node.
     */
    public tom.library.sl.Visitable[] getChildren() {
      tom.library.sl.Visitable[] children=new tom.library.sl.Visitable[getChildCount()];
      children[0]=gets1();
      children[1]=gets2();
      children[2]=getall_flag();
      return children;
    }

    /**
     * Adds the children's hashes into a at different shifts and then scrambles a, b and c through
     * fixed subtract, xor and shift rounds, returning c. The result depends only on the children's
     * hashes and the arity.
     */
    protected int hashFunction() {
    int a, b, c;
    a = 0x9e3779b9;
    b = -1112724224;
    c = getArity();
    // ------------------------------------------- handle most of the key
    a += _s1.hashCode() <<16;
    a += _s2.hashCode() <<8;
    a += _all_flag.hashCode() ;
    
    // ------------------------------------------- mix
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
