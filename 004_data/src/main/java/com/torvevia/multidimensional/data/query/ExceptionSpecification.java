package com.torvevia.multidimensional.data.query;

/**
 * The ExceptionSpecification objects represent Exceptions applied to the cube view.
 */
public interface ExceptionSpecification
{
    /**
     * Returns the unique name of the ExceptionSpecification.
     *
     * @return the unique name of the ExceptionSpecification
     */
    String
    getUniqueName();

    /**
     * Returns the Expression for the ExceptionSpecification.
     *
     * @return the Expression for the ExceptionSpecification
     */
    Expression
    getExpression();

    /**
     * Returns the ExceptionSpecification group associated with the ExceptionSpecification.
     *
     * @return the group associated with the exception
     */
    String
    getExceptionSpecificationGroup();

    /**
     * Sets the ExceptionSpecification group.
     *
     * @see #getExceptionSpecificationGroup
     *
     * @param exceptionSpecificationGroup the group to associate with the exception
     */
    void
    setExceptionSpecificationGroup(String exceptionSpecificationGroup);

    /**
     * Returns the Tuple for the ExceptionSpecification.
     *
     * @return the Tuple for the ExceptionSpecification
     */
    Tuple
    getTuple();

    /**
     * Gets the evaluation banding
     * for the exception.
     *
     * @return the evaluation banding for the expression
     */
    int
    getEvaluationBanding();

    /**
     * Sets the evaluation banding
     * for the exception.
     *
     * @param newEvaluationBanding the new evaluation banding for the expression
     */
    void
    setEvaluationBanding(int newEvaluationBanding);

}
