package com.torvevia.multidimensional.data.core.query.tom;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.TransientHierarchyUtil;
import com.torvevia.multidimensional.data.core.query.generation.CubeViewQueryGenerator;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSort;
import com.torvevia.multidimensional.data.query.HierarchicalOrder;
import com.torvevia.multidimensional.data.tom.AddCalculatedMembersBuilder;
import com.torvevia.multidimensional.data.tom.ContainsAll;
import com.torvevia.multidimensional.data.tom.CrossjoinBuilder;
import com.torvevia.multidimensional.data.tom.HierarchizeBuilder;
import com.torvevia.multidimensional.data.tom.MemberExpressionBuilder;
import com.torvevia.multidimensional.data.tom.MemberSetQueryModelBuilder;
import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.UnionBuilder;
import com.torvevia.multidimensional.data.tom.VisualTotalsBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.setexpression.EmptySet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Builds static (selection) filters for axis hierarchies, including transient hierarchies and
 * visual totals.
 */
public class StaticFilterModelBuilder
{
    private StaticFilterModelBuilder ()
    {
    }

    /**
     * 
     * @param queryProperties all the query properties associated with the query
     * @param axisHierarchies - a list of OdaAxisHierarchy objects
     * @param axisVisualTotalMap - a Map of OdaAxisHierarchy to SetExpression 
     * that holds vt() objects.
     * @return a SetExpression that is representable in MDX
     */
    public static SetExpression createStaticFilters( final Properties queryProperties,
            final List<OdaAxisHierarchy> axisHierarchies, final Map<OdaAxisHierarchy,SetExpression> axisVisualTotalMap )
    {
        SetExpression filterSetExpression = null;

        for ( final OdaAxisHierarchy axisHiearchy : axisHierarchies )
        {
            final SetExpression hierarchyTree = createStaticFilter( queryProperties, axisHiearchy,
                    axisVisualTotalMap );
            // The first pass crossjoins null with the first tree; that first step is expected to
            // yield the tree itself.
            filterSetExpression = CrossjoinBuilder.buildCrossjoin( filterSetExpression, hierarchyTree );
        }
        return filterSetExpression;
    }

    /**
     * Determines if an axis hierarchy has static filters applied.
     * 
     * @param axisHierarchy - the hierarchy  to check.
     * @return true if the hierarchy has static selections applied, false otherwise.
     */
    public static boolean isAxisHierarchyStaticFiltered( final OdaAxisHierarchy axisHierarchy )
    {
        boolean isAxisHierarchyStaticFiltered = false;
        OdaMemberSet staticFilterSelection = axisHierarchy.getSelectionFilterMemberSet();
        if ( staticFilterSelection != null )
        {
            SetExpression expr = staticFilterSelection.getExpression();
            // if the static filtered selection is not an entire hierarchy set
            // then the axis hierarchy has a static filtered selection.
            isAxisHierarchyStaticFiltered = ! ContainsAll.setContainsEntireHierarchy( expr );
        } 
        return isAxisHierarchyStaticFiltered;
    }
    
    /**
     * Creates a static filter for a single axis hierarchy. If the hierarchy is 
     * a transient one (it consists of 2+ dimensions), then this call is
     * recursive. The call is recursive because each sub-dimension in a transient 
     * hierarchy can have its own static filtering.
     *
     * 
     * @param queryProperties all the query properties associated with the query
     * @param axisHierarchy - a single OdaAxisHierarchy object
     * @param axisVisualTotalMap - a Map of OdaAxisHierarchy to SetExpression 
     * that holds vt() objects.
     * @return a SetExpression that is representable in MDX
     */
    public static SetExpression createStaticFilter( final Properties queryProperties,
            OdaAxisHierarchy axisHierarchy, final Map<OdaAxisHierarchy, SetExpression> axisVisualTotalMap )
    {
        final OdaMemberSet viewMemberSet = axisHierarchy.getViewMemberSet();
        final List<OdaAxisHierarchy> hierarchyComponents = TransientHierarchyUtil.expandAxisHierarchy( axisHierarchy );
        final Map<OdaAxisHierarchy, SetExpression> expandedAxisVisualTotalMap = new HashMap<OdaAxisHierarchy, SetExpression>();

        // Only whether a key is present in the map matters here, so the shared empty set serves as
        // a non-null marker.
        final EmptySet set = EmptySet.make();
        if ( hierarchyComponents.size() > 1 )
        {
            // if vt(null), put all children of a transient hierarchical in a vt(null) map
            if ( ( axisVisualTotalMap != null )
                 && ( axisVisualTotalMap.get( axisHierarchy ) != null ) )
            {
                for ( OdaAxisHierarchy component : hierarchyComponents )
                {
                    expandedAxisVisualTotalMap.put( component, set );
                }
            }
            return StaticFilterModelBuilder.createStaticFilters( queryProperties, hierarchyComponents,
                    expandedAxisVisualTotalMap );
        }

        // A single component may be a different object from the hierarchy passed in. All later
        // lookups use that component.
        axisHierarchy = hierarchyComponents.get( 0 );
        // if vt(null), put the hierarchy in a vt(null) map
        if ( ( axisVisualTotalMap != null )
             && ( axisVisualTotalMap.get( axisHierarchy ) != null ) )
        {
            expandedAxisVisualTotalMap.put( axisHierarchy, set );
        }
        
        SetExpression filterSetExpression = null;
        if ( isAxisHierarchyStaticFiltered( axisHierarchy ) )
        {
            final OdaMemberSet staticFilterSelection = axisHierarchy.getSelectionFilterMemberSet();
            final SetExpression staticFilterExpression = staticFilterSelection.getExpression();
            // the axis hierarchy has a static filtered selection.
            // the subtree is based on static selections.
            final SubTreeModelBuilder subTreeBuilder = SubTreeModelBuilder.getInstance( axisHierarchy.getHierarchy() );
            filterSetExpression = subTreeBuilder.buildSubTree( staticFilterExpression );
            final boolean nonVisualTotals = CubeViewQueryGenerator.shouldGenerateNonVisualTotals(
                                                                                        queryProperties );
            
            // Visual totals wrap the subtree only when the hierarchy was marked and the query
            // properties do not ask for non-visual totals. The set is hierarchized first so totals
            // follow the tree order.
            if ( ( expandedAxisVisualTotalMap != null )
                 && ( expandedAxisVisualTotalMap.get( axisHierarchy ) != null )
                 && !nonVisualTotals )
            {
                filterSetExpression = VisualTotalsBuilder
                        .buildVisualTotals( HierarchizeBuilder.buildHierarchize( filterSetExpression ) );
            }
        }
        else
        {
            // no static selection: use the queryable definition of the view member set
            filterSetExpression = viewMemberSet.getQueryableSetExpression();
        }

        // Sort and order come from the view member set, even when the filter came from a static
        // selection.
        return buildQueryableExpressionWithCalcs( filterSetExpression, viewMemberSet
                .getMemberSort(), viewMemberSet.getHierarchicalOrder(), axisHierarchy ); 
    }

    /**
     * With calculated members, the set is unioned with an enumerated set of those members and is
     * not sorted or ordered. Without them, addCalculatedMembers is applied, then the sort or
     * hierarchical order, then distinct.
     */
    private static SetExpression buildQueryableExpressionWithCalcs( SetExpression setExpression,
            final OdaMemberSort sort, final HierarchicalOrder order,final OdaAxisHierarchy odaHierarchy )
    {
        // Get all calculated members and add them to a set
        SetExpression setExpr = SetExpressionBuilder.buildEmptySet();
        List<OdaCalculation> odaCalculations = odaHierarchy.getHierarchy().getCalculations();

        for ( OdaCalculation odaCalculation : odaCalculations )
        {
            final MemberExpression calcMemExpr = MemberExpressionBuilder.buildMemberExpression( odaCalculation.getUniqueName() );
            setExpr = SetExpressionBuilder.appendMemberToOneDimensionalEnumeratedSet( setExpr, calcMemExpr );
        }

        SetExpression retExpression = null;
        if ( odaHierarchy.getHierarchy().getCalculations().size() > 0 )
        {
            // If we have calculations, then union them
            // together with the actual member set.
            retExpression = UnionBuilder.buildUnion( setExpression, setExpr );
        }
        else
        {
            // Otherwise, create the set directly
            retExpression = MemberSetQueryModelBuilder.distinct( OrderedSetSorter.getOrderedAndSortedSetExpression(
                    AddCalculatedMembersBuilder.buildAddCalculatedMembers( setExpression ), sort,
                    order, odaHierarchy.getHierarchy( ).getUniqueName( ) ) );
        }
        return retExpression;
    }

}
