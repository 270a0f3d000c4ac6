/*
 * Turns a member set into the set expression that applies a member sort or a data sort together
 * with the requested hierarchical order. Both public overloads choose between leaving the set
 * alone, a plain order() built through SortModelBuilder or OrderBuilder, and a post-order path for
 * parent-follows-children layouts that keep the hierarchy. The post-order path borrows the
 * caller's sort object and flips its direction while the inner order is built. It restores the
 * direction afterwards, then reorders the result by descending rank.
 */
package com.torvevia.multidimensional.data.core.query.tom;

import com.torvevia.multidimensional.data.core.query.interactive.MemberSortImpl;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaDataSort;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSort;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaSort;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;
import com.torvevia.multidimensional.data.query.SortDirection;
import com.torvevia.multidimensional.data.tom.HierarchizeBuilder;
import com.torvevia.multidimensional.data.tom.HierarchyBuilder;
import com.torvevia.multidimensional.data.tom.MemberExpressionBuilder;
import com.torvevia.multidimensional.data.tom.MemberSetQueryModelBuilder;
import com.torvevia.multidimensional.data.tom.OrderBuilder;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.TupleExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

public class OrderedSetSorter
{
    private OrderedSetSorter ()
    {
    }

    public static SetExpression getOrderedAndSortedSetExpression( SetExpression expression, OdaMemberSort sort, HierarchicalOrder order, String hierarchyUniqueName )
    {
        SetExpression resultExpression = null;
        
        if ( (sort != null) && sort.isActive( ) )
        {
            // When this flag is set, the requested hierarchical order is ignored as well as the
            // sort direction.
            if ( sort.isKeepMemberSetOrder( ) )
            {
                // keep the member set order; only remove duplicates
                resultExpression = MemberSetQueryModelBuilder.distinct( expression );
            }
            else if ( order == HierarchicalOrder.PARENT_FOLLOWS_CHILDREN
                      && !sort.isBreakingHierarchy( ) )
            {
                resultExpression = getPostOrderedAndSortedSet( expression, null, sort, hierarchyUniqueName );
            }
            else
            {
                resultExpression = SortModelBuilder.createOrderExpression( expression, hierarchyUniqueName, sort );
            }
        }
        else
        {
            // no sorting. Only worry about hierarchical order
            resultExpression = MemberSetQueryModelBuilder.distinct(MemberSetQueryModelBuilder.hierarchize(expression, 
                    (order == HierarchicalOrder.PARENT_FOLLOWS_CHILDREN) ? HierarchizeBuilder.buildParentFollowsChildrenHierarchicalOrder()  
                    : HierarchizeBuilder.buildChildrenFollowParentHierarchicalOrder( )));
        }

        return resultExpression;
    }
    
    public static SetExpression getOrderedAndSortedSetExpression( final SetExpression expression, final ScalarExpression scalar, final OdaDataSort sort, final HierarchicalOrder order, final String hierarchyUniqueName )
    {
        SetExpression resultExpression = null;
        
        if ( (sort != null) && sort.isActive( ) )
        {
            // Unlike the member-sort overload, the post-order path here also needs a hierarchy
            // name, because it builds a rank over that hierarchy's current member. Without a name,
            // the data sort falls back to a plain order().
            if ( order == HierarchicalOrder.PARENT_FOLLOWS_CHILDREN
                      && !sort.isBreakingHierarchy( ) && hierarchyUniqueName != null )
            {
                resultExpression = getPostOrderedAndSortedSet( expression, scalar, sort, hierarchyUniqueName );
            }
            else
            {
                resultExpression = OrderBuilder.buildOrder( expression, scalar, OrderBuilder.buildOrderFlag( sort.getSortDirection() == SortDirection.ASCENDING, sort.isBreakingHierarchy() ) );
            }
        }
        else
        {
            // An inactive or null data sort returns the input untouched, with no hierarchize() or
            // distinct() applied, unlike the member-sort overload.
            resultExpression = expression;
        }

        return resultExpression;
    }
    
    
    /**
     * This method tries to sort as post order. It re-arranges the order such that the first sort
     * specification should be used first.
     * @param sort - OdaSort is the parent interface of OdaMemberSort and OdaDataSort
     */
    private static SetExpression getPostOrderedAndSortedSet( final SetExpression expression, final ScalarExpression scalar, final OdaSort sort, final String hierarchyUniqueName )
    {
        SetExpression resultExpression  = null;
        // sort the sets opposite the direction given
        sort.setSortDirection( (sort.getSortDirection() == SortDirection.ASCENDING) ? SortDirection.DESCENDING : SortDirection.ASCENDING );
        // The direction is flipped on the caller's own sort object, so the finally block must
        // restore it even when building the order throws; without it the caller's sort would stay
        // reversed. For example, ASCENDING becomes DESCENDING here and becomes ASCENDING again
        // after the build.
        try
        {
            if (sort instanceof OdaMemberSort)
            {
                resultExpression = SortModelBuilder.createOrderExpression( expression, hierarchyUniqueName, (OdaMemberSort) sort );
            }
            else
            {
                resultExpression = OrderBuilder.buildOrder( expression, scalar, OrderBuilder.buildOrderFlag( sort.getSortDirection() == SortDirection.ASCENDING, sort.isBreakingHierarchy() ) );
            }
        }
        finally
        {
            sort.setSortDirection( ( sort.getSortDirection() == SortDirection.ASCENDING ) ? SortDirection.DESCENDING : SortDirection.ASCENDING );
        }

        // After constructing the sort model, sort the sorted sets by rank as post order
        OdaMemberSort rankSort = MemberSortImpl.getInstance();
        // Only the direction and the breaking flag of rankSort are read, because the
        // three-argument createOrderExpression takes its order key from rankExpression. Breaking
        // the hierarchy lets the rank reorder parents and children freely.
        rankSort.setBreakingHierarchy( true );
        rankSort.setSortDirection( SortDirection.DESCENDING );

        Hierarchy hierarchyExpression = HierarchyBuilder.buildHierarchy( hierarchyUniqueName );
        MemberExpression currentMemberExpression = MemberExpressionBuilder.buildCurrentMemberExpression( hierarchyExpression );
        // Rank is taken for each current member within the reversed ordered set, so sorting by
        // descending rank reverses that set. For example, if the reversed set is P, B, A with
        // ranks 1, 2, 3, the result is A, B, P: the children come first in the requested ascending
        // direction, followed by their parent.
        ScalarExpression rankExpression = ScalarExpressionBuilder.buildRank( TupleExpressionBuilder.buildTupleExpression( currentMemberExpression ), resultExpression );
        resultExpression = SortModelBuilder.createOrderExpression( resultExpression, rankExpression, rankSort );

        return resultExpression;
    }
}
