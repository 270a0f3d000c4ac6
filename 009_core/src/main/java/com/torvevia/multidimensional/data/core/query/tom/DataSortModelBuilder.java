/*
 * Applies one data-sort specification to a set expression. Instances come only from getInstance,
 * since the constructor is private, and each keeps its specification for life.
 * createOrderExpression returns the set untouched when the specification is inactive. Otherwise it
 * derives the value to sort by and passes the set, that value, the specification, the hierarchical
 * order and the hierarchy name to the ordered-set sorter.
 */
package com.torvevia.multidimensional.data.core.query.tom;

import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaDataSort;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaTupleExpression;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

public class DataSortModelBuilder
{
    private final OdaDataSort specification;

    private DataSortModelBuilder( OdaDataSort specification )
    {
        this.specification = specification;
    }
    
    public static DataSortModelBuilder getInstance( OdaDataSort specification )
    {
        return new DataSortModelBuilder( specification );
    }

    /**
     * Set and order a set expression given data sorting specifications and an order criteria.
     * 
     * @param setToOrder
     * @param hierarchicalOrder
     * @param hierarchyUniqueName
     * @return the set expression 
     */
    public SetExpression createOrderExpression( SetExpression setToOrder, HierarchicalOrder hierarchicalOrder, String hierarchyUniqueName )
    {
        if( ! specification.isActive() )  return setToOrder; // if its not active, just return the set.
        // A void scalar is the fallback sort value when the specification has no data context.
        ScalarExpression scalar = ScalarExpressionBuilder.buildVoidScalar();
        OdaTupleExpression dataContext = specification.getDataContext();
        // With a data context, its expression tree is evaluated into the scalar that the set is
        // ordered by.
        if( dataContext != null ) 
            scalar = ScalarExpressionBuilder.evaluate( dataContext.getExpressionTree());
        return OrderedSetSorter.getOrderedAndSortedSetExpression( setToOrder, scalar, specification, hierarchicalOrder, hierarchyUniqueName );
    }
}
