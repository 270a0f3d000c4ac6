package com.torvevia.multidimensional.data.metadata.transienthierarchy;

import com.torvevia.multidimensional.data.query.SetExpression;

/**
 * A selection component holds two set expressions. The calc expression may refer to the standalone
 * one, so the standalone one must not refer back.
 */
public interface TransientHierarchySelectionDefinitionComponent 
                    extends TransientHierarchyDefinitionComponent {
    /**
     * Sets the expression that getExpression(false) returns.
     */
    void setStandaloneExpression(SetExpression standaloneExpression);

    /**
     * @param calcExpression The calcExpression to set.
     */
    void setCalcExpression(SetExpression calcExpression);

   /**
     * Return the Expression within the selection component.  If requested
     * Expression is a standalone expression, it may not contain
     * intra-definition level references.  If requested Expression is a calc
     * expression, it may reference the standalone expression.
     *
     * @param isCalculated <code>true</code> if the requested expression is
     * the calc expression, false if it is the selection expression
     *
     * @return The requested expression
     */
    SetExpression getExpression(boolean isCalculated);

    /**
     * Marks whether this selection comes from a search.
     */
    void setSearch(boolean isSearch);

    /**
     * Returns the flag set by setSearch.
     */
    boolean isSearch();
}
