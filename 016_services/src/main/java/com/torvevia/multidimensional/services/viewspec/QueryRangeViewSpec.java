package com.torvevia.multidimensional.services.viewspec;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;

/**
 * This class contains the view specification for the axes in a range query.
 */

public class QueryRangeViewSpec extends ViewSpecBase implements Loggable
{
    /* Variable Definitions */

    private ViewAxisViewSpec xAxisViewSpec;
    /**
     * Both axis specs are null after the no-argument constructor, until their setters run.
     */
    private ViewAxisViewSpec yAxisViewSpec;

    /**
     * Constructor for QueryRangeViewSpec class with no axis view specifications set.
     */
    public QueryRangeViewSpec()
    {    	
    }
    
    /**
     * Constructor for QueryRangeViewSpec class.
     * 
     * @param xAxisViewSpec Range X Axis View Specification
     * @param yAxisViewSpec Range Y Axis View Specification
     */
    public QueryRangeViewSpec( final ViewAxisViewSpec xAxisViewSpec, final ViewAxisViewSpec yAxisViewSpec )
    {
        // The axis specs are kept by reference, not copied, and null is accepted for either.
        this.xAxisViewSpec = xAxisViewSpec;
        this.yAxisViewSpec = yAxisViewSpec;
    }

    /**
     * Set the View Specification for the Range X Axis.
     * 
     * @param viewSpec Range X Axis View Specification
     */
    public void setXAxisViewSpec( final ViewAxisViewSpec viewSpec )
    {
        // This replaces the X axis spec, and null is accepted.
        this.xAxisViewSpec = viewSpec;
    }

    /**
     * Get the View Specification for the Range X Axis.
     * 
     * @return X Axis View Specification
     */
    public ViewAxisViewSpec getXAxisViewSpec()
    {
        return this.xAxisViewSpec;
    }

    /**
     * Set the View Specification for the Range Y Axis.
     * 
     * @param viewSpec Range Y Axis View Specification
     */
    public void setYAxisViewSpec( final ViewAxisViewSpec viewSpec )
    {
        this.yAxisViewSpec = viewSpec;
    }

    /**
     * Get the View Specification for the Range Y Axis.
     * 
     * @return Y Axis View Specification
     */
    public ViewAxisViewSpec getYAxisViewSpec()
    {
        return this.yAxisViewSpec;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public String toString(final int indent)
    {
        // The superclass output nests three spaces deeper than this spec's attributes.
        ToStringHelper helper = new ToStringHelper(QueryRangeViewSpec.class, indent);
        helper.addAttribute("xAxisViewSpec", this.xAxisViewSpec);
        helper.addAttribute("yAxisViewSpec", this.yAxisViewSpec);
        helper.addSuper(super.toString(indent + 3));
        
        return helper.getResult();
    }

}
