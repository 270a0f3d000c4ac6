/*
 * Checks the MDX parser against MDXPrinter by printing terms, parsing the text back with the entry
 * rule for each term's sort, and requiring the original term. A small fixed TokenMatcher decides
 * which bracketed names count as hierarchies or levels, so the same text can parse into different
 * constructors. Beyond round trips, the tests pin down default flags the parser fills in, how
 * braces mixing members and sets become unions, hierarchy and level recognition, and rejection of
 * malformed text with RecognitionException.
 */
package com.torvevia.multidimensional.data.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.antlr.runtime.RecognitionException;
import org.junit.Test;

import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.mdx.antlr.MDXParser;
import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.Literal;
import com.torvevia.multidimensional.data.tom.mdx.types.LogicalExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.allflag.ALL;
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.EXCLUDEEMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.countflag.INCLUDEEMPTY;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SELF;
import com.torvevia.multidimensional.data.tom.mdx.types.descflag.SELF_AND_AFTER;
import com.torvevia.multidimensional.data.tom.mdx.types.dimension.MemberDimension;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.ConsDimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionlist.EmptyDimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.dimensionproperty.DimensionProperty;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchicalorder.PARENT_FOLLOWS_CHILDREN;
import com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.MemberHierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.level.HierarchyLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.level.MemberLevel;
import com.torvevia.multidimensional.data.tom.mdx.types.level.VOID_LEVEL;
import com.torvevia.multidimensional.data.tom.mdx.types.logicalexpression.*;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.*;
import com.torvevia.multidimensional.data.tom.mdx.types.orderflag.BDESC;
import com.torvevia.multidimensional.data.tom.mdx.types.recursiveflag.RECURSIVE;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.*;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpressionlist.ConsScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpressionlist.EmptyScalarExpressionList;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.NUMERIC_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.STRING_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.*;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.ConsTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.Current;
import com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.EmptyTuple;
import com.torvevia.multidimensional.data.tom.mdx.types.typedflag.TYPED;

/** MDX text printed by MDXPrinter parses back into the same term. */
public class MDXParserTest {

  /**
   * One shared printer instance serves every round trip.
   */
  private static final MDXPrinter PRINTER = MDXPrinter.getInstance();

  /** [Time] is a hierarchy, [Time].[Year] a level; every other name is neither. */
  private static final TokenMatcher CUBE = new TokenMatcher() {
    // Exact, case-sensitive string match: "[time].[year]" would not be a level.
    public boolean matchLevel(String identifier) {
      return identifier.equals("[Time].[Year]");
    }

    // Only "[Time]" is a hierarchy, so "[Geo]" falls through to being read as a dimension.
    public boolean matchHierarchy(String identifier) {
      return identifier.equals("[Time]");
    }
  };

  /**
   * A new parser is built for each text; parsers are not reused between inputs.
   */
  private static MDXParser parser(String text) {
    return AntlrUtils.createParser(text, CUBE);
  }

  /**
   * A plain member path; B below uses the key form &[7] so both member spellings are covered.
   */
  private static final MemberExpression A = Member.make("[Geo].[EU]");
  private static final MemberExpression B = Member.make("[Geo].&[7]");
  private static final Hierarchy TIME = com.torvevia.multidimensional.data.tom.mdx.types.hierarchy.Hierarchy.make("[Time]");
  /**
   * Level built from its unique name, matching the level that CUBE recognises.
   */
  private static final Level YEAR = com.torvevia.multidimensional.data.tom.mdx.types.level.Level.make("[Time].[Year]", 0);
  private static final Dimension GEO = com.torvevia.multidimensional.data.tom.mdx.types.dimension.Dimension.make("[Geo]");
  /**
   * A named-set reference that most set and scalar cases use as their input set.
   */
  private static final SetExpression S = Set.make("[Top Regions]");
  /**
   * A measure evaluated as a scalar, used as the value argument throughout.
   */
  private static final ScalarExpression SALES = EvalMember.make(Member.make("[Measures].[Sales]"));

  /**
   * Numbers are kept as numeric literals holding their source text, e.g. "1.5" stays "1.5".
   */
  private static ScalarExpression number(String n) {
    return MDXLiteral.make(literal(NUMERIC_TYPE.make(), n));
  }

  private static Literal literal(com.torvevia.multidimensional.data.tom.mdx.types.ScalarType type, String value) {
    return com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal.make(type, value);
  }

  /**
   * Builds an enumerated set whose elements are one-member tuples, in the order given.
   */
  private static SetExpression set(MemberExpression... members) {
    SetExpression s = EmptyEnumeratedSet.make();
    // Walking from the last member backwards keeps argument order: set(A, B) becomes Cons(A,
    // Cons(B, Empty)); with no members the result is the empty enumerated set.
    for (int i = members.length - 1; i >= 0; i--) {
      s = ConsEnumeratedSet.make(ConsTuple.make(members[i], EmptyTuple.make()), s);
    }
    return s;
  }

  private static TupleExpression tuple(MemberExpression a, MemberExpression b) {
    return ConsTuple.make(a, ConsTuple.make(b, EmptyTuple.make()));
  }

  /**
   * Each overload parses with the rule for its sort, chosen by the static type of the arguments;
   * the printed text is the failure message, so a mismatch shows the MDX involved.
   */
  private static void roundTrip(SetExpression... terms) throws RecognitionException {
    for (SetExpression t : terms) {
      // Prints the term, parses that text, and requires the parsed term to equal the original; the
      // loop stops at the first failing term.
      assertEquals(PRINTER.print(t), t, parser(PRINTER.print(t)).setExpression());
    }
  }

  private static void roundTrip(ScalarExpression... terms) throws RecognitionException {
    for (ScalarExpression t : terms) {
      assertEquals(PRINTER.print(t), t, parser(PRINTER.print(t)).scalarExpression());
    }
  }

  private static void roundTrip(LogicalExpression... terms) throws RecognitionException {
    for (LogicalExpression t : terms) {
      assertEquals(PRINTER.print(t), t, parser(PRINTER.print(t)).logicalExpression());
    }
  }

  private static void roundTrip(TupleExpression... terms) throws RecognitionException {
    for (TupleExpression t : terms) {
      assertEquals(PRINTER.print(t), t, parser(PRINTER.print(t)).tupleExpression());
    }
  }

  /**
   * Covers the set constructors, including both an explicit flag and its VOID_ form where one
   * exists, such as Order with BDESC and VOID_ORDER.
   */
  @Test
  public void setFunctions() throws RecognitionException {
    // Count and Head/Tail arguments are plain ints, while TopPercent and BottomSum take literals,
    // so both argument forms are printed and re-read.
    roundTrip(AllSet.make(), EmptySet.make(), S, set(A, B), Interval.make(A, B),
        ConsEnumeratedSet.make(tuple(A, B), EmptyEnumeratedSet.make()),
        Crossjoin.make(Children.make(A), Siblings.make(B)), Union.make(S, Distinct.make(AllSet.make())),
        Except.make(S, set(A)), Intersect.make(S, AddCalculatedMembers.make(S)),
        Hierarchize.make(StripCalculatedMembers.make(S), PARENT_FOLLOWS_CHILDREN.make()),
        Filter.make(S, GT.make(SALES, number("10"))), Generate.make(Children.make(A), Children.make(CurrentMember.make(TIME)), ALL.make()),
        Order.make(S, SALES, BDESC.make()), Order.make(S, SALES, com.torvevia.multidimensional.data.tom.mdx.types.orderflag.VOID_ORDER.make()),
        TopCount.make(S, 5, SALES), BottomCount.make(S, 3, VOID_SCALAR.make()), Head.make(S, 2), Tail.make(S, 1), Tail.make(S, 4),
        TopPercent.make(S, literal(NUMERIC_TYPE.make(), "20"), SALES), BottomSum.make(S, literal(NUMERIC_TYPE.make(), "1.5"), SALES),
        Subset.make(S, number("0"), number("10")), NonEmpty.make(S), NonEmptyWithScalar.make(S, SALES),
        NonEmptyWithSet.make(S, set(A)), DrillDownMember.make(S, set(A), RECURSIVE.make()), DrillUpMember.make(S, set(A)),
        DrillDownLevel.make(S, VOID_LEVEL.make()), DrillUpLevel.make(S, YEAR), VisualTotals.make(S),
        Extract.make(S, ConsDimensionList.make(GEO, EmptyDimensionList.make())), Leaves.make(GEO),
        SetIIF.make(IsLeaf.make(A), S, EmptySet.make()), LastPeriods.make(3, A),
        PeriodsToDate.make(YEAR, VOID_MEMBER.make()), Ascendants.make(A), Ancestors.make(A, YEAR), AncestorsByDistance.make(A, 2),
        Descendants.make(A, YEAR, SELF_AND_AFTER.make()), DescendantsWithMember.make(A),
        DescendantsByDistanceWithSet.make(Children.make(A), 1, SELF_AND_AFTER.make()), DescendantsWithSet.make(set(A, B), YEAR, SELF_AND_AFTER.make()));
  }

  @Test
  public void membersLevelsHierarchiesAndDimensions() throws RecognitionException {
    // Member functions are wrapped in one enumerated set so a single setExpression parse covers
    // all of them.
    roundTrip(set(Parent.make(A), FirstChild.make(A), LastChild.make(A), FirstSibling.make(A), LastSibling.make(A),
        NextMember.make(A), PrevMember.make(A), Lag.make(A, 2), Lead.make(A, -1), UnknownMember.make(A),
        Ancestor.make(A, YEAR), AncestorByDistance.make(A, 1), Cousin.make(A, B), DefaultMember.make(TIME),
        CurrentMember.make(MemberHierarchy.make(A)), DimensionCurrentMember.make(MemberDimension.make(A)),
        DimensionDefaultMember.make(GEO), ClosingPeriod.make(YEAR, A), OpeningPeriod.make(VOID_LEVEL.make(), VOID_MEMBER.make()),
        ParallelPeriod.make(YEAR, number("1"), A), SetItem.make(S, 0), TupleItem.make(Current.make(S), 1)));
    // The Members-style functions produce sets, so they are checked as set expressions;
    // MemberLevel and HierarchyLevel test levels and hierarchies derived from a member.
    roundTrip(Members.make(YEAR), HierarchyMembers.make(TIME), DimensionMembers.make(GEO), AllMembers.make(MemberLevel.make(A)),
        AllHierarchyMembers.make(MemberHierarchy.make(A)), Members.make(HierarchyLevel.make(TIME, 2)));
  }

  @Test
  public void tuplesScalarsAndLogicalExpressions() throws RecognitionException {
    // Covers the empty tuple, a one-member tuple, a two-member tuple, Current and Item.
    roundTrip(tuple(A, B), EmptyTuple.make(), ConsTuple.make(A, EmptyTuple.make()), Current.make(S),
        com.torvevia.multidimensional.data.tom.mdx.types.tupleexpression.Item.make(S, 3));
    // what 002's data sort sends: a one-member tuple in parentheses (MDXPrinter prints it bare)
    assertEquals(ConsTuple.make(Member.make("[Measures].[Sales]"), EmptyTuple.make()), parser("([Measures].[Sales])").tupleExpression());
    // The literal value keeps its own double quotes, so the printer must reproduce them exactly.
    ScalarExpression text = MDXLiteral.make(literal(STRING_TYPE.make(), "\"EU\""));
    // Arithmetic nesting such as PLUS over MULT checks that precedence survives printing and
    // parsing.
    roundTrip(SALES, text, NULL.make(), EvalTuple.make(tuple(A, B)),
        PLUS.make(SALES, MULT.make(number("2"), number("-3"))), DIVIDE.make(MINUS.make(SALES, number("1.5")), SALES),
        Power.make(SALES, number("2")), Sum.make(S, SALES), Avg.make(S, VOID_SCALAR.make()), Max.make(S, SALES),
        Min.make(S, SALES), Median.make(S, SALES), StdDev.make(S, SALES), StdDevP.make(S, SALES), Var.make(S, SALES),
        VarP.make(S, SALES), Aggregate.make(S, VOID_SCALAR.make()), Count.make(S, EXCLUDEEMPTY.make()),
        Covariance.make(S, ConsScalarExpressionList.make(SALES, ConsScalarExpressionList.make(SALES, EmptyScalarExpressionList.make()))),
        CoalesceEmpty.make(ConsScalarExpressionList.make(SALES, ConsScalarExpressionList.make(number("0"), EmptyScalarExpressionList.make()))),
        InStr.make(MemberCaption.make(A), text), Round.make(SALES), Int.make(SALES), Abs.make(SALES), Sqr.make(SALES), Sqrt.make(SALES),
        Exp.make(SALES), ScalarIIF.make(IsEmpty.make(SALES), number("0"), SALES), Rank.make(tuple(A, B), S),
        MemberName.make(A), MemberUniqueName.make(A), MemberProperty.make(A, DimensionProperty.make("KEY"), TYPED.make()),
        com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.Error.make());
    // Nested AND, OR, XOR and NOT check that logical operators reparse with their grouping intact.
    roundTrip(AND.make(EQ.make(SALES, number("1")), NOT.make(IsLeaf.make(A))),
        OR.make(NEQ.make(SALES, number("1")), XOR.make(LE.make(SALES, number("2")), GE.make(SALES, number("3")))),
        LT.make(SALES, number("0")));
    // what 002's formula translator sends: a custom group of two quoted names
    ScalarExpression group = parser("CustomGroup('[Geo]', '[Geo].[My Group]')").scalarExpression();
    // The group is obtained by parsing, and the printed form must match the input text character
    // for character.
    assertEquals(true, group.isCustomGroup());
    assertEquals("CustomGroup('[Geo]', '[Geo].[My Group]')", PRINTER.print(group));
  }

  @Test
  public void bracesHoldSetsAndFlagsMayBeLeftOut() throws RecognitionException {
    // a set among the elements is joined with Union; the members beside it stay listed together
    assertEquals(Union.make(set(A, B), Children.make(A)), parser("{[Geo].[EU], [Geo].&[7], [Geo].[EU].Children}").setExpression());
    // Order is kept when the set comes first: the set is the left side of the Union and the
    // following member forms the right-hand enumerated set.
    assertEquals(Union.make(Children.make(A), set(B)), parser("{[Geo].[EU].Children, [Geo].&[7]}").setExpression());
    // Each inner brace pair is a set of its own, so two nested sets become a Union of two
    // enumerated sets.
    assertEquals(Union.make(set(A), set(B)), parser("{{[Geo].[EU]}, {[Geo].&[7]}}").setExpression());
    // With only a distance given, the parser fills in the SELF flag.
    assertEquals(DescendantsByDistance.make(A, 1, SELF.make()),
        parser("Descendants([Geo].[EU], 1)").setExpression());
    // With no flag, Count defaults to INCLUDEEMPTY.
    assertEquals(Count.make(Members.make(YEAR), INCLUDEEMPTY.make()),
        parser("Count([Time].[Year].Members)").scalarExpression());
  }

  @Test
  public void tokenMatcherTellsHierarchyFromLevel() throws RecognitionException {
    // The keyword is matched without regard to case, unlike the identifiers checked by CUBE.
    assertEquals(HierarchyMembers.make(TIME), parser("[Time].members").setExpression());
    // "[Time].[Year]" is a level per CUBE, so MEMBERS becomes Members of that level.
    assertEquals(Members.make(YEAR), parser("[Time].[Year].MEMBERS").setExpression());
    // "[Geo]" is neither a hierarchy nor a level, so it is read as a dimension.
    assertEquals(DimensionMembers.make(GEO), parser("[Geo].Members").setExpression());
    // getHeadTuple takes the first member of the parsed tuple.
    assertEquals(CurrentMember.make(TIME), parser("[Time].CurrentMember").tupleExpression().getHeadTuple());
    // With a null matcher nothing counts as a hierarchy, so the name is read as a dimension.
    assertEquals(DimensionCurrentMember.make(GEO), AntlrUtils.createParser("[Geo].CurrentMember", null).tupleExpression().getHeadTuple());
  }

  @Test
  public void textThatIsNotMdxIsRejected() {
    // Covers unfinished input, missing separators, trailing garbage, a stray character and empty
    // text.
    String[] bad = { "Crossjoin([a], ", "{[a] [b]}", "[a].Children garbage", "Sum([a]) #", "" };
    for (String text : bad) {
      try {
        parser(text).setExpression();
        // Reached only if the text parsed, and reports which string was accepted; an exception
        // other than RecognitionException ends the test with an error.
        fail(text);
      } catch (RecognitionException expected) {
        // the first error stops the parse
      }
    }
  }
}
