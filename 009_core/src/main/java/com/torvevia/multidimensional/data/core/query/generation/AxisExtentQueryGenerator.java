/*
 * Supplies what the axis extent generators share: the base query's calculated item list, built on
 * first request and then reused, a single-axis specification at ordinal 0, and a data sort step
 * that returns its input unchanged.
 */
package com.torvevia.multidimensional.data.core.query.generation;

import com.torvevia.multidimensional.data.core.query.interactive.interfaces.OdaAxis;
import com.torvevia.multidimensional.data.tom.AxisSpecificationBuilder;
import com.torvevia.multidimensional.data.tom.DimensionPropertyListBuilder;
import com.torvevia.multidimensional.data.tom.EmptinessBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecification;
import com.torvevia.multidimensional.data.tom.mdx.types.AxisSpecificationList;
import com.torvevia.multidimensional.data.tom.mdx.types.CalculatedItemList;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Base class from which the different styles of axis extent queries are derived.
 * <br/>
 *
 */
public abstract class AxisExtentQueryGenerator extends CubeViewQueryGenerator {

    private static final Logger logger = Logger.getLogger(AxisExtentQueryGenerator.class);
	
    /**
     * Built by createCalculatedItemList on first request and reused for the rest of the instance's
     * life, so every query from this instance starts from the same list object.
     */
    private CalculatedItemList baseQueryCalculatedItems = null ;

	protected AxisExtentQueryGenerator() {}

	protected CalculatedItemList getBaseQueryCalculatedItemList()
	{
        if ( baseQueryCalculatedItems == null )
		{
			baseQueryCalculatedItems = createCalculatedItemList() ;
		}
		
		return baseQueryCalculatedItems ;
	}
	
	/**
	 * Wraps the selection as the only axis, ordinal 0, with no dimension properties;
	 * isNullFiltered is what goes to EmptinessBuilder for the emptiness setting.
	 */
	protected AxisSpecificationList createAxisSpecification( SetExpression selection, boolean isNullFiltered ) 
	{
		AxisSpecificationList axes = AxisSpecificationBuilder.buildEmptyAxisSpecificationList();
		
		AxisSpecification axis = AxisSpecificationBuilder.buildAxisSpecification( 0,
						                                         EmptinessBuilder.buildEmpiness( isNullFiltered ),
                                                                 selection,
                                                                 DimensionPropertyListBuilder.buildEmptyDimensionPropertyList() ) ;
		
		return AxisSpecificationBuilder.append( axes, axis ) ;
	}	
    
	/**
	 * Returns the working sets unchanged and ignores the axes; a subclass can override it to add
	 * sorting.
	 */
	protected List<SetExpression> addDataSorts( List<OdaAxis> axes, List<SetExpression> workingAxisSets )
    {
        return workingAxisSets ;
    }
}
