package com.torvevia.multidimensional.data.query;

/**
 *   The Expression object represents a formula, as used by filters and exception specifications.
 */

public interface Expression
{
    /**
     * Gets the expression type.
     *
     * @return the expression type
     */
    ExpressionType
    getExpressionType();

    /**
     * Gets the text of the expression.
     *
     * @return the text of the expression
     */
    String
    getText();

    /**
     * Sets the text of the expression.
     *
     * @param textOrMemberLabels the expression text
     * @throws InvalidExpressionException if text cannot be parsed
     */
    void
    setText(String textOrMemberLabels)
    throws InvalidExpressionException;

    /**
     * Sets the native text of the expression.
     *
     * @param newNativeText the expression text
     * @throws InvalidExpressionException if text cannot be parsed
     */
    void
    setNativeText(String newNativeText)
    throws InvalidExpressionException;

    /**
     * Gets the children
     *
     * @return the children
     */
    Expressions
    getChildren();

}
