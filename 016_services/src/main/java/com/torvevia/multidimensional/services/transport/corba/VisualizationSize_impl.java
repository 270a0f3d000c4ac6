/*
 * Copies a core chart size's width, height and resolution into transport fields and rebuilds a
 * core size from them.
 */
package com.torvevia.multidimensional.services.transport.corba;

/**
 * Transport Feature class mapping corba onto the VisualizationSize interface
 */
public class VisualizationSize_impl extends VisualizationSize
{
    public VisualizationSize_impl ()
    {
    }

    public VisualizationSize_impl (com.torvevia.multidimensional.services.viewspec.chart.VisualizationSize size)
    {
        // The core size must be non-null, since all three values are read from it without a check.
        width = size.getWidth();
        height = size.getHeight();
        resolution = size.getResolution();
    }

    public com.torvevia.multidimensional.services.viewspec.chart.VisualizationSize unmarshal ()
    {
        // Each call creates a new core size.
        return new com.torvevia.multidimensional.services.viewspec.chart.VisualizationSize(width, height, resolution);
    }

    public String toString ()
    {
        return unmarshal().toString (0);
    }
}
