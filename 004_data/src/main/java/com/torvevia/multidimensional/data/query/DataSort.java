package com.torvevia.multidimensional.data.query;

/**
 * DataSort interface
 */
public interface DataSort extends Sort {
    /**
     * Return the definition of the data context for the sort.
     *
     * @return The definition for the data context for the sort
     */
    TupleExpression getDataContext();
    
    /**
     * Set the data context to be used by a data sort.
     *
     * @param dataContext The data context for the sort to be used
     */
    void setDataContext(TupleExpression dataContext);
}
