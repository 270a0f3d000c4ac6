package com.torvevia.multidimensional.services.viewspec;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;

/**
 * 
 * This class specifies the view specification for the hierarchy and member information in each axis in the query.
 * 
 */
public class AxesViewSpec extends QueryViewSpec implements Loggable
{

    /* Variable Definitions */

    private ViewAxisViewSpec rowAxisViewSpec;
    /**
     * Each axis spec stays null until its setter is called, and no setter rejects null.
     */
    private ViewAxisViewSpec columnAxisViewSpec;
    private SliceAxisViewSpec sliceAxisViewSpec;

    /**
     * Set the View Specification for the Column Axis.
     * 
     * @param viewSpec View Specification for the Column Axis
     */
    public void setColumnAxisViewSpec( final ViewAxisViewSpec viewSpec )
    {
        this.columnAxisViewSpec = viewSpec;
    }

    /**
     * Set the View Specification for the Row Axis.
     * 
     * @param viewSpec View Specification for the Row Axis
     */
    public void setRowAxisViewSpec( final ViewAxisViewSpec viewSpec )
    {
        this.rowAxisViewSpec = viewSpec;
    }

    /**
     * Set the View Specification for the Query Slicer Axis.
     * 
     * @param viewSpec View Specification for the Query Slicer Axis
     */
    public void setSliceAxisViewSpec( final SliceAxisViewSpec viewSpec )
    {
        this.sliceAxisViewSpec = viewSpec;
    }

    /**
     * Get the View Specification for the Row Axis.
     * 
     * @return View Specification for the Row Axis.
     */
    public ViewAxisViewSpec getRowAxisViewSpec()
    {
        return this.rowAxisViewSpec;
    }

    /**
     * Get the View Specification for the Column Axis.
     * 
     * @return View Specification for the Column Axis.
     */
    public ViewAxisViewSpec getColumnAxisViewSpec()
    {
        return this.columnAxisViewSpec;
    }

    /**
     * Get the View Specification for the Slicer Axis.
     * 
     * @return View Specification for the Slice Axis.
     */
    public SliceAxisViewSpec getSliceAxisViewSpec()
    {
        return this.sliceAxisViewSpec;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public String toString(final int indent)
    {
        ToStringHelper helper = new ToStringHelper(AxesViewSpec.class, indent);
        helper.addAttribute("rowAxisViewSpec", this.rowAxisViewSpec);
        helper.addAttribute("columnAxisViewSpec", this.columnAxisViewSpec);
        helper.addAttribute("sliceAxisViewSpec", this.sliceAxisViewSpec);
        // The superclass output is indented three spaces deeper than this class's output. At
        // indent 0 it nests at 3, and its own base at 6.
        helper.addSuper(super.toString(indent + 3));
        
        return helper.getResult();
    }
}
