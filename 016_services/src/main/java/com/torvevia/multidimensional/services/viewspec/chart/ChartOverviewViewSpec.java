package com.torvevia.multidimensional.services.viewspec.chart;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;
import com.torvevia.multidimensional.services.viewspec.QueryViewSpec;

/**
 * Request for an overview chart.
 */
public class ChartOverviewViewSpec extends QueryViewSpec implements Loggable
{
    /**
     * If true, the chart of chart image map should be generated.
     */
    private boolean generateImageMap;

    /**
     * Visualization properties.
     */
    private VisualizationProperties properties;

    /**
     * The page index that this overview supports.
     */
    private int pageIndex = 0;

    /**
     * If this flag is true, the overview image will be generated as metadata-only.
     */
    private boolean metadataOnly = false;

    /**
     * Gets whether the chart of chart image map should be generated.
     *
     * @return whether the chart of chart image map should be generated. 
     */
    public boolean getRetrieveImageMap()
    {
        return generateImageMap;
    } // getRetrieveImageMap

    /**
     * Sets whether the chart of chart image map should be generated.
     *
     * @param generateImageMap    to be set to true if the chart of chart image
     *                            map should be generated.
     */
    public void setRetrieveImageMap(boolean generateImageMap)
    {
        this.generateImageMap = generateImageMap;
    }

    /**
     * Gets the VisualizationProperties attribute of the ChartOverviewViewSpec
     * object
     *
     * @return    The VisualizationProperties value
     */
    public VisualizationProperties getProperties()
    {
        return properties;
    } // getProperties()

    /**
     * Sets the VisualizationProperties attribute of the ChartOverviewViewSpec
     * object
     *
     * @param properties    The new VisualizationProperties value
     */
    public void setProperties(VisualizationProperties properties)
    {
        this.properties = properties;
    } // setProperties(VisualizationProperties)

    /**
     * Returns the page index that this overview supports.
     *
     * @return           The pageIndex of this request
     */
    public int getPageIndex()
    {
        return pageIndex;
    } // getPageIndex()

    /**
     * Sets the page index that this overview supports.
     *
     * @param page             The page of this request
     */
    public void setPageIndex(int page)
    {
        pageIndex = page;
    } // setPageIndex(int page)

    /**
     * Sets this request as metadata only. A metadata-only request does not
     * generate the image map.
     *
     * @param isMetadataOnly If true then only metadata should be sent
     */
    public void setIsMetadataOnly(boolean isMetadataOnly)
    {
        this.metadataOnly = isMetadataOnly;
        // Turning metadata-only on also clears the image map flag, but turning it off does not set
        // the flag back on.
        if(isMetadataOnly == true)
        {
            // Later calls to setRetrieveImageMap can still turn the image map back on while
            // metadata-only stays set.
            this.generateImageMap = false;
        }
    } // setIsMetadataOnly(boolean)

    /**
     * Gets whether this is a metadata only
     *
     * @return    The isMetadataOnly value
     */
    public boolean isMetadataOnly()
    {
        return metadataOnly;
    } // isMetadataOnly()

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        // Delegates to the indented form with no indentation, so both forms produce the same text
        // at the top level.
        return toString(0);
    } // toString

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString(int indent)
    {
        ToStringHelper helper = new ToStringHelper(ChartOverviewViewSpec.class, indent);
        
        helper.addAttribute("generateImageMap", generateImageMap);
        helper.addAttribute("metadataOnly", metadataOnly);
        helper.addAttribute("pageIndex", pageIndex);
        helper.addAttribute("properties", properties);
        
        // The superclass output is nested three columns deeper.
        helper.addSuper(super.toString(indent + 3));
        
        return helper.getResult();
    } // toString
} // ChartOverviewViewSpec
