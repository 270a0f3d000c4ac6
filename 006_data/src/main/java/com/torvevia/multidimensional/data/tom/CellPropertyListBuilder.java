/*
 * Builds immutable lists of cell properties for the MDX term model. It can make an empty list,
 * make the VOID_CELL_PROPERTIES term, or add one property at the end of a list. The public static
 * methods call private helpers. These helpers wrap the factories ConsCellPropertyList.make and
 * EmptyCellPropertyList.make and the head, tail and emptiness accessors. appendCellProperty first
 * checks that its input is a cons or empty list, then rebuilds it through the recursive append
 * helper. All members are static and hold no shared state, so calls need no particular order.
 */
package com.torvevia.multidimensional.data.tom;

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
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.ConsCellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.EmptyCellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.VOID_CELL_PROPERTIES;

/**
 * Holds only static helpers; the private constructor below stops anyone from creating an instance.
 */
public class CellPropertyListBuilder {

  /**
   * Primitive sorts compare by value with ==; every value of a primitive type belongs to its sort,
   * which is why the matching tom_is_sort helpers return true unconditionally.
   */
  private static  boolean tom_equal_term_char(char t1, char t2) {return t1 == t2;}
  private static  boolean tom_is_sort_char(char t) {return true;}
  /**
   * Compares by String.equals, so t1 must not be null or the call throws NullPointerException.
   */
  private static  boolean tom_equal_term_String(String t1, String t2) {return t1.equals(t2);}
  /**
   * Returns false for null, because instanceof is false for null.
   */
  private static  boolean tom_is_sort_String(String t) {return  t instanceof String ;}
  private static  boolean tom_equal_term_int(int t1, int t2) {return t1 == t2;}
  private static  boolean tom_is_sort_int(int t) {return true;}
  /**
   * Every object-sort equality helper from here on compares by reference (==), not by equals. Two
   * separately built terms with the same content count as equal only when they are the same
   * instance.
   */
  private static  boolean tom_equal_term_SetExpression(Object t1, Object t2) {return t1 == t2;}
  /**
   * Each tom_is_sort helper for an object sort is a plain instanceof test, so a null argument
   * always fails it.
   */
  private static  boolean tom_is_sort_SetExpression(Object t) {return  t instanceof SetExpression ;}
  private static  boolean tom_equal_term_CalculatedItemList(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_CalculatedItemList(Object t) {return  t instanceof CalculatedItemList ;}
  private static  boolean tom_equal_term_Levels(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_Levels(Object t) {return  t instanceof Levels ;}
  private static  boolean tom_equal_term_DescFlag(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_DescFlag(Object t) {return  t instanceof DescFlag ;}
  private static  boolean tom_equal_term_DimensionPropertyList(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_DimensionPropertyList(Object t) {return  t instanceof DimensionPropertyList ;}
  private static  boolean tom_equal_term_OrderFlag(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_OrderFlag(Object t) {return  t instanceof OrderFlag ;}
  private static  boolean tom_equal_term_CellPropertyList(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_CellPropertyList(Object t) {return  t instanceof CellPropertyList ;}
  private static  boolean tom_equal_term_ScalarExpression(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_ScalarExpression(Object t) {return  t instanceof ScalarExpression ;}
  private static  boolean tom_equal_term_TotalsType(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_TotalsType(Object t) {return  t instanceof TotalsType ;}
  private static  boolean tom_equal_term_Literal(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_Literal(Object t) {return  t instanceof Literal ;}
  private static  boolean tom_equal_term_ScalarType(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_ScalarType(Object t) {return  t instanceof ScalarType ;}
  private static  boolean tom_equal_term_CellProperty(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_CellProperty(Object t) {return  t instanceof CellProperty ;}
  private static  boolean tom_equal_term_Level(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_Level(Object t) {return  t instanceof Level ;}
  private static  boolean tom_equal_term_CountFlag(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_CountFlag(Object t) {return  t instanceof CountFlag ;}
  private static  boolean tom_equal_term_LogicalExpression(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_LogicalExpression(Object t) {return  t instanceof LogicalExpression ;}
  private static  boolean tom_equal_term_DimensionList(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_DimensionList(Object t) {return  t instanceof DimensionList ;}
  private static  boolean tom_equal_term_RecursiveFlag(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_RecursiveFlag(Object t) {return  t instanceof RecursiveFlag ;}
  private static  boolean tom_equal_term_AxisSpecificationList(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_AxisSpecificationList(Object t) {return  t instanceof AxisSpecificationList ;}
  private static  boolean tom_equal_term_TypedFlag(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_TypedFlag(Object t) {return  t instanceof TypedFlag ;}
  private static  boolean tom_equal_term_DimensionProperty(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_DimensionProperty(Object t) {return  t instanceof DimensionProperty ;}
  private static  boolean tom_equal_term_ScalarExpressionList(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_ScalarExpressionList(Object t) {return  t instanceof ScalarExpressionList ;}
  private static  boolean tom_equal_term_CalculatedItem(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_CalculatedItem(Object t) {return  t instanceof CalculatedItem ;}
  private static  boolean tom_equal_term_MDXQuery(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_MDXQuery(Object t) {return  t instanceof MDXQuery ;}
  private static  boolean tom_equal_term_Emptiness(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_Emptiness(Object t) {return  t instanceof Emptiness ;}
  private static  boolean tom_equal_term_AxisSpecification(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_AxisSpecification(Object t) {return  t instanceof AxisSpecification ;}
  private static  boolean tom_equal_term_Dimension(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_Dimension(Object t) {return  t instanceof Dimension ;}
  private static  boolean tom_equal_term_MemberExpression(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_MemberExpression(Object t) {return  t instanceof MemberExpression ;}
  private static  boolean tom_equal_term_AllFlag(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_AllFlag(Object t) {return  t instanceof AllFlag ;}
  private static  boolean tom_equal_term_Hierarchy(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_Hierarchy(Object t) {return  t instanceof Hierarchy ;}
  private static  boolean tom_equal_term_Cube(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_Cube(Object t) {return  t instanceof Cube ;}
  private static  boolean tom_equal_term_SolveOrderExpression(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_SolveOrderExpression(Object t) {return  t instanceof SolveOrderExpression ;}
  private static  boolean tom_equal_term_FormatStringExpression(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_FormatStringExpression(Object t) {return  t instanceof FormatStringExpression ;}
  private static  boolean tom_equal_term_TupleExpression(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_TupleExpression(Object t) {return  t instanceof TupleExpression ;}
  private static  boolean tom_equal_term_HierarchicalOrder(Object t1, Object t2) {return t1 == t2;}
  private static  boolean tom_is_sort_HierarchicalOrder(Object t) {return  t instanceof HierarchicalOrder ;}

  /**
   * Delegates to VOID_CELL_PROPERTIES.make(), giving a term that is separate from the empty list
   * built by tom_empty_list_CellPropertyList.
   */
  private static  CellPropertyList tom_make_VOID_CELL_PROPERTIES() {return  VOID_CELL_PROPERTIES.make() ;}

  /**
   * True only for the cons and empty list constructors. appendCellProperty uses this test to
   * decide whether it can rebuild a value as a list or must hand it back untouched.
   */
  private static  boolean tom_is_fun_sym_CellPropertyList( CellPropertyList t) {
    return t instanceof ConsCellPropertyList || t instanceof EmptyCellPropertyList;
  }
  private static  CellPropertyList tom_empty_list_CellPropertyList() {
    return EmptyCellPropertyList.make();
  }
  /**
   * Prepends e to l without copying l, so the new cell shares l as its tail.
   */
  private static  CellPropertyList tom_cons_list_CellPropertyList( CellProperty e,  CellPropertyList l) {
    return ConsCellPropertyList.make(e,l);
  }
  private static  CellProperty tom_get_head_CellPropertyList_CellPropertyList( CellPropertyList l) {
    return l.getHeadCellPropertyList();
  }
  private static  CellPropertyList tom_get_tail_CellPropertyList_CellPropertyList( CellPropertyList l) {
    return l.getTailCellPropertyList();
  }
  private static  boolean tom_is_empty_CellPropertyList_CellPropertyList( CellPropertyList l) {
    return l.isEmptyCellPropertyList();
  }

  /**
   * Copies each cons cell of l1 and reuses l2 unchanged as the shared tail, so neither input is
   * modified. Recursion depth equals the length of l1. Example: l1=[a,b], l2=[c]. Neither list is
   * empty and l1's tail [b] is not empty, so the fourth branch makes Cons(a, append([b],[c])). The
   * inner call hits the third branch and gives Cons(b,[c]), so the result is [a,b,c].
   */
  private static  CellPropertyList tom_append_list_CellPropertyList( CellPropertyList l1,  CellPropertyList  l2) {
    // An empty l1 means the result is exactly l2, with no allocation.
    if(l1.isEmptyCellPropertyList()) {
      return l2;
    } else if(l2.isEmptyCellPropertyList()) {
      return l1;
    } else if(l1.getTailCellPropertyList().isEmptyCellPropertyList()) {
      return ConsCellPropertyList.make(l1.getHeadCellPropertyList(),l2);
    } else {
      return ConsCellPropertyList.make(l1.getHeadCellPropertyList(),tom_append_list_CellPropertyList(l1.getTailCellPropertyList(),l2));
    }
  }
  
  /**
   * Returns the cells from begin up to, but not including, end, followed by tail. end is matched
   * by identity (==), so it must be one of the tail cells reached from begin. Example:
   * begin=[a,b,c], end is the cell [c], tail=X. The third branch builds Cons(a,
   * slice([b,c],[c],X)), then Cons(b, slice([c],[c],X)). The first branch then returns X, giving
   * a, b, then X.
   */
  private static  CellPropertyList tom_get_slice_CellPropertyList( CellPropertyList  begin,  CellPropertyList  end, CellPropertyList  tail) {
    if(begin==end) {
      return tail;
    } else if(end==tail && (end.isEmptyCellPropertyList() || end==tom_empty_list_CellPropertyList())) {
      return begin;
    } else {
      return ConsCellPropertyList.make(begin.getHeadCellPropertyList(),tom_get_slice_CellPropertyList(begin.getTailCellPropertyList(),end,tail));
    }
  }
  
  


   private CellPropertyListBuilder() {
  }
  /**
   * Returns the list from EmptyCellPropertyList.make(), which appendCellProperty accepts and
   * extends.
   */
  public static CellPropertyList buildEmptyCellPropertyList() {
    return tom_empty_list_CellPropertyList();
  }

  /**
   * Gives the VOID_CELL_PROPERTIES term, which is separate from the empty list returned by
   * buildEmptyCellPropertyList.
   */
  public static CellPropertyList buildVoidCellPropertyList() {
    return tom_make_VOID_CELL_PROPERTIES();
  }

  /* Appends the property at the end of a cons/empty list; any other list is returned unchanged. */
  public static CellPropertyList appendCellProperty(CellPropertyList list, CellProperty property) {
    // The result starts out as the input reference, so an input that fails either check below
    // comes back as the same object.
    CellPropertyList newList = list;
    Object tomMatch18_1= list;
    // A null list fails this instanceof test, so appendCellProperty(null, p) returns null.
    if (tom_is_sort_CellPropertyList(tomMatch18_1)) {
      CellPropertyList tomMatch18_subject= (CellPropertyList)tomMatch18_1;
      // Only cons and empty lists are rebuilt. Any other CellPropertyList subtype skips the
      // append.
      if (tom_is_fun_sym_CellPropertyList(tomMatch18_subject)) {
        // Wraps property in a one-element list and appends it, so the new list ends with that
        // property and the caller's list is left untouched. Example: list=[p1], property=p2. The
        // append's third branch gives Cons(p1,[p2]). For an empty list the first branch returns
        // the one-element list [p2] directly.
        newList = tom_append_list_CellPropertyList(tomMatch18_subject, tom_cons_list_CellPropertyList(
                    property, tom_empty_list_CellPropertyList()));
      }
    }
    // Returns either the rebuilt list or the unchanged input.
    return newList;
  }

}
