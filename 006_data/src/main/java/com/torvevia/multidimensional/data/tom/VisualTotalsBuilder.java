/*
 * Provides a single public entry, buildVisualTotals, which wraps one set expression in a
 * VisualTotals node by passing it through tom_make_VisualTotals to VisualTotals.make. Alongside it
 * sit static helper pairs, one pair per sort of the mdx term types plus char, String and int. In
 * each pair, one method tests whether two terms are equal and the other tests whether a value
 * belongs to the sort. Equality is by reference identity for every object sort, by equals for
 * String and by == for the primitives. The helpers keep no state, so they can be called in any
 * order and from any thread.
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
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.VisualTotals;

/** A Builder for the VisualTotals terms */
public class VisualTotalsBuilder {
  
    /**
     * Compares the two chars by code value, so 'a' against 'a' gives true and 'a' against 'A'
     * gives false.
     */
    private static boolean tom_equal_term_char(char arg0, char arg1) {
      return arg0 == arg1;
}
/**
 * A char argument can hold nothing but a char, so membership cannot fail and the method returns
 * true for every input.
 */
private static boolean tom_is_sort_char(char arg) {
      return true;
}
/**
 * Unlike the object sorts, String terms are compared by content. Two separately built strings "x"
 * and "x" are equal here. A null arg0 throws NullPointerException, while a null arg1 only yields
 * false.
 */
private static boolean tom_equal_term_String(String arg0, String arg1) {
      return arg0.equals(arg1);
}
/**
 * Because the parameter is already typed String, the instanceof test only decides between null and
 * non-null. It returns false for null and true otherwise.
 */
private static boolean tom_is_sort_String(String arg) {
      return arg instanceof String;
}
/**
 * Plain numeric comparison: 3 against 3 is true, and 3 against -3 is false.
 */
private static boolean tom_equal_term_int(int arg0, int arg1) {
      return arg0 == arg1;
}
/**
 * As with char, every int value belongs to the int sort, so the answer is always true.
 */
private static boolean tom_is_sort_int(int arg) {
      return true;
}
/**
 * Object sorts compare by reference identity, not by structure. Two separately built SetExpression
 * instances with identical children count as different, and two nulls count as equal. Code that
 * needs structural equality must not rely on this method unless equal terms are known to share one
 * instance.
 */
private static boolean tom_equal_term_SetExpression(Object arg0, Object arg1) {
      return arg0 == arg1;
}
/**
 * instanceof rejects null, so a null set is never of this sort. Any subtype instance passes,
 * including the result of VisualTotals.make, which is returned as a SetExpression.
 */
private static boolean tom_is_sort_SetExpression(Object arg) {
      return arg instanceof SetExpression;
}
/**
 * From here on, each pair repeats the same scheme for its own sort. The equality method compares
 * references, and the sort method is an instanceof check that returns false for null.
 */
private static boolean tom_equal_term_CalculatedItemList(Object arg0, Object arg1) {
      return arg0 == arg1;
}
/**
 * Both parameters are typed Object, so any value can be passed in. Handing a non-list term to this
 * check returns false rather than failing to compile.
 */
private static boolean tom_is_sort_CalculatedItemList(Object arg) {
      return arg instanceof CalculatedItemList;
}
private static boolean tom_equal_term_Levels(Object arg0, Object arg1) {
      return arg0 == arg1;
}
private static boolean tom_is_sort_Levels(Object arg) {
      return arg instanceof Levels;
}
private static boolean tom_equal_term_DescFlag(Object arg0, Object arg1) {
      return arg0 == arg1;
}
private static boolean tom_is_sort_DescFlag(Object arg) {
      return arg instanceof DescFlag;
}
private static boolean tom_equal_term_DimensionPropertyList(Object arg0, Object arg1) {
      return arg0 == arg1;
}
private static boolean tom_is_sort_DimensionPropertyList(Object arg) {
      return arg instanceof DimensionPropertyList;
}
private static boolean tom_equal_term_OrderFlag(Object arg0, Object arg1) {
      return arg0 == arg1;
}
private static boolean tom_is_sort_OrderFlag(Object arg) {
      return arg instanceof OrderFlag;
}
private static boolean tom_equal_term_CellPropertyList(Object arg0, Object arg1) {
      return arg0 == arg1;
}
private static boolean tom_is_sort_CellPropertyList(Object arg) {
      return arg instanceof CellPropertyList;
}
/**
 * ScalarExpression follows the same identity rule. For example, the same scalar term passed twice
 * gives true, while a rebuilt copy gives false.
 */
private static boolean tom_equal_term_ScalarExpression(Object arg0, Object arg1) {
      return arg0 == arg1;
}
private static boolean tom_is_sort_ScalarExpression(Object arg) {
      return arg instanceof ScalarExpression;
}
private static boolean tom_equal_term_TotalsType(Object arg0, Object arg1) {
      return arg0 == arg1;
}
private static boolean tom_is_sort_TotalsType(Object arg) {
      return arg instanceof TotalsType;
}
private static boolean tom_equal_term_Literal(Object arg0, Object arg1) {
      return arg0 == arg1;
}
private static boolean tom_is_sort_Literal(Object arg) {
      return arg instanceof Literal;
}
/**
 * The different indentation from here on does not change behaviour. These pairs work exactly like
 * the ones above.
 */
private static boolean tom_equal_term_ScalarType(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_ScalarType(Object arg) {
        return arg instanceof ScalarType;
    }
private static boolean tom_equal_term_CellProperty(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_CellProperty(Object arg) {
        return arg instanceof CellProperty;
    }
/**
 * A Level and a Levels value are separate sorts. Each is checked only against its own class, so
 * passing a Levels object here gives false unless it is also a Level.
 */
private static boolean tom_equal_term_Level(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_Level(Object arg) {
        return arg instanceof Level;
    }
private static boolean tom_equal_term_CountFlag(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_CountFlag(Object arg) {
        return arg instanceof CountFlag;
    }
private static boolean tom_equal_term_LogicalExpression(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_LogicalExpression(Object arg) {
        return arg instanceof LogicalExpression;
    }
private static boolean tom_equal_term_DimensionList(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_DimensionList(Object arg) {
        return arg instanceof DimensionList;
    }
private static boolean tom_equal_term_RecursiveFlag(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_RecursiveFlag(Object arg) {
        return arg instanceof RecursiveFlag;
    }
private static boolean tom_equal_term_AxisSpecificationList(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_AxisSpecificationList(Object arg) {
        return arg instanceof AxisSpecificationList;
    }
private static boolean tom_equal_term_TypedFlag(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_TypedFlag(Object arg) {
        return arg instanceof TypedFlag;
    }
private static boolean tom_equal_term_DimensionProperty(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_DimensionProperty(Object arg) {
        return arg instanceof DimensionProperty;
    }
private static boolean tom_equal_term_ScalarExpressionList(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_ScalarExpressionList(Object arg) {
        return arg instanceof ScalarExpressionList;
    }
private static boolean tom_equal_term_CalculatedItem(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_CalculatedItem(Object arg) {
        return arg instanceof CalculatedItem;
    }
/**
 * Identity comparison applies even to whole queries. Two MDXQuery objects built from the same text
 * are equal here only if they are the same instance.
 */
private static boolean tom_equal_term_MDXQuery(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_MDXQuery(Object arg) {
        return arg instanceof MDXQuery;
    }
private static boolean tom_equal_term_Emptiness(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_Emptiness(Object arg) {
        return arg instanceof Emptiness;
    }
private static boolean tom_equal_term_AxisSpecification(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_AxisSpecification(Object arg) {
        return arg instanceof AxisSpecification;
    }
private static boolean tom_equal_term_Dimension(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_Dimension(Object arg) {
        return arg instanceof Dimension;
    }
private static boolean tom_equal_term_MemberExpression(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_MemberExpression(Object arg) {
        return arg instanceof MemberExpression;
    }
/**
 * The flag sorts, such as AllFlag, CountFlag, DescFlag, OrderFlag, RecursiveFlag and TypedFlag,
 * are compared by reference like every other object sort. No equals override is consulted.
 */
private static boolean tom_equal_term_AllFlag(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_AllFlag(Object arg) {
        return arg instanceof AllFlag;
    }
private static boolean tom_equal_term_Hierarchy(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_Hierarchy(Object arg) {
        return arg instanceof Hierarchy;
    }
private static boolean tom_equal_term_Cube(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_Cube(Object arg) {
        return arg instanceof Cube;
    }
private static boolean tom_equal_term_SolveOrderExpression(Object arg0, Object arg1) {
        return arg0 == arg1;
    }
private static boolean tom_is_sort_SolveOrderExpression(Object arg) {
        return arg instanceof SolveOrderExpression;
    }
private static boolean tom_equal_term_FormatStringExpression(Object arg0, Object arg1) {
          return arg0 == arg1;
}
private static boolean tom_is_sort_FormatStringExpression(Object arg) {
          return arg instanceof FormatStringExpression;
}
private static boolean tom_equal_term_TupleExpression(Object arg0, Object arg1) {
          return arg0 == arg1;
}
private static boolean tom_is_sort_TupleExpression(Object arg) {
          return arg instanceof TupleExpression;
}
/**
 * HierarchicalOrder is the last sort covered. Its pair, like the rest, rejects null in the sort
 * test and accepts null against null in the equality test.
 */
private static boolean tom_equal_term_HierarchicalOrder(Object arg0, Object arg1) {
          return arg0 == arg1;
}
private static boolean tom_is_sort_HierarchicalOrder(Object arg) {
          return arg instanceof HierarchicalOrder;
}
/**
 * Creates the node through the factory method VisualTotals.make, with t as its only child. The
 * result is typed as SetExpression, so it can be nested wherever a set is expected. How null is
 * handled depends on make.
 */
private static  SetExpression  tom_make_VisualTotals( SetExpression t) {
    return  VisualTotals.make(t) ;
  }

  /**
   * Returns a VisualTotals set expression wrapping s1 by delegating straight to
   * tom_make_VisualTotals. Nothing here changes or checks s1 beforehand.
   */
  public static  SetExpression buildVisualTotals( SetExpression s1 ) {
    return  tom_make_VisualTotals(s1)  ;
  }
  
}
