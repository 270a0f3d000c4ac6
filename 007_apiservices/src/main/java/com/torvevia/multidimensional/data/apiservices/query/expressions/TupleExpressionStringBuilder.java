package com.torvevia.multidimensional.data.apiservices.query.expressions;

import com.torvevia.multidimensional.data.metadata.Member;

/**
 * Tuple expression string builder. The member unique names are separated by
 * <tt>", "</tt> and enclosed in parentheses, e.g.
 * <tt>([PRODUCTS].[CAT1].&[PROD1])</tt> or <tt>([PRODUCTS].[CAT1].[ALLMEMBERS], [MEASURES].[MEAS1])</tt>
 */
public class TupleExpressionStringBuilder {

  /**
   * The buffer starts holding "(" so that a length above 1 means at least one member has been
   * appended.
   */
  private final StringBuffer expressionString;

  public static TupleExpressionStringBuilder getInstance() {
    return new TupleExpressionStringBuilder();
  }

  private TupleExpressionStringBuilder() {
    expressionString = new StringBuffer();
    beginExpressionString();
  }

  /**
   * Gets the tuple expression, closing it first.
   * @return the string expression of the tuple
   */
  public String getExpressionString() {
    // Each call appends another ")", so calling this twice yields "(A, B))"; call it once, after
    // all members are added.
    terminateExpressionString();
    return expressionString.toString();
  }

  /**
   * Adds a member to the tuple expression string.
   * @param member to add to the tuple expression string
   */
  public void addMember(Member member) {
    addMember(member.getUniqueName());
  }


  /**
   * Adds a member represented <tt>String</tt> in the tuple expression
   * @param memberUniqueName the member unique name to add
   */
  public void addMember(String memberUniqueName) {
    addMemberSeparator();
    expressionString.append(memberUniqueName);
  }

  private void beginExpressionString() {
    expressionString.append("("); //$NON-NLS-1$
  }

  private void terminateExpressionString() {
    expressionString.append(")"); //$NON-NLS-1$
  }


  private void addMemberSeparator() {
    // With only "(" present, no separator goes before the first member: adding A then B gives "(A,
    // B".
    if (expressionString.length() > 1)
      expressionString.append(", "); //$NON-NLS-1$
  }
}
