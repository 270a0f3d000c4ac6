/*
 * Represents an immutable set-expression node with one SetExpression child, and normalises that
 * child when the node is created. make applies two rewrite rules: an empty set stays empty, and a
 * StripCalculatedMembers child is unwrapped and passed through make again. Any other input goes to
 * realMake, which computes the hash from the child and hands the instance to the inherited
 * factory. Setters and Visitable methods rebuild through make, so every new node passes the same
 * rules and may come back as a different node kind. Text, ATerm conversion, ordering and
 * equivalence each work through the symbol name and the single child.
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

public final class AddCalculatedMembers extends SetExpression implements Visitable
{
  
  /**
   * Set once by initHashCode from hashFunction and returned unchanged by hashCode, so the child
   * must not change after initialisation.
   */
  private int hashCode;
  private AddCalculatedMembers() {}
  /**
   * The static proto is built through the private constructor and is read only by fromTerm, for
   * the symbol name; _set is the single child, assigned during initialisation and returned by
   * getset.
   */
  private static  AddCalculatedMembers proto = new  AddCalculatedMembers();private  SetExpression _set;
  
  /**
   * Each sort has an equality helper and a sort test: object sorts compare by reference and test
   * with instanceof, String compares with equals, and the primitive sorts compare with == and
   * always pass the sort test.
   */
  private static boolean tom_equal_term_char(char t1, char t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_char(char t) { return true; }
  private static boolean tom_equal_term_String(String t1, String t2) {
    return (t1.equals(t2));
  }
  private static boolean tom_is_sort_String(String t) { return  (t instanceof String); }
  private static boolean tom_equal_term_int(int t1, int t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_int(int t) { return true; }
  private static boolean tom_equal_term_SetExpression(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_SetExpression(Object t) { return  (t instanceof SetExpression) ; }
  private static boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_CalculatedItemList(Object t) { return  (t instanceof CalculatedItemList) ; }
  private static boolean tom_equal_term_Levels(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_Levels(Object t) { return  (t instanceof Levels) ; }
  private static boolean tom_equal_term_DescFlag(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_DescFlag(Object t) { return  (t instanceof DescFlag) ; }
  private static boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_DimensionPropertyList(Object t) { return  (t instanceof DimensionPropertyList) ; }
  private static boolean tom_equal_term_OrderFlag(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_OrderFlag(Object t) { return  (t instanceof OrderFlag) ; }
  private static boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_CellPropertyList(Object t) { return  (t instanceof CellPropertyList) ; }
  private static boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_ScalarExpression(Object t) { return  (t instanceof ScalarExpression) ; }
  private static boolean tom_equal_term_TotalsType(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_TotalsType(Object t) { return  (t instanceof TotalsType) ; }
  private static boolean tom_equal_term_Literal(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_Literal(Object t) { return  (t instanceof Literal) ; }
  private static boolean tom_equal_term_ScalarType(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_ScalarType(Object t) { return  (t instanceof ScalarType) ; }
  private static boolean tom_equal_term_CellProperty(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_CellProperty(Object t) { return  (t instanceof CellProperty) ; }
  private static boolean tom_equal_term_Level(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_Level(Object t) { return  (t instanceof Level) ; }
  private static boolean tom_equal_term_CountFlag(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_CountFlag(Object t) { return  (t instanceof CountFlag) ; }
  private static boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_LogicalExpression(Object t) { return  (t instanceof LogicalExpression) ; }
  private static boolean tom_equal_term_DimensionList(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_DimensionList(Object t) { return  (t instanceof DimensionList) ; }
  private static boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_RecursiveFlag(Object t) { return  (t instanceof RecursiveFlag) ; }
  private static boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_AxisSpecificationList(Object t) { return  (t instanceof AxisSpecificationList) ; }
  private static boolean tom_equal_term_TypedFlag(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_TypedFlag(Object t) { return  (t instanceof TypedFlag) ; }
  private static boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_DimensionProperty(Object t) { return  (t instanceof DimensionProperty) ; }
  private static boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_ScalarExpressionList(Object t) { return  (t instanceof ScalarExpressionList) ; }
  private static boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_CalculatedItem(Object t) { return  (t instanceof CalculatedItem) ; }
  private static boolean tom_equal_term_MDXQuery(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_MDXQuery(Object t) { return  (t instanceof MDXQuery) ; }
  private static boolean tom_equal_term_Emptiness(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_Emptiness(Object t) { return  (t instanceof Emptiness) ; }
  private static boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_AxisSpecification(Object t) { return  (t instanceof AxisSpecification) ; }
  private static boolean tom_equal_term_Dimension(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_Dimension(Object t) { return  (t instanceof Dimension) ; }
  private static boolean tom_equal_term_MemberExpression(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_MemberExpression(Object t) { return  (t instanceof MemberExpression) ; }
  private static boolean tom_equal_term_AllFlag(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_AllFlag(Object t) { return  (t instanceof AllFlag) ; }
  private static boolean tom_equal_term_Hierarchy(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_Hierarchy(Object t) { return  (t instanceof Hierarchy) ; }
  private static boolean tom_equal_term_Cube(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_Cube(Object t) { return  (t instanceof Cube) ; }
  private static boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_SolveOrderExpression(Object t) { return  (t instanceof SolveOrderExpression) ; }
  private static boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_FormatStringExpression(Object t) { return  (t instanceof FormatStringExpression) ; }
  private static boolean tom_equal_term_TupleExpression(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_TupleExpression(Object t) { return  (t instanceof TupleExpression) ; }
  private static boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {
    return (t1 == t2);
  }
  private static boolean tom_is_sort_HierarchicalOrder(Object t) { return  (t instanceof HierarchicalOrder) ; }
  
  /**
   * Calls make rather than realMake, so both rewrite rules run again on the unwrapped child.
   */
  private static SetExpression tom_make_AddCalculatedMembers( SetExpression t0) {
    return  make(t0);
  }
  
  /**
   * Detects a StripCalculatedMembers node by its class; the slot getter below reads that node's
   * child through getset.
   */
  private static boolean tom_is_fun_sym_StripCalculatedMembers( SetExpression t) {
    return ((t instanceof StripCalculatedMembers));
  }
  private static  SetExpression tom_get_slot_StripCalculatedMembers_set( SetExpression t) {
    
    return t.getset();
  }
  
  private static boolean tom_is_fun_sym_EmptySet( SetExpression t) {
    return ((t instanceof EmptySet));
  }
  
  /**
   * This is what make returns when it is asked to wrap an empty set.
   */
  private static  SetExpression tom_make_EmptySet() {
    return  EmptySet.make();
  }
  
/** Constructor */

  public static  SetExpression make( SetExpression set) {
    // Wrapping an empty set yields the empty set itself, so make(EmptySet) returns an EmptySet and
    // not an AddCalculatedMembers; the instanceof test fails on null, so null skips both rules.
    if (tom_is_sort_SetExpression(set)) {
      if (tom_is_fun_sym_EmptySet(( SetExpression)set)) {
        return tom_make_EmptySet();
      }
    }
    if (tom_is_sort_SetExpression(set)) {
      // The result re-enters make, so nested wrappers collapse fully:
      // make(StripCalculatedMembers(StripCalculatedMembers(s))) becomes
      // make(StripCalculatedMembers(s)) and then make(s).
      if (tom_is_fun_sym_StripCalculatedMembers(( SetExpression)set)) {
        // AddCalculatedMembers(StripCalculatedMembers(s)) becomes AddCalculatedMembers(s)
        return tom_make_AddCalculatedMembers(tom_get_slot_StripCalculatedMembers_set(( SetExpression)set));
      }
    }
    // Only inputs that match neither rule reach this point; because of the rules the declared
    // result is SetExpression, and callers cannot assume an AddCalculatedMembers comes back.
    return realMake(set);
  }

  private static AddCalculatedMembers realMake( SetExpression _set) {
    // A fresh local instance, distinct from the static proto field, is filled in and offered to
    // the factory; the caller receives whatever factory.build returns, cast to this class.
    AddCalculatedMembers proto = new AddCalculatedMembers();
    // Initialise fields of prototype

    proto.initHashCode( _set);
    // The hash is set before build, so the factory receives a finished object; a null child has
    // already thrown NullPointerException, because hashFunction calls _set.hashCode().
    return ( AddCalculatedMembers) factory.build(proto);

  }
  private void init( SetExpression _set, int hashCode) {
    this._set=_set;
  
    this.hashCode = hashCode;
  }
  private void initHashCode( SetExpression _set) {
    this._set=_set;

    this.hashCode = hashFunction();
  }
  public String symbolName() {
    return "AddCalculatedMembers";
  }

  private int getArity() {
    return 1;
  }

  /**
   * Returns the same object, because fields are written only during initialisation and every
   * change, such as setset, builds a new node instead.
   */
  public  SharedObject duplicate() {
    return this;
  }

  /**
   * Writes the symbol name and then the child's own text in parentheses, for example
   * AddCalculatedMembers(X) when the child writes X.
   */
  public void toStringBuilder(StringBuilder buffer) {
  
    buffer.append("AddCalculatedMembers");
    buffer.append("(");
    _set.toStringBuilder(buffer);
    buffer.append(")");
  }

  /**
   * Orders by symbol name first and then by the child's compareToLPO; an argument that is not an
   * mdxAbstractType fails the cast with ClassCastException.
   */
  public int compareToLPO(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } else {
      AddCalculatedMembers tco = ( AddCalculatedMembers) o;
    

      int _setCmp = _set.compareToLPO(tco._set);
      if(_setCmp != 0) { 
        return _setCmp;
      }
    }
    // Reached only when the child comparison returns 0, so two distinct nodes whose children
    // compare equal cannot be ordered and raise RuntimeException.
    throw new RuntimeException("Unable to compare");
  }

  public int compareTo(Object o) {
    mdxAbstractType ao = (mdxAbstractType) o;
    if(ao == this) {
      return 0;
    }
    // The cached hashes are compared before anything else, so this order follows hash values and
    // not structure; the symbol name and child only break ties between equal hashes.
    if( this.hashCode() != ao.hashCode()) {
      return this.hashCode()<ao.hashCode()?-1:1;
    }
    int symbCmp = symbolName().compareTo(ao.symbolName());
    if(symbCmp != 0) {
      return symbCmp;
    } else {
      AddCalculatedMembers tco = ( AddCalculatedMembers) o;
    

      int _setCmp = _set.compareTo(tco._set);
      if(_setCmp != 0) { 
        return _setCmp;
      }
    }
    // As in compareToLPO, a tie on the child ends in RuntimeException instead of returning 0.
    throw new RuntimeException("Unable to compare");
  }

  public final int hashCode() {
    return this.hashCode;
  }

  public final boolean equivalent(SharedObject obj) {
    // Compares the child by reference, not by equals: two nodes are equivalent only when they hold
    // the very same SetExpression object.
    if (obj instanceof  AddCalculatedMembers) {
       AddCalculatedMembers peer = ( AddCalculatedMembers) obj;
      return _set == peer._set;
    } else {
      return false;
    }
  }

  // Symbol Methods

  public boolean isAddCalculatedMembers() {
    return true;
  }

  // Accessors

  public  SetExpression getset() {
    return _set;
  }
  // Constant Setters

  public  SetExpression setset( SetExpression set_arg) {
     // Leaves this node unchanged and returns make(set_arg), so passing an EmptySet or a
     // StripCalculatedMembers yields the rewritten result and not necessarily an
     // AddCalculatedMembers.
     return  make(set_arg);
  }
                                
  public ATerm toATerm() {
    // Builds an ATerm application whose function symbol is the symbol name, with arity 1 and
    // unquoted, and whose argument is the child converted by its own toATerm.
    return atermFactory.makeAppl(atermFactory.makeAFun(symbolName(), getArity(), false),
                                    new ATerm[] { getset().toATerm() });
  }

  public static SetExpression fromTerm(ATerm trm) {
    // Returns null for a term that is not an application or whose name differs; otherwise it
    // decodes argument 0 as a SetExpression and rebuilds through make, so decoded terms also pass
    // the rewrite rules.
    if(trm instanceof ATermAppl) {
      ATermAppl appl = (ATermAppl) trm;
      if(proto.symbolName().equals(appl.getName())) 
        return  make(
                  SetExpression.fromTerm(appl.getArgument(0)));
    }

    return null;
  }

// ---------- Visitable implementation
  public int getChildCount() {
    return 1;
  }
  public Visitable getChildAt(int index) {
    // Index 0 is the only child, and any other index throws IndexOutOfBoundsException.
    switch(index) {
      case 0: return (Visitable) _set;
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildAt(int index, Visitable v) {
    switch(index) {
      // Casts to SetExpression, so a Visitable of another type throws ClassCastException; the
      // replacement comes from make and may be a different node kind.
      case 0: return  make((SetExpression) v);
      default: throw new IndexOutOfBoundsException();
    }
  }
  public Visitable setChildren(Visitable[] childs) {
    // Accepts exactly one child; an array of any other length throws IndexOutOfBoundsException.
    if(childs.length == 1) {
      return  make((SetExpression) childs[0]);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
  public Visitable[] getChildren() {
    // Builds a new array on each call, so a caller that writes into it does not alter this node.
    Visitable[] res = new Visitable[1];
    res[0] = (Visitable) _set;
    return res;
  }
  protected int hashFunction() { 
    // Mixes the child's hash, two fixed constants and the arity through three rounds of subtract,
    // shift and xor, and returns c; b starts from a constant that differs between this class and
    // AllDimensionMembers.
    int a, b, c;
    a = 0x9e3779b9; //golden ratio
    b = 0xe5aa2f00;
    c = getArity();
    // The child's cached hash is the only per-instance input, so nodes with children of equal hash
    // get equal hashes.
    a+=_set.hashCode();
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
