/*
 * Builds MDX set-expression terms for member-set operations on hierarchies (ancestors,
 * descendants, drill-downs, level filters, set algebra and member-range subsets) and wraps a
 * finished set into a select query. Public static methods compose the private make, cons and slot
 * helpers over the term types in mdx.types, and several call each other: ancestorsAtLevel and
 * descendantsAtLevel start from the unlimited form, and removeLevel and addLeavesFromSet reuse the
 * leaf form. unionMemberSet and differenceMemberSet first pass operands through
 * optimizeBeforeUnion, which blanks out parts equal to the other operand. removeDrillDowns
 * rewrites an existing term with a tom.library.sl top-down strategy that skips Generate and Subset
 * subtrees.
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
import com.torvevia.multidimensional.data.tom.mdx.types.allflag.VOID_ALL;
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.ConsAxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.EmptyAxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.VOID_CELL_PROPERTIES;
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.INCLUDEEMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.AFTER;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.BEFORE;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.LEAVES;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SELF;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SELF_AND_BEFORE;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.ConsDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.EmptyDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.emptiness.WITH_EMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchicalorder.CHILDREN_FOLLOW_PARENT;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.MemberHierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.level.HierarchyLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.AND;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.EQ;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.LT;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.CurrentMember;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Member;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Parent;
import com.torvevia.multidimensional.data.tom.mdx.types.recursiveflag.VOID_RECURSIVE;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Count;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MDXLiteral;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MINUS;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.PLUS;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Rank;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.ScalarIIF;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.NUMERIC_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AddCalculatedMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Ancestors;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AncestorsByDistance;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Ascendants;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.ConsEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Descendants;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsByDistance;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsByDistanceWithSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsWithSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Distinct;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DrillDownMember;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptyEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptySet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Except;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Generate;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Hierarchize;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Intersect;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Subset;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Union;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.ConsTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;

import tom.library.sl.All;
import tom.library.sl.BasicStrategy;
import tom.library.sl.Choice;
import tom.library.sl.Fail;
import tom.library.sl.Identity;
import tom.library.sl.Introspector;
import tom.library.sl.Mu;
import tom.library.sl.MuVar;
import tom.library.sl.Not;
import tom.library.sl.Sequence;
import tom.library.sl.Strategy;
import tom.library.sl.VisitFailure;
import tom.library.sl.Visitable;

/**
 * All members are static and the class holds no state. Public methods take hierarchy, member and
 * cube unique names as plain strings and wrap them in Member, Hierarchy, Level and Cube terms
 * themselves, so callers never build those leaves. A generation or distance of -1 selects the
 * unlimited forms described at each method.
 */
public class MemberSetQueryModelBuilder {

  /**
   * Equality and sort tests for the builtin char, String and int sorts used by pattern matching;
   * the char and int sort tests return true because a primitive value always belongs to its sort.
   */
  private static  boolean  equalTermChar(  char t1, char t2) {      return (t1==t2);    }
  private static  boolean  isSortChar( char t) {      return true ;    }
  
  /**
   * Strings compare by content with equals, while the algebraic sorts below compare by reference;
   * removeRelevantDrillIfPresent uses this to compare member names.
   */
  private static  boolean  equalTermString(  String t1, String t2) {      return t1.equals(t2);    }
  private static  boolean  isSortString( String t) {      return (t instanceof String) ;    }
  
  /**
   * equalTermInt is what removeRelevantDrillIfPresent uses to require a drill distance of exactly
   * 1.
   */
  private static  boolean  equalTermInt(  int t1, int t2) {      return (t1==t2);    }
  private static  boolean  isSortInt( int t) {      return true ;    }

  // TOM GENERATED Type SetExpression
  private static  boolean  equalTermSetExpression( Object  t1, Object  t2) {      return (t1==t2);    } 
  /**
   * Each algebraic sort gets a reference-equality test and an instanceof test; the visitors and
   * removeRelevantDrillIfPresent guard patterns with the instanceof test before reading slots,
   * e.g. isSortSetExpression before isFunSymUnion.
   */
  private static  boolean  isSortSetExpression( Object t) {      return (t instanceof SetExpression) ;    } 
  // TOM GENERATED Type CalculatedItemList
  private static  boolean  equalTermCalculatedItemList( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortCalculatedItemList( Object t) {      return (t instanceof CalculatedItemList) ;    } 
  // TOM GENERATED Type Levels
  private static  boolean  equalTermLevels( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortLevels( Object t) {      return (t instanceof Levels) ;    } 
  // TOM GENERATED Type DescFlag
  private static  boolean  equalTermDescFlag( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortDescFlag( Object t) {      return (t instanceof DescFlag) ;    } 
  // TOM GENERATED Type DimensionPropertyList
  private static  boolean  equalTermDimensionPropertyList( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortDimensionPropertyList( Object t) {      return (t instanceof DimensionPropertyList) ;    } 
  // TOM GENERATED Type OrderFlag
  private static  boolean  equalTermOrderFlag( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortOrderFlag( Object t) {      return (t instanceof OrderFlag) ;    } 
  // TOM GENERATED Type CellPropertyList
  private static  boolean  equalTermCellPropertyList( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortCellPropertyList( Object t) {      return (t instanceof CellPropertyList) ;    } 
  // TOM GENERATED Type ScalarExpression
  private static  boolean  equalTermScalarExpression( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortScalarExpression( Object t) {      return (t instanceof ScalarExpression) ;    } 
  // TOM GENERATED Type TotalsType
  private static  boolean  equalTermTotalsType( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortTotalsType( Object t) {      return (t instanceof TotalsType) ;    } 
  // TOM GENERATED Type Literal
  private static  boolean  equalTermLiteral( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortLiteral( Object t) {      return (t instanceof Literal) ;    } 
  // TOM GENERATED Type ScalarType
  private static  boolean  equalTermScalarType( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortScalarType( Object t) {      return (t instanceof ScalarType) ;    } 
  // TOM GENERATED Type CellProperty
  private static  boolean  equalTermCellProperty( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortCellProperty( Object t) {      return (t instanceof CellProperty) ;    } 
  // TOM GENERATED Type Level
  private static  boolean  equalTermLevel( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortLevel( Object t) {      return (t instanceof Level) ;    } 
  // TOM GENERATED Type CountFlag
  private static  boolean  equalTermCountFlag( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortCountFlag( Object t) {      return (t instanceof CountFlag) ;    } 
  // TOM GENERATED Type LogicalExpression
  private static  boolean  equalTermLogicalExpression( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortLogicalExpression( Object t) {      return (t instanceof LogicalExpression) ;    } 
  // TOM GENERATED Type DimensionList
  private static  boolean  equalTermDimensionList( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortDimensionList( Object t) {      return (t instanceof DimensionList) ;    } 
  // TOM GENERATED Type RecursiveFlag
  private static  boolean  equalTermRecursiveFlag( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortRecursiveFlag( Object t) {      return (t instanceof RecursiveFlag) ;    } 
  // TOM GENERATED Type AxisSpecificationList
  private static  boolean  equalTermAxisSpecificationList( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortAxisSpecificationList( Object t) {      return (t instanceof AxisSpecificationList) ;    } 
  // TOM GENERATED Type TypedFlag
  private static  boolean  equalTermTypedFlag( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortTypedFlag( Object t) {      return (t instanceof TypedFlag) ;    } 
  // TOM GENERATED Type DimensionProperty
  private static  boolean  equalTermDimensionProperty( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortDimensionProperty( Object t) {      return (t instanceof DimensionProperty) ;    } 
  // TOM GENERATED Type ScalarExpressionList
  private static  boolean  equalTermScalarExpressionList( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortScalarExpressionList( Object t) {      return (t instanceof ScalarExpressionList) ;    } 
  // TOM GENERATED Type CalculatedItem
  private static  boolean  equalTermCalculatedItem( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortCalculatedItem( Object t) {      return (t instanceof CalculatedItem) ;    } 
  // TOM GENERATED Type MDXQuery
  private static  boolean  equalTermMDXQuery( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortMDXQuery( Object t) {      return (t instanceof MDXQuery) ;    } 
  // TOM GENERATED Type Emptiness
  private static  boolean  equalTermEmptiness( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortEmptiness( Object t) {      return (t instanceof Emptiness) ;    } 
  // TOM GENERATED Type AxisSpecification
  private static  boolean  equalTermAxisSpecification( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortAxisSpecification( Object t) {      return (t instanceof AxisSpecification) ;    } 
  // TOM GENERATED Type Dimension
  private static  boolean  equalTermDimension( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortDimension( Object t) {      return (t instanceof Dimension) ;    } 
  // TOM GENERATED Type MemberExpression
  private static  boolean  equalTermMemberExpression( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortMemberExpression( Object t) {      return (t instanceof MemberExpression) ;    } 
  // TOM GENERATED Type AllFlag
  private static  boolean  equalTermAllFlag( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortAllFlag( Object t) {      return (t instanceof AllFlag) ;    } 
  // TOM GENERATED Type Hierarchy
  private static  boolean  equalTermHierarchy( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortHierarchy( Object t) {      return (t instanceof Hierarchy) ;    } 
  // TOM GENERATED Type Cube
  private static  boolean  equalTermCube( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortCube( Object t) {      return (t instanceof Cube) ;    } 
  // TOM GENERATED Type SolveOrderExpression
  private static  boolean  equalTermSolveOrderExpression( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortSolveOrderExpression( Object t) {      return (t instanceof SolveOrderExpression) ;    } 
  // TOM GENERATED Type FormatStringExpression
  private static  boolean  equalTermFormatStringExpression( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortFormatStringExpression( Object t) {      return (t instanceof FormatStringExpression) ;    } 
  // TOM GENERATED Type TupleExpression
  private static  boolean  equalTermTupleExpression( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortTupleExpression( Object t) {      return (t instanceof TupleExpression) ;    } 
  // TOM GENERATED Type HierarchicalOrder
  private static  boolean  equalTermHierarchicalOrder( Object  t1, Object  t2) {      return (t1==t2);    } 
  private static  boolean  isSortHierarchicalOrder( Object t) {      return (t instanceof HierarchicalOrder) ;    } 

  // TOM GENERATED Interface AddCalculatedMembers
  private static boolean isFunSymAddCalculatedMembers( SetExpression  t) {      return t instanceof AddCalculatedMembers ;    }
  /**
   * Constructor and slot reader for AddCalculatedMembers; every descendants builder here wraps its
   * result in this node, and removeRelevantDrillIfPresent uses the reader to look at the wrapped
   * set before comparing it with a drill shape.
   */
  private static  SetExpression makeAddCalculatedMembers( SetExpression  _set) {         return AddCalculatedMembers.make(_set);    }
  private static  SetExpression getSlotAddCalculatedMembersSet( SetExpression  t) {      return t.getset();    }
  
  // TOM GENERATED Interface Ancestors
  
  private static  SetExpression makeAncestors( MemberExpression  _m,  Level _level) {
        // MDX Ancestors with a level returns the single ancestor on that level;
        // getAncestorsMemberSetExpression passes level 0 of the member's hierarchy to get the
        // topmost ancestor only.
        return Ancestors.make(_m, _level);
    }
  
  // TOM GENERATED Interface AncestorsByDistance
  
  private static  SetExpression makeAncestorsByDistance( MemberExpression  _m, int  _distance) {
        // With a distance, MDX Ancestors returns the one ancestor that many steps up; callers pass
        // Parent(member), so distance 1 here reaches the grandparent of the original member.
        return AncestorsByDistance.make(_m, _distance);
    }
  
  // TOM GENERATED Interface Ascendants
  
  private static  SetExpression makeAscendants( MemberExpression  _m) {
        // MDX Ascendants returns a member together with all its ancestors, so
        // Ascendants(Parent(member)) yields every ancestor while leaving the member itself out.
        return Ascendants.make(_m);
    }
  
  // TOM GENERATED Interface Descendants
  
  private static  SetExpression makeDescendants( MemberExpression  _m,  Level _level,  DescFlag _descFlag) {
        // Descendants relative to a level; callers combine it with LEAVES and the level numLevels
        // - 1 to reach leaf members, or with SELF and a named level.
        return Descendants.make(_m, _level, _descFlag);
    }
  
  // TOM GENERATED Interface DescendantsWithSet
  
  private static  SetExpression makeDescendantsWithSet( SetExpression  _set,  Level _level,  DescFlag _descFlag) {
        // Same as makeDescendants but starting from every member of a set instead of one member;
        // used by the set-based appendDescendantsMemberSet.
        return DescendantsWithSet.make(_set, _level, _descFlag);
    }
  
  // TOM GENERATED Interface DescendantsByDistance
  private static boolean isFunSymDescendantsByDistance( SetExpression  t) {      return t instanceof DescendantsByDistance ;    }
  private static  SetExpression makeDescendantsByDistance( MemberExpression  _m, int  _distance,  DescFlag _descFlag) {
        // Distance form of Descendants; the three slot readers that follow expose member, distance
        // and flag so removeRelevantDrillIfPresent can recognise a one-level drill built earlier
        // by this class.
        return DescendantsByDistance.make(_m, _distance, _descFlag);
    }
  private static  MemberExpression getSlotDescendantsByDistanceM( SetExpression  t) {      return t.getm();    }
  private static int getSlotDescendantsByDistanceDistance( SetExpression  t) {      return t.getdistance();    }
  private static  DescFlag getSlotDescendantsByDistanceDescFlag( SetExpression  t) {      return t.getdescFlag();    }
  
  // TOM GENERATED Interface DescendantsByDistanceWithSet
  
  private static  SetExpression makeDescendantsByDistanceWithSet( SetExpression  _set, int  _distance,  DescFlag _descFlag) {
        // Set-based distance form, used when a whole set of members is drilled at once.
        return DescendantsByDistanceWithSet.make(_set, _distance, _descFlag);
    }
  
  // TOM GENERATED Interface Distinct
  
  private static  SetExpression makeDistinct( SetExpression  _set) {
        return Distinct.make(_set);
    }
  
  // TOM GENERATED Interface DrillDownMember
  
  private static  SetExpression makeDrillDownMember( SetExpression  _set1,  SetExpression  _set2,  RecursiveFlag _recursive_flag) {
        // MDX DrillDownMember expands the members of the first set that also appear in the second
        // set by their children, keeping the first set's members in place;
        // appendDescendantsMemberSet relies on that to skip its own union with the originals.
        return DrillDownMember.make(_set1, _set2, _recursive_flag);
    }
  
  // TOM GENERATED Interface Except
  private static boolean isFunSymExcept( SetExpression  t) {      return t instanceof Except ;    }
  private static  SetExpression makeExcept( SetExpression  _s1,  SetExpression  _s2) {
        // Set difference term; its two slot readers let optimizeBeforeUnion and
        // removeRelevantDrillIfPresent descend into both operands.
        return Except.make(_s1, _s2);
    }
  private static  SetExpression getSlotExceptS1( SetExpression  t) {      return t.gets1();    }
  private static  SetExpression getSlotExceptS2( SetExpression  t) {      return t.gets2();    }
  
  // TOM GENERATED Interface Generate
  private static boolean isFunSymGenerate( SetExpression  t) {      return t instanceof Generate ;    }
  private static  SetExpression makeGenerate( SetExpression  _s1,  SetExpression  _s2,  AllFlag _all_flag) {
        // Generate evaluates the second set once for each member of the first, with CurrentMember
        // standing for that member, and collects the results; these slot readers are only called
        // by IsGenerateOrSubset.
        return Generate.make(_s1, _s2, _all_flag);
    }
  private static  SetExpression getSlotGenerateS1( SetExpression  t) {      return t.gets1();    }
  private static  SetExpression getSlotGenerateS2( SetExpression  t) {      return t.gets2();    }
  private static  AllFlag getSlotGenerateAllFlag( SetExpression  t) {      return t.getall_flag();    }
  
  // TOM GENERATED Interface Hierarchize
  
  private static  SetExpression makeHierarchize( SetExpression  _set,  HierarchicalOrder _hierarchical_order) {
        // Hierarchize term with an explicit ordering flag; the public hierarchize overloads choose
        // the flag.
        return Hierarchize.make(_set, _hierarchical_order);
    }
  
  // TOM GENERATED Interface Intersect
  private static boolean isFunSymIntersect( SetExpression  t) {      return t instanceof Intersect ;    }
  private static  SetExpression makeIntersect( SetExpression  _s1,  SetExpression  _s2) {
        // Intersection term; optimizeBeforeUnion reads both operands through the slot readers that
        // follow.
        return Intersect.make(_s1, _s2);
    }
  private static  SetExpression getSlotIntersectS1( SetExpression  t) {      return t.gets1();    }
  private static  SetExpression getSlotIntersectS2( SetExpression  t) {      return t.gets2();    }
  
  // TOM GENERATED Interface Subset
  private static boolean isFunSymSubset( SetExpression  t) {      return t instanceof Subset ;    }
  private static  SetExpression makeSubset( SetExpression  _set,  ScalarExpression  _expr1,  ScalarExpression  _expr2) {
        // Subset(set, start, count) takes a zero-based start position and a member count, both as
        // scalar expressions so they can be computed from Rank when the query runs.
        return Subset.make(_set, _expr1, _expr2);
    }
  private static  SetExpression getSlotSubsetSet( SetExpression  t) {      return t.getset();    }
  private static  ScalarExpression getSlotSubsetExpr1( SetExpression  t) {      return t.getexpr1();    }
  private static  ScalarExpression getSlotSubsetExpr2( SetExpression  t) {      return t.getexpr2();    }
  
  // TOM GENERATED Interface Union
  private static boolean isFunSymUnion( SetExpression  t) {      return t instanceof Union ;    }
  private static  SetExpression makeUnion( SetExpression  _s1,  SetExpression  _s2) {
        // Union term; it is the only node RemoveDrillDowns rewrites and one of the three nodes
        // optimizeBeforeUnion recurses through.
        return Union.make(_s1, _s2);
    }
  private static  SetExpression getSlotUnionS1( SetExpression  t) {      return t.gets1();    }
  private static  SetExpression getSlotUnionS2( SetExpression  t) {      return t.gets2();    }
  
  // TOM GENERATED Interface EmptySet
  
  private static  SetExpression makeEmptySet() {
        // EmptySet seeds the union loops and replaces operands that turn out redundant or removed.
        return EmptySet.make();
    }
  
  // TOM GENERATED Interface SELF
  private static boolean isFunSymSELF( DescFlag  t) {      return t instanceof SELF ;    }
  private static  DescFlag makeSELF() {
        // Descendants flags in MDX: SELF keeps only the level at the given distance, AFTER the
        // levels below it, BEFORE the levels from the member down to but not including it,
        // SELF_AND_BEFORE both, LEAVES only leaf members; getDescFlag chooses among them.
        return SELF.make();
    }
  
  // TOM GENERATED Interface AFTER
  
  private static  DescFlag makeAFTER() {
        return AFTER.make();
    }
  
  // TOM GENERATED Interface BEFORE
  
  private static  DescFlag makeBEFORE() {
        return BEFORE.make();
    }
  
  // TOM GENERATED Interface SELF_AND_BEFORE
  private static boolean isFunSymSELFAndBEFORE( DescFlag  t) {      return t instanceof SELF_AND_BEFORE ;    }
  private static  DescFlag makeSELFAndBEFORE() {
        return SELF_AND_BEFORE.make();
    }
  
  // TOM GENERATED Interface LEAVES
  
  private static  DescFlag makeLEAVES() {
        return LEAVES.make();
    }
  
  // TOM GENERATED Interface VOID_CELL_PROPERTIES
  
  private static  CellPropertyList makeVoidCellProperties() {
        // Cell property list for a select query; createSelectQuery always uses this value.
        return VOID_CELL_PROPERTIES.make();
    }
  
  // TOM GENERATED Interface MDXLiteral
  
  private static  ScalarExpression makeMDXLiteral( Literal _value) {
        // Wraps a typed literal as a scalar; the subset builders create their numeric constants 0,
        // 1 and 2 through this.
        return MDXLiteral.make(_value);
    }
  
  // TOM GENERATED Interface PLUS
  
  private static  ScalarExpression makePLUS( ScalarExpression  _expr1,  ScalarExpression  _expr2) {
        // Arithmetic terms used to turn one-based Rank results into zero-based Subset positions
        // and counts.
        return PLUS.make(_expr1, _expr2);
    }
  
  // TOM GENERATED Interface MINUS
  
  private static  ScalarExpression makeMINUS( ScalarExpression  _expr1,  ScalarExpression  _expr2) {
        return MINUS.make(_expr1, _expr2);
    }
  
  // TOM GENERATED Interface Count
  
  private static  ScalarExpression makeCount( SetExpression  _set,  CountFlag _count_flag) {
        // Count of a set; with INCLUDEEMPTY it counts members even when their cells are empty, so
        // it measures the size of the set alone.
        return Count.make(_set, _count_flag);
    }
  
  // TOM GENERATED Interface Rank
  
  private static  ScalarExpression makeRank( TupleExpression  _tuple,  SetExpression  _set) {
        // MDX Rank gives the one-based position of a tuple in a set, or 0 when the tuple is
        // absent.
        return Rank.make(_tuple, _set);
    }
  
  // TOM GENERATED Interface ScalarIIF
  
  private static  ScalarExpression makeScalarIIF( LogicalExpression  _condition,  ScalarExpression  _trueExpr,  ScalarExpression  _falseExpr) {
        // Conditional scalar; createSubsetExpression nests two of these to pick the lower rank and
        // to fall back when a member is missing.
        return ScalarIIF.make(_condition, _trueExpr, _falseExpr);
    }
  
  // TOM GENERATED Interface Literal
  
  private static  Literal makeLiteral( ScalarType _type, String  _value) {
        // The constructor is written with its full package name because the imported abstract sort
        // is also called Literal; the same clash applies to Level, MDXQuery, AxisSpecification,
        // Hierarchy and Cube further on.
        return com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal.make(_type, _value);
    }
  
  // TOM GENERATED Interface NUMERIC_TYPE
  
  private static  ScalarType makeNUMERICType() {
        return NUMERIC_TYPE.make();
    }
  
  // TOM GENERATED Interface Level
  
  private static  Level makeLevel( String  _levelUniqueName, int  _depth) {
        // Named level with an explicit depth, as used by descendantsOfCurrentMemberAtLevel.
        return com.torvevia.multidimensional.data.tom.mdx.types.level.Level.make(_levelUniqueName, _depth);
    }
  
  // TOM GENERATED Interface HierarchyLevel
  
  private static  Level makeHierarchyLevel( Hierarchy _hierarchy, int  _depth) {
        // Level picked by depth inside a hierarchy term; callers pass 0 for the ancestors case and
        // numLevels - 1 for the leaves case.
        return HierarchyLevel.make(_hierarchy, _depth);
    }
  
  // TOM GENERATED Interface INCLUDEEMPTY
  
  private static  CountFlag makeINCLUDEEMPTY() {
        return INCLUDEEMPTY.make();
    }
  
  // TOM GENERATED Interface EQ
  
  private static  LogicalExpression makeEQ( ScalarExpression  _expr1,  ScalarExpression  _expr2) {
        // Comparison and conjunction terms that form the membership and ordering tests of the
        // subset expressions.
        return EQ.make(_expr1, _expr2);
    }
  
  // TOM GENERATED Interface LT
  
  private static  LogicalExpression makeLT( ScalarExpression  _expr1,  ScalarExpression  _expr2) {
        return LT.make(_expr1, _expr2);
    }
  
  // TOM GENERATED Interface AND
  
  private static  LogicalExpression makeAND( LogicalExpression  _expr1,  LogicalExpression  _expr2) {
        return AND.make(_expr1, _expr2);
    }
  
  // TOM GENERATED Interface VOID_RECURSIVE
  
  private static  RecursiveFlag makeVoidRecursive() {
        return VOID_RECURSIVE.make();
    }
  
  // TOM GENERATED Interface MDXQuery
  
  private static  MDXQuery makeMDXQuery( CalculatedItemList _calcs,  AxisSpecificationList _axes, Cube _cube, TupleExpression  _slicer, CellPropertyList _cellProperties) {
        // Builds the whole query from calculated items, axis list, cube, slicer tuple and cell
        // properties, in that argument order.
        return com.torvevia.multidimensional.data.tom.mdx.types.mdxquery.MDXQuery.make(_calcs, _axes, _cube, _slicer, _cellProperties);
    }
  
  // TOM GENERATED Interface WITH_EMPTY
  
  private static  Emptiness makeWITHEmpty() {
        // Emptiness setting for an axis; createSelectQuery gives both axes this value.
        return WITH_EMPTY.make();
    }
  
  // TOM GENERATED Interface AxisSpecification
  
  private static  AxisSpecification makeAxisSpecification( int  _axisOrdinal, Emptiness _emptiness, SetExpression  _set,  DimensionPropertyList _dimProperties) {
        // One query axis: ordinal, emptiness setting, the set placed on the axis and the dimension
        // properties requested for it.
        return com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification.make(_axisOrdinal, _emptiness, _set, _dimProperties);
    }
  
  // TOM GENERATED Interface Member
  private static boolean isFunSymMember( MemberExpression  t) {      return t instanceof Member ;    }
  private static  MemberExpression makeMember( String  _memberName) {
        // Member by unique name; its reader returns that name so removeRelevantDrillIfPresent can
        // compare it with the requested member.
        return Member.make(_memberName);
    }
  private static String getSlotMemberMemberName( MemberExpression  t) {      return t.getmemberName();    }
  
  // TOM GENERATED Interface CurrentMember
  
  private static  MemberExpression makeCurrentMember( Hierarchy _hierarchy) {
        // CurrentMember of a hierarchy is the member being iterated when the term sits inside the
        // second argument of Generate.
        return CurrentMember.make(_hierarchy);
    }
  
  // TOM GENERATED Interface Parent
  
  private static  MemberExpression makeParent( MemberExpression  _m) {
        // Parent term; the ancestors builders start from the parent so the member itself is left
        // out of the result.
        return Parent.make(_m);
    }
  
  // TOM GENERATED Interface VOID_ALL
  
  private static  AllFlag makeVoidAll() {
        // AllFlag passed to every Generate built in this class.
        return VOID_ALL.make();
    }
  
  // TOM GENERATED Interface Hierarchy
  
  private static  Hierarchy makeHierarchy( String  _hierarchyUniqueName) {
        // Hierarchy named by unique name.
        return com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.Hierarchy.make(_hierarchyUniqueName);
    }
  
  // TOM GENERATED Interface MemberHierarchy
  
  private static  Hierarchy makeMemberHierarchy( MemberExpression  _m) {
        // Hierarchy of a given member, so the single-member ancestors and descendants calls do not
        // need a hierarchy name.
        return MemberHierarchy.make(_m);
    }
  
  // TOM GENERATED Interface Cube
  
  private static  Cube makeCube( String  _cubeUniqueName) {
        // Cube named by unique name, the cube the select query reads from.
        return com.torvevia.multidimensional.data.tom.mdx.types.cube.Cube.make(_cubeUniqueName);
    }
  
  // TOM GENERATED Interface CHILDREN_FOLLOW_PARENT
  
  private static  HierarchicalOrder makeCHILDRENFollowParent() {
        // Hierarchize order used by the one-argument hierarchize.
        return CHILDREN_FOLLOW_PARENT.make();
    }
  
  /**
   * An enumerated set is a cons list of tuples ending in EmptyEnumeratedSet; the is-test accepts
   * both list nodes, and the head, tail and empty readers are what removeRelevantDrillIfPresent
   * uses to demand exactly one tuple.
   */
  private static  boolean isFunSymEnumeratedSet( SetExpression  t) { return (t instanceof ConsEnumeratedSet || t instanceof EmptyEnumeratedSet) ;  }
  private static  SetExpression emptyListEnumeratedSet() { return EmptyEnumeratedSet.make() ; }
  private static  SetExpression consListEnumeratedSet( TupleExpression  e, SetExpression  l) { return ConsEnumeratedSet.make(e,l) ; }
  private static  TupleExpression getHeadEnumeratedSetSetExpression( SetExpression  l) { return l.getHeadEnumeratedSet() ; }
  private static  boolean isEmptyEnumeratedSetSetExpression( SetExpression  l) { return l.isEmptyEnumeratedSet() ; }
  private static  SetExpression getTailEnumeratedSetSetExpression( SetExpression  l) { return l.getTailEnumeratedSet() ; }
  /**
   * Appends l2 after l1 by rebuilding l1's cells and sharing l2 as the tail, e.g. [a, b] with [c]
   * gives cons(a, append([b], [c])) = cons(a, cons(b, [c])) = [a, b, c]; an empty side returns the
   * other list itself.
   */
  private static  SetExpression appendListEnumeratedSet( SetExpression  l1,  SetExpression  l2) {
  
    if (l1.isEmptyEnumeratedSet()) { return l2; }
    if (l2.isEmptyEnumeratedSet()) { return l1; }
    // A one-element l1 is consed straight onto l2, ending the recursion one step earlier than
    // recursing on the empty tail would.
    if (l1.getTailEnumeratedSet().isEmptyEnumeratedSet()) {
      return consListEnumeratedSet(l1.getHeadEnumeratedSet(), l2);
    } else {
      return consListEnumeratedSet(l1.getHeadEnumeratedSet(), appendListEnumeratedSet(l1.getTailEnumeratedSet(), l2));
    }
  
  }
  /**
   * Copies the cells from begin up to, not including, the cell that is end (compared by
   * reference), then attaches tail; e.g. begin [a, b, c] with end at the [c] cell and tail []
   * gives [a, b].
   */
  private static  SetExpression getSliceEnumeratedSet( SetExpression  begin,  SetExpression  end,  SetExpression  tail) {
  
    // Reaching end means every earlier cell has been copied, so tail completes the slice.
    if(begin == end) { return tail; }
    // When end is the empty list and is also the tail, the rest of begin is returned uncopied
    // instead of being rebuilt cell by cell.
    if(end == tail && (end.isEmptyEnumeratedSet() || end == emptyListEnumeratedSet())) { return begin; }
    return consListEnumeratedSet(begin.getHeadEnumeratedSet(), getSliceEnumeratedSet(begin.getTailEnumeratedSet(), end, tail)) ;
  
  }
  
  /**
   * Same cons-list helpers for dimension properties; createSelectQuery uses the empty list for the
   * second axis.
   */
  private static  boolean isFunSymDimensionPropertyList( DimensionPropertyList  t) { return (t instanceof ConsDimensionPropertyList || t instanceof EmptyDimensionPropertyList) ;  }
  private static  DimensionPropertyList emptyListDimensionPropertyList() { return EmptyDimensionPropertyList.make() ; }
  private static  DimensionPropertyList consListDimensionPropertyList( DimensionProperty  e, DimensionPropertyList  l) { return ConsDimensionPropertyList.make(e,l) ; }
  private static  DimensionProperty getHeadDimensionPropertyListDimensionPropertyList( DimensionPropertyList  l) { return l.getHeadDimensionPropertyList() ; }
  private static  boolean isEmptyDimensionPropertyListDimensionPropertyList( DimensionPropertyList  l) { return l.isEmptyDimensionPropertyList() ; }
  private static  DimensionPropertyList getTailDimensionPropertyListDimensionPropertyList( DimensionPropertyList  l) { return l.getTailDimensionPropertyList() ; }
  /**
   * Same append scheme as for enumerated sets: l1's cells are rebuilt and l2 is shared as the
   * tail.
   */
  private static  DimensionPropertyList appendListDimensionPropertyList( DimensionPropertyList  l1,  DimensionPropertyList  l2) {
  
    if (l1.isEmptyDimensionPropertyList()) { return l2; }
    if (l2.isEmptyDimensionPropertyList()) { return l1; }
    if (l1.getTailDimensionPropertyList().isEmptyDimensionPropertyList()) {
      return consListDimensionPropertyList(l1.getHeadDimensionPropertyList(), l2);
    } else {
      return consListDimensionPropertyList(l1.getHeadDimensionPropertyList(), appendListDimensionPropertyList(l1.getTailDimensionPropertyList(), l2));
    }
  
  }
  /**
   * Same slicing scheme as getSliceEnumeratedSet, with end located by reference.
   */
  private static  DimensionPropertyList getSliceDimensionPropertyList( DimensionPropertyList  begin,  DimensionPropertyList  end,  DimensionPropertyList  tail) {
  
    if(begin == end) { return tail; }
    if(end == tail && (end.isEmptyDimensionPropertyList() || end == emptyListDimensionPropertyList())) { return begin; }
    return consListDimensionPropertyList(begin.getHeadDimensionPropertyList(), getSliceDimensionPropertyList(begin.getTailDimensionPropertyList(), end, tail)) ;
  
  }
  
  /**
   * Cons-list helpers for query axes; createSelectQuery builds its two-element axis list through
   * consListAxisSpecificationList.
   */
  private static  boolean isFunSymAxisSpecificationList( AxisSpecificationList  t) { return (t instanceof ConsAxisSpecificationList || t instanceof EmptyAxisSpecificationList) ;  }
  private static  AxisSpecificationList emptyListAxisSpecificationList() { return EmptyAxisSpecificationList.make() ; }
  private static  AxisSpecificationList consListAxisSpecificationList( AxisSpecification  e, AxisSpecificationList  l) { return ConsAxisSpecificationList.make(e,l) ; }
  private static  AxisSpecification getHeadAxisSpecificationListAxisSpecificationList( AxisSpecificationList  l) { return l.getHeadAxisSpecificationList() ; }
  private static  boolean isEmptyAxisSpecificationListAxisSpecificationList( AxisSpecificationList  l) { return l.isEmptyAxisSpecificationList() ; }
  private static  AxisSpecificationList getTailAxisSpecificationListAxisSpecificationList( AxisSpecificationList  l) { return l.getTailAxisSpecificationList() ; }
  /**
   * Same append scheme: l1 rebuilt, l2 shared.
   */
  private static  AxisSpecificationList appendListAxisSpecificationList( AxisSpecificationList  l1,  AxisSpecificationList  l2) {
  
    if (l1.isEmptyAxisSpecificationList()) { return l2; }
    if (l2.isEmptyAxisSpecificationList()) { return l1; }
    if (l1.getTailAxisSpecificationList().isEmptyAxisSpecificationList()) {
      return consListAxisSpecificationList(l1.getHeadAxisSpecificationList(), l2);
    } else {
      return consListAxisSpecificationList(l1.getHeadAxisSpecificationList(), appendListAxisSpecificationList(l1.getTailAxisSpecificationList(), l2));
    }
  
  }
  /**
   * Same slicing scheme as the other term lists.
   */
  private static  AxisSpecificationList getSliceAxisSpecificationList( AxisSpecificationList  begin,  AxisSpecificationList  end,  AxisSpecificationList  tail) {
  
    if(begin == end) { return tail; }
    if(end == tail && (end.isEmptyAxisSpecificationList() || end == emptyListAxisSpecificationList())) { return begin; }
    return consListAxisSpecificationList(begin.getHeadAxisSpecificationList(), getSliceAxisSpecificationList(begin.getTailAxisSpecificationList(), end, tail)) ;
  
  }
  
  /**
   * Tuples are cons lists of member expressions; the Rank calls build one-member tuples as
   * consListTuple(member, emptyListTuple()).
   */
  private static  boolean isFunSymTuple( TupleExpression  t) { return (t instanceof ConsTuple || t instanceof EmptyTuple) ;  }
  private static  TupleExpression emptyListTuple() { return EmptyTuple.make() ; }
  private static  TupleExpression consListTuple( MemberExpression  e, TupleExpression  l) { return ConsTuple.make(e,l) ; }
  private static  MemberExpression getHeadTupleTupleExpression( TupleExpression  l) { return l.getHeadTuple() ; }
  private static  boolean isEmptyTupleTupleExpression( TupleExpression  l) { return l.isEmptyTuple() ; }
  private static  TupleExpression getTailTupleTupleExpression( TupleExpression  l) { return l.getTailTuple() ; }
  /**
   * Same append scheme: l1 rebuilt, l2 shared.
   */
  private static  TupleExpression appendListTuple( TupleExpression  l1,  TupleExpression  l2) {
  
    if (l1.isEmptyTuple()) { return l2; }
    if (l2.isEmptyTuple()) { return l1; }
    if (l1.getTailTuple().isEmptyTuple()) {
      return consListTuple(l1.getHeadTuple(), l2);
    } else {
      return consListTuple(l1.getHeadTuple(), appendListTuple(l1.getTailTuple(), l2));
    }
  
  }
  /**
   * Same slicing scheme as the other term lists.
   */
  private static  TupleExpression getSliceTuple( TupleExpression  begin,  TupleExpression  end,  TupleExpression  tail) {
  
    if(begin == end) { return tail; }
    if(end == tail && (end.isEmptyTuple() || end == emptyListTuple())) { return begin; }
    return consListTuple(begin.getHeadTuple(), getSliceTuple(begin.getTailTuple(), end, tail)) ;
  
  }
  
  /**
   * Strategies compare with equals, unlike the term sorts, which compare by reference.
   */
  private static  boolean equalTermStrategy( Object  t1, Object  t2) {  return t1.equals(t2); }
  private static  boolean isSortStrategy( Object t) { return (t instanceof Strategy) ; }
  private static  boolean isFunSymSequence( Strategy  t) { return (t instanceof Sequence) ;  }
  /**
   * A Sequence list uses null as its empty list, and consing onto null returns the element itself,
   * so cons(a, cons(b, null)) is Sequence(a, b) and a one-element list is the bare strategy
   * without a Sequence node.
   */
  private static  Strategy emptyListSequence() { return null ; }
  private static  Strategy consListSequence( Strategy  e, Strategy  l) { return (l==null ? e:(Strategy)new Sequence(e,l)) ; }
  /**
   * Head and tail are children 0 and 1 of a Sequence node.
   */
  private static  Strategy getHeadSequenceStrategy( Strategy  l) { return ((Strategy)l.getChildAt(0)); }
  private static  boolean isEmptySequenceStrategy( Strategy  l) { return (l==null); }
  private static  Strategy getTailSequenceStrategy( Strategy  l) { return ((Strategy)l.getChildAt(1)); }
  /**
   * Because a one-element list is a bare strategy, each step checks whether l1 is a Sequence
   * before reading its children; a non-Sequence l1 counts as one element with an empty tail, so
   * append(a, b) gives Sequence(a, b).
   */
  private static  Strategy appendListSequence( Strategy  l1,  Strategy  l2) {
  
    if (l1 == null) { return l2; }
    if (l2 == null) { return l1; }
    if ((l1 instanceof Sequence ?(Strategy)l1.getChildAt(1):emptyListSequence()) == null) {
      return consListSequence(l1 instanceof Sequence ?(Strategy)l1.getChildAt(0):l1, l2);
    } else {
      return consListSequence(l1 instanceof Sequence ?(Strategy)l1.getChildAt(0):l1, appendListSequence(l1 instanceof Sequence ?(Strategy)l1.getChildAt(1):emptyListSequence(), l2));
    }
  
  }
  /**
   * Slices a Sequence list like the term lists but compares nodes with equals; a bare strategy as
   * begin counts as one element followed by the empty list.
   */
  private static  Strategy getSliceSequence( Strategy  begin,  Strategy  end,  Strategy  tail) {
  
    if(begin.equals(end)) { return tail; }
    if(end.equals(tail) && (end == null || end.equals(emptyListSequence()))) { return begin; }
    return consListSequence(begin instanceof Sequence ?(Strategy)begin.getChildAt(0):begin, getSliceSequence(begin instanceof Sequence ?(Strategy)begin.getChildAt(1):emptyListSequence(), end, tail)) ;
  
  }
  
  /**
   * Choice lists use the same encoding as Sequence lists: null is empty and a single element is
   * the bare strategy.
   */
  private static  boolean isFunSymChoice( Strategy  t) { return (t instanceof Choice) ;  }
  private static  Strategy emptyListChoice() { return null ; }
  private static  Strategy consListChoice( Strategy  e, Strategy  l) { return (l==null ? e:(Strategy)new Choice(e,l)) ; }
  private static  Strategy getHeadChoiceStrategy( Strategy  l) { return ((Strategy)l.getChildAt(0)); }
  private static  boolean isEmptyChoiceStrategy( Strategy  l) { return (l==null); }
  private static  Strategy getTailChoiceStrategy( Strategy  l) { return ((Strategy)l.getChildAt(1)); }
  /**
   * Same append as for Sequence lists, building Choice nodes.
   */
  private static  Strategy appendListChoice( Strategy  l1,  Strategy  l2) {
  
    if (l1 == null) { return l2; }
    if (l2 == null) { return l1; }
    if ((l1 instanceof Choice ?(Strategy)l1.getChildAt(1):emptyListChoice()) == null) {
      return consListChoice(l1 instanceof Choice ?(Strategy)l1.getChildAt(0):l1, l2);
    } else {
      return consListChoice(l1 instanceof Choice ?(Strategy)l1.getChildAt(0):l1, appendListChoice(l1 instanceof Choice ?(Strategy)l1.getChildAt(1):emptyListChoice(), l2));
    }
  
  }
  /**
   * Same slicing as for Sequence lists, building Choice nodes.
   */
  private static  Strategy getSliceChoice( Strategy  begin,  Strategy  end,  Strategy  tail) {
  
    if(begin.equals(end)) { return tail; }
    if(end.equals(tail) && (end == null || end.equals(emptyListChoice()))) { return begin; }
    return consListChoice(begin instanceof Choice ?(Strategy)begin.getChildAt(0):begin, getSliceChoice(begin instanceof Choice ?(Strategy)begin.getChildAt(1):emptyListChoice(), end, tail)) ;
  
  }
  /**
   * Try(s) is Choice(s, Identity): cons(Identity, null) gives Identity, then cons(s, Identity)
   * gives the Choice, so a failing s falls back to leaving the term unchanged.
   */
  private static  Strategy makeTry( Strategy  s) { return consListChoice(s,consListChoice(make_Identity(),emptyListChoice())); }
  /**
   * Thin constructors for the library strategies used by the traversal in
   * make_TopDownSkipSubTrees.
   */
  private static  Strategy make_Identity() {
    return (Strategy)new Identity();
  }
  private static  Strategy make_Fail() {
    return (Strategy)new Fail();
  }
  /**
   * MuVar and Mu build a recursive strategy: Mu binds the named variable so each MuVar of the same
   * name inside the body stands for the whole strategy again.
   */
  private static  Strategy make_MuVar( String  varName) {
    return (Strategy)new MuVar(varName); 
  }
  private static  Strategy make_Mu( Strategy  varName,  Strategy  body) {
    return (Strategy)new Mu(varName,body); 
  }
  /**
   * Not succeeds where its argument fails and fails where it succeeds; All applies its argument to
   * every child of the current term.
   */
  private static  Strategy make_Not( Strategy  s) {
    return (Strategy)new Not(s);
  }
  private static  Strategy make_All( Strategy  s) { 
    return (Strategy)new All(s); 
  }

  private  MemberSetQueryModelBuilder() {

    } //Don't instantiate

  /**
   * Returns a fresh EmptySet term; getAncestorsMemberSetExpression uses it when generations is
   * zero or negative other than -1.
   */
  public static SetExpression createEmptySet() {
    return makeEmptySet() ;
  }

  /**
   * Ancestors of a single member, with the hierarchy taken from the member itself;
   * getAncestorsMemberSetExpression decides the shape from generations and addIntermediates.
   */
  public static SetExpression ancestorsMemberSet(String memberUniqueName, int generations, boolean addIntermediates) {

    MemberExpression member = makeMember(memberUniqueName);

    Hierarchy hierarchy = makeMemberHierarchy(member);

    return getAncestorsMemberSetExpression(member, hierarchy, generations, addIntermediates);

  }

  /**
   * Ancestors of every member of memberSet: the ancestor expression is built once around the
   * hierarchy's CurrentMember and Generate evaluates it per member, collecting the results.
   */
  public static SetExpression ancestorsMemberSet(SetExpression memberSet, String hierarchyUniqueName, int generations, boolean addIntermediates) {

    // CurrentMember gets its own Hierarchy term, and a second, equal Hierarchy term is passed on
    // for the level lookup used in the generations == -1 case.
    MemberExpression currentMember = makeCurrentMember(makeHierarchy(hierarchyUniqueName));
    Hierarchy hierarchy = makeHierarchy(hierarchyUniqueName);
    SetExpression operationSet = getAncestorsMemberSetExpression(currentMember, hierarchy, generations, addIntermediates);

    return makeGenerate(memberSet, operationSet, makeVoidAll());

  }

  /**
   * For each member of memberSet, yields the member and all its ancestors, and with addDescendants
   * also everything below it, i.e. the member's full path plus an optional subtree.
   */
  public static SetExpression treeMemberSet(SetExpression memberSet, String hierarchyUniqueName, boolean addDescendants) {

    MemberExpression currentMember =  makeCurrentMember(makeHierarchy(hierarchyUniqueName));
    SetExpression operationSet =  makeAscendants(currentMember);

    if (addDescendants) {
      // Distance 0 with AFTER means every level below the member's own level, so the member is not
      // repeated; Ascendants already contributed it.
      SetExpression descendants = makeDescendantsByDistance(currentMember, 0, makeAFTER());
      operationSet = makeUnion(operationSet, descendants);
    }

    return makeGenerate(memberSet, operationSet, makeVoidAll());

  }

  /**
   * Chooses the ancestor shape from generations: -1 means the whole chain above the member, a
   * positive count means that many levels up, and any other value gives the empty set;
   * addIntermediates decides whether the levels in between are kept.
   */
  private static SetExpression getAncestorsMemberSetExpression(MemberExpression member, Hierarchy hierarchy, int generations, boolean addIntermediates) {

  SetExpression ancestorsSet;

  // Unlimited case: Ascendants(Parent) keeps every ancestor, while Ancestors at level 0 keeps only
  // the top one.
  if (generations == -1) {

  if (addIntermediates) {
    ancestorsSet = makeAscendants(makeParent(member));
  } else {
    ancestorsSet = makeAncestors(makeParent(member), makeHierarchyLevel(hierarchy, 0));
  }

  } else if (generations > 0) {

  // With intermediates the set starts with the parent and adds the ancestor at each distance 1 ..
  // generations - 1 from the parent, e.g. generations 3 gives Union(Union(parent, A1), A2):
  // parent, grandparent and great-grandparent.
  if (addIntermediates) {
    ancestorsSet = getParentSet(member);

    for (int i = 1; i < generations; i++) {
      ancestorsSet = makeUnion(ancestorsSet, makeAncestorsByDistance(makeParent(member), i));
    }
  } else if (generations == 1) {
    // A single generation is just the parent, held as a one-tuple enumerated set.
    ancestorsSet = getParentSet(member);
  } else {
    // Without intermediates only the farthest ancestor remains: generations 3 gives
    // Ancestors(Parent(member), 2), the great-grandparent.
    ancestorsSet = makeAncestorsByDistance(makeParent(member), generations - 1);
  }

  } else {
  // Zero and negative counts other than -1 produce no ancestors.
  ancestorsSet = createEmptySet();
  }

  return ancestorsSet;

  }

  /**
   * Starts from every ancestor of each member (generations -1 with intermediates), then trims by
   * level: without intermediates it keeps only ancestors on the given level; with intermediates it
   * drops the levels above the given one, so ancestors from that level downward remain.
   */
  public static SetExpression ancestorsAtLevel(SetExpression memberSet, String hierarchyUniqueName, int level, boolean addIntermediates) {

  SetExpression ancestorsSet = ancestorsMemberSet(memberSet, hierarchyUniqueName, -1, true);

  if (!addIntermediates) {

  // Intersecting with all members of the level leaves just the ancestors lying on it.
  SetExpression levelSet = AllMembersBuilder.buildAllMembers(LevelBuilder.buildHierarchyLevel(HierarchyBuilder.buildHierarchy(hierarchyUniqueName), level));
  ancestorsSet = makeIntersect(ancestorsSet, levelSet);

  } else if (level > 0) {

  // The removal set collects levels 0 .. level - 1; e.g. level 2 gives Union(level 1, Union(level
  // 0, EmptySet)). Level 0 skips this branch, since nothing lies above it.
  SetExpression removalSet = makeEmptySet();

  for (int i = 0; i < level; i++) {
    SetExpression levelSet = AllMembersBuilder.buildAllMembers(LevelBuilder.buildHierarchyLevel(HierarchyBuilder.buildHierarchy(hierarchyUniqueName), i));
    removalSet = makeUnion(levelSet, removalSet);
  }

  ancestorsSet = makeExcept(ancestorsSet, removalSet);

  }

  return ancestorsSet;

  }

  /**
   * Adds descendants of one member to originalSet. An originalSet equal to EmptySet marks a first
   * drill, in which case the member itself is taken out of the result. The chosen expression is
   * wrapped in AddCalculatedMembers so calculated members also appear.
   */
  public static SetExpression appendDescendantsMemberSet(SetExpression originalSet, String memberUniqueName, int maxLevels, int distance, boolean addIntermediates) {

  SetExpression descendants;
  boolean needToIncludeOriginals = true;
  boolean needToRemoveMember = originalSet.equals(makeEmptySet());

  if (distance == -1 && !addIntermediates) {
  // distance -1 without intermediates: leaves under the member, down to the deepest level
  // maxLevels - 1.
  descendants = makeDescendants(makeMember(memberUniqueName), makeHierarchyLevel(makeMemberHierarchy(makeMember(memberUniqueName)), maxLevels - 1), makeLEAVES());
  } else if (distance == 1) {

  // distance 1 on a first drill: just the children. This produces
  // AddCalculatedMembers(DescendantsByDistance(Member(name), 1, SELF)), the second shape
  // removeRelevantDrillIfPresent later recognises.
  if (needToRemoveMember) {
  descendants = makeDescendantsByDistance(makeMember(memberUniqueName), distance, makeSELF());
  } else {
  // distance 1 onto an existing set: DrillDownMember keeps the original members and inserts the
  // children, so neither the union with the originals nor the member removal is needed.
  descendants = makeDrillDownMember(originalSet, SetExpressionBuilder.buildOneDimensionalEnumeratedSet(memberUniqueName), makeVoidRecursive());
  }

  needToIncludeOriginals = false;
  needToRemoveMember = false;

  } else {

  // At this point -1 can only come with addIntermediates, so getDescFlag returns AFTER and -1
  // becomes distance 0: everything below the member. A count gives SELF or SELF_AND_BEFORE at that
  // distance.
  DescFlag descFlag = getDescFlag(distance, addIntermediates);

  if (distance == -1) {
  distance = 0;
  }

  descendants = makeDescendantsByDistance(makeMember(memberUniqueName), distance, descFlag);

  }

  // unionMemberSet rather than a plain Union, so parts of originalSet equal to the new descendants
  // are blanked first.
  if (needToIncludeOriginals) {
  descendants = unionMemberSet(originalSet, descendants);
  }

  // Only on a first drill: some shapes, such as SELF_AND_BEFORE, include the member itself, which
  // is then removed.
  if (needToRemoveMember) {
  descendants = makeExcept(descendants, SetExpressionBuilder.buildOneDimensionalEnumeratedSet(memberUniqueName));
  }

  descendants = makeAddCalculatedMembers(descendants);

  return descendants;

  }


  /**
   * Descendants of one member on their own, without an original set. generations -1 means
   * unlimited: leaves only, or with addIntermediates everything below; a count chooses the one
   * level at that distance or, with addIntermediates, all levels down to it.
   */
  public static SetExpression descendantsMemberSet(String memberUniqueName, int numLevels, int generations, boolean addIntermediates) {

    SetExpression descendants;

    if (!addIntermediates && generations == -1) {
      descendants = makeDescendants(makeMember(memberUniqueName), makeHierarchyLevel(makeMemberHierarchy(makeMember(memberUniqueName)), numLevels - 1), makeLEAVES());
    } else {
      DescFlag descFlag = getDescFlag(generations, addIntermediates);

  // The rewrite of -1 to 0 also affects the check that follows, so the unlimited case always has
  // the member removed.
  if (generations == -1) {
      generations = 0;
  }

      descendants = makeDescendantsByDistance(makeMember(memberUniqueName), generations, descFlag);
    }

    // Only SELF at a positive distance is sure to leave the member out; every other shape goes
    // through the Except, including generations 0, which yields the member alone and so becomes
    // empty. generations 1 with addIntermediates gives the Except shape
    // removeRelevantDrillIfPresent recognises first.
    if (generations > 0 && !addIntermediates) {
      //do nothing
    } else {
      SetExpression enumeratedMemberSet = SetExpressionBuilder.buildOneDimensionalEnumeratedSet(memberUniqueName);
      descendants = makeExcept(descendants, enumeratedMemberSet);
    }

    descendants = makeAddCalculatedMembers(descendants);

    return descendants;

  }


  /**
   * Drills every member of drillMembers at once and adds the result to originalSet; unlike the
   * single-member overload there is no DrillDownMember path, and the union with originalSet always
   * happens.
   */
  public static SetExpression appendDescendantsMemberSet(SetExpression originalSet, SetExpression drillMembers, String hierarchyUniqueName,
                                                         int maxLevels, int distance, boolean addIntermediates) {

  SetExpression descendants;

  // Unlimited leaves: descendants of each drill member down to level maxLevels - 1 of the named
  // hierarchy, keeping leaves only.
  if (distance == -1 && !addIntermediates) {
      descendants = makeDescendantsWithSet(drillMembers, makeHierarchyLevel(makeHierarchy(hierarchyUniqueName), maxLevels - 1), makeLEAVES());
    } else {

      // As in the single-member overload, -1 here only comes with addIntermediates, giving AFTER
      // from distance 0.
      DescFlag descFlag = getDescFlag(distance, addIntermediates);

      if (distance == -1) {
        distance = 0;
      }

      descendants = makeDescendantsByDistanceWithSet(drillMembers, distance, descFlag);

      // Flags that keep the levels from the start downward include the drill members themselves,
      // so they are taken out again; the flag is compared by equals against fresh flag terms.
      if (descFlag.equals(makeBEFORE()) || descFlag.equals(makeSELFAndBEFORE())) {
        descendants = makeExcept(descendants, drillMembers);
      }

    }

  // unionMemberSet first blanks parts of originalSet equal to the descendants, then the whole is
  // wrapped so calculated members appear too.
  descendants = unionMemberSet(originalSet, descendants);
  descendants = makeAddCalculatedMembers(descendants);

  return descendants;

  }


  /**
   * Descendants of every member of childMemberSetModel, built around the hierarchy's CurrentMember
   * and evaluated per member through Generate.
   */
  public static SetExpression descendantsMemberSet(SetExpression childMemberSetModel, String hierarchyUniqueName, int numLevels, int generations, boolean addIntermediates) {

    SetExpression descendants;

  // -1 means unlimited: with intermediates all levels below each member (AFTER from 0), otherwise
  // leaves only, down to level numLevels - 1.
  if (generations == -1) {

  if (addIntermediates) {
    descendants = makeDescendantsByDistance(makeCurrentMember(makeHierarchy(hierarchyUniqueName)), 0, makeAFTER());
  } else {
    descendants = makeDescendants(makeCurrentMember(makeHierarchy(hierarchyUniqueName)), makeHierarchyLevel(makeHierarchy(hierarchyUniqueName), numLevels - 1), makeLEAVES());
  }

  } else {

  if (addIntermediates) {

  // With a count and intermediates the union covers distances 1 .. generations, e.g. generations 2
  // gives Union(D2, Union(D1, EmptySet)); generations 0 leaves just EmptySet.
  descendants = makeEmptySet();

  for (int i = 1; i <= generations; i++) {
    descendants = makeUnion(makeDescendantsByDistance(makeCurrentMember(makeHierarchy(hierarchyUniqueName)), i, makeSELF()), descendants);
  }

  } else {
  // Without intermediates only the level exactly generations steps below each member remains.
  descendants = makeDescendantsByDistance(makeCurrentMember(makeHierarchy(hierarchyUniqueName)), generations, makeSELF());
  }

  }

    descendants = makeGenerate(childMemberSetModel, descendants, makeVoidAll());
    // The wrapper is applied outside Generate, so calculated members are added to the combined
    // result.
    descendants = makeAddCalculatedMembers(descendants);

    return descendants;

  }


  /**
   * Descendants of the hierarchy's CurrentMember on a named level; CurrentMember only varies per
   * member when the caller places this inside an iterating expression such as Generate.
   */
  public static SetExpression descendantsOfCurrentMemberAtLevel(String hierarchyUniqueName, String levelUniqueName) {
    return makeDescendants(makeCurrentMember(makeHierarchy(hierarchyUniqueName)), makeLevel(levelUniqueName, -1), makeSELF());
  }

  /**
   * Mirror of ancestorsAtLevel: starts from everything below each member, then either keeps only
   * the given level or, with intermediates, drops the levels deeper than it.
   */
  public static SetExpression descendantsAtLevel(SetExpression memberSet, String hierarchyUniqueName, int numLevels, int level, boolean addIntermediates) {

    SetExpression descendantsSet = descendantsMemberSet(memberSet, hierarchyUniqueName, numLevels, -1, true);

    if (!addIntermediates) {

    SetExpression levelSet = AllMembersBuilder.buildAllMembers(LevelBuilder.buildHierarchyLevel(HierarchyBuilder.buildHierarchy(hierarchyUniqueName), level));
    descendantsSet = makeIntersect(descendantsSet, levelSet);

    } else if (level + 1 < numLevels) {

    // The removal set collects levels level + 1 .. numLevels - 1; e.g. numLevels 4 and level 1
    // remove levels 2 and 3. When level is already the deepest, the branch is skipped.
    SetExpression removalSet = makeEmptySet();

    for (int i = level + 1; i < numLevels; i++) {
      SetExpression levelSet = AllMembersBuilder.buildAllMembers(LevelBuilder.buildHierarchyLevel(HierarchyBuilder.buildHierarchy(hierarchyUniqueName), i));
      removalSet = makeUnion(levelSet, removalSet);
    }

    descendantsSet = makeExcept(descendantsSet, removalSet);

    }

    return descendantsSet;

  }


  /**
   * Removes the members of one level from memberSet. With keepLeavesAtLevel, members of that level
   * that are also leaves under memberSet's members are subtracted from the removal set, so they
   * stay.
   */
  public static SetExpression removeLevel(SetExpression memberSet, String hierarchyUniqueName, int level, boolean keepLeavesAtLevel, int numLevels) {

  SetExpression levelSet = AllMembersBuilder.buildAllMembers(LevelBuilder.buildHierarchyLevel(HierarchyBuilder.buildHierarchy(hierarchyUniqueName), level));

  if (keepLeavesAtLevel) {
  SetExpression leafSet = descendantsMemberSet(memberSet, hierarchyUniqueName, numLevels, -1, false);
  levelSet = makeExcept(levelSet, leafSet);
  }

  return makeExcept(memberSet, levelSet);

  }

  /**
   * Removes from memberSet every leaf found under its members, using the unlimited leaves form of
   * descendantsMemberSet.
   */
  public static SetExpression removeLeaves(SetExpression memberSet, String hierarchyUniqueName, int numLevels){
      SetExpression leafSet = descendantsMemberSet(memberSet, hierarchyUniqueName, numLevels, -1, false);
      return makeExcept(memberSet, leafSet);
  }


  /**
   * Adds the leaves under sourceMemberSet's members to destinationMemberSet through
   * unionMemberSet; the hierarchy name and level count describe the source set.
   */
  public static SetExpression addLeavesFromSet(SetExpression destinationMemberSet, SetExpression sourceMemberSet, String sourceSetHierarchyUniqueName,
                                               int sourceSetNumLevels) {
    SetExpression leafSet = descendantsMemberSet(sourceMemberSet, sourceSetHierarchyUniqueName, sourceSetNumLevels, -1, false);
    return unionMemberSet(destinationMemberSet, leafSet);
  }


  /**
   * Complement of set within its hierarchy: all members of the named hierarchy minus set, through
   * differenceMemberSet, so a set equal to the all-members term gives EmptySet.
   */
  public static SetExpression invert(SetExpression set, String hierarchyUniqueName) {

    SetExpression allSet = AllMembersBuilder.buildAllMembers(HierarchyBuilder.buildHierarchy(hierarchyUniqueName));
    return differenceMemberSet(allSet, set);

  }


  /**
   * Equal operands (by equals) are returned as one. Otherwise set1 is optimized against set2 and
   * then set2 against the already optimized set1; e.g. set1 = Union(A, B) and set2 = B gives set1
   * = Union(A, EmptySet), set2 stays B, result Union(Union(A, EmptySet), B).
   */
  public static SetExpression unionMemberSet(SetExpression set1, SetExpression set2) {

      if (!set1.equals(set2)) {
        set1 = optimizeBeforeUnion(set1, set2);
        set2 = optimizeBeforeUnion(set2, set1);
        return makeUnion(set1, set2);
      } else {
        return set1;
      }

  }


  /**
   * Equal operands give EmptySet. Otherwise only set1 is optimized against set2; e.g. set1 =
   * Union(A, B), set2 = B becomes Except(Union(A, EmptySet), B), which still yields A minus B.
   */
  public static SetExpression differenceMemberSet(SetExpression set1, SetExpression set2) {

    if (!set1.equals(set2)) {
      set1 = optimizeBeforeExcept(set1, set2);
      return makeExcept(set1, set2);
    } else {
      return makeEmptySet();
    }

  }


  public static SetExpression intersectMemberSet(SetExpression set1, SetExpression set2) {

    // intersection with an EmptySet always produces an EmptySet, so we don't need to check
    return makeIntersect(set1, set2);

  }


  /**
   * Uses CHILDREN_FOLLOW_PARENT as the default order.
   */
  public static SetExpression hierarchize(SetExpression set) {
    return makeHierarchize(set, makeCHILDRENFollowParent());
  }


  public static SetExpression hierarchize(SetExpression set, HierarchicalOrder hierarchicalOrder) {
    return makeHierarchize(set, hierarchicalOrder);
  }


  /**
   * Distinct term, dropping duplicate members from the set.
   */
  public static SetExpression distinct(SetExpression set) {
    return makeDistinct(set);
  }


  /**
   * Builds a select query: axis 0 holds set with the requested dimension properties, axis 1 holds
   * an empty set with no properties; both axes use WITH_EMPTY, the slicer is the empty tuple and
   * cell properties are VOID_CELL_PROPERTIES.
   */
  public static MDXQuery createSelectQuery(CalculatedItemList calcs, SetExpression set, String cubeUniqueName, DimensionPropertyList dimPropertyList) {

    // The axis list is cons(axis 0, cons(axis 1, empty)), so axis 0 comes first.
    return makeMDXQuery(calcs,
            consListAxisSpecificationList(makeAxisSpecification(0, makeWITHEmpty(), set, dimPropertyList),
                    consListAxisSpecificationList(makeAxisSpecification(1, makeWITHEmpty(), makeEmptySet(), emptyListDimensionPropertyList()), emptyListAxisSpecificationList())),
            makeCube(cubeUniqueName), emptyListTuple(), makeVoidCellProperties());

  }


  /**
   * Subset of set running between two members, whichever comes first. Rank gives one-based
   * positions, so start = lower rank - 1 and count = difference + 1; when either member is missing
   * from set, the whole set is returned from position 0.
   */
  public static SetExpression createSubsetExpression(SetExpression set, String startMemberUniqueName, String countMemberUniqueName) {

    SetExpression startMemberAsSet = SetExpressionBuilder.buildOneDimensionalEnumeratedSet(startMemberUniqueName);
    SetExpression countMemberAsSet = SetExpressionBuilder.buildOneDimensionalEnumeratedSet(countMemberUniqueName);

    ScalarExpression startMemberOrdinal = makeRank(consListTuple(makeMember(startMemberUniqueName), emptyListTuple()), set);
    ScalarExpression countMemberOrdinal = makeRank(consListTuple(makeMember(countMemberUniqueName), emptyListTuple()), set);

    ScalarExpression zero = makeMDXLiteral(makeLiteral(makeNUMERICType(), "0"));
    ScalarExpression one = makeMDXLiteral(makeLiteral(makeNUMERICType(), "1"));

    // A member counts as present when intersecting set with its one-member set leaves exactly one
    // element; both members must pass.
    LogicalExpression areMembersInSet = makeAND(makeEQ(makeCount(makeIntersect(set, startMemberAsSet), makeINCLUDEEMPTY()), one),
                                                makeEQ(makeCount(makeIntersect(set, countMemberAsSet), makeINCLUDEEMPTY()), one));

    // E.g. ranks 5 and 2: LT(5, 2) is false, so start = 2 - 1 = 1 and count = 5 - 2 + 1 = 4,
    // giving one-based positions 2 to 5. Equal ranks also take the false branch and give a count
    // of 1.
    ScalarExpression startExpression = makeScalarIIF(areMembersInSet, makeScalarIIF(makeLT(startMemberOrdinal, countMemberOrdinal),
                                                                            makeMINUS(startMemberOrdinal, one),
                                                                            makeMINUS(countMemberOrdinal, one)),
                                                                      zero);

    // The fallback count is Count(set), so with start 0 Subset returns the whole set.
    ScalarExpression countExpression = makeScalarIIF(areMembersInSet, makeScalarIIF(makeLT(startMemberOrdinal, countMemberOrdinal),
                                                                            makePLUS(makeMINUS(countMemberOrdinal , startMemberOrdinal), one),
                                                                            makePLUS(makeMINUS(startMemberOrdinal, countMemberOrdinal), one)),
                                                                           makeCount(set, makeINCLUDEEMPTY()));
    return makeSubset(set, startExpression, countExpression);

  }


  /**
   * Builds two two-member windows: the first two members from the lower-ranked endpoint and the
   * two members ending at the higher-ranked one. No membership test is made, unlike
   * createSubsetExpression.
   */
  public static SetExpression createSmallRangeSubsetExpression(SetExpression set, String startMemberUniqueName, String endMemberUniqueName) {

    ScalarExpression startMemberOrdinal = makeRank(consListTuple(makeMember(startMemberUniqueName), emptyListTuple()), set);
    ScalarExpression endMemberOrdinal = makeRank(consListTuple(makeMember(endMemberUniqueName), emptyListTuple()), set);

    ScalarExpression one = makeMDXLiteral(makeLiteral(makeNUMERICType(), "1"));
    ScalarExpression two = makeMDXLiteral(makeLiteral(makeNUMERICType(), "2"));

    // Zero-based position of the lower-ranked member, e.g. ranks 3 and 8 give 2.
    ScalarExpression trueStartOrdinal = makeScalarIIF(makeLT(startMemberOrdinal, endMemberOrdinal),
                                    makeMINUS(startMemberOrdinal, one),
                                    makeMINUS(endMemberOrdinal, one));

    // Zero-based start of the last two members, e.g. ranks 3 and 8 give 8 - 2 = 6, so that Subset
    // covers one-based positions 7 and 8.
    ScalarExpression trueEndOrdinalMinusOne = makeScalarIIF(makeLT(startMemberOrdinal, endMemberOrdinal),
                                              makeMINUS(endMemberOrdinal, two),
                                              makeMINUS(startMemberOrdinal, two));

    SetExpression trueStartPlusOneExpression = makeSubset(set, trueStartOrdinal, two);
    SetExpression trueEndMinusOneExpression = makeSubset(set, trueEndOrdinalMinusOne, two);

    // Union of the two windows; for adjacent ranks such as 3 and 4 both windows cover the same two
    // members.
    return makeUnion(trueStartPlusOneExpression, trueEndMinusOneExpression);

  }


  /**
   * Maps the two options to a flag: -1 with intermediates gives AFTER, -1 without gives LEAVES, a
   * count with intermediates gives SELF_AND_BEFORE, a count without gives SELF.
   */
  private static DescFlag getDescFlag(int generations, boolean addIntermediates) {

  DescFlag descFlag;

  if (generations == -1) {
  if (addIntermediates) {
  descFlag = makeAFTER();
  } else {
  descFlag = makeLEAVES();
  }
  } else {
  if (addIntermediates) {
  descFlag = makeSELFAndBEFORE();
  } else {
  descFlag = makeSELF();
  }
  }

  return descFlag;

  }

  /**
   * Removes drill-downs on uniqueName from set: each Union reached by the traversal has any
   * operand that is a drill on that member replaced with EmptySet, while Generate and Subset
   * subtrees are left untouched. A VisitFailure from the strategy is rethrown unchecked.
   */
  public static SetExpression removeDrillDowns(SetExpression set, final String uniqueName) {
    try {
    return (SetExpression) make_TopDownSkipSubTrees(make_Not(make_IsGenerateOrSubset()),make_RemoveDrillDowns(uniqueName)).visit( set );
  } catch (VisitFailure e) {
    throw new RuntimeException(e);
  }
  }

  // Top-down traversal that only descends into nodes accepted by shouldEvaluate
  private static  Strategy make_TopDownSkipSubTrees( Strategy  shouldEvaluate,  Strategy  s) { 
   // Expands to Mu x . Try(Sequence(shouldEvaluate, Sequence(s, All(x)))): at each node
   // shouldEvaluate runs first; if it fails, Try keeps the node unchanged and its children are not
   // visited; otherwise s rewrites the node and All(x) repeats the same on every child of the
   // rewritten node.
   return make_Mu(make_MuVar("x"),
     makeTry(consListSequence(shouldEvaluate, consListSequence(consListSequence(s, consListSequence(make_All(make_MuVar("x")), emptyListSequence())), emptyListSequence()))));
 }

  
 // Succeeds on Generate and Subset nodes, fails on every other node
 static private class IsGenerateOrSubset extends BasicStrategy
 {

 /**
  * Fail is handed to BasicStrategy here, while RemoveDrillDowns hands Identity; that argument is
  * the only difference in how the two strategies are constructed.
  */
 public IsGenerateOrSubset() {
   super(make_Fail());
 }


          // TOM GENERATED Method getChildren
          public Visitable[] getChildren() {
            // The strategy exposes exactly one child, the one held by BasicStrategy, at index 0.
            Visitable[] stratChilds = new Visitable[getChildCount()];
            stratChilds[0] = super.getChildAt(0);
            return stratChilds;
          }

          // TOM GENERATED Method setChildren
          public Visitable setChildren(Visitable[] children)  {
            // Only the first element of children is used.
            super.setChildAt(0,children[0]);
            return this;
          }

          // TOM GENERATED Method getChildCount
          public int getChildCount() {
            return 1;
          }

          // TOM GENERATED Method getChildAt
          public Visitable getChildAt(int index) {
            // Any index other than 0 throws IndexOutOfBoundsException.
            switch(index) {
              case 0: return super.getChildAt(0);
              default: throw new IndexOutOfBoundsException();
            }
          }

          // TOM GENERATED Method setChildAt
          public Visitable setChildAt(int index, Visitable child) {
            // Same single-child rule when replacing a child.
            switch(index) {
              case 0: return super.setChildAt(0,child);
              default: throw new IndexOutOfBoundsException();
            }
          }

          // TOM GENERATED Method visit for sort SetExpression
          public  SetExpression visit_SetExpression( SetExpression  subject, Introspector introspector) throws VisitFailure
          {
            // A Generate node matches and is returned unchanged, which counts as success; Not
            // turns that success into failure, so the traversal leaves this subtree alone.
            if (isSortSetExpression(subject) && isFunSymGenerate(subject)) {
              getSlotGenerateS1(subject);
              getSlotGenerateS2(subject);
              getSlotGenerateAllFlag(subject);
              return subject;
            }

            // Subset matches the same way, which keeps the ranked subsets built by
            // createSubsetExpression out of the rewrite.
            if (isSortSetExpression(subject) && isFunSymSubset(subject)) {
              getSlotSubsetSet(subject);
              getSlotSubsetExpr1(subject);
              getSlotSubsetExpr2(subject);
              return subject;
            }

            /* give choice to other visitors */
            return _visit_SetExpression(subject, introspector);
          }

          //TOM GENERATED Method _visit for sort SetExpression
          public  SetExpression _visit_SetExpression( SetExpression  arg, Introspector introspector) throws VisitFailure
          {
             /* give choice to other visitors*/
if(environment != null) {
      // Terms that match no pattern are passed on through the environment when one is set,
      // otherwise directly on the light path.
      return (SetExpression)  any .visit( environment,introspector);	
} else {
  return (SetExpression)  any .visitLight( arg ,introspector);
}
         }

         // TOM GENERATED method VISITOR combinator
         public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
           // Only SetExpression terms reach the pattern checks; every other term is delegated at
           // once.
           if(isSortSetExpression(v)) {
             return  visit_SetExpression((SetExpression)v,introspector);
           } else {
           if(environment != null ) {
              return  any .visit( environment,introspector);	
           } else {
               return any.visitLight(v,introspector);
           }
           }
         }

			}


 static private  Strategy make_IsGenerateOrSubset()  {
   
   return ( Strategy ) new  IsGenerateOrSubset() ; 
 }

  
 // Removes the drill-down on the given member from both sides of a Union
 static private class RemoveDrillDowns extends BasicStrategy
 {
  /**
   * Member unique name whose drill-downs are removed; fixed at construction.
   */
  private  String uniqueName;
          public  String getuniqueName() {
            return  uniqueName;
          }
 public RemoveDrillDowns( String  uniqueName) {
   // Identity is handed to BasicStrategy here, in contrast to the Fail of IsGenerateOrSubset.
   super(make_Identity());
 this.uniqueName= uniqueName;
}


          // TOM GENERATED Method getChildren
          public Visitable[] getChildren() {
            // Same single-child structure as IsGenerateOrSubset.
            Visitable[] stratChilds = new Visitable[getChildCount()];
            stratChilds[0] = super.getChildAt(0);
            return stratChilds;
          }

          // TOM GENERATED Method setChildren
          public Visitable setChildren(Visitable[] children)  {
            super.setChildAt(0,children[0]);
            return this;
          }

          // TOM GENERATED Method getChildCount
          public int getChildCount() {
            return 1;
          }

          // TOM GENERATED Method getChildAt
          public Visitable getChildAt(int index) {
            // Any index other than 0 throws IndexOutOfBoundsException.
            switch(index) {
              case 0: return super.getChildAt(0);
              default: throw new IndexOutOfBoundsException();
            }
          }

          // TOM GENERATED Method setChildAt
          public Visitable setChildAt(int index, Visitable child) {
            switch(index) {
              case 0: return super.setChildAt(0,child);
              default: throw new IndexOutOfBoundsException();
            }
          }

          // TOM GENERATED Method visit for sort SetExpression
          public  SetExpression visit_SetExpression( SetExpression  subject, Introspector introspector) throws VisitFailure
          {
            // Both operands of a Union are checked separately and the union is rebuilt even when
            // nothing changed; a removed drill becomes EmptySet so the Union keeps two operands.
            // Since All then visits the rebuilt node's children, nested Unions are checked too.
            if (isSortSetExpression(subject) && isFunSymUnion(subject)) {
              SetExpression x = getSlotUnionS1(subject);
              SetExpression y = getSlotUnionS2(subject);

              x = removeRelevantDrillIfPresent(x, uniqueName);
              y = removeRelevantDrillIfPresent(y, uniqueName);

              return makeUnion(x, y);
            }

            /* give choice to other visitors */
            return _visit_SetExpression(subject, introspector);
          }

          //TOM GENERATED Method _visit for sort SetExpression
          public  SetExpression _visit_SetExpression( SetExpression  arg, Introspector introspector) throws VisitFailure
          {
             /* give choice to other visitors*/
if(environment != null) {
      // Terms that match no pattern are passed on through the environment when one is set,
      // otherwise directly on the light path.
      return (SetExpression)  any .visit( environment,introspector);	
} else {
  return (SetExpression)  any .visitLight( arg ,introspector);
}
         }

         // TOM GENERATED method VISITOR combinator
         public Object visitLight(Object v, Introspector introspector) throws VisitFailure {
           // Only SetExpression terms reach the Union check; every other term is delegated at
           // once.
           if(isSortSetExpression(v)) {
             return  visit_SetExpression((SetExpression)v,introspector);
           } else {
           if(environment != null ) {
              return  any .visit( environment,introspector);	
           } else {
               return any.visitLight(v,introspector);
           }
           }
         }

			}


 static private  Strategy make_RemoveDrillDowns( String  uniqueName)  {
   
   return ( Strategy ) new  RemoveDrillDowns(uniqueName) ; 
 }

  /**
   * Returns EmptySet when set is exactly one of the two drill shapes built on uniqueName,
   * otherwise set itself. Only these exact shapes match: a drill with another distance, flag or
   * member name, or one not wrapped in AddCalculatedMembers, is left in place.
   */
  private static SetExpression removeRelevantDrillIfPresent(SetExpression set, String uniqueName){

    // AddCalculatedMembers(Except(DescendantsByDistance(Member(name), 1, SELF_AND_BEFORE), {(Member(name))}))
    if (isSortSetExpression(set) && isFunSymAddCalculatedMembers(set)) {
      SetExpression calculatedSet = getSlotAddCalculatedMembersSet(set);
      // This branch matches the term descendantsMemberSet(String, ..., 1, true) builds: an Except
      // of a distance-1 SELF_AND_BEFORE drill and an enumerated set.
      if (isFunSymExcept(calculatedSet)) {
        SetExpression drillSet = getSlotExceptS1(calculatedSet);
        SetExpression exceptedSet = getSlotExceptS2(calculatedSet);
        if (isFunSymDescendantsByDistance(drillSet)) {
          MemberExpression drillMember = getSlotDescendantsByDistanceM(drillSet);
          int distance = getSlotDescendantsByDistanceDistance(drillSet);
          DescFlag descFlag = getSlotDescendantsByDistanceDescFlag(drillSet);
          if (isFunSymMember(drillMember)) {
            String name = getSlotMemberMemberName(drillMember);
            // The excepted set must hold exactly one tuple, that tuple exactly one Member, and
            // that member's name must equal both the drill member's name and uniqueName.
            if (equalTermInt(1, distance) && isFunSymSELFAndBEFORE(descFlag)
                && isFunSymEnumeratedSet(exceptedSet) && !isEmptyEnumeratedSetSetExpression(exceptedSet)) {
              TupleExpression tuple = getHeadEnumeratedSetSetExpression(exceptedSet);
              if (isFunSymTuple(tuple) && !isEmptyTupleTupleExpression(tuple)) {
                MemberExpression tupleMember = getHeadTupleTupleExpression(tuple);
                if (isFunSymMember(tupleMember)
                    && equalTermString(getSlotMemberMemberName(tupleMember), name)
                    && isEmptyTupleTupleExpression(getTailTupleTupleExpression(tuple))
                    && isEmptyEnumeratedSetSetExpression(getTailEnumeratedSetSetExpression(exceptedSet))
                    && uniqueName.equals(name)) {
                  return makeEmptySet();
                }
              }
            }
          }
        }
      }
    }

    // AddCalculatedMembers(DescendantsByDistance(Member(name), 1, SELF))
    if (isSortSetExpression(set) && isFunSymAddCalculatedMembers(set)) {
      SetExpression calculatedSet = getSlotAddCalculatedMembersSet(set);
      // This branch matches the term appendDescendantsMemberSet builds for a first drill at
      // distance 1: the children of the member with the SELF flag.
      if (isFunSymDescendantsByDistance(calculatedSet)) {
        MemberExpression drillMember = getSlotDescendantsByDistanceM(calculatedSet);
        int distance = getSlotDescendantsByDistanceDistance(calculatedSet);
        DescFlag descFlag = getSlotDescendantsByDistanceDescFlag(calculatedSet);
        if (isFunSymMember(drillMember)) {
          String name = getSlotMemberMemberName(drillMember);
          if (equalTermInt(1, distance) && isFunSymSELF(descFlag) && uniqueName.equals(name)) {
            return makeEmptySet();
          }
        }
      }
    }

    // Any set matching neither shape is returned as is.
    return set;
  }

  /**
   * Except uses the same rules as Union: every rewrite changes the optimized set only in members
   * of the other operand, which a following union adds back and a following except removes anyway.
   */
  public static SetExpression optimizeBeforeExcept( SetExpression set,  SetExpression toBeExcepted) {
    return optimizeBeforeUnion(set, toBeExcepted);
  }

  
  /**
   * Recurses through Union, Except and Intersect nodes, rewriting children first and then
   * comparing each rewritten child with toBeUnioned by equals; other node types are returned
   * unchanged, so equal terms nested under other operators are not found.
   */
  public static SetExpression optimizeBeforeUnion( SetExpression set,  SetExpression toBeUnioned) {

    if (isSortSetExpression(set) && isFunSymUnion(set)) {
      SetExpression s1 = getSlotUnionS1(set);
      SetExpression s2 = getSlotUnionS2(set);

      s1 = optimizeBeforeUnion(s1, toBeUnioned);
      s2 = optimizeBeforeUnion(s2, toBeUnioned);

      // In a Union an operand equal to the other side is redundant and becomes EmptySet, e.g.
      // Union(A, T) against T gives Union(A, EmptySet).
      if ((toBeUnioned).equals(s1)) {
        s1 = makeEmptySet();
      }

      if ((toBeUnioned).equals(s2)) {
        s2 = makeEmptySet();
      }

      return makeUnion(s1,s2);
    }

    if (isSortSetExpression(set) && isFunSymExcept(set)) {
      SetExpression s1 = getSlotExceptS1(set);
      SetExpression s2 = getSlotExceptS2(set);

      s1 = optimizeBeforeUnion(s1, toBeUnioned);
      s2 = optimizeBeforeUnion(s2, toBeUnioned);

      // Except(T, B) lies inside T, so against T it contributes nothing; Except(A, T) differs from
      // A only in members of T, so A alone is returned.
      if ((toBeUnioned).equals(s1)) {
        return makeEmptySet();
      }

      if ((toBeUnioned).equals(s2)) {
        return s1;
      }

      return makeExcept(s1,s2);
    }

    if (isSortSetExpression(set) && isFunSymIntersect(set)) {
      SetExpression s1 = getSlotIntersectS1(set);
      SetExpression s2 = getSlotIntersectS2(set);

      s1 = optimizeBeforeUnion(s1, toBeUnioned);
      s2 = optimizeBeforeUnion(s2, toBeUnioned);

      // An intersection with T as an operand lies inside T, so it becomes EmptySet.
      if ((toBeUnioned).equals(s1)) {
        return makeEmptySet();
      }

      if ((toBeUnioned).equals(s2)) {
        return makeEmptySet();
      }

      return makeIntersect(s1,s2);
    }

    return set;

  }


  /**
   * One-tuple enumerated set holding Parent(member), built through SetExpressionBuilder and
   * TupleExpressionBuilder rather than the local cons helpers.
   */
  private static SetExpression getParentSet(MemberExpression member) {
    return SetExpressionBuilder.buildEnumeratedSet(TupleExpressionBuilder.buildTupleExpression(makeParent(member)));
  }

}
