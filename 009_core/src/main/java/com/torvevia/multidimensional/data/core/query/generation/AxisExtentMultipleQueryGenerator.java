/*
 * Builds one count query per populated view axis: the calculated member of each query applies
 * Count to that axis's set expression, and every named set from the axis set building is added to
 * its calculated items. The number of queries and the list of axes read for null filtering are
 * both taken from the view using the flag from unpopulatedViewAxesAreEmptySets; the axis list is
 * cached after its first use.
 */
package com.torvevia.multidimensional.data.core.query.generation;

import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.axisextents.NoSuitableHierarchyException;
import com.torvevia.multidimensional.data.core.query.interactive.CubeViewAxisAccessor;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.tom.CalculatedItemListBuilder;
import com.torvevia.multidimensional.data.tom.CalculatedMemberBuilder;
import com.torvevia.multidimensional.data.tom.CountFlagBuilder;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import java.util.List;
import java.util.Properties;

public class AxisExtentMultipleQueryGenerator extends AxisExtentCountQueryGenerator
{
    /**
     * Filled on the first getViewAxes call and never cleared, so later calls on the same instance
     * reuse the first list even if queryProperties change.
     */
    private List<OdaAxis> viewAxes = null; 
    
    public static AxisExtentMultipleQueryGenerator getInstance()
    {
        return new AxisExtentMultipleQueryGenerator();
    }
    
    private AxisExtentMultipleQueryGenerator()
    {
        
    }
    
    protected int projectQueryCount( Properties queryProperties )
    {
        // getViewAxes passes this same flag when it builds the axis list indexed by queryIndex.
        boolean allViewsArePopulated =  unpopulatedViewAxesAreEmptySets( queryProperties );
        
        CubeViewAxisAccessor axisCounter = CubeViewAxisAccessor.getInstance( getCubeView() );

        return axisCounter.countPopulatedViewAxes( allViewsArePopulated );
    }

    protected CalculatedItemList createAxisExtentCalculations( String hierarchy, 
                                                               Properties queryProperties,
                                                               int queryIndex ) throws NoSuitableHierarchyException
    { 
        
        OdaDriver driver = DriverManager.getDriver( getCubeView().getCube().getConnectionSpecification() );
        
        // All axis sets are rebuilt for each query with the calculation hierarchy's name; only the
        // set at queryIndex is counted, but every named set is kept.
        AxesSpecificationWithNamedSet axesSpecWithNamedSet = createViewAxesSetExpressions( queryProperties, 
                                                                    hierarchy,
                                                                    driver.supports( DriverCapabilities.EXPLICIT_CALCULATION_POSITIONING ) );
        
        List<SetExpression> sets = axesSpecWithNamedSet.getAxisSetExpressions() ;
        
        // Empties are left out only when the axis is null filtered and a measure is in the query;
        // the count flag receives the inverse. Example: a null-filtered axis with no measure
        // anywhere gives isNullFiltered false and a flag of true.
        boolean isNullFiltered = getViewAxes( queryProperties ).get( queryIndex ).isNullFiltered() &&
                                 isMeasureInQuery( getCubeView().getAxes() ) ;
        
        ScalarExpression formula = ScalarExpressionBuilder.buildCount( sets.get( queryIndex ),
                                                                       CountFlagBuilder.buildCountFlag( ! isNullFiltered ) );
        
        // Index 0 is enough because each query holds one count calculation; building the name also
        // records the hierarchy so buildSelectionSet keeps this member on the axis.
        CalculatedItem axisCalc = CalculatedMemberBuilder.buildCalculatedMember( 
                generateAxisExtentCalculationName( hierarchy, 0 ), 
                formula, 
                CalculatedMemberBuilder.buildSolveOrder( getAxisExtentCalculationSolveOrder() ),
                CalculatedMemberBuilder.buildFormatString( null ) ) ;
        
        CalculatedItemList axisExtentCalculations = CalculatedItemListBuilder.buildEmptyList() ;
        // Named sets go in before the count member, whose set expression may depend on them.
        for ( CalculatedItemList list : axesSpecWithNamedSet.getNamedSets() )
        {
            axisExtentCalculations = CalculatedItemListBuilder.append( axisExtentCalculations, list ) ;
        }
        
        return CalculatedItemListBuilder.append( axisExtentCalculations, axisCalc );
    }
    
    private List<OdaAxis> getViewAxes( Properties queryProperties )
    {
        if(viewAxes == null)
        {
         viewAxes = CubeViewAxisAccessor.getInstance( getCubeView() )
                    .getPopulatedViewAxes( unpopulatedViewAxesAreEmptySets( queryProperties ) );
        }
        return viewAxes;
    }

}
