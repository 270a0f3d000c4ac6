package com.torvevia.multidimensional.data.tom.mdx.types;

import aterm.ATerm;

import com.torvevia.multidimensional.data.tom.mdx.mdxAbstractType;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AddCalculatedMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllDimensionMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllHierarchyMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Ancestors;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AncestorsByDistance;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Ascendants;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.BottomCount;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.BottomPercent;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.BottomSum;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Children;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.ConsEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Crossjoin;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.CustomSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Descendants;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsByDistance;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsByDistanceWithSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsWithMember;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsWithSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DimensionMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Distinct;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DrillDownLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DrillDownMember;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DrillUpLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DrillUpMember;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptyEnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptySet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EnumeratedSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Except;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Extract;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Filter;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Generate;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Head;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Hierarchize;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.HierarchyMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Intersect;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Interval;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.LastPeriods;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Leaves;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Members;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.NonEmpty;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.NonEmptyWithScalar;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.NonEmptyWithSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Order;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.PeriodsToDate;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Set;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.SetIIF;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Siblings;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.StripCalculatedMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Subset;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Tail;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.TopCount;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.TopPercent;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.TopSum;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Union;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.VisualTotals;

import java.io.IOException;
import java.io.InputStream;

/**
 * Abstract base for every set-expression term. Each variant test here answers false and each slot
 * accessor throws UnsupportedOperationException, so a subclass only overrides the tests and slots
 * that belong to it. Calling a getter or setter the variant does not carry fails at run time, not
 * at compile time. Call the matching test first, such as isFilter() before getpredicate(). The
 * setters are documented as returning this term with the slot changed, so callers should use the
 * returned SetExpression rather than keep the receiver. Adding a new variant means adding a test
 * that returns false here, getter and setter pairs for any new slots, and a line in fromTerm.
 * Without that line the new variant is never produced from a parsed term.
 */
public abstract class SetExpression extends mdxAbstractType {





  /**
    * Tests if this term corresponds to the Tom symbol <code>ConsEnumeratedSet</code>.
    *
    * @return    true if this term corresponds to <code>ConsEnumeratedSet</code>
    */
  public boolean isConsEnumeratedSet() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>EmptyEnumeratedSet</code>.
    *
    * @return    true if this term corresponds to <code>EmptyEnumeratedSet</code>
    */
  public boolean isEmptyEnumeratedSet() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Set</code>.
    *
    * @return    true if this term corresponds to <code>Set</code>
    */
  public boolean isSet() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>AddCalculatedMembers</code>.
    *
    * @return    true if this term corresponds to <code>AddCalculatedMembers</code>
    */
  public boolean isAddCalculatedMembers() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>AllMembers</code>.
    *
    * @return    true if this term corresponds to <code>AllMembers</code>
    */
  public boolean isAllMembers() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>AllDimensionMembers</code>.
    *
    * @return    true if this term corresponds to <code>AllDimensionMembers</code>
    */
  public boolean isAllDimensionMembers() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>AllHierarchyMembers</code>.
    *
    * @return    true if this term corresponds to <code>AllHierarchyMembers</code>
    */
  public boolean isAllHierarchyMembers() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Ancestors</code>.
    *
    * @return    true if this term corresponds to <code>Ancestors</code>
    */
  public boolean isAncestors() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>AncestorsByDistance</code>.
    *
    * @return    true if this term corresponds to <code>AncestorsByDistance</code>
    */
  public boolean isAncestorsByDistance() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Ascendants</code>.
    *
    * @return    true if this term corresponds to <code>Ascendants</code>
    */
  public boolean isAscendants() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>BottomCount</code>.
    *
    * @return    true if this term corresponds to <code>BottomCount</code>
    */
  public boolean isBottomCount() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>BottomPercent</code>.
    *
    * @return    true if this term corresponds to <code>BottomPercent</code>
    */
  public boolean isBottomPercent() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>BottomSum</code>.
    *
    * @return    true if this term corresponds to <code>BottomSum</code>
    */
  public boolean isBottomSum() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Children</code>.
    *
    * @return    true if this term corresponds to <code>Children</code>
    */
  public boolean isChildren() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Crossjoin</code>.
    *
    * @return    true if this term corresponds to <code>Crossjoin</code>
    */
  public boolean isCrossjoin() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>DescendantsWithMember</code>.
    *
    * @return    true if this term corresponds to <code>DescendantsWithMember</code>
    */
  public boolean isDescendantsWithMember() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Descendants</code>.
    *
    * @return    true if this term corresponds to <code>Descendants</code>
    */
  public boolean isDescendants() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>DescendantsWithSet</code>.
    *
    * @return    true if this term corresponds to <code>DescendantsWithSet</code>
    */
  public boolean isDescendantsWithSet() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>DescendantsByDistance</code>.
    *
    * @return    true if this term corresponds to <code>DescendantsByDistance</code>
    */
  public boolean isDescendantsByDistance() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>DescendantsByDistanceWithSet</code>.
    *
    * @return    true if this term corresponds to <code>DescendantsByDistanceWithSet</code>
    */
  public boolean isDescendantsByDistanceWithSet() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Distinct</code>.
    *
    * @return    true if this term corresponds to <code>Distinct</code>
    */
  public boolean isDistinct() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>DrillDownLevel</code>.
    *
    * @return    true if this term corresponds to <code>DrillDownLevel</code>
    */
  public boolean isDrillDownLevel() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>DrillDownMember</code>.
    *
    * @return    true if this term corresponds to <code>DrillDownMember</code>
    */
  public boolean isDrillDownMember() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>DrillUpLevel</code>.
    *
    * @return    true if this term corresponds to <code>DrillUpLevel</code>
    */
  public boolean isDrillUpLevel() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>DrillUpMember</code>.
    *
    * @return    true if this term corresponds to <code>DrillUpMember</code>
    */
  public boolean isDrillUpMember() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Except</code>.
    *
    * @return    true if this term corresponds to <code>Except</code>
    */
  public boolean isExcept() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Extract</code>.
    *
    * @return    true if this term corresponds to <code>Extract</code>
    */
  public boolean isExtract() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Filter</code>.
    *
    * @return    true if this term corresponds to <code>Filter</code>
    */
  public boolean isFilter() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Generate</code>.
    *
    * @return    true if this term corresponds to <code>Generate</code>
    */
  public boolean isGenerate() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Head</code>.
    *
    * @return    true if this term corresponds to <code>Head</code>
    */
  public boolean isHead() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Hierarchize</code>.
    *
    * @return    true if this term corresponds to <code>Hierarchize</code>
    */
  public boolean isHierarchize() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Intersect</code>.
    *
    * @return    true if this term corresponds to <code>Intersect</code>
    */
  public boolean isIntersect() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Interval</code>.
    *
    * @return    true if this term corresponds to <code>Interval</code>
    */
  public boolean isInterval() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>LastPeriods</code>.
    *
    * @return    true if this term corresponds to <code>LastPeriods</code>
    */
  public boolean isLastPeriods() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Leaves</code>.
    *
    * @return    true if this term corresponds to <code>Leaves</code>
    */
  public boolean isLeaves() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Members</code>.
    *
    * @return    true if this term corresponds to <code>Members</code>
    */
  public boolean isMembers() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>DimensionMembers</code>.
    *
    * @return    true if this term corresponds to <code>DimensionMembers</code>
    */
  public boolean isDimensionMembers() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>HierarchyMembers</code>.
    *
    * @return    true if this term corresponds to <code>HierarchyMembers</code>
    */
  public boolean isHierarchyMembers() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>NonEmpty</code>.
    *
    * @return    true if this term corresponds to <code>NonEmpty</code>
    */
  public boolean isNonEmpty() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>NonEmptyWithSet</code>.
    *
    * @return    true if this term corresponds to <code>NonEmptyWithSet</code>
    */
  public boolean isNonEmptyWithSet() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>NonEmptyWithScalar</code>.
    *
    * @return    true if this term corresponds to <code>NonEmptyWithScalar</code>
    */
  public boolean isNonEmptyWithScalar() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Order</code>.
    *
    * @return    true if this term corresponds to <code>Order</code>
    */
  public boolean isOrder() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>PeriodsToDate</code>.
    *
    * @return    true if this term corresponds to <code>PeriodsToDate</code>
    */
  public boolean isPeriodsToDate() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>SetIIF</code>.
    *
    * @return    true if this term corresponds to <code>SetIIF</code>
    */
  public boolean isSetIIF() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Siblings</code>.
    *
    * @return    true if this term corresponds to <code>Siblings</code>
    */
  public boolean isSiblings() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>StripCalculatedMembers</code>.
    *
    * @return    true if this term corresponds to <code>StripCalculatedMembers</code>
    */
  public boolean isStripCalculatedMembers() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Subset</code>.
    *
    * @return    true if this term corresponds to <code>Subset</code>
    */
  public boolean isSubset() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Tail</code>.
    *
    * @return    true if this term corresponds to <code>Tail</code>
    */
  public boolean isTail() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>TopCount</code>.
    *
    * @return    true if this term corresponds to <code>TopCount</code>
    */
  public boolean isTopCount() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>TopPercent</code>.
    *
    * @return    true if this term corresponds to <code>TopPercent</code>
    */
  public boolean isTopPercent() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>TopSum</code>.
    *
    * @return    true if this term corresponds to <code>TopSum</code>
    */
  public boolean isTopSum() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>Union</code>.
    *
    * @return    true if this term corresponds to <code>Union</code>
    */
  public boolean isUnion() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>EmptySet</code>.
    *
    * @return    true if this term corresponds to <code>EmptySet</code>
    */
  public boolean isEmptySet() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>AllSet</code>.
    *
    * @return    true if this term corresponds to <code>AllSet</code>
    */
  public boolean isAllSet() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>CustomSet</code>.
    *
    * @return    true if this term corresponds to <code>CustomSet</code>
    */
  public boolean isCustomSet() {return false;}
  /**
    * Tests if this term corresponds to the Tom symbol <code>VisualTotals</code>.
    *
    * @return    true if this term corresponds to <code>VisualTotals</code>
    */
  public boolean isVisualTotals() {return false;}

  /**
    * Accesses the <code>predicate</code> slot of <code>t</code>
    *
    * @return    the <code>predicate</code> slot
      */
  public  LogicalExpression getpredicate() {throw new UnsupportedOperationException("This SetExpression has no predicate");}

  /**
    * Access the <code>predicate</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>predicate</code> slot to update t
    * @return    This term with the <code>predicate</code> slot set to <code>_arg</code>
    */
  public  SetExpression setpredicate(LogicalExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no predicate");}

  /**
    * Accesses the <code>s2</code> slot of <code>t</code>
    *
    * @return    the <code>s2</code> slot
      */
  public  SetExpression gets2() {throw new UnsupportedOperationException("This SetExpression has no s2");}

  /**
    * Access the <code>s2</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>s2</code> slot to update t
    * @return    This term with the <code>s2</code> slot set to <code>_arg</code>
    */
  public  SetExpression sets2(SetExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no s2");}

  /**
    * Accesses the <code>m1</code> slot of <code>t</code>
    *
    * @return    the <code>m1</code> slot
      */
  public  MemberExpression getm1() {throw new UnsupportedOperationException("This SetExpression has no m1");}

  /**
    * Access the <code>m1</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>m1</code> slot to update t
    * @return    This term with the <code>m1</code> slot set to <code>_arg</code>
    */
  public  SetExpression setm1(MemberExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no m1");}

  /**
    * Accesses the <code>s</code> slot of <code>t</code>
    *
    * @return    the <code>s</code> slot
      */
  public  SetExpression gets() {throw new UnsupportedOperationException("This SetExpression has no s");}

  /**
    * Access the <code>s</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>s</code> slot to update t
    * @return    This term with the <code>s</code> slot set to <code>_arg</code>
    */
  public  SetExpression sets(SetExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no s");}

  /**
    * Accesses the <code>s1</code> slot of <code>t</code>
    *
    * @return    the <code>s1</code> slot
      */
  public  SetExpression gets1() {throw new UnsupportedOperationException("This SetExpression has no s1");}

  /**
    * Access the <code>s1</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>s1</code> slot to update t
    * @return    This term with the <code>s1</code> slot set to <code>_arg</code>
    */
  public  SetExpression sets1(SetExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no s1");}

  /**
    * Accesses the <code>m2</code> slot of <code>t</code>
    *
    * @return    the <code>m2</code> slot
      */
  public  MemberExpression getm2() {throw new UnsupportedOperationException("This SetExpression has no m2");}

  /**
    * Access the <code>m2</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>m2</code> slot to update t
    * @return    This term with the <code>m2</code> slot set to <code>_arg</code>
    */
  public  SetExpression setm2(MemberExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no m2");}

  /**
    * Accesses the <code>TailEnumeratedSet</code> slot of <code>t</code>
    *
    * @return    the <code>TailEnumeratedSet</code> slot
      */
  public  SetExpression getTailEnumeratedSet() {throw new UnsupportedOperationException("This SetExpression has no TailEnumeratedSet");}

  /**
    * Access the <code>TailEnumeratedSet</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>TailEnumeratedSet</code> slot to update t
    * @return    This term with the <code>TailEnumeratedSet</code> slot set to <code>_arg</code>
    */
  public  SetExpression setTailEnumeratedSet(SetExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no TailEnumeratedSet");}

  /**
    * Accesses the <code>count</code> slot of <code>t</code>
    *
    * @return    the <code>count</code> slot
      */
  public  int getcount() {throw new UnsupportedOperationException("This SetExpression has no count");}

  /**
    * Access the <code>count</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>count</code> slot to update t
    * @return    This term with the <code>count</code> slot set to <code>_arg</code>
    */
  public  SetExpression setcount(int _arg) {throw new UnsupportedOperationException("This SetExpression has no count");}

  /**
    * Accesses the <code>distance</code> slot of <code>t</code>
    *
    * @return    the <code>distance</code> slot
      */
  public  int getdistance() {throw new UnsupportedOperationException("This SetExpression has no distance");}

  /**
    * Access the <code>distance</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>distance</code> slot to update t
    * @return    This term with the <code>distance</code> slot set to <code>_arg</code>
    */
  public  SetExpression setdistance(int _arg) {throw new UnsupportedOperationException("This SetExpression has no distance");}

  /**
    * Accesses the <code>recursive_flag</code> slot of <code>t</code>
    *
    * @return    the <code>recursive_flag</code> slot
      */
  public  RecursiveFlag getrecursive_flag() {throw new UnsupportedOperationException("This SetExpression has no recursive_flag");}

  /**
    * Access the <code>recursive_flag</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>recursive_flag</code> slot to update t
    * @return    This term with the <code>recursive_flag</code> slot set to <code>_arg</code>
    */
  public  SetExpression setrecursive_flag(RecursiveFlag _arg) {throw new UnsupportedOperationException("This SetExpression has no recursive_flag");}

  /**
    * Accesses the <code>hierarchy</code> slot of <code>t</code>
    *
    * @return    the <code>hierarchy</code> slot
      */
  public  Hierarchy gethierarchy() {throw new UnsupportedOperationException("This SetExpression has no hierarchy");}

  /**
    * Access the <code>hierarchy</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>hierarchy</code> slot to update t
    * @return    This term with the <code>hierarchy</code> slot set to <code>_arg</code>
    */
  public  SetExpression sethierarchy(Hierarchy _arg) {throw new UnsupportedOperationException("This SetExpression has no hierarchy");}

  /**
    * Accesses the <code>HeadEnumeratedSet</code> slot of <code>t</code>
    *
    * @return    the <code>HeadEnumeratedSet</code> slot
      */
  public  TupleExpression getHeadEnumeratedSet() {throw new UnsupportedOperationException("This SetExpression has no HeadEnumeratedSet");}

  /**
    * Access the <code>HeadEnumeratedSet</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>HeadEnumeratedSet</code> slot to update t
    * @return    This term with the <code>HeadEnumeratedSet</code> slot set to <code>_arg</code>
    */
  public  SetExpression setHeadEnumeratedSet(TupleExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no HeadEnumeratedSet");}

  /**
    * Accesses the <code>expr2</code> slot of <code>t</code>
    *
    * @return    the <code>expr2</code> slot
      */
  public  ScalarExpression getexpr2() {throw new UnsupportedOperationException("This SetExpression has no expr2");}

  /**
    * Access the <code>expr2</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>expr2</code> slot to update t
    * @return    This term with the <code>expr2</code> slot set to <code>_arg</code>
    */
  public  SetExpression setexpr2(ScalarExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no expr2");}

  /**
    * Accesses the <code>hierarchicalOrder</code> slot of <code>t</code>
    *
    * @return    the <code>hierarchicalOrder</code> slot
      */
  public  HierarchicalOrder gethierarchicalOrder() {throw new UnsupportedOperationException("This SetExpression has no hierarchicalOrder");}

  /**
    * Access the <code>hierarchicalOrder</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>hierarchicalOrder</code> slot to update t
    * @return    This term with the <code>hierarchicalOrder</code> slot set to <code>_arg</code>
    */
  public  SetExpression sethierarchicalOrder(HierarchicalOrder _arg) {throw new UnsupportedOperationException("This SetExpression has no hierarchicalOrder");}

  /**
    * Accesses the <code>condition</code> slot of <code>t</code>
    *
    * @return    the <code>condition</code> slot
      */
  public  LogicalExpression getcondition() {throw new UnsupportedOperationException("This SetExpression has no condition");}

  /**
    * Access the <code>condition</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>condition</code> slot to update t
    * @return    This term with the <code>condition</code> slot set to <code>_arg</code>
    */
  public  SetExpression setcondition(LogicalExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no condition");}

  /**
    * Accesses the <code>name</code> slot of <code>t</code>
    *
    * @return    the <code>name</code> slot
      */
  public  String getname() {throw new UnsupportedOperationException("This SetExpression has no name");}

  /**
    * Access the <code>name</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>name</code> slot to update t
    * @return    This term with the <code>name</code> slot set to <code>_arg</code>
    */
  public  SetExpression setname(String _arg) {throw new UnsupportedOperationException("This SetExpression has no name");}

  /**
    * Accesses the <code>percentage</code> slot of <code>t</code>
    *
    * @return    the <code>percentage</code> slot
      */
  public  Literal getpercentage() {throw new UnsupportedOperationException("This SetExpression has no percentage");}

  /**
    * Access the <code>percentage</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>percentage</code> slot to update t
    * @return    This term with the <code>percentage</code> slot set to <code>_arg</code>
    */
  public  SetExpression setpercentage(Literal _arg) {throw new UnsupportedOperationException("This SetExpression has no percentage");}

  /**
    * Accesses the <code>level</code> slot of <code>t</code>
    *
    * @return    the <code>level</code> slot
      */
  public  Level getlevel() {throw new UnsupportedOperationException("This SetExpression has no level");}

  /**
    * Access the <code>level</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>level</code> slot to update t
    * @return    This term with the <code>level</code> slot set to <code>_arg</code>
    */
  public  SetExpression setlevel(Level _arg) {throw new UnsupportedOperationException("This SetExpression has no level");}

  /**
    * Accesses the <code>descFlag</code> slot of <code>t</code>
    *
    * @return    the <code>descFlag</code> slot
      */
  public  DescFlag getdescFlag() {throw new UnsupportedOperationException("This SetExpression has no descFlag");}

  /**
    * Access the <code>descFlag</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>descFlag</code> slot to update t
    * @return    This term with the <code>descFlag</code> slot set to <code>_arg</code>
    */
  public  SetExpression setdescFlag(DescFlag _arg) {throw new UnsupportedOperationException("This SetExpression has no descFlag");}

  /**
    * Accesses the <code>m</code> slot of <code>t</code>
    *
    * @return    the <code>m</code> slot
      */
  public  MemberExpression getm() {throw new UnsupportedOperationException("This SetExpression has no m");}

  /**
    * Access the <code>m</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>m</code> slot to update t
    * @return    This term with the <code>m</code> slot set to <code>_arg</code>
    */
  public  SetExpression setm(MemberExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no m");}

  /**
    * Accesses the <code>index</code> slot of <code>t</code>
    *
    * @return    the <code>index</code> slot
      */
  public  int getindex() {throw new UnsupportedOperationException("This SetExpression has no index");}

  /**
    * Access the <code>index</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>index</code> slot to update t
    * @return    This term with the <code>index</code> slot set to <code>_arg</code>
    */
  public  SetExpression setindex(int _arg) {throw new UnsupportedOperationException("This SetExpression has no index");}

  /**
    * Accesses the <code>member</code> slot of <code>t</code>
    *
    * @return    the <code>member</code> slot
      */
  public  MemberExpression getmember() {throw new UnsupportedOperationException("This SetExpression has no member");}

  /**
    * Access the <code>member</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>member</code> slot to update t
    * @return    This term with the <code>member</code> slot set to <code>_arg</code>
    */
  public  SetExpression setmember(MemberExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no member");}

  /**
    * Accesses the <code>value</code> slot of <code>t</code>
    *
    * @return    the <code>value</code> slot
      */
  public  Literal getvalue() {throw new UnsupportedOperationException("This SetExpression has no value");}

  /**
    * Access the <code>value</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>value</code> slot to update t
    * @return    This term with the <code>value</code> slot set to <code>_arg</code>
    */
  public  SetExpression setvalue(Literal _arg) {throw new UnsupportedOperationException("This SetExpression has no value");}

  /**
    * Accesses the <code>text</code> slot of <code>t</code>
    *
    * @return    the <code>text</code> slot
      */
  public  String gettext() {throw new UnsupportedOperationException("This SetExpression has no text");}

  /**
    * Access the <code>text</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>text</code> slot to update t
    * @return    This term with the <code>text</code> slot set to <code>_arg</code>
    */
  public  SetExpression settext(String _arg) {throw new UnsupportedOperationException("This SetExpression has no text");}

  /**
    * Accesses the <code>dim_list</code> slot of <code>t</code>
    *
    * @return    the <code>dim_list</code> slot
      */
  public  DimensionList getdim_list() {throw new UnsupportedOperationException("This SetExpression has no dim_list");}

  /**
    * Access the <code>dim_list</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>dim_list</code> slot to update t
    * @return    This term with the <code>dim_list</code> slot set to <code>_arg</code>
    */
  public  SetExpression setdim_list(DimensionList _arg) {throw new UnsupportedOperationException("This SetExpression has no dim_list");}

  /**
    * Accesses the <code>set</code> slot of <code>t</code>
    *
    * @return    the <code>set</code> slot
      */
  public  SetExpression getset() {throw new UnsupportedOperationException("This SetExpression has no set");}

  /**
    * Access the <code>set</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>set</code> slot to update t
    * @return    This term with the <code>set</code> slot set to <code>_arg</code>
    */
  public  SetExpression setset(SetExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no set");}

  /**
    * Accesses the <code>e2</code> slot of <code>t</code>
    *
    * @return    the <code>e2</code> slot
      */
  public  SetExpression gete2() {throw new UnsupportedOperationException("This SetExpression has no e2");}

  /**
    * Access the <code>e2</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>e2</code> slot to update t
    * @return    This term with the <code>e2</code> slot set to <code>_arg</code>
    */
  public  SetExpression sete2(SetExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no e2");}

  /**
    * Accesses the <code>orderFlag</code> slot of <code>t</code>
    *
    * @return    the <code>orderFlag</code> slot
      */
  public  OrderFlag getorderFlag() {throw new UnsupportedOperationException("This SetExpression has no orderFlag");}

  /**
    * Access the <code>orderFlag</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>orderFlag</code> slot to update t
    * @return    This term with the <code>orderFlag</code> slot set to <code>_arg</code>
    */
  public  SetExpression setorderFlag(OrderFlag _arg) {throw new UnsupportedOperationException("This SetExpression has no orderFlag");}

  /**
    * Accesses the <code>dimension</code> slot of <code>t</code>
    *
    * @return    the <code>dimension</code> slot
      */
  public  Dimension getdimension() {throw new UnsupportedOperationException("This SetExpression has no dimension");}

  /**
    * Access the <code>dimension</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>dimension</code> slot to update t
    * @return    This term with the <code>dimension</code> slot set to <code>_arg</code>
    */
  public  SetExpression setdimension(Dimension _arg) {throw new UnsupportedOperationException("This SetExpression has no dimension");}

  /**
    * Accesses the <code>expr</code> slot of <code>t</code>
    *
    * @return    the <code>expr</code> slot
      */
  public  ScalarExpression getexpr() {throw new UnsupportedOperationException("This SetExpression has no expr");}

  /**
    * Access the <code>expr</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>expr</code> slot to update t
    * @return    This term with the <code>expr</code> slot set to <code>_arg</code>
    */
  public  SetExpression setexpr(ScalarExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no expr");}

  /**
    * Accesses the <code>all_flag</code> slot of <code>t</code>
    *
    * @return    the <code>all_flag</code> slot
      */
  public  AllFlag getall_flag() {throw new UnsupportedOperationException("This SetExpression has no all_flag");}

  /**
    * Access the <code>all_flag</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>all_flag</code> slot to update t
    * @return    This term with the <code>all_flag</code> slot set to <code>_arg</code>
    */
  public  SetExpression setall_flag(AllFlag _arg) {throw new UnsupportedOperationException("This SetExpression has no all_flag");}

  /**
    * Accesses the <code>e1</code> slot of <code>t</code>
    *
    * @return    the <code>e1</code> slot
      */
  public  SetExpression gete1() {throw new UnsupportedOperationException("This SetExpression has no e1");}

  /**
    * Access the <code>e1</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>e1</code> slot to update t
    * @return    This term with the <code>e1</code> slot set to <code>_arg</code>
    */
  public  SetExpression sete1(SetExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no e1");}

  /**
    * Accesses the <code>expr1</code> slot of <code>t</code>
    *
    * @return    the <code>expr1</code> slot
      */
  public  ScalarExpression getexpr1() {throw new UnsupportedOperationException("This SetExpression has no expr1");}

  /**
    * Access the <code>expr1</code> slot of <code>t</code> updated with t
    *
    * @param _arg the value of the <code>expr1</code> slot to update t
    * @return    This term with the <code>expr1</code> slot set to <code>_arg</code>
    */
  public  SetExpression setexpr1(ScalarExpression _arg) {throw new UnsupportedOperationException("This SetExpression has no expr1");}



  /**
   * Turns a generic term into the matching SetExpression subclass by asking each variant's own
   * fromTerm in a fixed order. A variant that does not recognise the term returns null, and the
   * first non-null result is returned at once. Because of this, order matters whenever two
   * variants could accept the same term shape: the earlier line wins and the later one is never
   * tried for that term. Moving lines can silently change which subclass a term becomes, so new
   * variants should go where they cannot take over an existing match. A term that no variant
   * accepts ends in the IllegalArgumentException at the end. This method never returns null.
   */
  public static SetExpression fromTerm(                                ATerm trm  ) {
    SetExpression tmp;
    // ConsEnumeratedSet and EmptyEnumeratedSet are tried first. Together they are the non-empty
    // and empty forms that the head, tail, length and reverse members refer to. The shared
    // EnumeratedSet entry is tried only at the very end.
    if((tmp = ConsEnumeratedSet.fromTerm(trm)) != null) {return tmp;}
    if((tmp = EmptyEnumeratedSet.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Set.fromTerm(trm)) != null) {return tmp;}
    if((tmp = AddCalculatedMembers.fromTerm(trm)) != null) {return tmp;}
    if((tmp = AllMembers.fromTerm(trm)) != null) {return tmp;}
    if((tmp = AllDimensionMembers.fromTerm(trm)) != null) {return tmp;}
    if((tmp = AllHierarchyMembers.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Ancestors.fromTerm(trm)) != null) {return tmp;}
    if((tmp = AncestorsByDistance.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Ascendants.fromTerm(trm)) != null) {return tmp;}
    if((tmp = BottomCount.fromTerm(trm)) != null) {return tmp;}
    if((tmp = BottomPercent.fromTerm(trm)) != null) {return tmp;}
    if((tmp = BottomSum.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Children.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Crossjoin.fromTerm(trm)) != null) {return tmp;}
    // The Descendants variants differ by what they carry: a member, a set, or a distance with or
    // without a set. The first of these whose fromTerm accepts the term decides the result. Keep
    // this relative order unless the match conditions of these variants are known not to overlap.
    if((tmp = DescendantsWithMember.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Descendants.fromTerm(trm)) != null) {return tmp;}
    if((tmp = DescendantsWithSet.fromTerm(trm)) != null) {return tmp;}
    if((tmp = DescendantsByDistance.fromTerm(trm)) != null) {return tmp;}
    if((tmp = DescendantsByDistanceWithSet.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Distinct.fromTerm(trm)) != null) {return tmp;}
    if((tmp = DrillDownLevel.fromTerm(trm)) != null) {return tmp;}
    if((tmp = DrillDownMember.fromTerm(trm)) != null) {return tmp;}
    if((tmp = DrillUpLevel.fromTerm(trm)) != null) {return tmp;}
    if((tmp = DrillUpMember.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Except.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Extract.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Filter.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Generate.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Head.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Hierarchize.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Intersect.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Interval.fromTerm(trm)) != null) {return tmp;}
    if((tmp = LastPeriods.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Leaves.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Members.fromTerm(trm)) != null) {return tmp;}
    if((tmp = DimensionMembers.fromTerm(trm)) != null) {return tmp;}
    if((tmp = HierarchyMembers.fromTerm(trm)) != null) {return tmp;}
    if((tmp = NonEmpty.fromTerm(trm)) != null) {return tmp;}
    if((tmp = NonEmptyWithSet.fromTerm(trm)) != null) {return tmp;}
    if((tmp = NonEmptyWithScalar.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Order.fromTerm(trm)) != null) {return tmp;}
    if((tmp = PeriodsToDate.fromTerm(trm)) != null) {return tmp;}
    if((tmp = SetIIF.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Siblings.fromTerm(trm)) != null) {return tmp;}
    if((tmp = StripCalculatedMembers.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Subset.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Tail.fromTerm(trm)) != null) {return tmp;}
    if((tmp = TopCount.fromTerm(trm)) != null) {return tmp;}
    if((tmp = TopPercent.fromTerm(trm)) != null) {return tmp;}
    if((tmp = TopSum.fromTerm(trm)) != null) {return tmp;}
    if((tmp = Union.fromTerm(trm)) != null) {return tmp;}
    if((tmp = EmptySet.fromTerm(trm)) != null) {return tmp;}
    if((tmp = AllSet.fromTerm(trm)) != null) {return tmp;}
    if((tmp = CustomSet.fromTerm(trm)) != null) {return tmp;}
    if((tmp = VisualTotals.fromTerm(trm)) != null) {return tmp;}
    // EnumeratedSet comes after every concrete variant, so it only gets terms that all the
    // specific forms above turned down. If it were moved higher, it would be asked before variants
    // it might also accept.
    if((tmp = EnumeratedSet.fromTerm(trm)) != null) {return tmp;}


    // This is reached only when every variant returned null. The message includes the term so the
    // unmatched input can be seen.
    throw new IllegalArgumentException("This is not a SetExpression " + trm);
  }

  /**
    * Reads a Term from a string
    *
    * @param s the string to be deserialized
    * @return a Term
    */

  public static SetExpression fromString(String  s) {return fromTerm(atermFactory.parse(s)); }

  /**
    * Reads a Term from an InputStream
    *
    * @param stream the InputStream containing a serialized representation of a term
    * @return a Term
    * @throws IOException if a problem occurs while reading from the stream
    */
  public static SetExpression fromStream(InputStream  stream) throws IOException {return fromTerm(atermFactory.readFromFile(stream)); }


  /**
   * Only list-shaped subclasses are expected to override this. On any other set expression it
   * throws IllegalArgumentException, not UnsupportedOperationException like the slot accessors, so
   * callers catching one kind will not catch the other.
   */
  public int length() {
     throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }

  /**
   * Same rule as length(): the base version throws IllegalArgumentException naming the runtime
   * class. Reversing is available only where a list-shaped subclass overrides it.
   */
  public SetExpression reverse() {
     throw new IllegalArgumentException("This " + this.getClass().getName() + " is not a list");
  }
  }
