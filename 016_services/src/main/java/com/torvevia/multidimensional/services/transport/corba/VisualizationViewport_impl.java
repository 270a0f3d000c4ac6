/*
 * Copies a core chart viewport's start and end into transport fields and rebuilds a new core
 * viewport from them on each unmarshal.
 */
package com.torvevia.multidimensional.services.transport.corba;

/**
 * Mapping of VisualizationViewport onto CORBA.
 */
public class VisualizationViewport_impl extends VisualizationViewport
{
    public VisualizationViewport_impl ()
    {
    }

    public VisualizationViewport_impl (com.torvevia.multidimensional.services.viewspec.chart.VisualizationViewport coreViewport)
    {
        // The core viewport must be non-null, since both values are read from it directly.
        start = coreViewport.getStart ();
        end = coreViewport.getEnd ();
    }

    public com.torvevia.multidimensional.services.viewspec.chart.VisualizationViewport unmarshal ()
    {
        return new com.torvevia.multidimensional.services.viewspec.chart.VisualizationViewport(start, end);
    }

    public String toString ()
    {
        return unmarshal().toString (0);
    }
}
