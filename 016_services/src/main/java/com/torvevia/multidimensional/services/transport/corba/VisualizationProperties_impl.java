/*
 * Maps core chart VisualizationProperties onto CORBA transport fields and back. The converting
 * constructor copies each setting, wraps size and axes in their transport types and translates the
 * output type. unmarshal reverses this into a new core object, unmarshalling size and axes through
 * their own _impl classes. Output types other than GIF, JPG and BMP map to PNG in both directions.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;
import com.torvevia.multidimensional.services.viewspec.chart.ChartOutputType;

public class VisualizationProperties_impl extends VisualizationProperties
{
    private static final long serialVersionUID = -2060693452061054201L;

    /**
     * Sets no field, so each keeps whatever the base class gives it.
     */
    public VisualizationProperties_impl ()
    {
    }

    public VisualizationProperties_impl (com.torvevia.multidimensional.services.viewspec.chart.VisualizationProperties properties)
    {
        // A missing size is rejected with a localized message before VisualizationSize_impl would
        // read from it. The properties argument itself must be non-null.
        if (properties.getSize() == null)
        {
            throw new IllegalStateException (TransportMessages.getMessage("visualization.properties.valuetype.page.size.error"));
        }
        size = new VisualizationSize_impl (properties.getSize());
        mainTitle = properties.getTitle();
        visualizationId = properties.getVisualisationType();
        visualizationPaletteId = properties.getVisualisationPalette();
        visualizationStyleId = properties.getVisualisationStyle();
        is3d = properties.getUse3dEffects ();
        showLegend = properties.showLegend();
        hierarchicalLabelingEnabled = properties.isHierarchicalLabelingEnabled ();
        font = properties.getFont ();
        // A null axes object becomes three default transport axes inside VisualizationAxes_impl.
        axes = new VisualizationAxes_impl (properties.getAxesProperties());
        chartLabelMinimumPercentage = properties.getChartLabelMinimumPercentage ();
        // Conversion runs through a switch on the enum, so a null output type throws
        // NullPointerException here.
        outputType = convertMdasOutputTypeToCorba(properties.getOutputType ());
        showAbsoluteValues = properties.isShowAbsoluteValues ();
        showDataValues = properties.isShowDataValues ();
        showParentTotals = properties.isShowParentTotals ();
        isLeftToRightRendering = properties.isLeftToRightRendering();
    }

    public com.torvevia.multidimensional.services.viewspec.chart.VisualizationProperties unmarshal()
    {
        com.torvevia.multidimensional.services.viewspec.chart.VisualizationProperties properties =
                new com.torvevia.multidimensional.services.viewspec.chart.VisualizationProperties();

        // Only a VisualizationSize_impl is unmarshalled. A null size or another subtype leaves the
        // size that the new core object starts with.
        if (size instanceof VisualizationSize_impl)
        {
            VisualizationSize_impl corbaImpl = (VisualizationSize_impl)size;
            properties.setSize (corbaImpl.unmarshal ());
        }

        com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxes coreAxes = null;
        // Axes that are null or not a VisualizationAxes_impl are replaced by a default core axes
        // object.
        if (axes != null && (axes instanceof VisualizationAxes_impl))
        {
            VisualizationAxes_impl corbaAxes = (VisualizationAxes_impl)axes;
            coreAxes = corbaAxes.unmarshal ();
        }
        else
        {
            coreAxes = new com.torvevia.multidimensional.services.viewspec.chart.VisualizationAxes();
        }

        // The unmarshalled axes are set into the axes holder the new properties already own,
        // rather than replacing the holder.
        properties.getAxesProperties ().setXAxis(coreAxes.getXAxis ());
        properties.getAxesProperties ().setYAxis(coreAxes.getYAxis ());
        properties.getAxesProperties ().setZAxis(coreAxes.getZAxis ());

        properties.setTitle (mainTitle);
        properties.setVisualisationType (visualizationId);
        properties.setVisualisationPalette (visualizationPaletteId);
        properties.setVisualisationStyle (visualizationStyleId);
        properties.setUse3dEffects (is3d);
        properties.setShowLegend (showLegend);
        properties.setHierarchicalLabelingEnabled (hierarchicalLabelingEnabled);
        properties.setFont (font);
        properties.setChartLabelMinimumPercentage (chartLabelMinimumPercentage);
        // The reverse conversion never throws: any unrecognised or null transport value becomes
        // PNG.
        properties.setOutputType (convertCorbaOutputTypeToMdas(outputType));
        properties.setShowAbsoluteValues (showAbsoluteValues);
        properties.setShowDataValues (showDataValues);
        properties.setShowParentTotals (showParentTotals);
        properties.setLeftToRightRendering(isLeftToRightRendering);
        return properties;
    }

    /**
     * Maps GIF, JPG and BMP to their transport constants. PNG and any other core value become
     * CHART_OUTPUT_TYPE_PNG.
     */
    private ChartOutputTypeEnum convertMdasOutputTypeToCorba(ChartOutputType mdasOutputType)
    {

        switch (mdasOutputType)
        {
            case GIF:
                return ChartOutputTypeEnum.CHART_OUTPUT_TYPE_GIF;
            case JPG:
                return ChartOutputTypeEnum.CHART_OUTPUT_TYPE_JPG;
            case BMP:
                return ChartOutputTypeEnum.CHART_OUTPUT_TYPE_BMP;
            case PNG:
            default:
                return ChartOutputTypeEnum.CHART_OUTPUT_TYPE_PNG;
        }
    }

    /**
     * Compares with == against three constants, with PNG as the fall-through. For example,
     * CHART_OUTPUT_TYPE_JPG gives JPG, while null gives PNG.
     */
    private ChartOutputType convertCorbaOutputTypeToMdas(ChartOutputTypeEnum transportOutputType)
    {
        if (transportOutputType == ChartOutputTypeEnum.CHART_OUTPUT_TYPE_GIF)
        {
            return ChartOutputType.GIF;
        }
        else if (transportOutputType == ChartOutputTypeEnum.CHART_OUTPUT_TYPE_JPG)
        {
            return ChartOutputType.JPG;
        }
        else if (transportOutputType == ChartOutputTypeEnum.CHART_OUTPUT_TYPE_BMP)
        {
            return ChartOutputType.BMP;
        }
        return ChartOutputType.PNG;

    }

    public String toString ()
    {
        return unmarshal().toString (0);
    }
}
