/*
 * Converts a chart view specification between the core model and its CORBA streamable transport
 * form. The constructor copies four boolean flags and wraps each nested part in its own _impl
 * transport class: member aliases, visualization properties, viewport, query range, overview spec
 * and query properties. getViewSpec() rebuilds a new core spec and unwraps each nested part only
 * when it is present. Optional parts absent on one side stay null or default on the other.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.StreamableValue;

import java.util.Map;

public class ChartViewSpec_impl extends ChartViewSpec implements StreamableValue
{

    public ChartViewSpec_impl()
    {
        super();
    }

    /**
     * Member aliases and the viewport are set only when present; otherwise they keep whatever the
     * superclass gives them. The query range, overview and query properties are explicitly set to
     * null when absent. Properties are always wrapped, so the core spec must supply them.
     */
    public ChartViewSpec_impl(com.torvevia.multidimensional.services.viewspec.chart.ChartViewSpec viewSpec)
    {
        metadataOnly = viewSpec.isMetadataOnly();
        retrieveMainImageMap = viewSpec.getGenerateMainImageMap();
        useBestFitViewport = viewSpec.getUseBestFitViewport();
        isAxisInversed = viewSpec.isAxisInversed();
        if(viewSpec.getMemberAliases() != null)
        {
            memberAliases = KeyValueContainerMemberDisplayTypeMapAdapter.getMarshalledMemberDisplayTypeMap(viewSpec.getMemberAliases());
        }
        properties = new VisualizationProperties_impl(viewSpec.getProperties());
        if(viewSpec.getViewpoint() != null)
        {
            viewport = new VisualizationViewport_impl(viewSpec.getViewpoint());
        }
        if(viewSpec.getQueryRangeViewSpec() != null)
        {
            this.qryRangeViewSpec = new QueryRangeViewSpec_impl(viewSpec.getQueryRangeViewSpec());
        }
        else
        {
            qryRangeViewSpec = null;
        }
        if(viewSpec.getOverviewViewSpec() != null)
        {
            this.overviewViewSpec = new ChartOverviewViewSpec_impl(viewSpec.getOverviewViewSpec());
        }
        else
        {
            overviewViewSpec = null;
        }
        if(viewSpec.getQueryProperties() != null)
        {
            queryProps = new QueryProperties_impl( viewSpec.getQueryProperties() );
        }else
        {
            queryProps = null;
        }
    }

    public com.torvevia.multidimensional.services.viewspec.chart.ChartViewSpec getViewSpec()
    {
        com.torvevia.multidimensional.services.viewspec.chart.ChartViewSpec viewSpec     = new com.torvevia.multidimensional.services.viewspec.chart.ChartViewSpec();

        viewSpec.setIsMetadataOnly(metadataOnly);
        viewSpec.setGenerateMainImageMap(retrieveMainImageMap);
        viewSpec.setUseBestFitViewport(useBestFitViewport);
        viewSpec.setAxisInversed(isAxisInversed);
        if(memberAliases != null)
        {
            // The aliases must have been marshalled through
            // KeyValueContainerMemberDisplayTypeMapAdapter, because the container is cast to
            // KeyValueContainer_impl before conversion back to a map.
            Map vsMemberAliases = KeyValueContainerMemberDisplayTypeMapAdapter.getUnmarshalledMemberDisplayTypeMap((KeyValueContainer_impl)memberAliases);
            viewSpec.setMemberAliases(vsMemberAliases);
        }
        if(properties instanceof VisualizationProperties_impl)
        {
            VisualizationProperties_impl corbaImpl = (VisualizationProperties_impl)properties;
            viewSpec.setProperties(corbaImpl.unmarshal());
        }
        if(viewport instanceof VisualizationViewport_impl)
        {
            VisualizationViewport_impl corbaImpl = (VisualizationViewport_impl)viewport;
            viewSpec.setViewpoint(corbaImpl.unmarshal());
        }
        // The outer null check is redundant with instanceof, which is already false for null. A
        // query range of any other transport type is silently left off the core spec.
        if( null != qryRangeViewSpec )
          if( qryRangeViewSpec instanceof QueryRangeViewSpec_impl )
          {
            QueryRangeViewSpec_impl corbaImpl = (QueryRangeViewSpec_impl)qryRangeViewSpec;
            viewSpec.setQueryRangeViewSpec(corbaImpl.unmarshal());
          }
        if( null != overviewViewSpec )
        {
            // Unlike the other nested parts, this cast has no instanceof guard. Any non-null
            // overview that is not a ChartOverviewViewSpec_impl throws ClassCastException.
            ChartOverviewViewSpec_impl corbaImpl = (ChartOverviewViewSpec_impl)overviewViewSpec;
            viewSpec.setOverviewViewSpec(corbaImpl.getViewSpec());
        }

        // The query properties are not replaced. Selected values are copied into the
        // QueryProperties object that the new core spec already owns: both exclude flags, and the
        // measure members order only when it is non-null. The local queryProps shadows the field
        // of the same name.
        if( null != queryProps )
        {
            QueryProperties_impl corbaImpl = (QueryProperties_impl)queryProps;
            com.torvevia.multidimensional.services.QueryProperties queryProps = corbaImpl.getQueryProperties();
            viewSpec.getQueryProperties().setExcludeConsolidations( queryProps.getExcludeConsolidations() );
            viewSpec.getQueryProperties().setExcludeSubtotals( queryProps.getExcludeSubtotals() );
            if( null != queryProps.getMeasureMembersOrder() )
                viewSpec.getQueryProperties().setMeasureMembersOrder( queryProps.getMeasureMembersOrder() );
        }

        return viewSpec;
    }

    private static final long serialVersionUID = -2687067792931515394L;


    /**
     * Rebuilds the full core spec on every call, including all nested conversions.
     */
    public String toString()
    {
        return getViewSpec().toString(0);
    }
}
