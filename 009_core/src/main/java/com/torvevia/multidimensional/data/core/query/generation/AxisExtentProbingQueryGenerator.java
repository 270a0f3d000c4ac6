/*
 * Builds probing queries that fetch single members of each axis set at fixed steps instead of
 * counting them. generate builds every axis set once, merges all named sets, and makes one query
 * per axis set with that axis's start index. Each query wraps the axis set in a named set with a
 * fixed GUID name and unions one-member subsets of it taken at the start index plus multiples of
 * probeInterval. generateMemberSetAxisExtentQuery applies the same probing to the first axis of an
 * existing query, keeping its calculated items, cube and slicer.
 */
package com.torvevia.multidimensional.data.core.query.generation;

import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.admin.DriverManager;
import com.torvevia.multidimensional.data.core.admin.interfaces.OdaDriver;
import com.torvevia.multidimensional.data.core.query.axisextents.NoSuitableHierarchyException;
import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.core.query.tom.CubeExpressionModelBuilder;
import com.torvevia.multidimensional.data.core.utils.UniqueNameGenerator;
import com.torvevia.multidimensional.data.tom.CalculatedItemListBuilder;
import com.torvevia.multidimensional.data.tom.CellPropertyListBuilder;
import com.torvevia.multidimensional.data.tom.MdxQueryBuilder;
import com.torvevia.multidimensional.data.tom.NamedSetBuilder;
import com.torvevia.multidimensional.data.tom.ScalarExpressionBuilder;
import com.torvevia.multidimensional.data.tom.SetExpressionBuilder;
import com.torvevia.multidimensional.data.tom.UnionBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItem;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.CellPropertyList;
import com.torvevia.multidimensional.data.tom.mdx.types.Cube;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.TupleExpression;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Builds probing queries for the axis extents: each axis set is put into a named set,
 * and single members of it are selected at regular intervals from a start index,
 * joined in a union.
 */
public class AxisExtentProbingQueryGenerator extends AxisExtentQueryGenerator
{
    private static final Logger logger = Logger.getLogger( AxisExtentProbingQueryGenerator.class );

    /**
     * Generated once at class load, so every query from every instance names its axis set the
     * same; each query defines it once, through createNamedSet.
     */
    private static final String NAMED_SET_UUID = "[" + UniqueNameGenerator.getInstance().generateUniqueGUID() + "]"; //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Each subset takes one member, so every probe asks for at most one position.
     */
    private static final ScalarExpression PROBE_LENGTH = ScalarExpressionBuilder.buildLiteral(1); 
    
    /**
     * Indexed by axis ordinal in generate, so it needs an entry for each axis set or an
     * ArrayIndexOutOfBoundsException follows; generateMemberSetAxisExtentQuery reads only the
     * first entry.
     */
    private final int[] probeStartIndices;
    private final int probeInterval;
    /**
     * Number of steps after the start; createProbingUnion builds probeIntervalCount plus one
     * probes.
     */
    private final int probeIntervalCount;
    
    public static AxisExtentProbingQueryGenerator getInstance( int[] probeStartIndices, int probeInterval, int probeIntervalCount )
    {
        return new AxisExtentProbingQueryGenerator( probeStartIndices, probeInterval, probeIntervalCount );
    }

    private AxisExtentProbingQueryGenerator( int[] probeStartIndices, int probeInterval, int probeIntervalCount )
    {
        this.probeStartIndices = probeStartIndices;
        this.probeInterval = probeInterval;
        this.probeIntervalCount = probeIntervalCount;
    }

    /**
     * Generates one probing query for each axis set of the cube view.
     */
    public List<MDXQuery>  generate( Properties queryProperties ) throws QueryGeneratorException, NoSuitableHierarchyException
    {
        List<MDXQuery> queries = new ArrayList<MDXQuery>( );
        
        List<OdaAxis> axes = getCubeView().getAxes( ) ;
        
        OdaDriver driver = DriverManager.getDriver( getCubeView().getCube().getConnectionSpecification() );
        
        // An empty hierarchy name is passed because no calculation hierarchy is used by this
        // generator.
        AxesSpecificationWithNamedSet query = createViewAxesSetExpressions( queryProperties, 
                        "", driver.supports( DriverCapabilities.EXPLICIT_CALCULATION_POSITIONING ) );
        
        List<SetExpression>    sets     = query.getAxisSetExpressions() ;
        CalculatedItemList namedSet = CalculatedItemListBuilder.buildEmptyList() ;
        for ( CalculatedItemList list : query.getNamedSets() )
        {
            namedSet = CalculatedItemListBuilder.append( namedSet, list ) ;
        }
        
        for ( int axisOrdinal = 0 ; axisOrdinal < sets.size() ; axisOrdinal ++ )
        {
            // The axis is read at the same ordinal as its set, and null filtering applies only
            // when a measure is also in the query.
            boolean isNullFiltered = axes.get( axisOrdinal ).isNullFiltered() &&
                                     isMeasureInQuery( axes ) ;
            
            // The named set lists are not kept per axis, so every axis query gets all of them.
            queries.add( generateAxisExtentQuery( queryProperties, namedSet , 
                            sets.get( axisOrdinal ), probeStartIndices[axisOrdinal], isNullFiltered ) );
        }
        
        return queries;
    }
    
    /**
     * Adds the merged named sets to the base items and builds the cube and slicer from the view,
     * then hands off to the overload that adds the named axis set and the probes.
     */
    protected MDXQuery generateAxisExtentQuery( Properties queryProperties,
            CalculatedItemList namedSet,
            SetExpression axisSet,
            int startIndex,
            boolean isNullFiltered ) throws QueryGeneratorException, NoSuitableHierarchyException
    {
        CalculatedItemList baseCalculatedItems = getBaseQueryCalculatedItemList();
        
        CalculatedItemList calculatedItems = CalculatedItemListBuilder.append(baseCalculatedItems, namedSet );
        
        Cube from = CubeExpressionModelBuilder.createCubeExpression( getCubeView(), queryProperties );
        
        TupleExpression where = createSliceExpression( getCubeView().getAxes() );
        
        return generateAxisExtentQuery( calculatedItems, axisSet, from, where, startIndex, isNullFiltered );
    }
    
    /**
     * Appends the axis set as the GUID named set, selects the probing union on axis 0 with the
     * given emptiness setting, and requests a void cell property list.
     */
    protected MDXQuery generateAxisExtentQuery( CalculatedItemList baseCalculatedItems,
                                                SetExpression axisSet,
                                                Cube from, 
                                                TupleExpression where, 
                                                int startIndex,
                                                boolean isNullFiltered ) throws QueryGeneratorException
    {
        CalculatedItem namedSet = createNamedSet( axisSet );
        
        CalculatedItemList calculatedItems = CalculatedItemListBuilder.append( baseCalculatedItems, namedSet );
        
        SetExpression probingUnion = createProbingUnion( startIndex );
        AxisSpecificationList axisSpecs = createAxisSpecification( probingUnion, isNullFiltered );
        
        CellPropertyList cellProperties = CellPropertyListBuilder.buildVoidCellPropertyList();
        
        return MdxQueryBuilder.buildMdxQuery( calculatedItems, axisSpecs, from, where, cellProperties );
    }
    
    /**
     * Takes the calculated items, the first axis's set expression, the cube and the slicer from an
     * existing query and rebuilds it as a probe of that set, using the first start index and no
     * null filtering. The first child of the axis list must be an AxisSpecification, or the cast
     * fails.
     */
    public MDXQuery generateMemberSetAxisExtentQuery(MDXQuery query) throws QueryGeneratorException
    {
        return generateAxisExtentQuery( query.getwith(), 
                        ((AxisSpecification)(Object)query.getaxes().getChildAt(0)).getexpr(), 
                        query.getfrom(), query.getslicer(), probeStartIndices[0], false );
    }
    
    private CalculatedItem createNamedSet( SetExpression set )
    {
        return NamedSetBuilder.buildNamedSet( NAMED_SET_UUID, set );
    }
    
    /**
     * Builds probeIntervalCount plus one subsets because the loop bound is inclusive, folding them
     * left into nested unions. Example: start 10, interval 50, count 2 gives subsets at 10, 60 and
     * 110. With a negative count no subset is built and null is returned.
     */
    private SetExpression createProbingUnion( int startIndex )
    {
        SetExpression union = null;
        
        for ( int i=0; i<=probeIntervalCount; i++ )
        {
            ScalarExpression startOrdinal = ScalarExpressionBuilder.buildLiteral( startIndex + ( i * probeInterval ) );
            SetExpression subset = SetExpressionBuilder.buildSubset( NAMED_SET_UUID, startOrdinal, PROBE_LENGTH );
            if ( union == null )
            {
                union = subset;
            }
            else
            {
                union = UnionBuilder.buildUnion( union, subset );
            }
        }
        
        return union;
    }
}
