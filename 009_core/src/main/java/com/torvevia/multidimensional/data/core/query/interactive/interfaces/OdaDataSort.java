package com.torvevia.multidimensional.data.core.query.interactive.interfaces;

/**
 * An ODA data sort.
 */
public interface OdaDataSort extends OdaSort
{
    /**
     * Gets the data sort data context.
     *
     * @return the context.
     */
    public OdaTupleExpression getDataContext();

    /**
     * Sets the data sort data context.
     *
     * @param dataContext
     *            the context.
     */
    public void setDataContext(OdaTupleExpression dataContext);
}
