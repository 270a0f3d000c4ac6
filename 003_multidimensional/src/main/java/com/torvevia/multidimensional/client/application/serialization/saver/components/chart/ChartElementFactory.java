/*
 * Converts a ChartSnapshot into a dom4j "chart" element that is not yet attached to any document.
 * createChartElement writes the snapshot's settings as string attributes, then appends child
 * elements for member aliases, measure order and, when present, display attribute selections. The
 * alias and display-attribute children come from two collaborator factories held in final fields,
 * which either getInstance overload fixes at construction. The measure order children are built
 * locally: createMeasureOrderElement hands each entry to createMeasureElement. The factory keeps
 * no other state, so one instance can serve repeated calls.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.components.chart;

import com.torvevia.multidimensional.client.application.serialization.saver.components.DisplayAttributeSelectionElementFactory;
import com.torvevia.multidimensional.client.application.serialization.saver.components.MemberAliasElementFactory;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.chart.ChartSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.chart.MeasureOrderSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Factory responsible for generating the dom4j Element for a 
 * ChartSnapshot.
 */
public class ChartElementFactory {
    /**
     * Builds the member alias child, which createChartElement appends for every chart.
     */
    private final MemberAliasElementFactory aliasFactory;
    /**
     * Builds the display attribute selections child, which is used only when the snapshot has at
     * least one selection.
     */
    private final DisplayAttributeSelectionElementFactory displayAttrSelectionFactory;

    /**
     * Private constructor
     * 
     * @param aliasFactory    a MemberAliasElementFactory
     */
    private ChartElementFactory(MemberAliasElementFactory aliasFactory,
            DisplayAttributeSelectionElementFactory displayAttrSelectionFactory) {
        // No null check is made here, so a null collaborator only shows up as a
        // NullPointerException when createChartElement calls it.
        this.aliasFactory = aliasFactory;
        this.displayAttrSelectionFactory = displayAttrSelectionFactory;
    }

    /**
     * Get an instance of the ChartElementFactory.
     * 
     * @return ChartElementFactory
     */
    public static ChartElementFactory getInstance() {
        // Each call makes a new factory, wired with the default getInstance of both collaborators;
        // nothing is cached here.
        return new ChartElementFactory(MemberAliasElementFactory.getInstance(), DisplayAttributeSelectionElementFactory.getInstance());
    }

    /**
     * Package-private overload that lets code in the same package supply its own collaborators
     * instead of the defaults.
     */
    static ChartElementFactory getInstance( MemberAliasElementFactory aliasFactory,
                                            DisplayAttributeSelectionElementFactory displayAttrSelectionFactory) {
        return new ChartElementFactory(aliasFactory, displayAttrSelectionFactory);
    }

    /**
     * Creates a chart element from a chart snapshot.
     * 
     * @param snapshot    a chart snapshot
     * @return a dom4j element representing the snapshot
     */
    public Element createChartElement(ChartSnapshot snapshot) {
        // The element is created detached; the caller attaches it wherever it belongs.
        Element chartElement = DocumentHelper.createElement("chart");
        
        // String getters pass straight through. dom4j drops an attribute whose value is null, so a
        // missing caption, palette or comment just leaves that attribute out.
        chartElement.addAttribute("id", snapshot.getId());
        chartElement.addAttribute("caption", snapshot.getCaption());
        // getType() must not be null here; the attribute stores the type's template name, not the
        // type itself.
        chartElement.addAttribute("type", snapshot.getType().getTemplateName());
        chartElement.addAttribute("palette", snapshot.getPalette());
        chartElement.addAttribute("style", snapshot.getStyle());
        chartElement.addAttribute("font", snapshot.getFont());
        
        chartElement.addAttribute("comments", snapshot.getComments());
        
        // These boolean flags are always written, as the literal strings "true" or "false".
        chartElement.addAttribute("hierarchicalLabeling", Boolean.toString(snapshot.isHierarchicalLabelingShown()));
        chartElement.addAttribute("showparenttotals", Boolean.toString(snapshot.isShowParentTotals()));
        chartElement.addAttribute("showdatavalues", Boolean.toString(snapshot.isShowDataValues()));
        chartElement.addAttribute("showparents", Boolean.toString(snapshot.isDisplayParent()));
        chartElement.addAttribute("showTotals", Boolean.toString(snapshot.isDisplayTotals()));
        
        chartElement.addAttribute("showLegend", Boolean.toString(snapshot.isShowingLegend()));

        chartElement.addAttribute("seriesAxisLabel", snapshot.getSeriesAxisLabel());
        chartElement.addAttribute("valueAxisLabel", snapshot.getValueAxisLabel());
        chartElement.addAttribute("categoryAxisLabel", snapshot.getCategoryAxisLabel());

        // Scales are written in decimal, so a scale of 1000 becomes "1000"; the symbol attributes
        // beside them are plain strings.
        chartElement.addAttribute("categoryAxisScale", Integer.toString(snapshot.getCategoryAxisScale()));
        chartElement.addAttribute("categoryAxisScaleSymbol", snapshot.getCategoryAxisScaleSymbol());
        
        chartElement.addAttribute("valueAxisScale", Integer.toString(snapshot.getValueAxisScale()));
        chartElement.addAttribute("valueAxisScaleSymbol", snapshot.getValueAxisScaleSymbol());
        
        chartElement.addAttribute("labelThresholdActive", Boolean.toString(snapshot.isLabelThresholdActive()));
        // Double.toString always includes a decimal part, so a threshold of 5 is stored as "5.0"
        // and 0.25 as "0.25".
        chartElement.addAttribute("labelThreshold", Double.toString(snapshot.getLabelThreshold()));
        chartElement.addAttribute("showActualChartValues", Boolean.toString(snapshot.areActualLabelsShown()));
        
        //if the query is not set - we are not saving the id
        if(snapshot.getQuery() != null) {
            // When a query is set, its query manager snapshot must also be non-null, because its
            // id is read without a check.
            chartElement.addAttribute("queryGroupId", snapshot.getQuery().getQueryManagerSnapshot().getId());
            chartElement.addAttribute("queryId", snapshot.getQuery().getId());
        }
        
        //if we have changes to overview data we save extra information
        if(snapshot.isOverviewModified()) {
            // The three overview paging values are written only when the overview was modified;
            // otherwise none of them appear.
            chartElement.addAttribute("chartOvStart", Integer.toString(snapshot.getOverviewStart()));
            chartElement.addAttribute("chartOvEnd", Integer.toString(snapshot.getOverviewEnd()));
            chartElement.addAttribute("chartOvCurrentPage", Integer.toString(snapshot.getOverviewCurrentPage()));
        }
        if (snapshot.isMasterComponent()) {
            // This flag and the two below are written only when true, so a false value leaves no
            // attribute, unlike the always-written flags above.
            chartElement.addAttribute("master", "true"); //$NON-NLS-1$
        }
        if(snapshot.isFocusedAnalysis()) {
        	chartElement.addAttribute("focusedAnalysis", "true");
        }
        if(snapshot.areAxesInverted()) {
            chartElement.addAttribute("areAxesInverted", "true");
        }
                
        // Children go in a fixed order: member aliases, then measure order, then display attribute
        // selections if there are any.
        chartElement.add(aliasFactory.createMemberAliasElement(snapshot.getMemberAliasSnapshots()));
        
        // This child is always added, even when the measure list is empty, which yields a
        // MeasureOrder element with no children.
        chartElement.add(createMeasureOrderElement(snapshot.getMeasureOrderSnapshots()));
        
        // Skipped when the list is empty, so no empty selections element is written.
        if (!snapshot.getDisplayAttributeSelectionSnapshots().isEmpty()) {
            chartElement.add(displayAttrSelectionFactory.createDisplayAttributeSelecionsElement(snapshot.getDisplayAttributeSelectionSnapshots()));
        }
        
        return chartElement;
    }

    /**
     * Create an element for the measure order snapshot list.
     * 
     * @param measureList    a list of measureSnapshots.
     * @return the measure order element
     */
    Element createMeasureOrderElement(List<MeasureOrderSnapshot> measureList) {
        // Adds one Measure child per entry, in the list's iteration order; a null list would throw
        // NullPointerException in the loop.
        Element measureOrderElement = DocumentHelper.createElement("MeasureOrder");
        
        for(MeasureOrderSnapshot snap : measureList) {
            measureOrderElement.add(createMeasureElement(snap));
        }
        return measureOrderElement;
    }

    /**
     * Create a measure element from a measureSnapshot.
     * 
     * @param snap    A measure snapshot
     * @return the measure element
     */
    Element createMeasureElement(MeasureOrderSnapshot snap) {
        // Each Measure carries its key, unique name and caption as attributes and has no children.
        Element measureElement = DocumentHelper.createElement("Measure");
        
        measureElement.addAttribute("key", snap.getKey());
        measureElement.addAttribute("uniqueName", snap.getMeasureUniqueName());
        measureElement.addAttribute("caption", snap.getMeasureCaption());
        
        return measureElement;
    }
}
