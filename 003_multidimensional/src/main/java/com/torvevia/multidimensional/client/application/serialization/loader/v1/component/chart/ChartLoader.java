/*
 * Builds a ChartSnapshot from one chart element and adds it to the application snapshot before
 * filling it in: appearance, button states, axis labels and scales, label threshold, linked query,
 * overview paging, flags, member aliases, measure order, display attribute selections and layout
 * data. The linked query is found among query manager snapshots already present in the application
 * snapshot, so query managers have to be loaded before charts. The numeric attributes and the
 * memberAliasDescriptor and MeasureOrder children are required. Most boolean attributes fall back
 * to false when absent. getInstance returns a new loader on each call.
 */
package com.torvevia.multidimensional.client.application.serialization.loader.v1.component.chart;

import com.torvevia.multidimensional.client.application.serialization.loader.v1.component.ComponentLoader;
import com.torvevia.multidimensional.client.application.serialization.loader.v1.component.LayoutableComponentLoader;
import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.MemberAliasSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.chart.ChartSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.chart.MeasureOrderSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;
import com.torvevia.multidimensional.sdk.jsf.common.MemberDisplayOption;
import com.torvevia.multidimensional.sdk.jsf.component.chart.ChartType;

import org.dom4j.Document;
import org.dom4j.Element;

public class ChartLoader
{
  private ChartLoader()
  {
  }

  public static ChartLoader getInstance()
  {
    return new ChartLoader();
  }

  public void loadChart(ApplicationSnapshot snapshot, Element element, Document document)
  {
    ChartSnapshot chart = ChartSnapshot.getInstance();

    // The chart is in the list before its fields are set, so if a later step throws, a partly
    // filled chart is already in the snapshot.
    snapshot.getComponentSnapshots().add(chart);

    chart.setCaption(element.attributeValue("caption"));
    chart.setId(element.attributeValue("id"));

    // chart appearance
    chart.setType(ChartType.getChartTypeByTemplateName(element.attributeValue("type")));  
    chart.setPalette(element.attributeValue("palette"));
    chart.setStyle(element.attributeValue("style"));

    chart.setFont(element.attributeValue("font"));
    chart.setComments(element.attributeValue("comments"));
    // Boolean.valueOf(null) is false, so a missing hierarchicalLabeling attribute turns labeling
    // off.
    chart.setHierarchicalLabelingShown(Boolean.valueOf(element.attributeValue("hierarchicalLabeling")));
    
    // Showing Data Values button saved?
    if (element.attributeValue("showdatavalues") == null)
    {
      chart.setShowDataValues(false);
    }
    else
    {
      chart.setShowDataValues(Boolean.valueOf(element.attributeValue("showdatavalues")));
    }
    
    // Showing Parent Totals button saved?
    if (element.attributeValue("showparenttotals") == null)
    {
      chart.setShowParentTotals(false);
    }
    else
    {
      chart.setShowParentTotals(Boolean.valueOf(element.attributeValue("showparenttotals")));
    }
    // parsing buttons
    chart.setDisplayParent(Boolean.valueOf(element.attributeValue("showparents")));
    chart.setDisplayTotals(Boolean.valueOf(element.attributeValue("showTotals")));
    chart.setShowingLegend(Boolean.valueOf(element.attributeValue("showLegend")));

    // setting axis labels
    chart.setSeriesAxisLabel(element.attributeValue("seriesAxisLabel"));
    chart.setValueAxisLabel(element.attributeValue("valueAxisLabel"));
    chart.setCategoryAxisLabel(element.attributeValue("categoryAxisLabel"));
    // Both axis scales must be present integers; Integer.valueOf throws NumberFormatException for
    // a missing attribute or a value such as "1.5".
    chart.setCategoryAxisScale(Integer.valueOf(element.attributeValue("categoryAxisScale")));
    chart.setCategoryAxisScaleSymbol(element.attributeValue("categoryAxisScaleSymbol"));
    chart.setValueAxisScale(Integer.valueOf(element.attributeValue("valueAxisScale")));
    chart.setValueAxisScaleSymbol(element.attributeValue("valueAxisScaleSymbol"));

    // setting threshold
    chart.setLabelThresholdActive(Boolean.valueOf(element.attributeValue("labelThresholdActive")));
    // labelThreshold must be present and numeric, such as "0.05"; Double.valueOf fails on null or
    // on other text.
    chart.setLabelThreshold(Double.valueOf(element.attributeValue("labelThreshold")));
    chart.setActualLabelsShown(Boolean.valueOf(element.attributeValue("showActualChartValues")));

    // connect to a query
    String queryGroupId = element.attributeValue("queryGroupId");
    String queryId = element.attributeValue("queryId");
    // With only one of the two ids present, the query is left unset; with both present but no
    // match, it is set to null.
    if (queryGroupId != null && queryId != null)
    {
      chart.setQuery(findQuerySnapshot(snapshot, queryGroupId, queryId));
    }

    // overview
    String overviewStart = element.attributeValue("chartOvStart");
    String overviewEnd = element.attributeValue("chartOvEnd");
    String overviewCurrentPage = element.attributeValue("chartOvCurrentPage");
    // All three attributes are needed: for example start "0", end "9" and current page "1" mark
    // the overview modified, while only two of them leave it unmodified and keep the paging values
    // unset.
    if (overviewStart != null && overviewEnd != null && overviewCurrentPage != null)
    {
      chart.setOverviewModified(true);
      chart.setOverviewStart(Integer.valueOf(overviewStart));
      chart.setOverviewEnd(Integer.valueOf(overviewEnd));
      chart.setOverviewCurrentPage(Integer.valueOf(overviewCurrentPage));
    }
    else
    {
      chart.setOverviewModified(false);
    }

    // master
    String master = element.attributeValue("master");
    // Only the exact lowercase "true" counts here, so master="TRUE" gives false, whereas
    // showLegend="TRUE" above gives true through Boolean.valueOf.
    chart.setMasterComponent(master != null && master.equals("true"));

    // FocusedAnalysis
    String focusedAnalysis = element.attributeValue("focusedAnalysis");
    chart.setFocusedAnalysis(focusedAnalysis != null && focusedAnalysis.equals("true"));

    // is axes inverted
    String areAxesInverted = element.attributeValue("areAxesInverted");
    chart.setAreAxesInverted(areAxesInverted != null && areAxesInverted.equals("true"));
    
    // memberAliasDescriptor and MeasureOrder must exist because their loaders call elements()
    // without a null check, while displayAttrSelections may be absent. Layout data comes last and
    // relies on the id set earlier.
    loadAliases(chart, element.element("memberAliasDescriptor"));
    loadMeasureOrders(chart, element.element("MeasureOrder"));
    ComponentLoader.loadDisplayAttributeSelection(chart, element.element("displayAttrSelections"));
    LayoutableComponentLoader.loadLayoutableComponentElementData(chart, document);
  }

  private static void loadMeasureOrders(ChartSnapshot snapshot, Element element)
  {
    // Every child, whatever its name, becomes one measure order, kept in document order.
    for (Object measureOrderNode : element.elements())
    {
      snapshot.getMeasureOrderSnapshots().add(createMeasureOrder((Element) measureOrderNode));
    }
  }

  private static MeasureOrderSnapshot createMeasureOrder(Element element)
  {
    MeasureOrderSnapshot measureOrder = MeasureOrderSnapshot.getInstance();
    measureOrder.setKey(element.attributeValue("key"));
    measureOrder.setMeasureCaption(element.attributeValue("caption"));
    measureOrder.setMeasureUniqueName(element.attributeValue("uniqueName"));
    return measureOrder;
  }
  
  private static void loadAliases(ChartSnapshot snapshot, Element element)
  {
    for (Object aliasNode : element.elements())
    {
      snapshot.getMemberAliasSnapshots().add(createAlias((Element) aliasNode));
    }
  }

  private static MemberAliasSnapshot createAlias(Element element)
  {
    MemberAliasSnapshot alias = MemberAliasSnapshot.getInstance();
    // aliasType must parse as an int; a missing or non-numeric value throws NumberFormatException
    // before the enum lookup.
    alias.setDisplaySetting(MemberDisplayOption.getEnum(Integer.parseInt(element.attributeValue("aliasType"))));
    alias.setHierarchyUniqueName(element.attributeValue("aliasHierarchy"));
    return alias;
  }
  
  /**
   * Searches linearly: a manager whose id matches but lacks the query does not stop the search, so
   * a later manager with the same id can still supply it. Returns null when nothing matches; every
   * manager and query id must be non-null, as equals is called on them.
   */
  private static QuerySnapshot findQuerySnapshot(ApplicationSnapshot snapshot, String queryGroupId, String queryId)
  {
    for (QueryManagerSnapshot queryManagerSnapshot : snapshot.getQueryManagerSnapshots())
    {
      if (queryManagerSnapshot.getId().equals(queryGroupId))
      {
        for (QuerySnapshot querySnapshot : queryManagerSnapshot.getQuerySnapshots())
        {
          if (querySnapshot.getId().equals(queryId))
          {
            return querySnapshot;
          }
        }
      }
    }

    return null;
  }
}
