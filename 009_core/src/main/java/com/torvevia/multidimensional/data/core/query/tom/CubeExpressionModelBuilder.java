package com.torvevia.multidimensional.data.core.query.tom;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.transienthierarchy.TransientHierarchyUtil;
import com.torvevia.multidimensional.data.core.query.axisextents.NoSuitableHierarchyException;
import com.torvevia.multidimensional.data.core.query.generation.CubeViewQueryGenerator;
import com.torvevia.multidimensional.data.core.query.generation.CubeViewSelectionQueryGenerator;
import com.torvevia.multidimensional.data.core.query.generation.CubeViewSubSelectionQueryGenerator;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaCubeView;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaMemberSet;
import com.torvevia.multidimensional.data.core.query.properties.PropertyHelper;
import com.torvevia.multidimensional.data.query.CubeViewStateException;
import com.torvevia.multidimensional.data.tom.CubeExpressionBuilder;
import com.torvevia.multidimensional.data.tom.MDXPrinter;
import com.torvevia.multidimensional.data.tom.mdx.types.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.TotalsType;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * This builds the cube expression for a query. When pre-aggregation of static filtration is
 * possible, the cube expression will contain a query that selects all of the data for which
 * static filters have been applied and therefore the rest of the query can benefit from this
 * pre-aggregation.
 */
public class CubeExpressionModelBuilder
{
    /** Logger. */
    private static final Logger logger = Logger.getLogger( CubeExpressionModelBuilder.class );

    /** Flag for subselection on static filters. */
    public static final String SUBSELECT_ENABLED = "SUBSELECT_ENABLED";
    
    /** Default value for subselection on static filters. */
    private static final boolean SUBSELECT_ENABLED_DEFAULT = true;

    /**
     * For a given CubeView, this will determine if static filters not only exist, but if the
     * data source also supports subcube selections and thus wants to use such queries to
     * provide an aggregated result set for queries.
     * 
     * @param cubeView The cubeview to check if static filters exist.
     * @param queryHints Query hints that can be used to overrule the default behaviour.
     * @return Returns true if this view should use subselect queries to preaggregate results
     *         based on any static filters defined for the view
     */
    public static boolean staticFiltersUseSubSelection( final OdaCubeView cubeView, Properties queryHints )
    {
        // The query hint is consulted only when the connection supports sub-cubes; a hint cannot
        // turn subselection on otherwise.
        boolean useSubSelection = cubeView.getConnection().isSubCubeSupported();
        if ( useSubSelection )
        {
            // Subselection is on by default when the hint is absent.
            useSubSelection = PropertyHelper.getBooleanPropertyValue( queryHints, SUBSELECT_ENABLED, SUBSELECT_ENABLED_DEFAULT );
        }
        
        logger.debug( "staticFiltersUseSubSelection: " + useSubSelection );
        return useSubSelection;
    }
    
    /**
     * Builds cube expression into MDX string. This may not actually use the cube in the CubeView
     * but it may return a SubSelectionExpresion instead.
     * 
     * @param cubeView CubeView whose cube (real or fake) is the basis for this cube expression.
     * @param queryHints Query hints that can be used to overrule the default behaviour.
     * @return Returns a cube expression to use based on what is in the CubeView.
     * @throws NoSuitableHierarchyException If a sub-selection query is created and hierarchies
     *         with no valid member default member values are found for which we cannot create a
     *         selection.
     */
    public static Cube createCubeExpression( final OdaCubeView cubeView, Properties queryHints )
        throws NoSuitableHierarchyException
    {
        // If server supports sub-cubes and the cubeview is restricted at the start
        // (e.g. by Static filters) then generate a subselect query

        if (staticFiltersUseSubSelection( cubeView, queryHints ))
        {
            // Before going to the effort of creating a sub-selection query
            // let's make sure we actually have some selections to pre-aggregate
            List<OdaMemberSet> staticSelections = getStaticFiltersSelections( cubeView );
            // Without any static filter selections the plain cube expression is used even when
            // subselection is enabled.
            if (staticSelections.size() > 0)
            {
                OdaCubeView subSelectionCubeView = configureSubSelectionCubeView( cubeView.getCube(), 
                        staticSelections );
                // Create an MDXQuery from the CubeView
                CubeViewSelectionQueryGenerator queryGenerator = CubeViewSubSelectionQueryGenerator.getInstance();
                queryGenerator.setCubeView( subSelectionCubeView );
                // Only the first generated query is used as the subselect.
                MDXQuery subSelectQuery = queryGenerator.generate( queryHints ).get( 0 );
            
                boolean nonVisualTotals = CubeViewQueryGenerator.shouldGenerateNonVisualTotals( queryHints );
                // Totals default to visual and switch to non-visual only when the query hints
                // request it.
                TotalsType totalsType = TotalsType.fromString( "VISUAL" );
                if ( nonVisualTotals )
                {
                    totalsType = TotalsType.fromString( "NON_VISUAL" );
                }
                
                // The guard avoids printing the MDX when debug logging is off.
                if (logger.isDebugEnabled())
                    logger.debug( "Created a sub selection query as follows: " + 
                            MDXPrinter.getInstance().print( subSelectQuery ) );
                
                return CubeExpressionBuilder.buildSubCubeExpression( subSelectQuery, totalsType );
            }
        }

        // No elaborate scheme. Just select data based on cube name.
        return CubeExpressionBuilder.buildCubeExpression( cubeView.getCube().getUniqueName() );
    }
    
    /**
     * Finds the set of selections on which there are static filters in the given CubeView.
     * 
     * @param cubeView CubeView from which selections are to be found
     * @return Returns a possibly empty list of OdaMemberSet instances each signifying a single 
     *         selection from the CubeView.
     */
    public static List<OdaMemberSet> getStaticFiltersSelections( OdaCubeView cubeView )
    {
        // Assemble set of static selects on which aggregation can be done
        List<OdaMemberSet> staticSelections = new ArrayList<OdaMemberSet>();
        
        // For each axis
        List<OdaAxis> axes = cubeView.getAxes();
        for ( OdaAxis axis : axes )
        {
            // For each hierarchy
            List<OdaAxisHierarchy> axisHiers = axis.getAxisHierarchies();
            // Transient axis hierarchies are expanded first so static filters on their underlying
            // hierarchies are found too.
            axisHiers = TransientHierarchyUtil.expandTransientAxisHierarchies( axisHiers );
            for ( OdaAxisHierarchy axisHier : axisHiers )
            {
                // If it is static filtered
                if (StaticFilterModelBuilder.isAxisHierarchyStaticFiltered( axisHier ))
                {
                    // Add all members
                    staticSelections.add( axisHier.getSelectionFilterMemberSet() );
                }
            }
        }
        
        return staticSelections;
    }
    
    /**
     * Creates a plain CubeView based on the one we want to aggregate and then adds the filter 
     * hierarchies to it as a projection onto the columns stack. This can be used in the 
     * subselection query from which the CubeExpression will be built.
     * 
     * @param cube cube from which the cube view is to derive
     * @param hierarchySelections list of selections to be applied to the new cube view
     * @return Returns a configured cube view based on the parameters.
     */
    private static OdaCubeView  configureSubSelectionCubeView( OdaCube cube, 
            List<OdaMemberSet>  hierarchySelections)
    {
        // This will return at most a fairly empty cube view
        OdaCubeView subSelectCubeView = null;
        try
        {
            // A cube view with one axis is enough, since all filters are stacked on the columns
            // axis.
            subSelectCubeView = cube.createCubeView( 1 );
        }
        catch ( ServerException e1 )
        {
            logger.error( "Unable to create cubeview in order to create subselection MDX.", e1 );
            // Failure is rethrown unchecked, so callers of createCubeExpression get a runtime
            // exception rather than a checked one.
            throw new RuntimeException( e1 );
        }
        
        // Use only the first axis (columns)
        OdaAxis columnAxis = subSelectCubeView.getAxes().get( 0 );   
        
        // Stack all the static filters onto the columns axis
        for ( OdaMemberSet selection : hierarchySelections )
        {
            // Stack this filter
            OdaAxisHierarchy newAxisHier = null;
            try
            {
                // Each filter hierarchy is inserted at position 0, so the last selection ends up
                // first on the axis.
                newAxisHier = columnAxis.addAxisHierarchy( selection.getHierarchy(), 0 );
            }       
            catch ( CubeViewStateException e )
            {
                logger.error( "Unable to stack hierarchy " + selection.getHierarchy().getUniqueName()
                        + " on columns to form subselection MDX.", e );
                throw new RuntimeException( e );
            }
            
            // Get hold of its selection member set
            OdaMemberSet currentSelection = newAxisHier.getViewMemberSet();
            
            // Remove its default member and put the static filter selection there
            currentSelection.clear();
            // Clearing first removes the default member so only the static filter's members
            // remain.
            currentSelection.addMembers( selection );
            
            if (logger.isDebugEnabled())
                logger.debug( "Hierarchy " + selection.getHierarchy().getUniqueName() + 
                        " has a static selection defined by " + 
                        MDXPrinter.getInstance().print( selection.getExpression() ) );
        }
        return subSelectCubeView;
    }
}
