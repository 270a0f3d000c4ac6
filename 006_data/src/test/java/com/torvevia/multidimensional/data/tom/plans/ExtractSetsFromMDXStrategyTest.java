/*
 * Runs set-extraction and rewrite strategies over MDX query terms and checks the results,
 * comparing either whole terms or their toString text. heavy and query build the inputs, and each
 * test calls one rewrite and inspects what it returns.
 */
package com.torvevia.multidimensional.data.tom.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torvevia.multidimensional.data.tom.DistinctBuilder;
import com.torvevia.multidimensional.data.tom.MdxQueryBuilder;
import com.torvevia.multidimensional.data.tom.MemberSetQueryModelBuilder;
import com.torvevia.multidimensional.data.tom.mdx.strategy.logicalexpression.Make_NOT;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.allflag.VOID_ALL;
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.ConsAxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.axisspecificationlist.EmptyAxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.calculateditemlist.EmptyCalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.cellpropertylist.EmptyCellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.cube.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SELF;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionpropertylist.EmptyDimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.emptiness.NON_EMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchicalorder.CHILDREN_FOLLOW_PARENT;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.IsLeaf;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Member;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AddCalculatedMembers;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.AllSet;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.DescendantsByDistance;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Distinct;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Generate;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Hierarchize;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Intersect;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Set;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Union;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import tom.library.sl.Fail;
import tom.library.sl.VisitFailure;

/** Rewrites that run Tom strategies (tom-sl stand-in) over the generated terms. */
public class ExtractSetsFromMDXStrategyTest {

  /** Intersect(Union(Distinct(Hierarchize(inner)), Distinct(Hierarchize(Set(other)))), Set(other)): weight 6. */
  private static SetExpression heavy(SetExpression inner, String other) {
    SetExpression h1 = Distinct.make(Hierarchize.make(inner, CHILDREN_FOLLOW_PARENT.make()));
    SetExpression h2 = Distinct.make(Hierarchize.make(Set.make(other), CHILDREN_FOLLOW_PARENT.make()));
    // The other set appears twice, inside the union and again as the intersection's second
    // operand.
    return Intersect.make(Union.make(h1, h2), Set.make(other));
  }

  private static MDXQuery query(SetExpression axisSet) {
    // Axis 0, non-empty, with no dimension properties. The query starts with no calculated items,
    // so every entry in the result's with list comes from extraction.
    AxisSpecification axis = com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification.make(
        0, NON_EMPTY.make(), axisSet, EmptyDimensionPropertyList.make());
    return MdxQueryBuilder.buildMdxQuery(EmptyCalculatedItemList.make(),
        ConsAxisSpecificationList.make(axis, EmptyAxisSpecificationList.make()),
        Cube.make("[Sales]"), EmptyTuple.make(), EmptyCellPropertyList.make());
  }

  @Test
  public void extractedSetsAreDefinedBeforeTheSetsUsingThem() {
    // inner is nested inside outer, and outer appears twice on the axis, so extraction produces
    // one set that depends on another.
    SetExpression inner = heavy(Set.make("a"), "b");
    SetExpression outer = heavy(inner, "c");
    SetExpression axisSet = Union.make(outer, Intersect.make(outer, Set.make("d")));

    MDXQuery result = ExtractSetsFromMDXStrategy.extractSetsFromMDXQuery(query(axisSet));

    List<CalculatedItem> sets = new ArrayList<CalculatedItem>();
    // Walks the cons list of calculated items from head to tail, keeping their order.
    for (CalculatedItemList l = result.getwith(); l.isConsCalculatedItemList(); l = l.getTailCalculatedItemList()) {
      sets.add(l.getHeadCalculatedItemList());
    }
    // Exactly two sets come out: inner first, then a set whose expression refers to inner by its
    // generated CustomSet name, so each set is defined before a later one uses it.
    assertEquals(2, sets.size());
    assertEquals(inner, sets.get(0).getset());
    String first = "CustomSet(\"" + sets.get(0).getname() + "\")";
    String second = "CustomSet(\"" + sets.get(1).getname() + "\")";
    assertTrue(sets.get(1).getset().toString().contains(first));
    // The axis refers to the second set by name and never names the first one directly.
    String axisText = result.getaxes().getHeadAxisSpecificationList().getexpr().toString();
    assertTrue(axisText.contains(second));
    assertFalse(axisText.contains(first));
  }

  @Test
  public void topDownRewriteRemovesNestedDistinct() {
    // Both Distinct calls sit under a Union, so the removal has to reach below the top node.
    SetExpression set = Union.make(Distinct.make(AllSet.make()), Distinct.make(Set.make("x")));
    AxisSpecification axis = com.torvevia.multidimensional.data.tom.mdx.types.axisspecification.AxisSpecification.make(
        1, NON_EMPTY.make(), set, EmptyDimensionPropertyList.make());
    // Expected result: the same Union with both Distinct wrappers removed and their operands kept.
    assertEquals(Union.make(AllSet.make(), Set.make("x")), DistinctBuilder.removeDistinct(axis).getexpr());
  }

  @Test
  public void drillDownsAreRemovedEverywhereButUnderGenerate() {
    // mu x.Try(Sequence(Not(IsGenerateOrSubset), RemoveDrillDowns, All(x))): a Generate fails the
    // Sequence through Not, and Try leaves it whole
    SetExpression drill = AddCalculatedMembers.make(DescendantsByDistance.make(Member.make("[m]"), 1, SELF.make()));
    SetExpression generate = Generate.make(Set.make("y"), Union.make(Set.make("z"), drill), VOID_ALL.make());
    SetExpression set = Union.make(Union.make(Set.make("x"), drill), generate);
    // The direct drill-down is dropped, which collapses the inner Union to Set x, while the
    // Generate comes back whole with its own drill-down still inside.
    assertEquals(Union.make(Set.make("x"), generate), MemberSetQueryModelBuilder.removeDrillDowns(set, "[m]"));
  }

  @Test
  public void notOverAFailingChildFails() {
    try {
      // Fail fails on every subject, so the NOT strategy's child fails here.
      new Make_NOT(new Fail()).visit(IsLeaf.make(Member.make("[m]")));
      fail("the child strategy failed, so NOT must fail too");
    } catch (VisitFailure expected) {
      // the failure reaches the caller instead of a NOT around the unchanged subject
    }
  }
}
