package com.torvevia.multidimensional.services.viewspec.chart;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.MemberDisplayType;
import com.torvevia.multidimensional.services.QueryProperties;
import com.torvevia.multidimensional.services.ToStringHelper;
import com.torvevia.multidimensional.services.viewspec.ComponentViewSpec;
import com.torvevia.multidimensional.services.viewspec.QueryRangeViewSpec;

import java.util.HashMap;
import java.util.Map;

/**
 * Information representing a chart to generate.
 * <p>
 * Contains information such as a ViewSpec and additional information related to 
 * charting, like aliases, or visual properties like size,
 * returned image format, etc.
 */
public class ChartViewSpec extends ComponentViewSpec implements Loggable
{
    /**
     * Value for width, height or resolution properties of a
     * VisualizationSize requesting the best overview size.
     */
    public static final int VISUALIZATION_USE_BEST_OVERVIEW_SIZE = -1;

    /**
     * If true, only metadata about the chart is requested.
     */
    private boolean metadataOnly;

    /**
     * Whether the image map should be generated for this chart.
     */
    private boolean generateImageMap;

    /**
     * Visualization viewpoint.
     */
    private VisualizationViewport visualizationViewport;

    /**
     * Visualization properties.
     */
    private VisualizationProperties properties;

    /**
     * True if the chart should be generated using the best-fit algorithm, false
     * to just generate the chart to the size of the viewport.
     */
    private boolean useBestFitViewport;

    /**
     * Member display aliases.
     */
    private final Map<String, MemberDisplayType> memberAliases = new HashMap<String, MemberDisplayType>();

    /**
     * A request specifying the size and details of the desired "miniature"
     * overview chart.
     */
    private ChartOverviewViewSpec overviewViewSpecification;

    /**
     * A sub-query from which the limited data corresponding to the currently
     * displayed sub-set should be grabbed.
     */
    private QueryRangeViewSpec queryRangeViewSpec;

    /**
     * Several properties associated with a query, like calculation definitions,
     * subtotal mode.
     */
    private QueryProperties queryProperties;

    /**
     * Class constructor.
     */
    public ChartViewSpec()
    {
        // Viewport, properties and range start unset; callers must check for null before using
        // them.
        visualizationViewport = null;
        properties = null;
        queryRangeViewSpec = null;
        metadataOnly = false;
        // The image map is requested by default, unlike ChartOverviewViewSpec, whose flag starts
        // as false.
        generateImageMap = true;
        // Query properties always exist, and no setter replaces them, so getQueryProperties never
        // returns null.
        queryProperties = new QueryProperties();

        // axes are not inversed by default
        setAxisInversed(false);
    } // ChartViewSpec()

    /**
     * Sets the Viewpoint attribute
     *
     * @param vp    The new Viewpoint value
     */
    public void setViewpoint(VisualizationViewport vp)
    {
        this.visualizationViewport = vp;
    } // setViewpoint(final VisualizationViewport)

    /**
     * Gets the viewpoint.
     *
     * @return    The Viewpoint value
     */
    public VisualizationViewport getViewpoint()
    {
        return visualizationViewport;
    } // getViewpoint()

    /**
     * Sets the QueryRangeViewSpec for which some information should be
     * collected
     *
     * @param qrvs    The QueryRangeViewSpec
     */
    public void setQueryRangeViewSpec(QueryRangeViewSpec qrvs)
    {
        this.queryRangeViewSpec = qrvs;
    } // setQueryRangeViewSpec(final QueryRangeViewSpec)

    /**
     * Gets the queryRangeViewSpec attribute
     *
     * @return    The queryRangeViewSpec value
     */
    public QueryRangeViewSpec getQueryRangeViewSpec()
    {
        return this.queryRangeViewSpec;
    } // getQueryRangeViewSpec()

    /**
     * Sets the ChartOverviewViewSpec attribute
     *
     * @param viewSpec    A miniature overview image
     */
    public void setOverviewViewSpec(ChartOverviewViewSpec viewSpec)
    {
        this.overviewViewSpecification = viewSpec;
    } // setOverviewViewSpec(final ChartOverviewViewSpec)

    /**
     * Gets the overviewViewSpec attribute
     *
     * @return    The overviewViewSpec value
     */
    public ChartOverviewViewSpec getOverviewViewSpec()
    {
        return this.overviewViewSpecification;
    } // getOverviewViewSpec()

    /**
     * Gets the queryProperties
     *
     * @return    The queryProperties
     */
    public QueryProperties getQueryProperties()
    {
        return queryProperties;
    } // getQueryProperties()

    /**
     * Gets the properties object related to the image characteristics, like
     * size and file format.
     *
     * @return    The properties value
     */
    public VisualizationProperties getProperties()
    {
        return properties;
    } // getProperties()

    /**
     * Sets a properties object related to the image characteristics.
     *
     * @param properties    The VisualizationProperties object
     */
    public void setProperties(VisualizationProperties properties)
    {
        this.properties = properties;
    } // setProperties(final VisualizationProperties)

    /**
     * Sets this request as metadata only. A metadata-only request does not
     * generate the image map.
     *
     * @param isMetadataOnly If true then only metadata should be sent
     */
    public void setIsMetadataOnly(boolean isMetadataOnly)
    {
        this.metadataOnly = isMetadataOnly;
        // Only setting the flag to true changes the image map; clearing it leaves generateImageMap
        // false until setGenerateMainImageMap is called.
        if(isMetadataOnly)
        {
            this.generateImageMap = false;
        }
    } // setIsMetadataOnly(final boolean)

    /**
     * If true then metadata only is set
     *
     * @return the metadataOnly request flag
     */
    public boolean isMetadataOnly()
    {
        return metadataOnly;
    } // isMetadataOnly()

    /**
     * Set generate main image map. A value of true requests the image map
     * for this chart.
     *
     * @param generateMainImageMap A value of true to indicate that the image
     *                             map should be generated
     */
    public void setGenerateMainImageMap(boolean generateMainImageMap)
    {
        // This is not checked against metadataOnly, so calling it after setIsMetadataOnly(true)
        // can turn the image map back on.
        this.generateImageMap = generateMainImageMap;
    } // setGenerateMainImageMap(final boolean)

    /**
     * A value of true indicates that the image map will be returned.
     *
     * @return the value of generateMainImageMap
     */
    public boolean getGenerateMainImageMap()
    {
        return this.generateImageMap;
    } // getGenerateMainImageMap()

    /**
     * Sets whether the chart should be generated using the best-fit viewport.
     *
     * @param useBestFixViewport The new useBestFitViewport value
     */
    public void setUseBestFitViewport(boolean useBestFixViewport)
    {
        this.useBestFitViewport = useBestFixViewport;
    } // setUseBestFitViewport(final boolean)

    /**
     * Gets whether the chart should be generated using the best-fit viewport.
     *
     * @return      The useBestFitViewport value
     */
    public boolean getUseBestFitViewport()
    {
        return this.useBestFitViewport;
    } // getUseBestFitViewport()

    /**
     * Gets all aliases
     *
     * @return    contains all member aliases
     */
    public Map<String, MemberDisplayType> getMemberAliases()
    {
        // Returns the live map; since the field is final, the same instance is used for this
        // object's whole lifetime.
        return memberAliases;
    } // getMemberAliases()

    /**
     * Sets the aliases to the specified set.
     *
     * @param list    map of MemberDisplayType
     */
    public void setMemberAliases(Map<String, MemberDisplayType> list)
    {
        // The map is cleared first, so setMemberAliases replaces every alias instead of merging
        // with the old ones.
        memberAliases.clear();
        // A null argument throws after the clear, which leaves the aliases empty.
        memberAliases.putAll(list);
    } // setMemberAliases

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString(int indent)
    {
        ToStringHelper helper = new ToStringHelper(ChartViewSpec.class, indent);
        
        helper.addAttribute("metadataOnly", metadataOnly);
        helper.addAttribute("generateImageMap", generateImageMap);
        helper.addAttribute("visualizationViewport", visualizationViewport);
        helper.addAttribute("properties", properties);
        helper.addAttribute("useBestFitViewport", useBestFitViewport);
        helper.addMap("memberAliases", memberAliases);
        helper.addAttribute("overviewViewSpecification", overviewViewSpecification);
        helper.addAttribute("queryRangeViewSpec", queryRangeViewSpec);

        helper.addSuper(super.toString(indent + 3));
        
        return helper.getResult();
    } // toString
} // ChartViewSpec
