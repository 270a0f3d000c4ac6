/*
 * Transport wrapper for VisualizationServiceProperties that keeps no state of its own.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.viewspec.chart.VisualizationServiceProperties;

public class VisualizationServicePropertiesViewSpec_impl extends VisualizationServicePropertiesViewSpec
{
    public VisualizationServicePropertiesViewSpec_impl ()
    {
    }

    public VisualizationServicePropertiesViewSpec_impl (VisualizationServiceProperties coreViewSpec)
    {
    }

    /**
     * Ignores any core object passed to the constructor and returns a new default
     * VisualizationServiceProperties on each call.
     */
    public VisualizationServiceProperties getViewSpec ()
    {
        return new VisualizationServiceProperties();
    }

    public String toString ()
    {
        return getViewSpec().toString(0);
    }
}
