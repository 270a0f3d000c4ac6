/*
 * Represents a Hierarchize set expression as an immutable term with two children: a set expression
 * and a hierarchical order. Every public construction path (make, the setters, fromTerm and the
 * Visitable setters) goes through make. make replaces a Hierarchize of the empty set with
 * EmptySet; otherwise realMake computes the hash and hands the new instance to the shared factory.
 * Children are read back through getters, the Visitable child methods, toStringBuilder and
 * toATerm. Ordering comes from compareTo (hash first) and compareToLPO (symbol first), and sharing
 * relies on hashCode and equivalent.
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

public  final class Hierarchize extends SetExpression  implements Visitable { 

   
 

  /**
   * Cached hash, computed once from both children when the term is built; hashCode() returns it,
   * and the child fields are never reassigned afterwards, so it stays valid.
   */
  private int hashCode;

  private Hierarchize() {}

  /**
   * Its children stay null, so fromTerm reads only its symbolName; hashing or printing it would
   * dereference null children.
   */
  private static Hierarchize proto = new Hierarchize();
  
  // ------------------------------------------------------------
  private static boolean tom_equal_term_char(char t1,char t2) {
     return t1==t2;
   }
  private static boolean tom_is_sort_char(char t) {
     return true;
   }
  private static boolean tom_equal_term_String(String t1,String t2) {
     return t1.equals(t2); //use equals;
   }
  private static boolean tom_is_sort_String(String t) {
     return t instanceof String;
   }
  private static boolean tom_equal_term_int(int t1,int t2) {
     return t1==t2;
   }
  private static boolean tom_is_sort_int(int t) {
     return true;
   }
  private static boolean tom_equal_term_SetExpression(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_SetExpression(Object t) {
    return t instanceof SetExpression;
  }
  private static boolean tom_equal_term_CalculatedItemList(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_CalculatedItemList(Object t) {
    return t instanceof CalculatedItemList;
  }
  private static boolean tom_equal_term_Levels(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_Levels(Object t) {
    return t instanceof Levels;
  }
  private static boolean tom_equal_term_DescFlag(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_DescFlag(Object t) {
    return t instanceof DescFlag;
  }
  private static boolean tom_equal_term_DimensionPropertyList(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_DimensionPropertyList(Object t) {
    return t instanceof DimensionPropertyList;
  }
  private static boolean tom_equal_term_OrderFlag(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_OrderFlag(Object t) {
    return t instanceof OrderFlag;
  }
  private static boolean tom_equal_term_CellPropertyList(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_CellPropertyList(Object t) {
    return t instanceof CellPropertyList;
  }
  private static boolean tom_equal_term_ScalarExpression(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_ScalarExpression(Object t) {
    return t instanceof ScalarExpression;
  }
  private static boolean tom_equal_term_TotalsType(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_TotalsType(Object t) {
    return t instanceof TotalsType;
  }
  private static boolean tom_equal_term_Literal(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_Literal(Object t) {
    return t instanceof Literal;
  }
  private static boolean tom_equal_term_ScalarType(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_ScalarType(Object t) {
    return t instanceof ScalarType;
  }
  private static boolean tom_equal_term_CellProperty(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_CellProperty(Object t) {
    return t instanceof CellProperty;
  }
  private static boolean tom_equal_term_Level(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_Level(Object t) {
    return t instanceof Level;
  }
  private static boolean tom_equal_term_CountFlag(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_CountFlag(Object t) {
    return t instanceof CountFlag;
  }
  private static boolean tom_equal_term_LogicalExpression(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_LogicalExpression(Object t) {
    return t instanceof LogicalExpression;
  }
  private static boolean tom_equal_term_DimensionList(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_DimensionList(Object t) {
    return t instanceof DimensionList;
  }
  private static boolean tom_equal_term_RecursiveFlag(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_RecursiveFlag(Object t) {
    return t instanceof RecursiveFlag;
  }
  private static boolean tom_equal_term_AxisSpecificationList(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_AxisSpecificationList(Object t) {
    return t instanceof AxisSpecificationList;
  }
  private static boolean tom_equal_term_TypedFlag(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_TypedFlag(Object t) {
    return t instanceof TypedFlag;
  }
  private static boolean tom_equal_term_DimensionProperty(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_DimensionProperty(Object t) {
    return t instanceof DimensionProperty;
  }
  private static boolean tom_equal_term_ScalarExpressionList(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_ScalarExpressionList(Object t) {
    return t instanceof ScalarExpressionList;
  }
  private static boolean tom_equal_term_CalculatedItem(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_CalculatedItem(Object t) {
    return t instanceof CalculatedItem;
  }
  private static boolean tom_equal_term_MDXQuery(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_MDXQuery(Object t) {
    return t instanceof MDXQuery;
  }
  private static boolean tom_equal_term_Emptiness(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_Emptiness(Object t) {
    return t instanceof Emptiness;
  }
  private static boolean tom_equal_term_AxisSpecification(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_AxisSpecification(Object t) {
    return t instanceof AxisSpecification;
  }
  private static boolean tom_equal_term_Dimension(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_Dimension(Object t) {
    return t instanceof Dimension;
  }
  private static boolean tom_equal_term_MemberExpression(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_MemberExpression(Object t) {
    return t instanceof MemberExpression;
  }
  private static boolean tom_equal_term_AllFlag(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_AllFlag(Object t) {
    return t instanceof AllFlag;
  }
  private static boolean tom_equal_term_Hierarchy(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_Hierarchy(Object t) {
    return t instanceof Hierarchy;
  }
  private static boolean tom_equal_term_Cube(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_Cube(Object t) {
    return t instanceof Cube;
  }
  private static boolean tom_equal_term_SolveOrderExpression(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_SolveOrderExpression(Object t) {
    return t instanceof SolveOrderExpression;
  }
  private static boolean tom_equal_term_FormatStringExpression(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_FormatStringExpression(Object t) {
    return t instanceof FormatStringExpression;
  }
  private static boolean tom_equal_term_TupleExpression(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_TupleExpression(Object t) {
    return t instanceof TupleExpression;
  }
  private static boolean tom_equal_term_HierarchicalOrder(Object t1,Object t2) {
    return t1==t2;
  }
  private static boolean tom_is_sort_HierarchicalOrder(Object t) {
    return t instanceof HierarchicalOrder;
  }

   /**
    * instanceof is false for null, so a null set never counts as EmptySet here.
    */
   private static boolean tom_is_fun_sym_EmptySet(SetExpression t) {
     return t instanceof EmptySet;
   }

   private static SetExpression tom_make_EmptySet() {
     return EmptySet.make();
   } 
  
  /**
   * Returns SetExpression rather than Hierarchize because of a simplification:
   * make(EmptySet.make(), order) with a non-null order yields EmptySet.make(), not a Hierarchize
   * wrapping it. Any other input goes to realMake.
   */
  public static SetExpression make(SetExpression set, HierarchicalOrder hierarchicalOrder) {
    {
      {
        // These nested instanceof checks mean the EmptySet shortcut is skipped when set or
        // hierarchicalOrder is null, so such input reaches realMake instead.
        if (tom_is_sort_SetExpression(set)) {
          if (tom_is_fun_sym_EmptySet((( SetExpression )set))) {
            if (tom_is_sort_HierarchicalOrder(hierarchicalOrder)) {
              {
                {
                  { return tom_make_EmptySet() ;}
                }
              }
            }
          }
        }
      }
    }

    return realMake(set,hierarchicalOrder);
  }
  /**
   * Skips the EmptySet simplification, so only make should call it; the constructed prototype is
   * passed to the factory, and its result is cast back to Hierarchize.
   */
  private static Hierarchize realMake(SetExpression _set, HierarchicalOrder _hierarchicalOrder) {
    Hierarchize newProto = new  Hierarchize();
    // The hash has to be stored before factory.build sees the prototype, since hashCode() only
    // returns the stored field and never computes it.
    newProto.initHashCode( _set,  _hierarchicalOrder ); 
    return  (Hierarchize) factory.build(newProto);
  }

  /**
  * initialization of a canonical proto values
  * 
  */
  private void init(SetExpression _set, HierarchicalOrder _hierarchicalOrder, int hashCode) {
    // Unlike initHashCode, this takes the hash as given. The caller must pass exactly what
    // hashFunction would give for these children, or hashCode and equivalent would disagree for
    // equal terms.
    this._set =  _set;
    this._hierarchicalOrder =  _hierarchicalOrder;
 
    this.hashCode = hashCode;
  }
  private void initHashCode(SetExpression _set, HierarchicalOrder _hierarchicalOrder) {
    // Children must be assigned before hashFunction runs, because it reads both fields.
    this._set =  _set;
    this._hierarchicalOrder =  _hierarchicalOrder;
 
    this.hashCode = this.hashFunction();
  }

  /**
   * Access to symbol, used by AFun in aterms
   */
  @Override
  public String symbolName() {
    // This name labels the ATerm function symbol in toATerm, is matched by fromTerm, and is the
    // first key after the hash in both comparison methods.
    return "Hierarchize";
  }

  /**
   * gives the number of subfields
   **/
  private int getArity() {
    // Arity 2 matches the two-element argument array in toATerm and seeds c in hashFunction.
    return 2;
  }

  /**
   * Apply a duplication of the term
   **/
  public SharedObject duplicate() {
    // Returning the same instance works because no field changes after construction.
    return this;
  }

  /**
   * Returns a string representation of this expression
   **/
  public void toStringBuilder(StringBuilder buffer) {
    buffer.append("Hierarchize(");
    // Children print recursively, giving text of the form Hierarchize(<set>,<order>) with no
    // spaces.
    _set.toStringBuilder(buffer);
      buffer.append(",");
      _hierarchicalOrder.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Compare two terms using a Lexico Graphical Order
   * @param o, the term to compare
   */
  public int compareToLPO(Object o) {
    // A non-mdxAbstractType argument fails with ClassCastException here.
    mdxAbstractType ao = (mdxAbstractType) o;

    // Identity is the only case in which this method returns 0.
    if (ao == this) {
      return 0;
    }

    // compare the symbols
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    // Symbol names order different constructors alphabetically. Equal names are assumed to mean
    // the other term is also a Hierarchize, as the cast below requires.
    if(symbCmp != 0) { return symbCmp; }
  
    // the symbols are equal, compare the arguments

    Hierarchize tco = (Hierarchize) ao;
 
    // The set child is compared first, so the hierarchical order decides only when the sets tie.
    int _setCmp =  _set.compareToLPO(tco._set); 
    if (_setCmp != 0) { return _setCmp; }
 
    int _hierarchicalOrderCmp =  _hierarchicalOrder.compareToLPO(tco._hierarchicalOrder); 
    if (_hierarchicalOrderCmp != 0) { return _hierarchicalOrderCmp; }
 
        
    // Reached when both children compare as equal but the two terms are distinct instances; this
    // signals an error instead of returning 0.
    throw new RuntimeException("Unable to compare");

  }

  /**
   * Compare two terms using their hash codes, then a lexicographic order
   * @param o, the term to compare
   * @return a value corresponding to the comparaison as explained in Visitable
   */
  public int compareTo(Object o) {

    mdxAbstractType ao = (mdxAbstractType) o;
    if (ao == this) {
      return 0;
    }

    // Hash codes decide first. For example, hashes 3 and 7 give -1 whatever the children are, so
    // this order is consistent but not structural.
    if (this.hashCode() != ao.hashCode()) {
      return ( this.hashCode() < ao.hashCode() ? -1 : 1);
    }
    int symbCmp = this.symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) { return symbCmp; }
  
    // the symbols are equal, compare the arguments

    Hierarchize tco = (Hierarchize) ao;
 
    // Only reached when hashes and symbols match, and then children are compared with compareTo,
    // recursively hash-first.
    int _setCmp =  _set.compareTo(tco._set); 
    if (_setCmp != 0) { return _setCmp; }
 
    int _hierarchicalOrderCmp =  _hierarchicalOrder.compareTo(tco._hierarchicalOrder); 
    if (_hierarchicalOrderCmp != 0) { return _hierarchicalOrderCmp; }
 
        
    // As in compareToLPO, equal children on distinct instances throw instead of yielding 0.
    throw new RuntimeException("Unable to compare");

  }

  /**
   * returns the hashcode of the current term
   * @see aterm.ATerm
   * 
   **/
  public final int hashCode() {
    return hashCode;
  }

  /**
   * Check whether two terms are equivalent
   * @param obj, the other term
   * @return true is both the terms are equivalent as specified by ATerm
   */
  public final boolean equivalent(SharedObject obj)  {
    // Children are compared by reference, so two Hierarchize terms whose children are equal but
    // distinct objects are not equivalent.
    if (obj instanceof Hierarchize ) {
      Hierarchize peer = (Hierarchize) obj;
      return ( (_set ==  peer._set ) 
               && ( _hierarchicalOrder ==  peer._hierarchicalOrder ) 
        );
    }
    return false;
  }

 
 
 
 


   public  boolean isHierarchize() {
     return true;
   }

/**
  * Get the term set of the appl Hierarchize
  *
  * 
  */ 
  public  SetExpression getset() {
      return _set;}

  public  SetExpression setset(SetExpression set_arg) {
    // Builds a new term through make and leaves this one unchanged. Passing EmptySet as the new
    // set returns EmptySet, not a Hierarchize.
    return make( (SetExpression) set_arg, _hierarchicalOrder );
  }
/**
  * Get the term hierarchicalOrder of the appl Hierarchize
  *
  * 
  */ 
  public  HierarchicalOrder gethierarchicalOrder() {
      return _hierarchicalOrder;}

  public  SetExpression sethierarchicalOrder(HierarchicalOrder set_arg) {
    // Also goes through make, so on a Hierarchize over EmptySet with a non-null order this returns
    // EmptySet.
    return make( _set, (HierarchicalOrder) set_arg );
  }

 
  /**
   * Conversion of this term to a ATerm (Annotated Term)
   * @see aterm.ATerm
   * 
   **/
  public ATerm toATerm() {
    // The function symbol is named by symbolName with arity 2, and the false argument marks it as
    // unquoted. Both children are converted recursively into the argument array, in the same order
    // as getChildAt.
    return 
      atermFactory.makeAppl(
        atermFactory.makeAFun(this.symbolName(), this.getArity(), false),
        new ATerm[] {  this.getset().toATerm(), 
              this.gethierarchicalOrder().toATerm()} );
  }

  /**
   * Conversion from ATerm to shared term
   * @param trm, the ATerm to convert
   * @see aterm.ATerm
   * 
   **/
  public static  SetExpression fromTerm(ATerm  trm ) {
    // Returns null when the term is not an application or its name is not Hierarchize; the
    // argument count is not checked here.
    if (trm instanceof ATermAppl ) {
      ATermAppl appl = (ATermAppl) trm;
      if (proto.symbolName().equals(appl.getName())) {
        // Decoding goes through make, so an encoded Hierarchize whose first argument decodes to
        // EmptySet (with a non-null order) comes back as EmptySet.
        return make( SetExpression.fromTerm(appl.getArgument(0)) , HierarchicalOrder.fromTerm(appl.getArgument(1)) ) ;
      }  
    }
    return null;
  }

  /**
   * Returns the number of subterms in this term
   * @return number of subterms
   */
  public int getChildCount() {
    return 2;
  }

  /**
   * Returns the subterm at the specified index
   * @param index of the subterm
   * @return the subterm
   * @see  Visitable
   */
  public Visitable getChildAt(int index) {
          // Index 0 is the set and 1 the hierarchical order, the same positions used by
          // setChildAt, setChildren, getChildren and toATerm.
          switch(index) {
    case 0: return this._set;
    case 1: return this._hierarchicalOrder;
        default: throw new IndexOutOfBoundsException();
  }
}
  /**
   * Returns a factorized version of the subterm at the specified index
   * In other words, this function is equivalent to:
   *   makeXXX(a0,a1,...,an).setArgument(childAt,v);
   * but without building the intermediate term makeXXX(a0,a1,...,an).
   * @param v the new subterm
   * @param index of the new subterm
   * @return a copy of this term with modified subterm
   * @see Visitable
   */
  public Visitable setChildAt(int index, Visitable v) {
          switch(index) {
    // Each case casts v to the child's type, so a wrong kind of Visitable throws
    // ClassCastException; the rebuild goes through make and may return EmptySet.
    case 0: return this.make( ((SetExpression) v), gethierarchicalOrder());
    case 1: return this.make(_set, (( HierarchicalOrder )v));
        default: throw new IndexOutOfBoundsException();
  }
}


  /**
   * Sets all the subterm of this term.
   * @return a term of the same type with modified subterm.
   * @see Visitable
   */
  public Visitable setChildren(Visitable[] childArray) {
    // Exactly two children are accepted; any other length throws IndexOutOfBoundsException before
    // any cast is attempted.
    if (childArray.length == 2) {
return  this.make( ((SetExpression) childArray[0])
     , (( HierarchicalOrder ) childArray[1])
      ) ;
}
    else {
      throw new IndexOutOfBoundsException();
    }
  }
  public Visitable[] getChildren() {
    // A fresh array on each call, so a caller may write into it without affecting this term.
    Visitable[] childs = new Visitable[getChildCount()];
 childs[0]=_set;     childs[1]=_hierarchicalOrder;
 
return childs;
  }


   /**
    * Assigned only by init and initHashCode; both fields must be non-null for hashing, printing
    * and comparing to work.
    */
   private SetExpression _set ;
   private HierarchicalOrder _hierarchicalOrder ;
  
  /**
   * Starts a from a fixed constant, b from a constant and c from the arity. It adds the set hash
   * shifted left by 8 and the order hash into a, runs nine mixing rounds and returns c. Integer
   * overflow simply wraps in Java.
   */
  protected int hashFunction() {
    int a, b, c;
    /* Set up the internal state */
    a = 0x9e3779b9; /* the golden ratio; an arbitrary value */
    b = 1714701056;
    c = this.getArity();  
    // The shift does not separate every pair. A set hash of 1 with an order hash of 0 and a set
    // hash of 0 with an order hash of 256 both add 256 to a, and the later rounds only mix what a
    // holds.
    a += (_set.hashCode() << 8);
    a += ((  _hierarchicalOrder.hashCode()) );
 
    /* ------------------------------------------- */
    a -= b; a -= c; a ^= (c >> 13);
    b -= c; b -= a; b ^= (a << 8);
    c -= a; c -= b; c ^= (b >> 13);
    a -= b; a -= c; a ^= (c >> 12);
    b -= c; b -= a; b ^= (a << 16);
    c -= a; c -= b; c ^= (b >> 5);
    a -= b; a -= c; a ^= (c >> 3);
    b -= c; b -= a; b ^= (a << 10);
    c -= a; c -= b; c ^= (b >> 15);
    /* ------------------------------------------- */
    return c;
  }
 } //Hierarchize
