/*
 * Converts chart axis settings between the core view-spec VisualizationAxes and its CORBA
 * transport form, holding one VisualizationAxis_impl per x, y and z axis. The constructors build
 * the three transport axes either from a core object or as defaults. unmarshal builds a new core
 * object by unmarshalling each transport axis and copying its scale exponent, scale symbol and
 * title across.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class VisualizationAxes_impl extends VisualizationAxes
{
    public VisualizationAxes_impl ()
    {
        // Each axis starts as a default transport axis, so no axis field is left null.
        xAxis = new VisualizationAxis_impl ();
        yAxis = new VisualizationAxis_impl ();
        zAxis = new VisualizationAxis_impl ();
    }

    public VisualizationAxes_impl (com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxes axes)
    {
        // A null core object yields the same three default axes as the no-argument constructor.
        // For a non-null one, each getter must return a non-null axis, because
        // VisualizationAxis_impl reads from it without a check.
        if (axes != null)
        {
            xAxis = new VisualizationAxis_impl (axes.getXAxis());
            yAxis = new VisualizationAxis_impl (axes.getYAxis());
            zAxis = new VisualizationAxis_impl (axes.getZAxis());
        }
        else
        {
            xAxis = new VisualizationAxis_impl ();
            yAxis = new VisualizationAxis_impl ();
            zAxis = new VisualizationAxis_impl ();
        }
    }

    public com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxes unmarshal ()
    {
        // The result is a fresh core object whose own axes are filled field by field rather than
        // replaced by the unmarshalled axes.
        com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxes axes =
                new com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxes();

        com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxis coreXAxes = null;
        // An x axis that is null or not a VisualizationAxis_impl falls back to a default core
        // axis, whose default values are then copied.
        if (xAxis != null && (xAxis instanceof VisualizationAxis_impl))
        {
            VisualizationAxis_impl corbaXAxis = (VisualizationAxis_impl)xAxis;
            coreXAxes = corbaXAxis.unmarshal ();
        }
        else
        {
            coreXAxes = new com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxis();
        }
        axes.getXAxis().setScaleExponent (coreXAxes.getScaleExponent ());
        axes.getXAxis().setScaleSymbol (coreXAxes.getScaleSymbol ());
        axes.getXAxis().setTitle (coreXAxes.getTitle ());

        com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxis coreYAxes = null;
        // The y axis follows the same rule: null or another subtype gives default values.
        if (yAxis != null && (yAxis instanceof VisualizationAxis_impl))
        {
            VisualizationAxis_impl corbaYAxis = (VisualizationAxis_impl)yAxis;
            coreYAxes = corbaYAxis.unmarshal ();
        }
        else
        {
            coreYAxes = new com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxis();
        }
        axes.getYAxis().setScaleExponent (coreYAxes.getScaleExponent ());
        axes.getYAxis().setScaleSymbol (coreYAxes.getScaleSymbol ());
        axes.getYAxis().setTitle (coreYAxes.getTitle ());

        com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxis coreZAxes = null;
        if (xAxis != null && (zAxis instanceof VisualizationAxis_impl))
        {
            VisualizationAxis_impl corbaZAxis = (VisualizationAxis_impl)zAxis;
            coreZAxes = corbaZAxis.unmarshal ();
        }
        else
        {
            coreZAxes = new com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxis();
        }
        axes.getZAxis().setScaleExponent (coreZAxes.getScaleExponent ());
        axes.getZAxis().setScaleSymbol (coreZAxes.getScaleSymbol ());
        axes.getZAxis().setTitle (coreZAxes.getTitle ());

        return axes;
    }

    public String toString ()
    {
        return unmarshal().toString (0);
    }
}
