/*
 * Marks a query view spec as chart-service properties without adding any state; its toString(int)
 * names this class and nests the inherited report one level deeper.
 */
package com.torvevia.multidimensional.services.viewspec.chart;

import com.torvevia.multidimensional.services.ToStringHelper;
import com.torvevia.multidimensional.services.viewspec.QueryViewSpec;

/**
 * Properties of the chart service itself.
 */
public class VisualizationServiceProperties extends QueryViewSpec
{
    /**
     * Constructor for the VisualizationServiceProperties object
     */
    public VisualizationServiceProperties()
    {
        super();
    } // VisualizationServiceProperties


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString(int indent)
    {
        ToStringHelper helper = new ToStringHelper(VisualizationServiceProperties.class, indent);
        
        // The inherited report is indented 3 further, so an indent of 2 renders the superclass
        // part at indent 5.
        helper.addSuper(super.toString(indent + 3));
        
        return helper.getResult();
    } // toString
} // VisualizationServiceProperties
