/*
 * Prints MDX scalar expressions for IBM targets, and differs from the inherited MDXPrinter only in
 * how a member caption is rendered: as the member's own printed text followed by ".Caption".
 * Callers reach the one shared instance through getInstance. The overriding print first checks
 * that the argument is a ScalarExpression and then whether it is a MemberCaption, using the small
 * static predicates. Every other input is delegated unchanged to the superclass printer. The
 * remaining static helpers pair an equality test with a type-membership test for each AST node
 * type, and hold no state.
 */
package com.torvevia.multidimensional.data.tom.printers;

import com.torvevia.multidimensional.data.tom.MDXPrinter;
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
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MemberCaption;

/**
 * 
 * MDXPrinter specialized for IBM
 * 
 */
public class IbmMdxPrinter extends MDXPrinter
{
  /**
   * Private so that getInstance is the only way to obtain a printer; the class declares no
   * instance fields, so one shared object serves every caller.
   */
  private IbmMdxPrinter()
  {
  }

  /**
   * Holder class that is not initialized until getInstance first touches it, so the printer is
   * built lazily. JVM class-initialization rules ensure it is built exactly once without explicit
   * locking.
   */
  private static class Singleton
  {
    private static final IbmMdxPrinter instance = new IbmMdxPrinter();
  }

  /**
   * Returns the same object on every call, so code may compare printers by reference or cache the
   * result.
   */
  public static IbmMdxPrinter getInstance()
  {
    return Singleton.instance;
  }

  /**
   * Primitive chars compare by value, so equal code units are equal terms.
   */
  private static boolean equalTermChar(char arg0, char arg1)
  {
    return arg0 == arg1;
  }

  /**
   * Any char value belongs to this sort, so the check holds for every argument.
   */
  private static boolean isSortChar(char t)
  {
    return true;
  }

  /**
   * Compares string contents rather than references, so two separately built strings with the same
   * characters are equal; a null first argument throws NullPointerException.
   */
  private static boolean equalTermString(String arg0, String arg1)
  {
    return arg0.equals(arg1);
  }

  /**
   * The parameter is already typed as String, so this is false only when t is null.
   */
  private static boolean isSortString(String t)
  {
    return t instanceof String;
  }

  private static boolean equalTermInt(int arg0, int arg1)
  {
    return arg0 == arg1;
  }

  /**
   * Every int belongs to this sort, so the result is true for any argument.
   */
  private static boolean isSortInt(int t)
  {
    return true;
  }

  /**
   * The object-sort equality helpers compare references with ==, so two structurally identical
   * trees built separately are not equal terms, while the same node passed twice is.
   */
  private static boolean equalTermSetExpression(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  /**
   * The object-sort membership helpers are instanceof tests: null gives false, and any subclass
   * instance gives true.
   */
  private static boolean isSortSetExpression(Object t)
  {
    return t instanceof SetExpression;
  }

  private static boolean equalTermCalculatedItemList(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortCalculatedItemList(Object t)
  {
    return t instanceof CalculatedItemList;
  }

  private static boolean equalTermLevels(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortLevels(Object t)
  {
    return t instanceof Levels;
  }

  private static boolean equalTermDescFlag(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortDescFlag(Object t)
  {
    return t instanceof DescFlag;
  }

  private static boolean equalTermDimensionPropertyList(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortDimensionPropertyList(Object t)
  {
    return t instanceof DimensionPropertyList;
  }

  private static boolean equalTermOrderFlag(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortOrderFlag(Object t)
  {
    return t instanceof OrderFlag;
  }

  private static boolean equalTermCellPropertyList(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortCellPropertyList(Object t)
  {
    return t instanceof CellPropertyList;
  }

  private static boolean equalTermScalarExpression(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortScalarExpression(Object t)
  {
    // This check decides whether the overriding print below takes its specialised path or goes
    // straight to the superclass.
    return t instanceof ScalarExpression;
  }

  private static boolean equalTermTotalsType(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortTotalsType(Object t)
  {
    return t instanceof TotalsType;
  }

  private static boolean equalTermLiteral(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortLiteral(Object t)
  {
    return t instanceof Literal;
  }

  private static boolean equalTermScalarType(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortScalarType(Object t)
  {
    return t instanceof ScalarType;
  }

  private static boolean equalTermCellProperty(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortCellProperty(Object t)
  {
    return t instanceof CellProperty;
  }

  private static boolean equalTermLevel(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortLevel(Object t)
  {
    return t instanceof Level;
  }

  private static boolean equalTermCountFlag(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortCountFlag(Object t)
  {
    return t instanceof CountFlag;
  }

  private static boolean equalTermLogicalExpression(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortLogicalExpression(Object t)
  {
    return t instanceof LogicalExpression;
  }

  private static boolean equalTermDimensionList(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortDimensionList(Object t)
  {
    return t instanceof DimensionList;
  }

  private static boolean equalTermRecursiveFlag(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortRecursiveFlag(Object t)
  {
    return t instanceof RecursiveFlag;
  }

  private static boolean equalTermAxisSpecificationList(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortAxisSpecificationList(Object t)
  {
    return t instanceof AxisSpecificationList;
  }

  private static boolean equalTermTypedFlag(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortTypedFlag(Object t)
  {
    return t instanceof TypedFlag;
  }

  private static boolean equalTermDimensionProperty(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortDimensionProperty(Object t)
  {
    return t instanceof DimensionProperty;
  }

  private static boolean equalTermScalarExpressionList(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortScalarExpressionList(Object t)
  {
    return t instanceof ScalarExpressionList;
  }

  private static boolean equalTermCalculatedItem(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortCalculatedItem(Object t)
  {
    return t instanceof CalculatedItem;
  }

  /**
   * A whole query is also compared by identity, not by its printed text.
   */
  private static boolean equalTermMDXQuery(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortMDXQuery(Object t)
  {
    return t instanceof MDXQuery;
  }

  private static boolean equalTermEmptiness(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortEmptiness(Object t)
  {
    return t instanceof Emptiness;
  }

  private static boolean equalTermAxisSpecification(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortAxisSpecification(Object t)
  {
    return t instanceof AxisSpecification;
  }

  private static boolean equalTermDimension(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortDimension(Object t)
  {
    return t instanceof Dimension;
  }

  private static boolean equalTermMemberExpression(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortMemberExpression(Object t)
  {
    return t instanceof MemberExpression;
  }

  private static boolean equalTermAllFlag(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortAllFlag(Object t)
  {
    return t instanceof AllFlag;
  }

  private static boolean equalTermHierarchy(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortHierarchy(Object t)
  {
    return t instanceof Hierarchy;
  }

  private static boolean equalTermCube(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortCube(Object t)
  {
    return t instanceof Cube;
  }

  private static boolean equalTermSolveOrderExpression(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortSolveOrderExpression(Object t)
  {
    return t instanceof SolveOrderExpression;
  }

  private static boolean equalTermFormatStringExpression(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortFormatStringExpression(Object t)
  {
    return t instanceof FormatStringExpression;
  }

  private static boolean equalTermTupleExpression(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortTupleExpression(Object t)
  {
    return t instanceof TupleExpression;
  }

  private static boolean equalTermHierarchicalOrder(Object arg0, Object arg1)
  {
    return arg0 == arg1;
  }

  private static boolean isSortHierarchicalOrder(Object t)
  {
    return t instanceof HierarchicalOrder;
  }

  /**
   * Reads the member slot through the ScalarExpression accessor; only call it after
   * isFunSymMemberCaption has confirmed the node is a caption, because the print override relies
   * on that ordering.
   */
  private static MemberExpression getSlotMemberCaptionMemberExpression(ScalarExpression t)
  {
    return t.getmemberExpression();
  }

  /**
   * True only for MemberCaption nodes, including subclasses; null gives false.
   */
  private static boolean isFunSymMemberCaption(ScalarExpression t)
  {
    return t instanceof MemberCaption;
  }

  // A member caption is printed as "<member>.Caption"; everything else goes to the generic printer
  @Override
  public String print(ScalarExpression source)
  {
    // Widened to Object so that the generic isSort membership helper can be applied to it.
    Object t = source;

    // A null source fails this instanceof test and goes straight to the superclass branch, so no
    // cast or accessor runs on null.
    if(isSortScalarExpression(t))
    {
        ScalarExpression scalarExpression = (ScalarExpression) t;

        // A second alias of the same node, named after the pattern variable that the following
        // caption check and slot accessor read.
        ScalarExpression t0 = scalarExpression;

        // Only the caption case is specialised here; every other kind of scalar expression keeps
        // the inherited rendering.
        if((isFunSymMemberCaption(t0)))
        {
            // Safe to read here because the preceding check proved the node is a MemberCaption, so
            // this slot is what the caption wraps.
            MemberExpression memberExpression = getSlotMemberCaptionMemberExpression(t0);

            // The member is printed by this printer's own print overload for member expressions,
            // and the suffix is appended. For example, if that overload yields [Time].[Q1], the
            // result is [Time].[Q1].Caption.
            return this.print(memberExpression) + ".Caption";
        }
        else
        {
          // Passes the original source rather than the alias; both refer to the same object, so
          // the superclass sees exactly what the caller supplied.
          return super.print(source);
        }
    }
    else
    {
        // Reached only when the argument is not a ScalarExpression instance, which for this
        // statically typed parameter means null, so whatever the superclass does with null decides
        // the result.
        return super.print(source);
    }
  }
}
