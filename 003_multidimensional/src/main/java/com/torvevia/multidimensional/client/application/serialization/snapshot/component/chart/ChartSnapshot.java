/*
 * Holds the saved settings of one chart component as plain fields, so that code reading and
 * writing each accessor pair can record a chart's look and state and later restore it. Instances
 * come from getInstance, and each call yields a fresh object whose booleans start false, numbers
 * zero, and strings and type null until set. The measure order is kept as a list that callers fill
 * in place through its getter. The overview range and page are stored alongside the flag that
 * marks the overview as changed. No setter checks its value or relates it to any other field.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.component.chart;

import com.torvevia.multidimensional.client.application.serialization.snapshot.component.ComponentSnapshot;
import com.torvevia.multidimensional.sdk.jsf.component.chart.ChartType;

import java.util.ArrayList;
import java.util.List;

/**
 * Inherits whatever ComponentSnapshot holds; the fields declared here add the chart-specific
 * values on top of it.
 */
public class ChartSnapshot extends ComponentSnapshot {

    // Chart type
    private ChartType type;

    // Chart palette
    private String palette;

    // Chart style
    private String style;

    // Chart font
    private String font;

    // Chart hierarchical labeling
    private boolean isHierarchicalLabelingShown;

    // Chart show data value
    private boolean isShowDataValues;

    // Chart show parent totals
    private boolean isShowParentTotals;

    // Chart display parent members
    private boolean isDisplayParent;

    // Chart display totals
    private boolean isDisplayTotals;
    
    // Chart shows/hides legend
    private boolean isShowingLegend;

    // Chart's category axis label
    private String categoryAxisLabel;
    
    // Chart's category axis scale
    private int categoryAxisScale;

    // Chart's category axis scale symbol
    private String categoryAxisScaleSymbol;

    // Chart's value axis label
    private String valueAxisLabel;
    
    // Chart's value axis scale
    private int valueAxisScale;

    // Chart's value axis scale symbol
    private String valueAxisScaleSymbol;

    // Chart's series axis label
    private String seriesAxisLabel;

    // Label threshold
    private boolean isLabelThresholdActive;
    /**
     * Stored independently of isLabelThresholdActive: getLabelThreshold returns this value whether
     * or not the flag is set, so readers must check the flag themselves. Defaults to 0.0.
     */
    private double labelThreshold;

    // Chart's measure order
    private final List<MeasureOrderSnapshot> measureOrderSnapshots = new ArrayList<MeasureOrderSnapshot>();

    // Chart overview state
    private boolean isOverviewModified;

    /**
     * Start of the overview range; like overviewEnd it is stored as given, with no check here that
     * start is at most end.
     */
    private int overviewStart;
    private int overviewEnd;

    /**
     * Current page of the overview, kept separate from the range; nothing in this class derives it
     * from overviewStart or overviewEnd.
     */
    private int overviewCurrentPage;
    
    /**
     * Read through areActualLabelsShown rather than an is-prefixed getter; false until
     * setActualLabelsShown is called.
     */
    private boolean areActualLabelsShown;
    
    /**
     * Private, so outside code creates instances through getInstance alone.
     */
    private ChartSnapshot() { }

    /**
     * Returns a new, unshared snapshot on every call, which callers then fill through the setters.
     */
    public static ChartSnapshot getInstance() {
        return new ChartSnapshot();
    }

    public ChartType getType() {
        return type;
    }

    /**
     * The type field starts null, so getType returns null for a snapshot that was never given a
     * type.
     */
    public void setType(ChartType type) {
        this.type = type;
    }

    public String getPalette() {
        return palette;
    }

    public void setPalette(String palette) {
        this.palette = palette;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public boolean isHierarchicalLabelingShown() {
        return isHierarchicalLabelingShown;
    }

    public void setHierarchicalLabelingShown(boolean isHierarchicalLabelingShown) {
        this.isHierarchicalLabelingShown = isHierarchicalLabelingShown;
    }

    public boolean isShowDataValues() {
        return isShowDataValues;
    }

    public void setShowDataValues(boolean isShowDataValues) {
        this.isShowDataValues = isShowDataValues;
    }

    public boolean isShowParentTotals() {
        return isShowParentTotals;
    }

    public void setShowParentTotals(boolean isShowParentTotals) {
        this.isShowParentTotals = isShowParentTotals;
    }

    public boolean isDisplayParent() {
        return isDisplayParent;
    }

    public void setDisplayParent(boolean isDisplayParent) {
        this.isDisplayParent = isDisplayParent;
    }

    public boolean isShowingLegend() {
        return isShowingLegend;
    }

    public void setShowingLegend(boolean isShowingLegend) {
        this.isShowingLegend = isShowingLegend;
    }

    public String getCategoryAxisLabel() {
        return categoryAxisLabel;
    }

    public void setCategoryAxisLabel(String categoryAxisLabel) {
        this.categoryAxisLabel = categoryAxisLabel;
    }

    /**
     * Each axis scale is a plain int kept apart from its symbol string; setting one leaves the
     * other unchanged, and they default to 0 and null.
     */
    public int getCategoryAxisScale() {
        return categoryAxisScale;
    }

    public void setCategoryAxisScale(int categoryAxisScale) {
        this.categoryAxisScale = categoryAxisScale;
    }

    public String getCategoryAxisScaleSymbol() {
        return categoryAxisScaleSymbol;
    }

    public void setCategoryAxisScaleSymbol(String categoryAxisScaleSymbol) {
        this.categoryAxisScaleSymbol = categoryAxisScaleSymbol;
    }

    public String getValueAxisLabel() {
        return valueAxisLabel;
    }

    public void setValueAxisLabel(String valueAxisLabel) {
        this.valueAxisLabel = valueAxisLabel;
    }

    public int getValueAxisScale() {
        return valueAxisScale;
    }

    public void setValueAxisScale(int valueAxisScale) {
        this.valueAxisScale = valueAxisScale;
    }

    public String getValueAxisScaleSymbol() {
        return valueAxisScaleSymbol;
    }

    public void setValueAxisScaleSymbol(String valueAxisScaleSymbol) {
        this.valueAxisScaleSymbol = valueAxisScaleSymbol;
    }

    public String getSeriesAxisLabel() {
        return seriesAxisLabel;
    }

    public void setSeriesAxisLabel(String seriesAxisLabel) {
        this.seriesAxisLabel = seriesAxisLabel;
    }

    public boolean isLabelThresholdActive() {
        return isLabelThresholdActive;
    }

    public void setLabelThresholdActive(boolean isLabelThresholdActive) {
        this.isLabelThresholdActive = isLabelThresholdActive;
    }

    public double getLabelThreshold() {
        return labelThreshold;
    }

    public void setLabelThreshold(double labelThreshold) {
        this.labelThreshold = labelThreshold;
    }

    public boolean isOverviewModified() {
        return isOverviewModified;
    }

    /**
     * Set independently of the range fields; calling setOverviewStart or setOverviewEnd does not
     * change this flag.
     */
    public void setOverviewModified(boolean isOverviewModified) {
        this.isOverviewModified = isOverviewModified;
    }

    public int getOverviewStart() {
        return overviewStart;
    }

    public void setOverviewStart(int overviewStart) {
        this.overviewStart = overviewStart;
    }

    public int getOverviewEnd() {
        return overviewEnd;
    }

    public void setOverviewEnd(int overviewEnd) {
        this.overviewEnd = overviewEnd;
    }

    public int getOverviewCurrentPage() {
        return overviewCurrentPage;
    }

    public void setOverviewCurrentPage(int overviewCurrentPage) {
        this.overviewCurrentPage = overviewCurrentPage;
    }

    /**
     * Returns the live list held by the snapshot, not a copy, so adding or removing entries
     * through it changes the snapshot directly. The list is created empty with the object and
     * cannot be replaced, because it has no setter.
     */
    public List<MeasureOrderSnapshot> getMeasureOrderSnapshots() {
        return measureOrderSnapshots;
    }

	/**
	 * Works like the other boolean pairs even though it is declared after the list accessor; the
	 * value defaults to false.
	 */
	public void setDisplayTotals(boolean isDisplayTotals) {
		this.isDisplayTotals = isDisplayTotals;
	}

	public boolean isDisplayTotals() {
		return isDisplayTotals;
	}
	
	public boolean areActualLabelsShown() {
		return areActualLabelsShown;
	}

	public void setActualLabelsShown(boolean areActualLabelsShown) {
		this.areActualLabelsShown = areActualLabelsShown;
	}
}
