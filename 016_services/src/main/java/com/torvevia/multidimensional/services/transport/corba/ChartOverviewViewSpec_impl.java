/*
 * Transfers a chart overview view specification over CORBA. It carries the page index, the
 * image-map and metadata-only flags, and optional visualization properties. The properties are
 * wrapped in VisualizationProperties_impl when present and stay null otherwise.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class ChartOverviewViewSpec_impl extends ChartOverviewViewSpec
{
    public ChartOverviewViewSpec_impl()
    {
        super();
    }

    public ChartOverviewViewSpec_impl(com.torvevia.multidimensional.services.viewspec.chart.ChartOverviewViewSpec viewspec)
    {
        pageIdx = viewspec.getPageIndex();
        // Absent core properties stay null here rather than becoming an empty wrapper, so
        // getViewSpec() can tell the two cases apart.
        if(viewspec.getProperties() != null )
        {
            properties = new VisualizationProperties_impl(viewspec.getProperties());
        }
        else
        {
            properties = null;
        }
        this.retrieveImageMap = viewspec.getRetrieveImageMap();
        this.metadataOnly = viewspec.isMetadataOnly();
    }

    public com.torvevia.multidimensional.services.viewspec.chart.ChartOverviewViewSpec getViewSpec()
    {
        com.torvevia.multidimensional.services.viewspec.chart.ChartOverviewViewSpec viewSpec = new com.torvevia.multidimensional.services.viewspec.chart.ChartOverviewViewSpec();

        viewSpec.setPageIndex(pageIdx);
        viewSpec.setRetrieveImageMap(this.retrieveImageMap);
        // When properties is null, or not a VisualizationProperties_impl, the instanceof test
        // fails and the new core spec keeps its default properties.
        if(properties instanceof VisualizationProperties_impl)
        {
            VisualizationProperties_impl corbaImpl = (VisualizationProperties_impl)properties;
            viewSpec.setProperties(corbaImpl.unmarshal());
        }
        viewSpec.setIsMetadataOnly(metadataOnly);
        return viewSpec;
    }

    public String toString()
    {
        return getViewSpec().toString(0);
    }
}
