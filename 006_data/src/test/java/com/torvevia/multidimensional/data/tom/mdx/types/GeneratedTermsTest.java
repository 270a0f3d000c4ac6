/*
 * Checks the generated term classes of the MDX model. Equal terms made twice are the same
 * instance, and a term's text form and ATerm form both read back to that very instance. Int and
 * String slots are reached as VisitableBuiltin children. The member() helper builds one nested
 * CalculatedMember whose text slot holds a quote and a newline to exercise escaping.
 */
package com.torvevia.multidimensional.data.tom.mdx.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.torvevia.multidimensional.data.tom.mdx.types.calculateditem.CalculatedMember;
import com.torvevia.multidimensional.data.tom.mdx.types.formatstringexpression.FormatString;
import com.torvevia.multidimensional.data.tom.mdx.types.level.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.memberexpression.Member;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.MDXLiteral;
import com.torvevia.multidimensional.data.tom.mdx.types.scalarexpression.PLUS;
import com.torvevia.multidimensional.data.tom.mdx.types.scalartype.NUMERIC_TYPE;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.CustomSet;
import com.torvevia.multidimensional.data.tom.mdx.types.solveorderexpression.SolveOrder;

import org.junit.Test;

import tom.library.sl.VisitableBuiltin;

/** The regenerated Gom classes: sharing, text form, ATerm form and children. */
public class GeneratedTermsTest {

  private static CalculatedItem member() {
    ScalarExpression sum = PLUS.make(
        MDXLiteral.make(com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal.make(NUMERIC_TYPE.make(), "1")),
        MDXLiteral.make(com.torvevia.multidimensional.data.tom.mdx.types.literal.Literal.make(NUMERIC_TYPE.make(), "2")));
    return CalculatedMember.make("[M].[x]", "say \"x\"\n", sum, SolveOrder.make(3), FormatString.make("Percent"));
  }

  @Test
  public void equalTermsAreOneSharedInstance() {
    // Equal slot values give one shared object, and a String made with new String still matches by
    // value.
    assertSame(member(), member());
    assertSame(Member.make("[A].[b]"), Member.make(new String("[A].[b]")));
    // Terms that differ only in the int slot are separate instances.
    assertNotSame(Level.make("L", 1), Level.make("L", 2));
  }

  @Test
  public void textSlotsPrintQuotedAndReadBack() {
    assertEquals("CustomSet(\"[s1]\")", CustomSet.make("[s1]").toString());
    CalculatedItem m = member();
    // The quote and newline in the text slot print escaped as \" and \n.
    assertEquals("CalculatedMember(\"[M].[x]\",\"say \\\"x\\\"\\n\",PLUS(MDXLiteral(Literal(NUMERIC_TYPE(),\"1\")),"
        + "MDXLiteral(Literal(NUMERIC_TYPE(),\"2\"))),SolveOrder(3),FormatString(\"Percent\"))", m.toString());
    // Parsing the printed text returns the same shared instance, not just an equal one.
    assertSame(m, CalculatedItem.fromString(m.toString()));
    assertSame(m, CalculatedItem.fromTerm(m.toATerm()));
  }

  @Test
  public void builtinSlotsAreVisitableChildren() {
    Level level = Level.make("L", 2);
    // Child 1 is the int slot, wrapped as a VisitableBuiltin. setChildAt yields the term that make
    // would give for the new slots.
    assertEquals(2, ((VisitableBuiltin<?>) level.getChildAt(1)).getBuiltin());
    assertSame(Level.make("L", 5), level.setChildAt(1, new VisitableBuiltin<Integer>(5)));
    assertSame(Level.make("K", 2), level.setChildAt(0, new VisitableBuiltin<String>("K")));
  }
}
