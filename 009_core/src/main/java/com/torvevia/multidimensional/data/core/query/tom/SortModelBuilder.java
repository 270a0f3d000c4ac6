/*
 * Wraps a member set in an order() expression whose sort key is derived from an OdaMemberSort. The
 * first overload maps the sort attribute to a scalar over the named hierarchy's current member and
 * passes it to the second overload. That overload strips distinct() and hierarchize() from the set
 * and builds the order flag from the sort's direction and hierarchy-breaking setting.
 */
package com.torvevia.multidimensional.data.core.query.tom;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSort;
import com.torvevia.multidimensional.data.query.MemberSortAttribute;
import com.torvevia.multidimensional.data.query.SortDirection;
import com.torvevia.multidimensional.data.tom.DimensionPropertyBuilder;
import com.torvevia.multidimensional.data.tom.DistinctBuilder;
import com.torvevia.multidimensional.data.tom.HierarchizeBuilder;
import com.torvevia.multidimensional.data.tom.HierarchyBuilder;
import com.torvevia.multidimensional.data.tom.MemberExpressionBuilder;
import com.torvevia.multidimensional.data.tom.OrderBuilder;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.OrderFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

public class SortModelBuilder
{
    /**
     * Supplies localized error text, looked up by key, for the IllegalArgumentExceptions thrown
     * below.
     */
    private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
    
    private SortModelBuilder ()
    {
    }
   
    
    
    public static SetExpression createOrderExpression( final SetExpression setExpression, final String hierarchyUniqueName, final OdaMemberSort sort )
    {
        MemberSortAttribute sortBy = sort.getSortAttribute();
        // A sort without an attribute is rejected before any expression is built.
        if (sortBy == null)
            throw new IllegalArgumentException( messages.getStringWithErrorCode("SortModelBuilder.noSortBy.error") );
        
        ScalarExpression scalarExpression = null;
        
        // The hierarchy name is resolved once, and its current member serves as the sort key for
        // every attribute except DESCRIPTION.
        Hierarchy hierarchyExpression = HierarchyBuilder.buildHierarchy( hierarchyUniqueName );
        MemberExpression currentMemberExpression = MemberExpressionBuilder.buildCurrentMemberExpression( hierarchyExpression );
        if ( sortBy == MemberSortAttribute.CAPTION )
        {
            scalarExpression = ScalarExpressionBuilder.buildMemberCaption( currentMemberExpression );
        }
        else if ( sortBy == MemberSortAttribute.DESCRIPTION )
        {
            // Unlike the other attributes, the description is evaluated from a property on the
            // hierarchy itself rather than from the current member expression.
            scalarExpression = ScalarExpressionBuilder.evaluate( hierarchyExpression, DimensionPropertyBuilder.buildDescription( ) );
        }
        else if ( sortBy == MemberSortAttribute.NAME )
        {
            scalarExpression = ScalarExpressionBuilder.buildMemberName( currentMemberExpression );      
        }
        else if ( sortBy == MemberSortAttribute.UNIQUE_NAME )
        {
            scalarExpression = ScalarExpressionBuilder.buildMemberUniqueName( currentMemberExpression );
        }
        else if ( sortBy == MemberSortAttribute.MEMBER_ATTRIBUTE )
        {
            // The attribute is dereferenced directly, so a MEMBER_ATTRIBUTE sort must carry a
            // member attribute.
            OdaMemberAttribute attribute = sort.getMemberAttribute();
            // For example, string comparison puts 10 before 9, while a typed numeric property puts
            // 9 before 10.
            boolean typed = (attribute.getDataType() != DataType.STRING);
            // non-string properties are requested typed so they sort by value
            // rather than in alpha order
            scalarExpression = ScalarExpressionBuilder.buildMemberProperty( currentMemberExpression, attribute.getName( ), typed );
        }
        else
            throw new IllegalArgumentException( messages.getStringWithErrorCode("SortModelBuilder.illegalSortSpecification.error") );
        
        return createOrderExpression( setExpression, scalarExpression, sort );
    }
    
    public static SetExpression createOrderExpression( SetExpression setExpression, final ScalarExpression scalarExpression, final OdaMemberSort sort )
    {
        // strip off any existing hierarchize(), distinct() functions before wrapping in order()
        setExpression = DistinctBuilder.removeDistinct( setExpression );
        setExpression = HierarchizeBuilder.removeHierarchize( setExpression );
        // Only SortDirection.ASCENDING yields an ascending flag, and any other direction is
        // treated as descending. The breaking flag decides whether order() may move members away
        // from their parents.
        OrderFlag orderFlag = OrderBuilder.buildOrderFlag( sort.getSortDirection() == SortDirection.ASCENDING, sort.isBreakingHierarchy() );
        return OrderBuilder.buildOrder( setExpression, scalarExpression, orderFlag );
    }
}
