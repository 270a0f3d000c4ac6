package com.torvevia.multidimensional.services.viewspec.chart;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;

/**
 * The class used to define the visual and textual properties of a chart.
 */
public class VisualizationProperties implements Loggable
{
    /**
     * Width, height and resolution of the chart to generate.
     */
    private VisualizationSize size;

    /**
     * The type of the chart.
     */
    private String visualizationTypeId;

    /**
     * The palette of the chart.
     */
    private String visualizationPaletteId;

    /**
     * The visual style of the chart.
     */
    private String visualizationStyleId;

    /**
     * True if the chart should be rendered with 3D effects.
     */
    private boolean use3dEffects;

    /**
     * Determines whether the default legend should be shown.
     */
    private boolean showLegend;

    /**
     * Whether hierarchical labeling is enabled.
     */
    private boolean hierarchicalLabelingEnabled;

    /**
     * The default internal font to use for the chart text elements.
     */
    private String font;

    /**
     * If true, then Zero values will be plotted as null values in the chart. 
     * If false, then Empty or Zero values will be plotted as Zero.
     */
    private boolean plotZeroValuesAsNull;

    /**
     * The title of the chart.
     */
    private String title;

    /**
     * Attributes grouping object for axes properties.
     */
    private VisualizationAxes visuAxes;

    /**
     * Minimum percentage that a chart's label must have for the label to
     * show. Negative when not set.
     */
    private double chartLabelMinimumPercentage;

    /**
     * The output type of the chart.
     */
    private ChartOutputType outputType;

    /**
     * Whether values are shown as absolute values.
     */
    private boolean showAbsoluteValues;
    
    /**
     * Retrieve or not the data values from the server
     */
    private boolean showDataValues;
    
    /**
     * Retrieved values are parent's total one
     */
    private boolean showParentTotals;
    
    /**
     * Whether the chart is rendered left to right.
     */
    private boolean isLeftToRightRendering;
    /**
     * Class constructor.
     */
    public VisualizationProperties()
    {
        this.visualizationTypeId = "";
        this.visualizationPaletteId = "";
        // "standard" is the only non-empty default among the three identifiers; the type and
        // palette start empty.
        this.visualizationStyleId = "standard";

        this.use3dEffects = false;

        this.showLegend = true;
        this.hierarchicalLabelingEnabled = false;

        this.font = "";
        this.plotZeroValuesAsNull = false;
        this.title = "";

        // Axes always exist and have no setter, so getAxesProperties never returns null.
        this.visuAxes = new VisualizationAxes();

        // -1 marks the label minimum percentage as not set; any negative value means the same.
        this.chartLabelMinimumPercentage = -1;

        // PNG is the default output format.
        this.outputType = ChartOutputType.PNG;
        
        this.showAbsoluteValues = false;
        this.showDataValues = false;
        this.showParentTotals = false;
        // Rendering is left to right by default.
        this.isLeftToRightRendering = true;
    } // VisualizationProperties constructor

    /**
     * Sets the size attribute of the VisualizationProperties object
     *
     * @param size    The new size value
     */
    public void setSize(VisualizationSize size)
    {
        // The size starts as null and stays null until this is called.
        this.size = size;
    } // setSize(final VisualizationSize)

    /**
     * Gets the size attribute of the VisualizationProperties object
     *
     * @return    The size value
     */
    public VisualizationSize getSize()
    {
        return size;
    } // getSize

    /**
     * Gets the axesProperties attribute of the VisualizationProperties object
     *
     * @return    The axesProperties value
     */
    public VisualizationAxes getAxesProperties()
    {
        return visuAxes;
    } // getAxesProperties()

    /**
     * Sets the Type attribute of the VisualizationProperties object
     *
     * @param id    The new visualisationType value
     */
    public void setVisualisationType(String id)
    {
        this.visualizationTypeId = id;
    } // setVisualisationType(final String)

    /**
     * Gets the Type attribute of the VisualizationProperties object
     *
     * @return    The visualisationType value
     */
    public String getVisualisationType()
    {
        return this.visualizationTypeId;
    } // getVisualisationType()

    /**
     * Sets the Style attribute of the VisualizationProperties object
     *
     * @param id    The new visualisationStyle value
     */
    public void setVisualisationStyle(String id)
    {
        this.visualizationStyleId = id;
    } // setVisualisationStyle(final String)

    /**
     * Gets the Style attribute of the VisualizationProperties object
     *
     * @return    The visualisationStyle value
     */
    public String getVisualisationStyle()
    {
        return this.visualizationStyleId;
    } // getVisualisationStyle()

    /**
     * Sets the Palette attribute of the VisualizationProperties object
     *
     * @param id    The new visualisationPalette value
     */
    public void setVisualisationPalette(String id)
    {
        this.visualizationPaletteId = id;
    } // setVisualisationPalette(final String)

    /**
     * Gets the Palette attribute of the VisualizationProperties object
     *
     * @return    The visualisationPalette value
     */
    public String getVisualisationPalette()
    {
        return this.visualizationPaletteId;
    } // getVisualisationPalette()

    /**
     * Sets the ShowLegend attribute of the VisualizationProperties object
     *
     * @param showLegend    The new showLegend value
     */
    public void setShowLegend(boolean showLegend)
    {
        this.showLegend = showLegend;
    } // setShowLegend(final boolean)

    /**
     * Gets the ShowLegend attribute of the VisualizationProperties object
     *
     * @return    The showLegend value
     */
    public boolean showLegend()
    {
        return this.showLegend;
    } // showLegend()

    /**
     * Sets the 3DEffects attribute of the VisualizationProperties object
     *
     * @param use3dEffects    The new use3dEffects value
     */
    public void setUse3dEffects(boolean use3dEffects)
    {
        this.use3dEffects = use3dEffects;
    } // setUse3dEffects(final boolean)

    /**
     * Gets the 3DEffects attribute of the VisualizationProperties object
     *
     * @return    The use3dEffects value
     */
    public boolean getUse3dEffects()
    {
        return this.use3dEffects;
    } // getUse3dEffects()
    
    /**
     * Sets hierarchical labeling enabled
     *
     * @param hierarchicalLabelingEnabled If true, then hierarchical labeling is enabled
     */
    public void setHierarchicalLabelingEnabled(boolean hierarchicalLabelingEnabled)
    {
        this.hierarchicalLabelingEnabled = hierarchicalLabelingEnabled;
    } // setHierarchicalLabelingEnabled(final boolean)
    
    /**
     * If true, then hierarchical labeling is enabled
     */
    public boolean isHierarchicalLabelingEnabled()
    {
        return this.hierarchicalLabelingEnabled;
    } // isHierarchicalLabelingEnabled()
    
    /**
     * Sets the internal font of the chart.
     *
     * @param font    Font family name
     */
    public void setFont(String font)
    {
        this.font = font;
    } // setFont(final String)

    /**
     * Gets the internal font of the chart.
     *
     * @return    Font family name
     */
    public String getFont()
    {
        return this.font;
    } // getFont()

    /**
     * Gets a flag indicating whether Zero values will be plotted as null 
     * values in the chart. 
     * If false, then Empty or Zero values will be plotted as Zero.
     *
     * @return    plot zero values as null value
     */
    public boolean getPlotZeroValuesAsNull()
    {
        return this.plotZeroValuesAsNull;
    } // getPlotZeroValuesAsNull()

    /**
     * Sets a flag indicating whether Zero values will be plotted as null 
     * values in the chart. 
     * If false, then Empty or Zero values will be plotted as Zero.
     *
     * @param plotZeroValuesAsNull Plot zero values as null value
     */
    public void setPlotZeroValuesAsNull(boolean plotZeroValuesAsNull)
    {
        this.plotZeroValuesAsNull = plotZeroValuesAsNull;
    } // setPlotZeroValuesAsNull(final boolean)

    /**
     * Sets the title of the chart.
     *
     * @param title    New chart title
     */
    public void setTitle(String title)
    {
        this.title = title;
    } // setTitle(final String)

    /**
     * Gets the title of the chart.
     *
     * @return    Chart title
     */
    public String getTitle()
    {
        return this.title;
    } // getTitle()

    /**
     * Gets minimum percentage that a chart's label must have for the label to
     * show
     *
     * @return    minimum percentage that a chart's label must have for the label to
     *            show
     */
    public double getChartLabelMinimumPercentage()
    {
        return chartLabelMinimumPercentage;
    } // getChartLabelMinimumPercentage()

    /**
     * Sets the minimum percentage that a chart's label must have to show.
     *
     * @param chartLabelMinimumPercentage    minimum percentage
     */
    public void setChartLabelMinimumPercentage(double chartLabelMinimumPercentage)
    {
        this.chartLabelMinimumPercentage = chartLabelMinimumPercentage;
    } // setChartLabelMinimumPercentage(final double)

    /**
     * Sets the output type of the chart
     *
     * @param outputType    The new output type of the chart
     */
    public void setOutputType(ChartOutputType outputType)
    {
        // A null value is accepted, but toString would then throw when it formats outputType.
        this.outputType = outputType;
    } // setOutputType(outputType)

    /**
     * Gets the output type of the chart
     *
     * @return    The output type of the chart
     */
    public ChartOutputType getOutputType()
    {
        return this.outputType;
    } // getOutputType()

    /**
     * Returns true if showAbsoluteValues is set to true
     *
     * @return boolean
     */
    public boolean isShowAbsoluteValues()
    {
        return showAbsoluteValues;
    } // isShowAbsoluteValues()

    
    /**
     * Returns true if showDataValues is set to true
     *
     * @return boolean
     */
    public boolean isShowDataValues()
    {
        return showDataValues;
    } // isShowDataValues()
    
    /**
     * Returns true if showParentTotals is set to true
     *
     * @return boolean
     */
    public boolean isShowParentTotals()
    {
        return showParentTotals;
    } // isShowParentTotals()
    
    /**
     * Returns true if left to right rendering is set
     *
     * @return boolean
     */
    public boolean isLeftToRightRendering()
    {
        return isLeftToRightRendering;
    } // isLeftToRightRendering()
    
    /**
     * Sets showAbsoluteValues flag
     *
     * @param showAbsoluteValues The data to show as absolute
     */
    public void setShowAbsoluteValues(boolean showAbsoluteValues)
    {
        this.showAbsoluteValues = showAbsoluteValues;
    } // setShowAbsoluteValues(boolean)
    
    /**
     * Retrieve or not retrieve the data values from the server
     *
     * @param showDataValues The data values need to retrieve
     */
    public void setShowDataValues(boolean showDataValues)
    {
        this.showDataValues = showDataValues;
    } // setShowDataValues(boolean)
    
    /**
     * Retrieve parent total values
     *
     * @param showParentTotals The data show as parent's total values
     */
    public void setShowParentTotals(boolean showParentTotals)
    {
        this.showParentTotals = showParentTotals;
    } // setShowParentTotals(boolean)
    
    /**
     * Sets whether the chart is rendered left to right.
     * 
     * @param isLeftToRightRendering Chart's data is left to right
     */
    public void setLeftToRightRendering(boolean isLeftToRightRendering) 
    {
        this.isLeftToRightRendering = isLeftToRightRendering;
        
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString(int indent)
    {
        ToStringHelper helper = new ToStringHelper(VisualizationProperties.class, indent);

        helper.addAttribute("size", size);
        helper.addAttribute("visualizationTypeId", visualizationTypeId);
        helper.addAttribute("visualizationPaletteId",visualizationPaletteId);
        helper.addAttribute("visualizationStyleId",visualizationStyleId);
        helper.addAttribute("use3dEffects", use3dEffects);
        helper.addAttribute("showLegend", showLegend);
        helper.addAttribute("hierarchicalLabelingEnabled", hierarchicalLabelingEnabled);
        helper.addAttribute("font", font);
        helper.addAttribute("plotZeroValuesAsNull", plotZeroValuesAsNull);
        helper.addAttribute("title", title);
        helper.addAttribute("visuAxes", visuAxes);
        helper.addAttribute("chartLabelMinimumPercentage", chartLabelMinimumPercentage);
        helper.addAttribute("outputType",outputType.toString());
        
        return helper.getResult();
    } // toString(int)
} // VisualizationProperties
