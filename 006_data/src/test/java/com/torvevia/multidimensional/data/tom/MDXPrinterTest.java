/*
 * Builds one MDX query through the builder classes, prints it with the default printer and three
 * dialect printers, and compares each result with the exact text expected. Each rewrite plan is
 * then applied to that same query and the new text is checked. The expected strings are put
 * together from shared fragment constants, and String.replace edits them, so each assertion shows
 * only what a dialect or plan changes. Later tests print smaller set and logical expressions on
 * their own. A term the printer cannot handle must raise a RuntimeException whose message starts
 * with "MDXPrinter unexpected".
 */
package com.torvevia.multidimensional.data.tom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.Ascendants;
import com.torvevia.multidimensional.data.tom.plans.AddSelfToAscendantsStrategy;
import com.torvevia.multidimensional.data.tom.plans.FixEssbaseOrderBug;
import com.torvevia.multidimensional.data.tom.plans.MoveWhereToCrossjoinStrategy;
import com.torvevia.multidimensional.data.tom.plans.RemoveCellPropertiesStrategy;
import com.torvevia.multidimensional.data.tom.plans.RemoveHierarchize;
import com.torvevia.multidimensional.data.tom.plans.RemoveLanguageCellPropertyStrategy;
import com.torvevia.multidimensional.data.tom.plans.RemoveOrderStrategy;
import com.torvevia.multidimensional.data.tom.printers.EssbaseMdxPrinter;
import com.torvevia.multidimensional.data.tom.printers.IbmMdxPrinter;
import com.torvevia.multidimensional.data.tom.printers.Ssas2008MdxPrinter;

/** A query built with the builders prints as MDX in each dialect; the rewrite plans change it as their names say. */
public class MDXPrinterTest {

  private static MemberExpression member(String name) {
    return MemberExpressionBuilder.buildMemberExpression(name);
  }

  /**
   * Wraps the member in an evaluation so it can stand where a scalar is needed, as with the
   * operands of buildMinus below.
   */
  private static ScalarExpression value(String name) {
    return ScalarExpressionBuilder.evaluateMember(member(name));
  }

  /** Margin and a count of the regions on the columns; years x EU on the rows, sorted by caption. */
  static MDXQuery query() {
    // The default sort key is the caption of the current [Time] member, which the default printer
    // writes as [Time].CurrentMember.Member_Caption.
    return query(ScalarExpressionBuilder.buildMemberCaption(
        MemberExpressionBuilder.buildCurrentMemberExpression(HierarchyBuilder.buildHierarchy("[Time]"))));
  }

  /**
   * The sort key is a parameter so a test can swap it for a tuple value while the rest of the
   * query still matches the fixed fragments.
   */
  static MDXQuery query(ScalarExpression sortKey) {
    // The nesting is Order(Hierarchize(Crossjoin(...))), so RemoveHierarchize and
    // RemoveOrderStrategy can each strip one layer. The flags (true, true) print as BASC.
    SetExpression rows = OrderBuilder.buildOrder(
        HierarchizeBuilder.buildHierarchize(CrossjoinBuilder.buildCrossjoin(
            SetExpressionBuilder.buildChildren(member("[Time].[2004]")),
            SetExpressionBuilder.buildOneDimensionalEnumeratedSet("[Geo].[EU]"))),
        sortKey,
        OrderBuilder.buildOrderFlag(true, true));
    // Margin has a caption that differs from its name, solve order 10 and format PERCENTAGE, which
    // prints as 'Percent'. Regions has solve order 0 and a null format string, and REGIONS shows
    // neither one.
    CalculatedItemList with = CalculatedItemListBuilder.append(CalculatedItemListBuilder.append(
        CalculatedItemListBuilder.buildEmptyList(),
        CalculatedMemberBuilder.buildCalculatedMember("[Measures].[Margin]", "Margin's share",
            ScalarExpressionBuilder.buildMinus(value("[Measures].[Sales]"), value("[Measures].[Cost]")),
            CalculatedMemberBuilder.buildSolveOrder(10), CalculatedMemberBuilder.buildFormatString("PERCENTAGE"))),
        CalculatedMemberBuilder.buildCalculatedMember("[Measures].[Regions]",
            ScalarExpressionBuilder.buildCount(SetExpressionBuilder.buildChildren(member("[Geo].[EU]"))),
            CalculatedMemberBuilder.buildSolveOrder(0), CalculatedMemberBuilder.buildFormatString(null)));
    // This value serves both axes: COLUMNS expects no properties clause, while the row axis
    // appends CAPTION to it.
    DimensionPropertyList noProps = DimensionPropertyListBuilder.buildEmptyDimensionPropertyList();
    // Axis 0 prints as COLUMNS and axis 1 as ROWS. The emptiness flag true gives the NON EMPTY
    // prefix that appears only in ROWS.
    AxisSpecificationList axes = AxisSpecificationBuilder.append(AxisSpecificationBuilder.append(
        AxisSpecificationBuilder.buildEmptyAxisSpecificationList(),
        AxisSpecificationBuilder.buildAxisSpecification(0, EmptinessBuilder.buildEmpiness(false),
            SetExpressionBuilder.buildOneDimensionalEnumeratedSet(
                java.util.Arrays.asList("[Measures].[Margin]", "[Measures].[Regions]")), noProps)),
        AxisSpecificationBuilder.buildAxisSpecification(1, EmptinessBuilder.buildEmpiness(true), rows,
            DimensionPropertyListBuilder.appendDimensionProperty(noProps, DimensionPropertyBuilder.buildCaption())));
    // VALUE comes before LANGUAGE; the two cell-property plans are checked against this order.
    CellPropertyList cells = CellPropertyListBuilder.appendCellProperty(CellPropertyListBuilder.appendCellProperty(
        CellPropertyListBuilder.buildEmptyCellPropertyList(), CellPropertyBuilder.buildCellProperty("VALUE")),
        CellPropertyBuilder.buildCellProperty("LANGUAGE"));
    // The member-name tuple becomes the WHERE slicer, which MoveWhereToCrossjoinStrategy later
    // moves.
    return MdxQueryBuilder.buildMdxQuery(with, axes, CubeExpressionBuilder.buildCubeExpression("[Sales]"),
        TupleExpressionBuilder.buildTupleExpressionFromMemberName("[Scenario].[Actual]"), cells);
  }

  /**
   * The fragments keep the printer's exact spacing, including doubled spaces and a space before
   * commas. Whole strings are compared, so any whitespace change in a printer breaks these tests.
   */
  private static final String WITH_MARGIN = "WITH MEMBER [Measures].[Margin] AS ([Measures].[Sales]-[Measures].[Cost]) "
      + ", SOLVE_ORDER=10  , FORMAT_STRING='Percent' ";
  private static final String REGIONS = "MEMBER [Measures].[Regions] AS Count([Geo].[EU].Children, INCLUDEEMPTY)  ";
  private static final String COLUMNS = "SELECT  {[Measures].[Margin],[Measures].[Regions]} ON COLUMNS , ";
  private static final String ROWS = "NON EMPTY Order(Hierarchize(Crossjoin([Time].[2004].Children, {[Geo].[EU]})), "
      + "[Time].CurrentMember.Member_Caption, BASC) DIMENSION PROPERTIES CAPTION ON ROWS ";
  private static final String FROM = "FROM [Sales] WHERE [Scenario].[Actual] CELL PROPERTIES VALUE, LANGUAGE";

  @Test
  public void printsTheQueryInEachDialect() {
    MDXQuery q = query();
    // The default printer's output is the five fragments joined with nothing in between.
    assertEquals(WITH_MARGIN + REGIONS + COLUMNS + ROWS + FROM, MDXPrinter.getInstance().print(q));
    // SSAS 2008+ adds the caption of a calculated member whose caption is not its name
    assertEquals(WITH_MARGIN + ", CAPTION = 'Margin''s share' " + REGIONS + COLUMNS + ROWS + FROM,
        Ssas2008MdxPrinter.getInstance().print(q));
    // IBM reads a caption through .Caption
    assertEquals(WITH_MARGIN + REGIONS + COLUMNS + ROWS.replace("Member_Caption", "Caption") + FROM,
        IbmMdxPrinter.getInstance().print(q));
    // Essbase quotes formulas, counts without a flag and reads a caption as the member alias
    assertEquals("WITH MEMBER [Measures].[Margin] AS '([Measures].[Sales] - [Measures].[Cost])' , SOLVE_ORDER=10  , "
        + "FORMAT_STRING='Percent' MEMBER [Measures].[Regions] AS 'Count([Geo].[EU].Children)'  " + COLUMNS
        + ROWS.replace("Member_Caption", "[MEMBER_ALIAS]") + FROM, EssbaseMdxPrinter.getInstance().print(q));
  }

  /**
   * The static print of a dimension-property list starts with a space, so the clause can follow an
   * axis set directly.
   */
  @Test
  public void printsTheStaticParts() {
    assertEquals(" DIMENSION PROPERTIES CAPTION", MDXPrinter.print(DimensionPropertyListBuilder.appendDimensionProperty(
        DimensionPropertyListBuilder.buildEmptyDimensionPropertyList(), DimensionPropertyBuilder.buildCaption())));
  }

  /**
   * fail() throws AssertionError, which the RuntimeException catch does not swallow, so the test
   * passes only if print throws and the message has the printer's prefix.
   */
  @Test
  public void unknownTermRaisesUnexpected() {
    try {
      MDXPrinter.getInstance().print(ScalarExpressionBuilder.buildVoidScalar());
      fail();
    } catch (RuntimeException e) {
      assertTrue(e.getMessage(), e.getMessage().startsWith("MDXPrinter unexpected"));
    }
  }

  // ---- rewrite plans, by family

  @Test
  public void removalPlansDropWhatTheirNamesSay() {
    // The same q is reused for every plan and each assertion expects only that plan's change, so
    // the plans must leave q printing as before.
    MDXPrinter p = MDXPrinter.getInstance();
    MDXQuery q = query();
    // Dropping Hierarchize removes "Hierarchize(" and one closing parenthesis, so "})), " becomes
    // "}), ".
    assertEquals(WITH_MARGIN + REGIONS + COLUMNS + ROWS.replace("Hierarchize(", "").replace("})), ", "}), ") + FROM,
        p.print(RemoveHierarchize.removeHierarchize(q)));
    // Dropping Order keeps the Hierarchize set but loses the sort key and BASC.
    assertEquals(WITH_MARGIN + REGIONS + COLUMNS + "NON EMPTY Hierarchize(Crossjoin([Time].[2004].Children, {[Geo].[EU]})) "
        + "DIMENSION PROPERTIES CAPTION ON ROWS " + FROM, p.print(RemoveOrderStrategy.removeOrder(q)));
    // With every cell property removed, the query ends at the slicer.
    assertEquals(WITH_MARGIN + REGIONS + COLUMNS + ROWS + "FROM [Sales] WHERE [Scenario].[Actual]",
        p.print(RemoveCellPropertiesStrategy.removeCellProperties(q)));
    // Only LANGUAGE is removed and VALUE stays.
    assertEquals(WITH_MARGIN + REGIONS + COLUMNS + ROWS + FROM.replace(", LANGUAGE", ""),
        p.print(RemoveLanguageCellPropertyStrategy.removeLanguageCellProperty(q)));
  }

  @Test
  public void rewritePlansChangeTheQueryAsTheirNamesSay() {
    // The slicer tuple is crossjoined into the set that Count reads, and WHERE is dropped, leaving
    // "FROM [Sales] CELL PROPERTIES VALUE, LANGUAGE".
    MDXPrinter p = MDXPrinter.getInstance();
    MDXQuery q = query();
    // the slicer moves into the counts of the calculated members
    assertEquals(WITH_MARGIN + REGIONS.replace("Count([Geo].[EU].Children", "Count(Crossjoin([Geo].[EU].Children, {[Scenario].[Actual]})")
        + COLUMNS + ROWS + FROM.replace("WHERE [Scenario].[Actual] ", ""),
        p.print(MoveWhereToCrossjoinStrategy.moveWhereToCrossjoin(q)));
    // Essbase: empty sort values of a tuple count as 0; other sort keys stay as they are
    MDXQuery byTuple = query(ScalarExpressionBuilder.evaluate(TupleExpressionBuilder.buildTupleExpressionFromMemberName("[Measures].[Sales]")));
    // With a tuple value as the sort key, the plan rewrites x as IIf(IsEmpty(x), 0, x).
    assertEquals(WITH_MARGIN + REGIONS + COLUMNS
        + ROWS.replace("[Time].CurrentMember.Member_Caption", "IIf(IsEmpty([Measures].[Sales]), 0, [Measures].[Sales])") + FROM,
        p.print(FixEssbaseOrderBug.modifyOrderExpressions(byTuple)));
    // A caption sort key is not a tuple value, so the plan leaves the printed query unchanged.
    assertEquals(p.print(q), p.print(FixEssbaseOrderBug.modifyOrderExpressions(q)));
    // The member's ascendants are unioned with a set holding just the member.
    assertEquals("Union(Ascendants([Geo].[EU]), {[Geo].[EU]})", p.print(AddSelfToAscendantsStrategy.addSelfToAscendants(Ascendants.make(member("[Geo].[EU]")))));
  }

  // ---- builders added for 009

  @Test
  public void logicalExpressionBuilderCombinesConditions() {
    ScalarExpression v = value("[Measures].[Sales]");
    // Each comparison and AND/OR prints inside parentheses with spaced operators, and not prints
    // as a lower-case function. The AND sits nested inside the OR.
    assertEquals("((([Measures].[Sales] >= 1) AND ([Measures].[Sales] <= 2)) OR not(IsLeaf([Geo].[EU])))",
        MDXPrinter.getInstance().print(LogicalExpressionBuilder.buildOr(
            LogicalExpressionBuilder.buildAnd(
                LogicalExpressionBuilder.buildGreaterThanOrEqual(v, ScalarExpressionBuilder.buildLiteral(1)),
                LogicalExpressionBuilder.buildLessThanOrEqual(v, ScalarExpressionBuilder.buildLiteral(2))),
            LogicalExpressionBuilder.buildNot(LogicalExpressionBuilder.buildIsLeaf(member("[Geo].[EU]"))))));
  }

  @Test
  public void removeCalculatedMembersActsOnOneHierarchyOfTheCrossjoin() {
    MDXPrinter p = MDXPrinter.getInstance();
    SetExpression calcs = SetExpressionBuilder.buildOneDimensionalEnumeratedSet("[Geo].[Calc]");
    SetExpression a = SetExpressionBuilder.buildChildren(member("[Time].[2004]"));
    SetExpression b = SetExpressionBuilder.buildChildren(member("[Geo].[EU]"));
    SetExpression c = SetExpressionBuilder.buildChildren(member("[Product].[All]"));
    // The flattened crossjoin holds [Time], [Geo] and [Product] at indexes 0, 1 and 2.
    SetExpression axis = HierarchizeBuilder.buildHierarchize(
        CrossjoinBuilder.buildCrossjoin(CrossjoinBuilder.buildCrossjoin(a, b), c));
    // Index 1 picks [Geo] inside the inner Crossjoin. Only its set is wrapped in Except(...,
    // calcs), and Hierarchize and the other two sets stay as they are.
    assertEquals("Hierarchize(Crossjoin(Crossjoin([Time].[2004].Children, Except([Geo].[EU].Children, {[Geo].[Calc]})), "
        + "[Product].[All].Children))", p.print(AxisExtentQueryBuilder.removeCalculatedMembers(axis, calcs, 1)));
    // a hierarchy alone on its axis has no index
    assertEquals("Except([Geo].[EU].Children, {[Geo].[Calc]})",
        p.print(AxisExtentQueryBuilder.removeCalculatedMembers(b, calcs, null)));
  }

  @Test
  public void exceptOfAnExceptKeepsBothSubtractions() {
    // differenceMemberSet prints as Except(left, right). Nested, it keeps the inner Except as the
    // right operand instead of simplifying the pair.
    SetExpression eu = SetExpressionBuilder.buildChildren(member("[Geo].[EU]"));
    SetExpression picked = SetExpressionBuilder.buildOneDimensionalEnumeratedSet("[Geo].[US]");
    // EU's children less (EU's children less US) holds no US
    assertEquals("Except([Geo].[EU].Children, Except([Geo].[EU].Children, {[Geo].[US]}))", MDXPrinter.getInstance().print(
        MemberSetQueryModelBuilder.differenceMemberSet(eu, MemberSetQueryModelBuilder.differenceMemberSet(eu, picked))));
  }
}
