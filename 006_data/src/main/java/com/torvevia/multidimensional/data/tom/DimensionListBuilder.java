/*
 * Assembles Dimension values into singly linked lists whose cells are ConsDimensionList nodes
 * ending in an EmptyDimensionList. The public builders start from the empty list and grow it only
 * through appendListDimensionList, which copies the left list's cells and reuses the right list as
 * the shared tail, so the code here makes new cells instead of changing existing ones. Each append
 * is guarded by an instanceof check on the list and on its two concrete kinds, and a list that
 * fails these checks is passed back unchanged. List equality is reference identity, and the
 * two-list append relies on it to stop its walk.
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
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.ConsDimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.EmptyDimensionList;

import java.util.List;

/**
 * Holds no state and every method is static; the equalTerm and isSort pairs give one equality test
 * and one runtime type test per type of the query model.
 */
public class DimensionListBuilder
{

  private static boolean equalTermChar(char t1, char t2)
  {
    return t1 == t2;
  }

  private static boolean isSortChar(char t)
  {
    return true;
  }

  /**
   * Throws NullPointerException when t1 is null; a null t2 just gives false.
   */
  private static boolean equalTermString(String t1, String t2)
  {
    return t1.equals(t2);
  }

  /**
   * The parameter is already a String, so only null makes this false.
   */
  private static boolean isSortString(String t)
  {
    return t instanceof String;
  }

  private static boolean equalTermInt(int t1, int t2)
  {
    return t1 == t2;
  }

  private static boolean isSortInt(int t)
  {
    return true;
  }

  private static boolean equalTermSetExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortSetExpression(Object t)
  {
    return t instanceof SetExpression;
  }

  private static boolean equalTermCalculatedItemList(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortCalculatedItemList(Object t)
  {
    return t instanceof CalculatedItemList;
  }

  private static boolean equalTermLevels(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortLevels(Object t)
  {
    return t instanceof Levels;
  }

  private static boolean equalTermDescFlag(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortDescFlag(Object t)
  {
    return t instanceof DescFlag;
  }

  private static boolean equalTermDimensionPropertyList(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortDimensionPropertyList(Object t)
  {
    return t instanceof DimensionPropertyList;
  }

  private static boolean equalTermOrderFlag(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortOrderFlag(Object t)
  {
    return t instanceof OrderFlag;
  }

  private static boolean equalTermCellPropertyList(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortCellPropertyList(Object t)
  {
    return t instanceof CellPropertyList;
  }

  private static boolean equalTermScalarExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortScalarExpression(Object t)
  {
    return t instanceof ScalarExpression;
  }

  private static boolean equalTermTotalsType(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortTotalsType(Object t)
  {
    return t instanceof TotalsType;
  }

  private static boolean equalTermLiteral(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortLiteral(Object t)
  {
    return t instanceof Literal;
  }

  private static boolean equalTermScalarType(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortScalarType(Object t)
  {
    return t instanceof ScalarType;
  }

  private static boolean equalTermCellProperty(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortCellProperty(Object t)
  {
    return t instanceof CellProperty;
  }

  private static boolean equalTermLevel(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortLevel(Object t)
  {
    return t instanceof Level;
  }

  private static boolean equalTermCountFlag(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortCountFlag(Object t)
  {
    return t instanceof CountFlag;
  }

  private static boolean equalTermLogicalExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortLogicalExpression(Object t)
  {
    return t instanceof LogicalExpression;
  }

  /**
   * Reference identity, not structural equality: two separately built lists holding the same
   * dimensions compare unequal, and append(DimensionList, DimensionList) uses this to detect that
   * its walk has come back to the start of list2.
   */
  private static boolean equalTermDimensionList(Object t1, Object t2)
  {
    return t1 == t2;
  }

  /**
   * False for null, which is how the public methods turn a null list into a no-op.
   */
  private static boolean isSortDimensionList(Object t)
  {
    return t instanceof DimensionList;
  }

  private static boolean equalTermRecursiveFlag(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortRecursiveFlag(Object t)
  {
    return t instanceof RecursiveFlag;
  }

  private static boolean equalTermAxisSpecificationList(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortAxisSpecificationList(Object t)
  {
    return t instanceof AxisSpecificationList;
  }

  private static boolean equalTermTypedFlag(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortTypedFlag(Object t)
  {
    return t instanceof TypedFlag;
  }

  private static boolean equalTermDimensionProperty(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortDimensionProperty(Object t)
  {
    return t instanceof DimensionProperty;
  }

  private static boolean equalTermScalarExpressionList(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortScalarExpressionList(Object t)
  {
    return t instanceof ScalarExpressionList;
  }

  private static boolean equalTermCalculatedItem(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortCalculatedItem(Object t)
  {
    return t instanceof CalculatedItem;
  }

  private static boolean equalTermMDXQuery(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortMDXQuery(Object t)
  {
    return t instanceof MDXQuery;
  }

  private static boolean equalTermEmptiness(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortEmptiness(Object t)
  {
    return t instanceof Emptiness;
  }

  private static boolean equalTermAxisSpecification(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortAxisSpecification(Object t)
  {
    return t instanceof AxisSpecification;
  }

  private static boolean equalTermDimension(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortDimension(Object t)
  {
    return t instanceof Dimension;
  }

  private static boolean equalTermMemberExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortMemberExpression(Object t)
  {
    return t instanceof MemberExpression;
  }

  private static boolean equalTermAllFlag(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortAllFlag(Object t)
  {
    return t instanceof AllFlag;
  }

  private static boolean equalTermHierarchy(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortHierarchy(Object t)
  {
    return t instanceof Hierarchy;
  }

  private static boolean equalTermCube(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortCube(Object t)
  {
    return t instanceof Cube;
  }

  private static boolean equalTermSolveOrderExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortSolveOrderExpression(Object t)
  {
    return t instanceof SolveOrderExpression;
  }

  private static boolean equalTermFormatStringExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortFormatStringExpression(Object t)
  {
    return t instanceof FormatStringExpression;
  }

  private static boolean equalTermTupleExpression(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortTupleExpression(Object t)
  {
    return t instanceof TupleExpression;
  }

  private static boolean equalTermHierarchicalOrder(Object t1, Object t2)
  {
    return t1 == t2;
  }

  private static boolean isSortHierarchicalOrder(Object t)
  {
    return t instanceof HierarchicalOrder;
  }

  /**
   * Accepts only the two concrete list kinds; for any other DimensionList subclass the callers
   * skip the append and keep the list they had.
   */
  private static boolean isFunSymDimensionList(DimensionList t)
  {
    return t instanceof ConsDimensionList || t instanceof EmptyDimensionList;
  }


  private static DimensionList emptyListDimensionList()
  {
    return EmptyDimensionList.make();
  }

  private static DimensionList consListDimensionList(Dimension e, DimensionList l)
  {
    return ConsDimensionList.make(e,l);
  }

  private static Dimension getHeadDimensionList(DimensionList l)
  {
    return l.getHeadDimensionList();
  }

  private static DimensionList getTailDimensionList(DimensionList l)
  {
    return l.getTailDimensionList();
  }

  private static boolean isEmptyDimensionList(DimensionList l)
  {
    return l.isEmptyDimensionList();
  }

  /**
   * Rebuilds l1 cell by cell in front of l2, for example l1=[a,b], l2=[c] gives cons(a,
   * append([b],[c])) = cons(a, cons(b,[c])). l2 is reused as it is, and the recursion goes one
   * call deep per cell of l1, so stack use grows with the length of l1.
   */
  private static DimensionList appendListDimensionList(DimensionList l1, DimensionList l2)
  {
    // An empty left side adds no cells, so the right list itself is the result.
    if(l1.isEmptyDimensionList())
    {
      return l2;
    }

    // Nothing to attach, so l1 is returned without copying any cell.
    if(l2.isEmptyDimensionList())
    {
      return l1;
    }

    // Last cell of l1: link its head straight to l2, ending the recursion without a further call
    // on the empty tail.
    if(l1.getTailDimensionList().isEmptyDimensionList())
    {
      return ConsDimensionList.make(l1.getHeadDimensionList(),l2);
    }

    return ConsDimensionList.make(l1.getHeadDimensionList(),appendListDimensionList(l1.getTailDimensionList(),l2));
  }

  private static DimensionList getSliceDimensionList(DimensionList begin, DimensionList end, DimensionList tail)
  {
    if(begin==end)
    {
      return tail;
    }

    if(end==tail && (end.isEmptyDimensionList() || end==emptyListDimensionList()))
    {
      return begin;
    }

    return ConsDimensionList.make(begin.getHeadDimensionList(),getSliceDimensionList(begin.getTailDimensionList(),end,tail));
  }

  public static DimensionList buildEmptyList()
  {
    return emptyListDimensionList();
  }

  /**
   * One cons cell whose tail is a new empty list.
   */
  public static DimensionList buildList(Dimension item)
  {
    return consListDimensionList(item, emptyListDimensionList());
  }

  /**
   * Appends the items in iteration order, e.g. [a,b,c] gives cons(a, cons(b, cons(c, empty))).
   * Each step copies the list built so far and adds one cell, so n items create about n(n+1)/2
   * cells in total. An empty input yields the empty list, and a null input throws from the for
   * loop.
   */
  public static DimensionList buildList(List<Dimension> list)
  {
    DimensionList dimList = buildEmptyList();
    Object candidate;
    DimensionList matched;

    for(Dimension item : list)
    {
      candidate = dimList;
      // If dimList fails these type checks, the item is skipped and dimList carries over to the
      // next item unchanged.
      if(isSortDimensionList(candidate))
      {
        matched = (DimensionList)candidate;
        if(isFunSymDimensionList(matched))
        {
          dimList = appendListDimensionList(matched, consListDimensionList(item, emptyListDimensionList()));
        }
      }
    }

    return dimList;
  }

  /**
   * Returns a new list with item at the end, e.g. [a,b] plus c gives [a,b,c] while [a,b] itself
   * keeps its cells. A null list, or a DimensionList of neither concrete kind, is returned as it
   * came in, so null gives null.
   */
  public static DimensionList append(DimensionList list, Dimension item)
  {
    DimensionList newList = list;
    Object candidate;
    DimensionList matched;

    candidate = list;
    if(isSortDimensionList(candidate))
    {
      matched = (DimensionList)candidate;
      if(isFunSymDimensionList(matched))
      {
        newList = appendListDimensionList(matched, consListDimensionList(item, emptyListDimensionList()));
      }
    }

    return newList;
  }

  /**
   * Adds the elements of list2 to the end of list1 one at a time and in order, by walking list2
   * with end. A null list2, one of neither concrete kind, or an empty list2 each leave list1 as
   * the result.
   */
  public static DimensionList append(DimensionList list1, DimensionList list2)
  {
    DimensionList newList = list1;
    Dimension Head;
    DimensionList Tail, begin, end;
    Object candidate;
    DimensionList subject, matched;

    candidate = list2;
    // All four locals start at list2; begin keeps the start of the walk and serves as its stop
    // marker.
    begin=matched=end=subject=(DimensionList)candidate;
  
    if(isFunSymDimensionList(matched))
    {
      begin=matched;
      end=matched;
      // walk list2 and append each of its elements to newList
      while(true)
      {
        candidate=end;
        // Only a non-empty cell has a head to copy; Head goes onto the end of newList through a
        // fresh one-cell list.
        if(!isEmptyDimensionList(end))
        {
          Head=getHeadDimensionList(end);
          Tail=getTailDimensionList(end);
          candidate=newList;;
          // With a null list1 this check fails on every pass, so the loop still walks all of list2
          // but the method returns null.
          if(isSortDimensionList(candidate))
          {
            subject=(DimensionList)candidate;
            matched=subject;
            if(isFunSymDimensionList(matched))
            {
              newList=appendListDimensionList(matched, consListDimensionList(Head, emptyListDimensionList()));
            }
          }
        }
        // Reaching the empty end resets end to begin, which the identity test below turns into the
        // exit. Trace for list2=[x,y]: pass one appends x and moves end to [y]; pass two appends y
        // and moves end to the empty cell; pass three appends nothing, sets end=begin and breaks.
        if(isEmptyDimensionList(end))
        {
          end=begin;
        }
        else
        {
          end=getTailDimensionList(end);
        }

        // For an empty list2 this fires on the first pass, after nothing was appended, so list1 is
        // returned as it was.
        if(equalTermDimensionList(end,begin))
        {
          break;
        }
      }
    }

    return newList;
  }
}
