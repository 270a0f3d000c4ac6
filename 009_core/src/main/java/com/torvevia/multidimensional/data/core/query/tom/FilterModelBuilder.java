/*
 * Builds one filter set per view axis by combining that axis's static filter from
 * StaticFilterModelBuilder with its conditional filter from ConditionalFilterModelBuilder. The
 * list overload walks the axes and hands each view axis to the single-axis overload, which
 * intersects the two filters when both exist.
 */
package com.torvevia.multidimensional.data.core.query.tom;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.tom.IntersectBuilder;
import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class FilterModelBuilder
{
    private FilterModelBuilder ()
    {
    }
    
    public static List<SetExpression> buildStaticAndConditionalFilters( 
            final boolean canUseVisualTotalsFunction, final Properties queryProperties,
            final List<OdaAxis> axes, final Map<OdaAxisHierarchy,SetExpression> axisVisualTotalMap, final OdaHierarchy axisExtentHierarchy )
    {
        List<SetExpression> viewAxesSets = new ArrayList<SetExpression>( );
        for ( OdaAxis axis : axes )
        {
            // Axes of any other type are skipped, so the returned list holds one entry per view
            // axis, in axis order, and its indices need not match those of the axes list.
            if ( axis.getAxisType( ) == AxisType.VIEW )
            {
                viewAxesSets.add(buildStaticAndConditionalFilters( canUseVisualTotalsFunction, queryProperties, 
                        axis, axisVisualTotalMap, axisExtentHierarchy ));
            }
        }
        return viewAxesSets;
    }
    
    public  static SetExpression buildStaticAndConditionalFilters( 
            final boolean canUseVisualTotalsFunction, final Properties queryProperties,
            final OdaAxis axis, final Map<OdaAxisHierarchy,SetExpression> axisVisualTotalMap, final OdaHierarchy axisExtentHierarchy )
    {
        List<OdaAxisHierarchy> axisHierarchies = axis.getAxisHierarchies(); 
        SetExpression staticFilters = StaticFilterModelBuilder.createStaticFilters( queryProperties,
                axisHierarchies, axisVisualTotalMap ); 
        SetExpression conditionalFilters = ConditionalFilterModelBuilder.getInstance().createConditionalFilters( canUseVisualTotalsFunction,
                axisHierarchies,axisExtentHierarchy );
        // The two filters combine as follows: if both are present, the result is their
        // intersection; a null static filter gives the empty set whatever the conditional filter
        // is; a static filter alone is returned as is. For example, an axis with no hierarchies
        // gets a null static filter from the crossjoin loop and so yields the empty set.
        SetExpression returnValue = null;
        // if our static filters and conditional filters aren't null
        if (staticFilters != null && conditionalFilters != null)
        {
            returnValue = IntersectBuilder.buildIntersect( staticFilters, conditionalFilters );
        }
        else if (staticFilters == null)
        {
            returnValue = SetExpressionBuilder.buildEmptySet();
        }
        else
        {
            returnValue = staticFilters;
        }
        return returnValue;
    }
    
    
    
}
