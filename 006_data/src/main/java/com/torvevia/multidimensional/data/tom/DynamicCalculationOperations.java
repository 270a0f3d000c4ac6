/*
 * Builds MDX set and tuple expressions from a tuple of members. It can replace the last member by
 * its parent, or pair all but the last member with the last member's hierarchy members, siblings
 * or level members. Tuples and enumerated sets are cons lists (ConsTuple/EmptyTuple and
 * ConsEnumeratedSet/EmptyEnumeratedSet); the private helpers build, split, append and slice them
 * and compare nodes by reference. Each public method walks the tuple with a cursor, uses
 * sliceTuple to rebuild the members before the cursor, and returns once the cursor reaches the
 * last or last-but-one member. Shapes that match nothing give null.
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
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.MemberHierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.level.MemberLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Parent;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllHierarchyMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.ConsEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Crossjoin;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptyEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Siblings;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.ConsTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;

/**
 * Holds no fields and only static members, so every call works on its arguments alone and shares
 * no state with other calls.
 */
public class DynamicCalculationOperations
{
  private static boolean equalChar(char arg1, char arg2)
  { return (arg1 == arg2); }
  
  private static boolean isChar(char arg1)
  { return true; }
  
  /**
   * Throws NullPointerException when arg1 is null, because equals is called on it.
   */
  private static boolean equalString(String arg1, String arg2)
  { return arg1.equals(arg2); }
  
  /**
   * A null String is not an instance of String, so this returns false for null.
   */
  private static boolean isString(String arg1)
  { return arg1 instanceof String; }
  
  private static boolean equalInt(int arg1, int arg2)
  { return (arg1 == arg2); }
  
  private static boolean isInt(int arg1)
  { return true; }
  
  /**
   * Like every other equal* helper for object types here, this compares by reference, not by
   * structure: two separately built but identical expressions are unequal. The tuple walks below
   * depend on this identity test to notice when the cursor wraps back to the head node.
   */
  private static boolean equalSetExpression(Object t1, Object t2)
  { return (t1 == t2); }
  
  /**
   * Like the other is* helpers for object types, this is a plain instanceof test and so is false
   * for null.
   */
  private static boolean isSetExpression(Object arg1)
  { return arg1 instanceof SetExpression; }
  
  private static boolean equalCalculatedItemList(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isCalculatedItemList(Object arg1)
  { return arg1 instanceof CalculatedItemList; }
  
  private static boolean equalLevels(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isLevels(Object arg1)
  { return arg1 instanceof Levels; }
  
  private static boolean equalDescFlag(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isDescFlag(Object arg1)
  { return arg1 instanceof DescFlag; }
  
  private static boolean equalDimensionPropertyList(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isDimensionPropertyList(Object arg1)
  { return arg1 instanceof DimensionPropertyList; }
  
  private static boolean equalOrderFlag(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isOrderFlag(Object arg1)
  { return arg1 instanceof OrderFlag; }
  
  private static boolean equalCellPropertyList(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isCellPropertyList(Object arg1)
  { return arg1 instanceof CellPropertyList; }
  
  private static boolean equalScalarExpression(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isScalarExpression(Object arg1)
  { return arg1 instanceof ScalarExpression; }
  
  private static boolean equalTotalsType(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isTotalsType(Object arg1)
  { return arg1 instanceof TotalsType; }
  
  private static boolean equalLiteral(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isLiteral(Object arg1)
  { return arg1 instanceof Literal; }
  
  private static boolean equalScalarType(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isScalarType(Object arg1)
  { return arg1 instanceof ScalarType; }
  
  private static boolean equalCellProperty(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isCellProperty(Object arg1)
  { return arg1 instanceof CellProperty; }
  
  private static boolean equalLevel(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isLevel(Object arg1)
  { return arg1 instanceof Level; }
  
  private static boolean equalCountFlag(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isCountFlag(Object arg1)
  { return arg1 instanceof CountFlag; }
  
  private static boolean equalLogicalExpression(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isLogicalExpression(Object arg1)
  { return arg1 instanceof LogicalExpression; }
  
  private static boolean equalDimensionList(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isDimensionList(Object arg1)
  { return arg1 instanceof DimensionList; }
  
  private static boolean equalRecursiveFlag(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isRecursiveFlag(Object arg1)
  { return arg1 instanceof RecursiveFlag; }
  
  private static boolean equalAxisSpecificationList(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isAxisSpecificationList(Object arg1)
  { return arg1 instanceof AxisSpecificationList; }
  
  private static boolean equalTypedFlag(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isTypedFlag(Object arg1)
  { return arg1 instanceof TypedFlag; }
  
  private static boolean equalDimensionProperty(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isDimensionProperty(Object arg1)
  { return arg1 instanceof DimensionProperty; }
  
  private static boolean equalScalarExpressionList(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isScalarExpressionList(Object arg1)
  { return arg1 instanceof ScalarExpressionList; }
  
  private static boolean equalCalculatedItem(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isCalculatedItem(Object arg1)
  { return arg1 instanceof CalculatedItem; }
  
  private static boolean equalMDXQuery(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isMDXQuery(Object arg1)
  { return arg1 instanceof MDXQuery; }
  
  private static boolean equalEmptiness(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isEmptiness(Object arg1)
  { return arg1 instanceof Emptiness; }
  
  private static boolean equalAxisSpecification(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isAxisSpecification(Object arg1)
  { return arg1 instanceof AxisSpecification; }
  
  private static boolean equalDimension(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isDimension(Object arg1)
  { return arg1 instanceof Dimension; }
  
  private static boolean equalMemberExpression(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isMemberExpression(Object arg1)
  { return arg1 instanceof MemberExpression; }
  
  private static boolean equalAllFlag(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isAllFlag(Object arg1)
  { return arg1 instanceof AllFlag; }
  
  private static boolean equalHierarchy(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isHierarchy(Object arg1)
  { return arg1 instanceof Hierarchy; }
  
  private static boolean equalCube(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isCube(Object arg1)
  { return arg1 instanceof Cube; }
  
  private static boolean equalSolveOrderExpression(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isSolveOrderExpression(Object arg1)
  { return arg1 instanceof SolveOrderExpression; }
  
  private static boolean equalFormatStringExpression(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isFormatStringExpression(Object arg1)
  { return arg1 instanceof FormatStringExpression; }
  
  private static boolean equalTupleExpression(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isTupleExpression(Object arg1)
  { return arg1 instanceof TupleExpression; }
  
  private static boolean equalHierarchicalOrder(Object t1, Object t2)
  { return (t1 == t2); }
  
  private static boolean isHierarchicalOrder(Object arg1)
  { return arg1 instanceof HierarchicalOrder; }
  
  /**
   * This and the following make* helpers only forward to the static make factory of the named
   * expression class, so callers here depend on the mdx.types classes alone.
   */
  private static SetExpression makeAllMembers(Level arg1)
  { return AllMembers.make(arg1); }
  
  private static SetExpression makeAllHierarchyMembers(Hierarchy arg1)
  { return AllHierarchyMembers.make(arg1); }
  
  private static SetExpression makeCrossjoin(SetExpression arg1, SetExpression arg2)
  { return Crossjoin.make(arg1, arg2); }
  
  private static SetExpression makeSiblings(MemberExpression arg1)
  { return Siblings.make(arg1); }
  
  private static Level makeMemberLevel(MemberExpression arg1)
  { return MemberLevel.make(arg1); }
  
  private static MemberExpression makeParent(MemberExpression arg1)
  { return Parent.make(arg1); }
  
  private static Hierarchy makeMemberHierarchy(MemberExpression arg1)
  { return MemberHierarchy.make(arg1); }
  
  /**
   * True only for the two list node classes; any other SetExpression kind, such as a Crossjoin or
   * AllMembers node, is not treated as an enumerated list.
   */
  private static boolean isEnumeratedSetCons(SetExpression arg1)
  { return  (( (arg1 instanceof ConsEnumeratedSet) ) || ( (arg1 instanceof EmptyEnumeratedSet) )); }
  
  private static SetExpression emptyEnumeratedSet()
  { return EmptyEnumeratedSet.make(); }
  
  private static SetExpression consEnumeratedSet(TupleExpression arg1, SetExpression arg2)
  { return ConsEnumeratedSet.make(arg1, arg2); }
  
  /**
   * Delegates to the SetExpression itself; what it returns for a set that is not a list node is
   * decided by that class.
   */
  private static TupleExpression headEnumeratedSet(SetExpression arg1)
  { return arg1.getHeadEnumeratedSet(); }
  
  private static SetExpression tailEnumeratedSet(SetExpression arg1)
  { return arg1.getTailEnumeratedSet(); }
  
  private static boolean isEmptyEnumeratedSet(SetExpression arg1)
  { return arg1.isEmptyEnumeratedSet(); }
  
  /**
   * Copies each node of arg1 and hangs arg2, unchanged, off the last copy, so the result shares
   * arg2's nodes but not arg1's. Example: appending {t3} to {t1, t2} gives Cons(t1, Cons(t2,
   * {t3})). An empty argument returns the other one as is, without copying.
   */
  private static SetExpression appendEnumeratedSet(SetExpression arg1, SetExpression arg2)
  { if (arg1.isEmptyEnumeratedSet()) return arg2;
    if (arg2.isEmptyEnumeratedSet()) return arg1;
    // When arg1 has one element, arg2 is attached directly; the recursive branch would reach the
    // same result one call later.
    if (arg1.getTailEnumeratedSet().isEmptyEnumeratedSet())
    { return ConsEnumeratedSet.make(arg1.getHeadEnumeratedSet(), arg2); }
    else
    { return ConsEnumeratedSet.make(arg1.getHeadEnumeratedSet(), appendEnumeratedSet(arg1.getTailEnumeratedSet(), arg2)); }
  }
  
  /**
   * Copies the elements of arg1 that come before the node arg2 and ends the copy with arg3. The
   * cut point is found by reference, so arg2 must be a node reached from arg1 by tail steps.
   * Example: with arg1 = {t1, t2, t3} and arg2 its node {t3}, the result is Cons(t1, Cons(t2,
   * arg3)).
   */
  private static SetExpression sliceEnumeratedSet(SetExpression arg1, SetExpression arg2, SetExpression arg3)
  { if (arg1 == arg2) return arg3;
    // When the cut point and the replacement are the same empty list object, arg1 is returned
    // unchanged and nothing is copied.
    if (arg2 == arg3) if (arg2.isEmptyEnumeratedSet() || (arg2 == emptyEnumeratedSet())) return arg1;
    return ConsEnumeratedSet.make(arg1.getHeadEnumeratedSet(), sliceEnumeratedSet(arg1.getTailEnumeratedSet(), arg2, arg3));
  }
  
  private static boolean isTupleCons(TupleExpression arg1)
  { return  (( (arg1 instanceof ConsTuple) ) || ( (arg1 instanceof EmptyTuple) )); }
  
  private static TupleExpression emptyTuple()
  { return EmptyTuple.make(); }
  
  private static TupleExpression consTuple(MemberExpression arg1, TupleExpression arg2)
  { return ConsTuple.make(arg1, arg2); }
  
  private static MemberExpression headTuple(TupleExpression arg1)
  { return arg1.getHeadTuple(); }
  
  private static TupleExpression tailTuple(TupleExpression arg1)
  { return arg1.getTailTuple(); }
  
  private static boolean isEmptyTuple(TupleExpression arg1)
  { return arg1.isEmptyTuple(); }
  
  /**
   * Same scheme as appendEnumeratedSet, for member tuples: arg1's nodes are rebuilt and arg2
   * becomes the shared tail. Example: (A) appended with (B, C) gives Cons(A, (B, C)).
   */
  private static TupleExpression appendTuple(TupleExpression arg1, TupleExpression arg2)
  { if (arg1.isEmptyTuple()) return arg2;
    if (arg2.isEmptyTuple()) return arg1;
    if (arg1.getTailTuple().isEmptyTuple())
    { return ConsTuple.make(arg1.getHeadTuple(), arg2); }
    else
    { return ConsTuple.make(arg1.getHeadTuple(), appendTuple(arg1.getTailTuple(), arg2)); }
  }
  
  /**
   * Rebuilds the members of arg1 that come before the node arg2 (found by identity) and ends them
   * with arg3. The walks below pass emptyTuple() as arg3, which yields just the prefix. Example:
   * for (A, B, C) cut at its node (C), the result is (A, B).
   */
  private static TupleExpression sliceTuple(TupleExpression arg1, TupleExpression arg2, TupleExpression arg3)
  { if (arg1 == arg2) return arg3;
    if (arg2 == arg3) if (arg2.isEmptyTuple() || (arg2 == emptyTuple())) return arg1;
    return ConsTuple.make(arg1.getHeadTuple(), sliceTuple(arg1.getTailTuple(), arg2, arg3));
  }
  
/* Replaces the last member of the tuple by its parent; null if the tuple is not a list tuple or is empty. */
public static TupleExpression makeInnerDimItsParent(TupleExpression tupleExpr)
{
  { 
    // Copying the argument to an Object and testing it with instanceof rejects a null tuple, which
    // then falls through to return null.
    Object subject; 
    subject = tupleExpr;
    if(isTupleExpression(subject))
    { TupleExpression tuple;
      TupleExpression tupleExpression80;
      tupleExpression80 = (TupleExpression)subject;
      tuple = tupleExpression80;
      { 
        // Only tuples built from ConsTuple and EmptyTuple nodes are walked; any other
        // TupleExpression kind gives null.
        if(isTupleCons(tuple))
        {
          TupleExpression tup;
          tup = tuple;
          TupleExpression tailTuplePlusOne;
          // tailTuplePlusOne is the cursor. It starts at the head node and moves one tail step per
          // pass, while tup keeps the head so sliceTuple can rebuild the members before the
          // cursor.
          tailTuplePlusOne = tuple;
          // walks the tuple until the remaining part holds only the last member
          do
          { TupleExpression rest;
            // rest holds the members in front of the cursor. At the head it is empty, because
            // sliceTuple returns its third argument when the cursor is the first argument itself.
            rest = sliceTuple(tup, tailTuplePlusOne, emptyTuple());
            TupleExpression tail;
            tail = tailTuplePlusOne;
            // The cursor is empty only for an empty tuple; in that case nothing is matched on this
            // pass.
            if(isEmptyTuple(tail)){}
            else{ MemberExpression mem1;
            mem1 = headTuple(tail);
            TupleExpression tail2;
            tail2 = tailTuple(tail);
            // An empty tail2 means the cursor sits on the last member. Example: (A, B, C) reaches
            // this point with rest = (A, B) and mem1 = C, and returns (A, B, Parent(C)). For a
            // single member (A), rest is empty, so appendTuple returns (Parent(A)) as it is.
            if(isEmptyTuple(tail2))
            { return appendTuple(rest,consTuple(makeParent(mem1),emptyTuple()));}}
            // Once the cursor is exhausted it is reset to the head, so the reference test in the
            // loop condition ends the walk. For an empty tuple this happens on the first pass, and
            // the method returns null.
            if(isEmptyTuple(tailTuplePlusOne)){ tailTuplePlusOne = tup; }
            else{ tailTuplePlusOne = tailTuple(tailTuplePlusOne); }
          }
          while(!(equalTupleExpression(tailTuplePlusOne,tup)));
        } else{}
      }}
    else{}
  }
  // Reached for a null tuple, a non-list tuple kind or an empty tuple.
  return null;
}

/* Crossjoins the tuple up to its last but one member with all members of the last member's hierarchy;
   a single-member tuple gives the hierarchy members alone. */
public static SetExpression makeInnerDimSet(TupleExpression tuple)
{
  { 
    // Two passes over the same argument: the first handles tuples of two or more members, and the
    // second handles a tuple of exactly one member.
    Object subject; 
    subject = tuple;
    if(isTupleExpression(subject))
    { TupleExpression tup;
      TupleExpression tupleExpression81;
      tupleExpression81 = (TupleExpression)subject;
      tup = tupleExpression81;
      { 
        // Non-list tuple kinds skip the walk here and are rejected again by the second block.
        if(isTupleCons(tup))
        {
          TupleExpression tuple11;
          tuple11 = tup;
          TupleExpression tailTuplePlusOne2;
          // A cursor over the tuple's nodes, moved as in makeInnerDimItsParent; tuple11 keeps the
          // head for slicing and for the stop test.
          tailTuplePlusOne2 = tup;
          // walks the tuple until the remaining part holds only the last two members
          do
          { TupleExpression rest2;
            // The members in front of the cursor. On the pass where the cursor stands on the
            // last-but-one member, this is everything except the final two.
            rest2 = sliceTuple(tuple11, tailTuplePlusOne2, emptyTuple());
            TupleExpression tail12;
            tail12 = tailTuplePlusOne2;
            if(isEmptyTuple(tail12)){}
            else{ MemberExpression mem11;
            mem11 = headTuple(tail12);
            TupleExpression tail22;
            tail22 = tailTuple(tail12);
            { 
              // Nothing matches unless at least two members remain from the cursor on.
              if(isEmptyTuple(tail22)){}
              else{ MemberExpression mem22;
              mem22 = headTuple(tail22);
              TupleExpression empty;
              empty = tailTuple(tail22);
              // Exactly two members remain, so mem11 is the last-but-one and mem22 the last.
              // Example: (A, B, C) gives Crossjoin({(A, B)},
              // AllHierarchyMembers(MemberHierarchy(C))). For (A, B), rest2 is empty and the left
              // set is {(A)}. The left side is a one-tuple enumerated set, built with
              // consEnumeratedSet onto an empty set.
              if(isEmptyTuple(empty))
              { return makeCrossjoin(consEnumeratedSet(appendTuple(rest2,consTuple(mem11,emptyTuple())),emptyEnumeratedSet()),makeAllHierarchyMembers(makeMemberHierarchy(mem22)));}}
            }
          }
          // When the list is exhausted the cursor wraps to the head, so a one-member or empty
          // tuple leaves the loop without returning and control reaches the second block.
          if(isEmptyTuple(tailTuplePlusOne2)){ tailTuplePlusOne2 = tuple11; }
          else{ tailTuplePlusOne2 = tailTuple(tailTuplePlusOne2); }
          }
          while(!(equalTupleExpression(tailTuplePlusOne2,tuple11)));
        } else{}
      }}
    else{}
  }
  { 
    // Reached only by tuples the first block did not match: a single member, an empty tuple, a
    // non-list kind, or null.
    Object subject; 
    subject = tuple;
    if(isTupleExpression(subject))
    { TupleExpression singleTuple;
      TupleExpression tupleExpression82;
      tupleExpression82 = (TupleExpression)subject;
      singleTuple = tupleExpression82;
      { 
        // A tuple that is not a ConsTuple or EmptyTuple node gives null.
        if(isTupleCons(singleTuple)){} else{ return null;}
        // An empty tuple has no member to expand and gives null.
        if(!isEmptyTuple(singleTuple)){} else{ return null;}
        MemberExpression mem;
        mem = headTuple(singleTuple);
        TupleExpression empty2;
        empty2 = tailTuple(singleTuple);
        // With one member there is nothing to crossjoin against, so the hierarchy's members are
        // returned alone.
        if(isEmptyTuple(empty2))
        { return makeAllHierarchyMembers(makeMemberHierarchy(mem));}
      }}
    else{}
  }
  // Also reached when the first block did not match but the tuple still has more than one member;
  // with well-formed lists the first block has already returned for those.
  return null;
}

/* Crossjoins the tuple up to its last but one member with the siblings of the last member;
   a single-member tuple gives the siblings alone. */
public static SetExpression makeSiblingSet(TupleExpression tuple)
{
  { 
    // Same two-pass shape as makeInnerDimSet: a crossjoin for two or more members, and a plain
    // sibling set for one member.
    Object subject; 
    subject = tuple;
    if(isTupleExpression(subject))
    { TupleExpression tup;
      TupleExpression tupleExpression83;
      tupleExpression83 = (TupleExpression)subject;
      tup = tupleExpression83;
      { 
        // Only ConsTuple and EmptyTuple lists are walked; other kinds drop through to the second
        // block, which returns null.
        if(isTupleCons(tup))
        {
          TupleExpression tuple13;
          tuple13 = tup;
          TupleExpression tailTuplePlusOne3;
          tailTuplePlusOne3 = tup;
          do
          { TupleExpression rest3;
            // rest3 rebuilds the members before the cursor by identity slicing; it is used only
            // when the cursor is on the last-but-one member.
            rest3 = sliceTuple(tuple13, tailTuplePlusOne3, emptyTuple());
            TupleExpression tail13;
            tail13 = tailTuplePlusOne3;
            if(isEmptyTuple(tail13)){}
            else{ MemberExpression mem13;
            mem13 = headTuple(tail13);
            TupleExpression tail23;
            tail23 = tailTuple(tail13);
            { 
              // A single remaining member means the cursor is on the last member, which this block
              // does not handle; the loop moves on.
              if(isEmptyTuple(tail23)){}
              else{ MemberExpression mem23;
              mem23 = headTuple(tail23);
              TupleExpression empty3;
              empty3 = tailTuple(tail23);
              // Example: (A, B, C) gives Crossjoin({(A, B)}, Siblings(C)), so every result tuple
              // keeps A and B and varies only the last position among C's siblings.
              if(isEmptyTuple(empty3))
              { return makeCrossjoin(consEnumeratedSet(appendTuple(rest3,consTuple(mem13,emptyTuple())),emptyEnumeratedSet()),makeSiblings(mem23));}}
            }
          }
          // Wrapping the cursor to the head makes the reference-based stop test end the loop after
          // one full pass.
          if(isEmptyTuple(tailTuplePlusOne3)){ tailTuplePlusOne3 = tuple13; }
          else{ tailTuplePlusOne3 = tailTuple(tailTuplePlusOne3); }
          }
          while(!(equalTupleExpression(tailTuplePlusOne3,tuple13)));
        } else{}
      }}
    else{}
  }
  { 
    Object subject; 
    subject = tuple;
    if(isTupleExpression(subject))
    { TupleExpression tuple14;
      TupleExpression tupleExpression84;
      tupleExpression84 = (TupleExpression)subject;
      tuple14 = tupleExpression84;
      { 
        // A non-list tuple kind is rejected here with null.
        if(isTupleCons(tuple14)){} else{ return null;}
        // An empty tuple is rejected with null before headTuple is called on it.
        if(!isEmptyTuple(tuple14)){} else{ return null;}
        MemberExpression mem14;
        mem14 = headTuple(tuple14);
        TupleExpression tail24;
        tail24 = tailTuple(tuple14);
        // A one-member tuple returns the sibling set of that member without a crossjoin.
        if(isEmptyTuple(tail24))
        { return makeSiblings(mem14);}
      }}
    else{}
  }
  return null;
}

/* Crossjoins the tuple up to its last but one member with all members of the last member's level;
   a single-member tuple gives the level members alone. */
public static SetExpression makeLevelSet(TupleExpression tuple)
{
  { 
    // Same two-pass shape again, with the last member replaced by all members of its level.
    Object subject; 
    subject = tuple;
    if(isTupleExpression(subject))
    { TupleExpression tup;
      TupleExpression tupleExpression85;
      tupleExpression85 = (TupleExpression)subject;
      tup = tupleExpression85;
      { 
        // Non-list tuple kinds skip the walk; the second block then returns null for them.
        if(isTupleCons(tup))
        {
          TupleExpression tuple15;
          tuple15 = tup;
          TupleExpression tailTuplePlusOne4;
          tailTuplePlusOne4 = tup;
          // One pass per node of the tuple; the return inside fires at the last-but-one member,
          // and otherwise the loop stops when the cursor comes back to the head.
          do
          { TupleExpression rest4;
            // rest4 is the prefix before the cursor; on the matching pass it is every member
            // except the final two.
            rest4 = sliceTuple(tuple15, tailTuplePlusOne4, emptyTuple());
            TupleExpression tail15;
            tail15 = tailTuplePlusOne4;
            if(isEmptyTuple(tail15)){}
            else{ MemberExpression mem15;
            mem15 = headTuple(tail15);
            TupleExpression tail25;
            tail25 = tailTuple(tail15);
            { 
              if(isEmptyTuple(tail25)){}
              else{ MemberExpression mem24;
              mem24 = headTuple(tail25);
              TupleExpression empty4;
              empty4 = tailTuple(tail25);
              // Example: (A, B, C) gives Crossjoin({(A, B)}, AllMembers(MemberLevel(C))). For (A,
              // B) the left set is {(A)}, because appendTuple with an empty rest4 returns the
              // one-member tuple it is given.
              if(isEmptyTuple(empty4))
              { return makeCrossjoin(consEnumeratedSet(appendTuple(rest4,consTuple(mem15,emptyTuple())),emptyEnumeratedSet()),makeAllMembers(makeMemberLevel(mem24)));}}
            }
          }
          // Resets the cursor to the head once it reaches the empty end, so the do-while condition
          // ends the walk.
          if(isEmptyTuple(tailTuplePlusOne4)){ tailTuplePlusOne4 = tuple15; }
          else{ tailTuplePlusOne4 = tailTuple(tailTuplePlusOne4); }
          }
          while(!(equalTupleExpression(tailTuplePlusOne4,tuple15)));
        } else{}
      }}
    else{}
  }
  { 
    Object subject; 
    subject = tuple;
    if(isTupleExpression(subject))
    { TupleExpression tuple16;
      TupleExpression tupleExpression86;
      tupleExpression86 = (TupleExpression)subject;
      tuple16 = tupleExpression86;
      { 
        // Rejects non-list tuple kinds with null.
        if(isTupleCons(tuple16)){} else{ return null;}
        // Rejects an empty tuple with null.
        if(!isEmptyTuple(tuple16)){} else{ return null;}
        MemberExpression mem16;
        mem16 = headTuple(tuple16);
        TupleExpression tail26;
        tail26 = tailTuple(tuple16);
        // A one-member tuple gives all members of that member's level alone.
        if(isEmptyTuple(tail26))
        { return makeAllMembers(makeMemberLevel(mem16));}
      }}
    else{}
  }
  // Reached for null, for empty or non-list tuples, and for any tuple that neither block matched.
  return null;
}
}
