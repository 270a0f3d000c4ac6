/*
 * Carries one chart axis title, scale exponent and scale symbol across the CORBA transport,
 * copying them from a core VisualizationAxis and back into a new one on unmarshal.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class VisualizationAxis_impl extends VisualizationAxis
{

    public VisualizationAxis_impl ()
    {
        // Defaults are an empty title and symbol and an exponent of 0, so a default axis carries
        // no null strings.
        title = "";
        scaleExponent = 0;
        scaleSymbol = "";
    }

    public VisualizationAxis_impl (com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxis axis)
    {
        title = axis.getTitle ();
        scaleExponent = axis.getScaleExponent ();
        scaleSymbol = axis.getScaleSymbol ();
    }

    public com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxis unmarshal ()
    {
        com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxis axis =
                new com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxis();

        axis.setTitle (title);
        axis.setScaleExponent (scaleExponent);
        axis.setScaleSymbol (scaleSymbol);

        return axis;
    }

    public String toString ()
    {
        return unmarshal().toString (0);
    }
}
