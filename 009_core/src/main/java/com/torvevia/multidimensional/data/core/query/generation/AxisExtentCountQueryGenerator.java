/*
 * Builds one axis extent query for each index up to the projected count. Each query places
 * calculated members on a spare hierarchy and selects only those members on a single axis.
 * generate gets the count from projectQueryCount and walks the index in the currentQueryIndex
 * field, which createSliceExpression reads because it takes no index of its own. For each index,
 * getCalculationHierarchy picks the hierarchy and subclasses supply the calculations through
 * createAxisExtentCalculations. generateAxisExtentCalculationName records that hierarchy in
 * calcHierarchies, so buildSelectionSet keeps only the calculations named under it. A slicer, the
 * cube and a VALUE-only cell property list complete each query.
 */
package com.torvevia.multidimensional.data.core.query.generation;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaDimension;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.query.axisextents.NoSuitableHierarchyException;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxisHierarchy;
import com.torvevia.multidimensional.data.core.query.tom.TupleModelBuilder;
import com.torvevia.multidimensional.data.core.utils.UniqueNameGenerator;
import com.torvevia.multidimensional.data.metadata.DimensionType;
import com.torvevia.multidimensional.data.query.AxisType;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.tom.CalculatedItemListBuilder;
import com.torvevia.multidimensional.data.tom.CalculatedMemberOperations;
import com.torvevia.multidimensional.data.tom.CellPropertyBuilder;
import com.torvevia.multidimensional.data.tom.CellPropertyListBuilder;
import com.torvevia.multidimensional.data.tom.CubeExpressionBuilder;
import com.torvevia.multidimensional.data.tom.HighestSolveOrderFinder;
import com.torvevia.multidimensional.data.tom.MdxQueryBuilder;
import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Creates queries used for finding axis extents using a ScalarExpression
 * Count calculation for each cube view axis.
 */
public abstract class AxisExtentCountQueryGenerator extends AxisExtentQueryGenerator
{
    private static final Logger logger = Logger
            .getLogger( AxisExtentCountQueryGenerator.class );

    /**
     * Generated once when the class loads, so every instance and every query uses the same suffix
     * in its calculation names; the index passed to generateAxisExtentCalculationName is what
     * tells names apart within one hierarchy.
     */
    private static final String AXIS_EXTENT_CALCULATION_UUID = 
        UniqueNameGenerator.getInstance().generateUniqueGUID();

    /**
     * Holds the hierarchy names whose prefix marks a calculation as an axis extent;
     * generateAxisExtentCalculationName clears it before adding, so it only ever holds the latest
     * hierarchy passed there.
     */
    private final Set<String>   calcHierarchies                = new HashSet<String>();

    /**
     * Index of the query being built; generate sets it before each generateAxisExtentQuery call so
     * createSliceExpression finds the calculation hierarchy for that same query.
     */
    private int                 currentQueryIndex;

    protected AxisExtentCountQueryGenerator()
    {

    }

    /**
     * Number of queries generate builds; zero or a negative value yields an empty list.
     */
    protected abstract int projectQueryCount( Properties queryProperties );

    /**
     * Scans dimensions and hierarchies in cube order and returns the first hierarchy that is on no
     * axis at all, or that sits on a non-slice axis other than queryIndex and is not in a measure
     * dimension. A hierarchy on no axis is returned even if it belongs to a measure dimension.
     * Example: with rows at ordinal 0 and columns at 1 and every hierarchy on an axis, query 0 can
     * only take a column hierarchy, never a row or slice one.
     */
    protected OdaHierarchy getCalculationHierarchy( int queryIndex )
            throws NoSuitableHierarchyException
    {
        List<OdaDimension> dimensions = getCubeView().getCube()
                .getDimensions();
        for ( OdaDimension dimension : dimensions )
        {
            List<OdaHierarchy> hierarchies = dimension.getHierarchies();
            for ( OdaHierarchy hierarchy : hierarchies )
            {
                int hierarchyAxisOrdinal = getAxisOrdinalContainingHierarchy( hierarchy
                        .getUniqueName( ) );
                if ( hierarchyAxisOrdinal == -1 )
                {
                    return hierarchy;
                }

                if ( ( hierarchyAxisOrdinal != queryIndex )
                        && ( getCubeView( ).getAxes( ).get( hierarchyAxisOrdinal )
                                .getAxisType( ) !=
                                 AxisType.SLICE )
                        && ( hierarchy.getDimension( ).getDimensionType( ) != DimensionType.MEASURE ) )
                {
                    return hierarchy;
                }
            }
        }
        // Reached only when every hierarchy sits on the query's own axis, on a slice axis, or in a
        // measure dimension.
        throw new NoSuitableHierarchyException("There are no available hierarchies on which to create the axis extent calculations"); //$NON-NLS-1$
    }

    /**
     * Calculations should be named through generateAxisExtentCalculationName, because
     * buildSelectionSet drops from the axis every calculation whose name does not begin with the
     * hierarchy recorded there.
     */
    protected abstract CalculatedItemList createAxisExtentCalculations( String hierarchy, 
                                                                        Properties queryProperties, 
                                                                        int queryIndex )
            throws NoSuitableHierarchyException;

    public List<MDXQuery> generate( Properties queryProperties ) throws QueryGeneratorException, NoSuitableHierarchyException
    {
        List<MDXQuery> queries = new ArrayList<MDXQuery>( );

        int expectedQueries = projectQueryCount( queryProperties );

        // Reset on each call so the field matches the index passed to generateAxisExtentQuery
        // while that query is built.
        currentQueryIndex = 0;
        while ( currentQueryIndex < expectedQueries )
        {
            queries.add( generateAxisExtentQuery( queryProperties, currentQueryIndex ) );
            currentQueryIndex++;
        }

        return queries;
    }

    protected MDXQuery generateAxisExtentQuery( Properties queryProperties, int queryIndex )
            throws QueryGeneratorException, NoSuitableHierarchyException
    {
        OdaHierarchy calculationHierarchy;
        try
        {
            calculationHierarchy = getCalculationHierarchy( queryIndex );
        }
        catch ( NoSuitableHierarchyException e )
        {
            // The checked NoSuitableHierarchyException from the lookup reaches callers of this
            // method as a QueryGeneratorException.
            throw new QueryGeneratorException( e );
        }

        // Stores the hierarchy object itself, not its name; Properties accepts the non-string
        // value because put comes from Hashtable.
        queryProperties.put( "AXIS_EXTENT_HIERARCHY", calculationHierarchy ); //$NON-NLS-1$

        CalculatedItemList calculatedItems = getBaseQueryCalculatedItemList();

        CalculatedItemList axisExtentCalculations = createAxisExtentCalculations(
                            calculationHierarchy.getUniqueName( ), 
                            queryProperties, queryIndex );

        calculatedItems = CalculatedItemListBuilder.append( calculatedItems,
                                                            axisExtentCalculations );

        // Only names kept by isCalculationAxisExtent go on the axis, so base calculations and any
        // named sets stay defined in the calculated items without being selected.
        SetExpression axisSet = buildSelectionSet( axisExtentCalculations );
        // The single axis is built with isNullFiltered false, whatever the filtering of the view
        // axes.
        AxisSpecificationList axisSpecs = createAxisSpecification( axisSet, false );

        TupleExpression where = createSliceExpression( getCubeView().getAxes() );

        Cube from = CubeExpressionBuilder
                .buildCubeExpression( getCubeView().getCube().getUniqueName() );

        CellPropertyList cellProperties = CellPropertyListBuilder
                .buildEmptyCellPropertyList();

        // Only the VALUE cell property is requested from the result cells.
        CellPropertyListBuilder.appendCellProperty( cellProperties,
                CellPropertyBuilder.buildCellProperty( CellProperty.VALUE
                        .toString() ) );

        return MdxQueryBuilder.buildMdxQuery( calculatedItems, axisSpecs, from,
                                              where, cellProperties );
    }

    /**
     * Places the calculations one above the highest solve order among the base query's calculated
     * items, so they rank after every base calculation; with none found it starts from 0. Example:
     * highest 5 gives 6, none gives 1.
     */
    protected int getAxisExtentCalculationSolveOrder()
    {
        Integer highestSolveOrder = HighestSolveOrderFinder
                .getHighestSolveOrder( getBaseQueryCalculatedItemList() );
        if ( highestSolveOrder == null )
        {
            highestSolveOrder = 0;
        }
        return highestSolveOrder + 1;
    }

    /**
     * Collects the calculation names from the list and removes through the iterator each one
     * isCalculationAxisExtent rejects, leaving an enumerated set of only the axis extent members.
     */
    protected SetExpression buildSelectionSet( CalculatedItemList axisExtentCalculations )
    {
        List<String> formulaNames = CalculatedMemberOperations
                .getCalculatedMemberNames( axisExtentCalculations );
        Iterator<String> it = formulaNames.iterator();
        while ( it.hasNext( ) )
        {
            if ( !this.isCalculationAxisExtent( it.next( ) ) )
            {
                it.remove( );
            }
        }
        return SetExpressionBuilder
                .buildOneDimensionalEnumeratedSet( formulaNames );
    }

    /**
     * Returns the ordinal of the axis holding the hierarchy, or -1 when none does. The break
     * leaves only the inner loop, so if the hierarchy appears on several axes the last one wins.
     */
    protected int getAxisOrdinalContainingHierarchy( String hierarchy )
    {
        int axisOrdinal = -1;
        List<OdaAxis> axes = getCubeView( ).getAxes( );
        for ( OdaAxis axis : axes )
        {
            List<OdaAxisHierarchy> axisHierarchies = axis.getAxisHierarchies( );
            for ( OdaAxisHierarchy axisHierarchy : axisHierarchies )
            {
                if ( axisHierarchy.getHierarchy( )
                        .getUniqueName( )
                        .equals( hierarchy ) )
                {
                    axisOrdinal = axes.indexOf( axis );
                    break;
                }
            }
        }
        return axisOrdinal;
    }

    /**
     * Makes the given hierarchy the only one isCalculationAxisExtent accepts and builds a member
     * name under it. Example: hierarchy [Time] with index 0 gives [Time].[ followed by the class
     * GUID, then 0, then the closing bracket.
     */
    protected String generateAxisExtentCalculationName( String hierarchyUniqueName, int index )
    {
        calcHierarchies.clear();
        calcHierarchies.add( hierarchyUniqueName );
        
        return hierarchyUniqueName + ".[" + AXIS_EXTENT_CALCULATION_UUID + index + "]";  //$NON-NLS-1$//$NON-NLS-2$
    }

    /**
     * Prefix test against the recorded hierarchy name, so any calculated member whose name begins
     * with that hierarchy passes, not only names built by generateAxisExtentCalculationName.
     */
    protected boolean isCalculationAxisExtent( String calculationName )
    {
        for ( String h : calcHierarchies )
        {
            if ( calculationName.startsWith( h ) )
                return true;
        }
        return false;
    }

    /**
     * Gathers the active slice member of each hierarchy on every slice axis into one tuple,
     * leaving out the calculation hierarchy for currentQueryIndex so the slicer fixes no member on
     * the hierarchy that carries the calculations. The calculation hierarchy is looked up again
     * for each slice hierarchy.
     */
    protected TupleExpression createSliceExpression( List<OdaAxis> axes )
    {
        List<OdaMember> sliceMemberList = new ArrayList<OdaMember>();
        List<OdaAxisHierarchy> axisHiers;

        for ( OdaAxis axis : axes )
        {
            if ( axis.getAxisType() == AxisType.SLICE )
            {
                axisHiers = axis.getAxisHierarchies();
                
                for ( OdaAxisHierarchy hier : axisHiers )
                {
                    try
                    {
                        if ( !hier.getHierarchy().getUniqueName().equals( getCalculationHierarchy( currentQueryIndex ).getUniqueName() ) )
                        {
                            sliceMemberList.add(hier.getActiveSlice());
                        }
                    }
                    catch ( NoSuitableHierarchyException e )
                    {
                        // When no calculation hierarchy exists the error is only logged and the
                        // slice member is kept, so the slicer is still built.
                        logger.error(e);
                        sliceMemberList.add(hier.getActiveSlice());
                    }
                }
            }
        }
        
        return TupleModelBuilder.createMemberTupleExpression( sliceMemberList );
    }
    
}
