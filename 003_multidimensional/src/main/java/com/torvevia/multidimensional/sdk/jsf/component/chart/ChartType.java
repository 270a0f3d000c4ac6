/*
 * Models the chart types as a fixed set of fourteen singleton instances, each bundling an integer
 * id, a CVOM chart identifier, a short template name and capability flags. Callers resolve an
 * instance from its integer id through getEnum or from its template name through
 * getChartTypeByTemplateName. Both read maps that the static block fills once all constants exist,
 * and both throw IllegalArgumentException for unknown keys. The template name also forms the
 * language-pack key for the display name, while toString yields the CVOM value. Master-comp focus
 * support is decided by identity against the waterfall constant.
 */
package com.torvevia.multidimensional.sdk.jsf.component.chart;

import com.torvevia.multidimensional.client.common.utils.resource.LanguagePackUtil;
import com.torvevia.multidimensional.sdk.jsf.component.chart.type.ChartPagingType;

import java.util.HashMap;

import javax.faces.context.FacesContext;

/**
 * Final with a private constructor, so the static constants below are the only instances and == is
 * enough to compare types.
 */
public final class ChartType {

    /**
     * Prepended to the template name in getLocalizedName, so the vertical bar chart's label key
     * becomes component_chart_vbar.
     */
    private static final String LOC_KEY_PREFIX = "component_chart_";

    /**
     * Ids 0 to 13, one per constant; they are the keys of INT_TO_CHART_TYPE and what getValue
     * returns, so each must stay distinct or one type would replace another in the map.
     */
    private static final int TYPE_VERTICAL_BAR_CHART_ID = 0;

    private static final int TYPE_HORIZONTAL_BAR_CHART_ID = 1;

    private static final int TYPE_LINE_CHART_ID = 2;

    private static final int TYPE_PIE_CHART_ID = 3;

    private static final int TYPE_3D_BAR_CHART_ID = 4;

    private static final int TYPE_VERTICAL_STACKED_BAR_CHART_ID = 5;

    private static final int TYPE_HORIZONTAL_STACKED_BAR_CHART_ID = 6;

    private static final int TYPE_VERTICAL_STACKED_100_BAR_CHART_ID = 7;

    private static final int TYPE_HORIZONTAL_STACKED_100_BAR_CHART_ID = 8;

    private static final int TYPE_SCATTER_CHART_ID = 9;

    private static final int TYPE_BUBBLE_CHART_ID = 10;

    private static final int TYPE_MULTIRADAR_CHART_ID = 11;

    private static final int TYPE_BOXPLOT_CHART_ID = 12;
    
    private static final int TYPE_WATERFALL_CHART_ID = 13;

    /**
     * CVOM identifiers returned by getCVOMChartValue and toString; unlike ids and template names
     * they need not be unique, and no map is keyed on them.
     */
    private static final String TYPE_VERTICAL_BAR_CHART_CVOM_VALUE = "businessgraphics/vertical_bar";

    private static final String TYPE_HORIZONTAL_BAR_CHART_CVOM_VALUE = "businessgraphics/horizontal_bar";

    private static final String TYPE_LINE_CHART_CVOM_VALUE = "businessgraphics/line";

    private static final String TYPE_PIE_CHART_CVOM_VALUE = "businessgraphics/multipie";

    /**
     * Equal to the vertical bar value, so THREE_D_BAR_CHART and VERTICAL_BAR_CHART print the same
     * text from toString and can only be told apart by id or template name.
     */
    private static final String TYPE_3D_BAR_CHART_CVOM_VALUE = "businessgraphics/vertical_bar";

    private static final String TYPE_VERTICAL_STACKED_BAR_CHART_CVOM_VALUE = "businessgraphics/vertical_stacked_bar";

    private static final String TYPE_HORIZONTAL_STACKED_BAR_CHART_CVOM_VALUE = "businessgraphics/horizontal_stacked_bar";

    private static final String TYPE_VERTICAL_STACKED_100_BAR_CHART_CVOM_VALUE = "businessgraphics/vertical_stacked_100_bar";

    private static final String TYPE_HORIZONTAL_STACKED_100_BAR_CHART_CVOM_VALUE = "businessgraphics/horizontal_stacked_100_bar";

    private static final String TYPE_SCATTER_CHART_CVOM_VALUE = "businessgraphics/scatter";

    private static final String TYPE_BUBBLE_CHART_CVOM_VALUE = "businessgraphics/bubble";

    private static final String TYPE_MULTIRADAR_CHART_CVOM_VALUE = "businessgraphics/multiradar";

    private static final String TYPE_BOXPLOT_CHART_CVOM_VALUE = "businessgraphics/boxplot";
    
    private static final String TYPE_WATERFALL_CHART_CVOM_VALUE = "businessgraphics/waterfall";

    /**
     * Template names are distinct across all fourteen types, which keeps
     * TEMPLATE_NAME_TO_CHART_TYPE one-to-one; they also feed the localization key built in
     * getLocalizedName.
     */
    private static final String TYPE_VERTICAL_BAR_CHART_TEMPLATE_NAME = "vbar";

    private static final String TYPE_HORIZONTAL_BAR_CHART_TEMPLATE_NAME = "hbar";

    private static final String TYPE_LINE_CHART_TEMPLATE_NAME = "multiline";

    private static final String TYPE_WATERFALL_CHART_TEMPLATE_NAME = "waterfall";

    private static final String TYPE_PIE_CHART_TEMPLATE_NAME = "multipie";

    private static final String TYPE_3D_BAR_CHART_TEMPLATE_NAME = "tdvbar";

    private static final String TYPE_VERTICAL_STACKED_BAR_CHART_TEMPLATE_NAME = "vsbar";

    private static final String TYPE_HORIZONTAL_STACKED_BAR_CHART_TEMPLATE_NAME = "hsbar";

    private static final String TYPE_VERTICAL_STACKED_100_BAR_CHART_TEMPLATE_NAME = "vs100bar";

    private static final String TYPE_HORIZONTAL_STACKED_100_BAR_CHART_TEMPLATE_NAME = "hs100bar";

    private static final String TYPE_SCATTER_CHART_TEMPLATE_NAME = "scatter";

    private static final String TYPE_BUBBLE_CHART_TEMPLATE_NAME = "bubble";

    private static final String TYPE_MULTIRADAR_CHART_TEMPLATE_NAME = "multiradar";

    private static final String TYPE_BOXPLOT_CHART_TEMPLATE_NAME = "boxplot";

    private final int val;

    private final String cvomValue;

    private final String templateName;

    /**
     * Paging direction the type allows: vertical bar, line, pie and the vertical stacked bars page
     * horizontally, the horizontal bars page vertically, and waterfall, 3D bar, scatter, bubble,
     * multiradar and box plot use SUPPORTS_PAGING_NONE.
     */
    private final ChartPagingType supportsPaging;

    private final boolean supportsAxesScaling;

    /**
     * Fewest measures the type needs: 2 for scatter and multiradar, 3 for bubble and 1 for every
     * other type.
     */
    private final int minimumMeasureCount;

    private boolean labelsCustomizable;

    private final boolean supportsAbsoluteValues;

    private boolean showDataValues;

    private boolean showParentTotals;

    /**
     * Vertical Bar Chart
     */
    public static final ChartType VERTICAL_BAR_CHART =
        new ChartType(TYPE_VERTICAL_BAR_CHART_ID, TYPE_VERTICAL_BAR_CHART_CVOM_VALUE, TYPE_VERTICAL_BAR_CHART_TEMPLATE_NAME, 
                                           ChartPagingType.SUPPORTS_PAGING_HORIZONTAL, true, false, 1, false, false, false);

    /**
     * Horizontal Bar Chart
     */
    public static final ChartType HORIZONTAL_BAR_CHART =
        new ChartType(TYPE_HORIZONTAL_BAR_CHART_ID, TYPE_HORIZONTAL_BAR_CHART_CVOM_VALUE, TYPE_HORIZONTAL_BAR_CHART_TEMPLATE_NAME, 
                                           ChartPagingType.SUPPORTS_PAGING_VERTICAL, true, false, 1, false, false, false);

    /**
     * Multiline Chart
     */
    public static final ChartType LINE_CHART =
        new ChartType(TYPE_LINE_CHART_ID, TYPE_LINE_CHART_CVOM_VALUE, TYPE_LINE_CHART_TEMPLATE_NAME, 
                                           ChartPagingType.SUPPORTS_PAGING_HORIZONTAL, true, false, 1, false, false, false);
    
    /*
     * Waterfall Chart
     */
    public static final ChartType WATERFALL_CHART =
        new ChartType(TYPE_WATERFALL_CHART_ID, TYPE_WATERFALL_CHART_CVOM_VALUE, TYPE_WATERFALL_CHART_TEMPLATE_NAME,
                                           ChartPagingType.SUPPORTS_PAGING_NONE, true, true, 1, false,false,true);

    /**
     * Multiple Pie Chart
     */
    public static final ChartType PIE_CHART =
        new ChartType(TYPE_PIE_CHART_ID, TYPE_PIE_CHART_CVOM_VALUE, TYPE_PIE_CHART_TEMPLATE_NAME, 
                                           ChartPagingType.SUPPORTS_PAGING_HORIZONTAL, false, true, 1, true,true, false);

    /**
     * 3D Vertical Bar Chart
     */
    public static final ChartType THREE_D_BAR_CHART =
        new ChartType(TYPE_3D_BAR_CHART_ID, TYPE_3D_BAR_CHART_CVOM_VALUE, TYPE_3D_BAR_CHART_TEMPLATE_NAME, 
                                           ChartPagingType.SUPPORTS_PAGING_NONE, true, false, 1, false, false, false);

    /**
     * Vertical Stacked Bar Chart
     */
    public static final ChartType VERTICAL_STACKED_BAR_CHART =
        new ChartType(TYPE_VERTICAL_STACKED_BAR_CHART_ID, TYPE_VERTICAL_STACKED_BAR_CHART_CVOM_VALUE,
                TYPE_VERTICAL_STACKED_BAR_CHART_TEMPLATE_NAME, ChartPagingType.SUPPORTS_PAGING_HORIZONTAL, true, false, 1, false, false, false);

    /**
     * Horizontal Stacked Bar Chart
     */
    public static final ChartType HORIZONTAL_STACKED_BAR_CHART =
        new ChartType(TYPE_HORIZONTAL_STACKED_BAR_CHART_ID, TYPE_HORIZONTAL_STACKED_BAR_CHART_CVOM_VALUE,
                TYPE_HORIZONTAL_STACKED_BAR_CHART_TEMPLATE_NAME, ChartPagingType.SUPPORTS_PAGING_VERTICAL, true, false, 1, false, false, false);

    /**
     * 100% Vertical Stacked Bar Chart
     */
    public static final ChartType VERTICAL_STACKED_100_BAR_CHART =
        new ChartType(TYPE_VERTICAL_STACKED_100_BAR_CHART_ID, TYPE_VERTICAL_STACKED_100_BAR_CHART_CVOM_VALUE,
                TYPE_VERTICAL_STACKED_100_BAR_CHART_TEMPLATE_NAME, ChartPagingType.SUPPORTS_PAGING_HORIZONTAL, false, false, 1, false, false, false);

    /**
     * 100% Horizontal Stacked Bar Chart
     */
    public static final ChartType HORIZONTAL_STACKED_100_BAR_CHART =
        new ChartType(TYPE_HORIZONTAL_STACKED_100_BAR_CHART_ID, TYPE_HORIZONTAL_STACKED_100_BAR_CHART_CVOM_VALUE,
                TYPE_HORIZONTAL_STACKED_100_BAR_CHART_TEMPLATE_NAME, ChartPagingType.SUPPORTS_PAGING_VERTICAL, false, false, 1, false, false, false);

    /**
     * Scatter Chart
     */
    public static final ChartType SCATTER_CHART =
        new ChartType(TYPE_SCATTER_CHART_ID, TYPE_SCATTER_CHART_CVOM_VALUE, TYPE_SCATTER_CHART_TEMPLATE_NAME, 
                                           ChartPagingType.SUPPORTS_PAGING_NONE, true, false, 2, false, false, false);

    /**
     * Bubble Chart
     */
    public static final ChartType BUBBLE_CHART =
        new ChartType(TYPE_BUBBLE_CHART_ID, TYPE_BUBBLE_CHART_CVOM_VALUE, TYPE_BUBBLE_CHART_TEMPLATE_NAME, 
                                           ChartPagingType.SUPPORTS_PAGING_NONE, true, false, 3, false, false, false);

    /**
     * Multi Radar Chart
     */
    public static final ChartType MULTIRADAR_CHART =
        new ChartType(TYPE_MULTIRADAR_CHART_ID, TYPE_MULTIRADAR_CHART_CVOM_VALUE, TYPE_MULTIRADAR_CHART_TEMPLATE_NAME, 
                                           ChartPagingType.SUPPORTS_PAGING_NONE, false, false, 2, false, false, false);

    /**
     * Box Plot Chart
     */
    public static final ChartType BOXPLOT_CHART =
        new ChartType(TYPE_BOXPLOT_CHART_ID, TYPE_BOXPLOT_CHART_CVOM_VALUE, TYPE_BOXPLOT_CHART_TEMPLATE_NAME, 
                                           ChartPagingType.SUPPORTS_PAGING_NONE, true, false, 1, false, false, false);

    /**
     * Maps int value to ChartType
     */
    private static final HashMap<Integer, ChartType> INT_TO_CHART_TYPE;

    /**
     * Maps templateName to ChartType
     */
    private static final HashMap<String, ChartType> TEMPLATE_NAME_TO_CHART_TYPE;

    static {
        // Runs after every constant above has been constructed, because static initializers
        // execute in textual order; if it were placed before the constants, the maps would hold
        // null values and lookups of known keys would throw.
        INT_TO_CHART_TYPE = new HashMap<Integer, ChartType>();
        INT_TO_CHART_TYPE.put(new Integer(TYPE_VERTICAL_BAR_CHART_ID), VERTICAL_BAR_CHART);
        INT_TO_CHART_TYPE.put(new Integer(TYPE_VERTICAL_BAR_CHART_ID), VERTICAL_BAR_CHART);
        INT_TO_CHART_TYPE.put(new Integer(TYPE_HORIZONTAL_BAR_CHART_ID), HORIZONTAL_BAR_CHART);
        INT_TO_CHART_TYPE.put(new Integer(TYPE_LINE_CHART_ID), LINE_CHART);
        INT_TO_CHART_TYPE.put(new Integer(TYPE_PIE_CHART_ID), PIE_CHART);
        INT_TO_CHART_TYPE.put(new Integer(TYPE_3D_BAR_CHART_ID), THREE_D_BAR_CHART);
        INT_TO_CHART_TYPE.put(new Integer(TYPE_VERTICAL_STACKED_BAR_CHART_ID), VERTICAL_STACKED_BAR_CHART);
        INT_TO_CHART_TYPE.put(new Integer(TYPE_HORIZONTAL_STACKED_BAR_CHART_ID), HORIZONTAL_STACKED_BAR_CHART);
        INT_TO_CHART_TYPE.put(new Integer(TYPE_VERTICAL_STACKED_100_BAR_CHART_ID), VERTICAL_STACKED_100_BAR_CHART);
        INT_TO_CHART_TYPE.put(new Integer(TYPE_HORIZONTAL_STACKED_100_BAR_CHART_ID), HORIZONTAL_STACKED_100_BAR_CHART);
        INT_TO_CHART_TYPE.put(new Integer(TYPE_SCATTER_CHART_ID), SCATTER_CHART);
        INT_TO_CHART_TYPE.put(new Integer(TYPE_BUBBLE_CHART_ID), BUBBLE_CHART);
        INT_TO_CHART_TYPE.put(new Integer(TYPE_MULTIRADAR_CHART_ID), MULTIRADAR_CHART);
        INT_TO_CHART_TYPE.put(new Integer(TYPE_BOXPLOT_CHART_ID), BOXPLOT_CHART);
        // Keys are boxed ids, so getEnum(13) finds WATERFALL_CHART even though it is declared
        // fourth.
        INT_TO_CHART_TYPE.put(new Integer(TYPE_WATERFALL_CHART_ID), WATERFALL_CHART);

        // Mirrors the id map with the same fourteen types; any string not listed here, such as a
        // CVOM value like businessgraphics/line, is not found.
        TEMPLATE_NAME_TO_CHART_TYPE = new HashMap<String, ChartType>();
        TEMPLATE_NAME_TO_CHART_TYPE.put(TYPE_VERTICAL_BAR_CHART_TEMPLATE_NAME, VERTICAL_BAR_CHART);
        TEMPLATE_NAME_TO_CHART_TYPE.put(TYPE_VERTICAL_BAR_CHART_TEMPLATE_NAME, VERTICAL_BAR_CHART);
        TEMPLATE_NAME_TO_CHART_TYPE.put(TYPE_HORIZONTAL_BAR_CHART_TEMPLATE_NAME, HORIZONTAL_BAR_CHART);
        TEMPLATE_NAME_TO_CHART_TYPE.put(TYPE_LINE_CHART_TEMPLATE_NAME, LINE_CHART);
        TEMPLATE_NAME_TO_CHART_TYPE.put(TYPE_PIE_CHART_TEMPLATE_NAME, PIE_CHART);
        TEMPLATE_NAME_TO_CHART_TYPE.put(TYPE_3D_BAR_CHART_TEMPLATE_NAME, THREE_D_BAR_CHART);
        TEMPLATE_NAME_TO_CHART_TYPE.put(TYPE_VERTICAL_STACKED_BAR_CHART_TEMPLATE_NAME, VERTICAL_STACKED_BAR_CHART);
        TEMPLATE_NAME_TO_CHART_TYPE.put(TYPE_HORIZONTAL_STACKED_BAR_CHART_TEMPLATE_NAME, HORIZONTAL_STACKED_BAR_CHART);
        TEMPLATE_NAME_TO_CHART_TYPE.put(TYPE_VERTICAL_STACKED_100_BAR_CHART_TEMPLATE_NAME, VERTICAL_STACKED_100_BAR_CHART);
        TEMPLATE_NAME_TO_CHART_TYPE.put(TYPE_HORIZONTAL_STACKED_100_BAR_CHART_TEMPLATE_NAME, HORIZONTAL_STACKED_100_BAR_CHART);
        TEMPLATE_NAME_TO_CHART_TYPE.put(TYPE_SCATTER_CHART_TEMPLATE_NAME, SCATTER_CHART);
        TEMPLATE_NAME_TO_CHART_TYPE.put(TYPE_BUBBLE_CHART_TEMPLATE_NAME, BUBBLE_CHART);
        TEMPLATE_NAME_TO_CHART_TYPE.put(TYPE_MULTIRADAR_CHART_TEMPLATE_NAME, MULTIRADAR_CHART);
        TEMPLATE_NAME_TO_CHART_TYPE.put(TYPE_BOXPLOT_CHART_TEMPLATE_NAME, BOXPLOT_CHART);
        TEMPLATE_NAME_TO_CHART_TYPE.put(TYPE_WATERFALL_CHART_TEMPLATE_NAME, WATERFALL_CHART);
        
    }

    /**
     * Argument order differs from field order because labelsCustomizable comes before
     * minimumMeasureCount. For PIE_CHART the arguments SUPPORTS_PAGING_HORIZONTAL, false, true, 1,
     * true, true, false give no axes scaling, customizable labels, one measure, absolute values,
     * data values and no parent totals.
     */
    private ChartType(int val, String cvomValue, String templateName, ChartPagingType supportsPaging, 
                                    boolean supportsAxesScaling, boolean labelsCustomizable, int minimumMeasureCount, boolean supportsAbsoluteValues,
                                    boolean showDataValues,boolean showParentTotals) {
        this.val = val;
        this.cvomValue = cvomValue;
        this.templateName = templateName;
        this.supportsPaging = supportsPaging;
        this.supportsAxesScaling = supportsAxesScaling;
        this.minimumMeasureCount = minimumMeasureCount;
        this.labelsCustomizable = labelsCustomizable;
        this.supportsAbsoluteValues = supportsAbsoluteValues;
        this.showDataValues=showDataValues;
        this.showParentTotals=showParentTotals;
    }

    /**
     * Resolves a type from the id that getValue returns, so getEnum(t.getValue()) == t for each
     * constant; an id outside 0 to 13, such as 14 or -1, throws IllegalArgumentException naming
     * the value.
     */
    public static ChartType getEnum(int value) {
        //resolve the type based on integer val
        ChartType cvomChartType = INT_TO_CHART_TYPE.get(value);
	    if (cvomChartType == null) {
	        throw new IllegalArgumentException("Cannot resolve ChartType value: [" + value + "]. Unknown ChartType type");
	    }
        
	    return cvomChartType;
    }
    
    /**
     * Checks whether the chart with the given template name supports master-comp focus analysis.
     * 
     * @param templateName the chart template name
     * @return true if supported, false otherwise or if the template name is unknown
     */
    public static boolean isSupportMasterCompFocusAnalysis(String templateName) {
        // Delegates to the template-name lookup and turns its IllegalArgumentException into false,
        // so an unknown or null name never throws here; "waterfall" gives true and "vbar" gives
        // false.
        try {
            ChartType chartType = getChartTypeByTemplateName(templateName);
            return isSupportMasterCompFocusAnalysis(chartType);
        }
        catch (IllegalArgumentException e) {
            return false;
        }
    }
    
    /**
     * Checks whether the given chart type supports master-comp focus analysis.
     * 
     * @param chartType the chart type
     * @return true if supported, false otherwise
     */
    public static boolean isSupportMasterCompFocusAnalysis(ChartType chartType) {
        // An identity test is enough because only the static constants exist; WATERFALL_CHART is
        // the single supported type, and null gives false.
        if (chartType == ChartType.WATERFALL_CHART) 
            return true;

        return false;
    }

    /**
     * Exact, case-sensitive lookup and the inverse of getTemplateName: "tdvbar" yields
     * THREE_D_BAR_CHART, while "TDVBAR" or a CVOM value throws IllegalArgumentException.
     */
    public static ChartType getChartTypeByTemplateName(String templateName) {
        ChartType cvomChartType = TEMPLATE_NAME_TO_CHART_TYPE.get(templateName);
	    if (cvomChartType == null) {
	        throw new IllegalArgumentException("Cannot resolve ChartType for template name: [" + templateName + "]. Unknown template name.");
	    }
        
	    return cvomChartType;
    }
    
    public String getCVOMChartValue() {
        return cvomValue;
    }

    public int getValue() {
        return val;
    }

    public ChartPagingType getSupportsPaging() {
        return supportsPaging;
    }

    /**
     * False for pie, the two 100% stacked bars and multiradar; every other type allows axes
     * scaling.
     */
    public boolean isAxesScalable() {
        return supportsAxesScaling;
    }

    public int getMinimumMeasureCount() {
        return minimumMeasureCount;
    }

    /**
     * True only for the waterfall and pie charts.
     */
    public boolean isLabelsCustomizable() {
        return labelsCustomizable;
    }

    /**
     * Builds the key from LOC_KEY_PREFIX and the template name, for example
     * component_chart_multipie for the pie chart, and reads it from the SDK language pack of the
     * given context.
     */
    public String getLocalizedName(FacesContext facesContext) {
        return LanguagePackUtil.getStringFromSDKLanguagePack(facesContext, LOC_KEY_PREFIX + templateName);
    }

    /**
     * Returns the CVOM value rather than a readable name, so vertical bar and 3D bar print the
     * same text; getLocalizedName gives display text.
     */
    @Override
    public String toString() {
        return getCVOMChartValue();
    }

    public String getTemplateName() {
        return templateName;
    }

    /**
     * True only for the pie chart.
     */
    public boolean isAbsoluteValuesSupported() {
        return supportsAbsoluteValues;
    }
    
    /**
     * True only for the pie chart.
     */
    public boolean isShowDataValuesSupported(){
    	return showDataValues;	
    }
    /**
     * True only for the waterfall chart.
     */
    public boolean isShowParentTotalsSupported(){
    	return showParentTotals;
    }

}
