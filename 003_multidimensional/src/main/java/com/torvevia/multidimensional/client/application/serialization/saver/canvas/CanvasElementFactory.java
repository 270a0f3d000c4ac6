package com.torvevia.multidimensional.client.application.serialization.saver.canvas;

import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.ComponentFactorySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.ComponentSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.LayoutPaneSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.LayoutSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.ZoneSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Creates canvas Element, child Elements and components Elements.
 */
public class CanvasElementFactory {

    /**
     * Constructor.
     */
    private CanvasElementFactory() {}

    /**
     * Returns a new instance of a CanvasElementFactory.
     * 
     * @return a new CanvasElementFactory.
     */
    public static CanvasElementFactory getInstance() {
        // Each call returns a fresh factory; the class keeps no state.
        return new CanvasElementFactory();
    }

    /**
     * Builds the root canvas Element for all canvas information.
     * 
     * @param applicationSnapshot
     *            the ApplicationSnapshot which will contain the data to be saved.
     * @return an Element describing the root canvas Element.
     */
    public Element createCanvasElement(ApplicationSnapshot applicationSnapshot) {
        Element canvasElement = DocumentHelper.createElement("canvas");
        ComponentFactorySnapshot componentFactorySnapshot = applicationSnapshot.getComponentFactorySnapshot();
        // The name generator counters are written only when the component factory snapshot is
        // populated; otherwise the canvas element has no masterId or childId attribute.
        if (componentFactorySnapshot.isPopulated()) {
            // Counters are stored as decimal strings, so a master count of 3 becomes masterId="3".
            canvasElement.addAttribute("masterId", Integer.toString(componentFactorySnapshot.getMasterNameGeneratorCount()));
            canvasElement.addAttribute("childId", Integer.toString(componentFactorySnapshot.getChildNameGeneratorCount()));
        }

        // The worksheets element is always added, even when there are no layout panes, in which
        // case it is empty.
        canvasElement.add(createWorksheetsElement(applicationSnapshot.getLayoutPaneSnapshots()));

        return canvasElement;
    }

    /**
     * Builds an Element which holds a list of child elements, with one child for each LayoutPaneSnapshot of the passed list of snapshots.
     * 
     * @param layoutPaneSnapshots
     *            a list of LayoutPaneSnapshot to be saved.
     * @return an Element with the worksheets Element.
     */
    Element createWorksheetsElement(List<LayoutPaneSnapshot> layoutPaneSnapshots) {
        Element worksheetsElement = DocumentHelper.createElement("worksheets");
        // One worksheet is written per layout pane, in list order.
        for (LayoutPaneSnapshot layoutPaneSnapshot : layoutPaneSnapshots) {
            worksheetsElement.add(createWorksheetElement(layoutPaneSnapshot));
        }
        return worksheetsElement;
    }

    /**
     * Builds an Element which holds a child of "LayoutPane" type containing a Layout element based on a LayoutPaneSnapshot.
     * 
     * @param layoutPaneSnapshot
     *            a LayoutPaneSnapshot to be saved.
     * @return an Element with the worksheet Element.
     */
    Element createWorksheetElement(LayoutPaneSnapshot layoutPaneSnapshot) {
        Element worksheetElement = DocumentHelper.createElement("worksheet");
        worksheetElement.add(createLayoutPaneElement(layoutPaneSnapshot));
        return worksheetElement;
    }

    /**
     * Builds a "LayoutPane" type Element if Layout is set in the LayoutPaneSnapshot received, otherwise an empty Element is returned. The "LayoutPane" contains a child for the "Layout"
     * model.
     * 
     * @param snapshot
     *            a LayoutPaneSnapshot to be saved.
     * @return an Element with the "LayoutPane" Element.
     */
    Element createLayoutPaneElement(LayoutPaneSnapshot snapshot) {
        Element layoutPaneElement = DocumentHelper.createElement("LayoutPane");
        // A pane without a layout still produces a LayoutPane element, but it has no children.
        if (snapshot.isLayoutSet()) {
            layoutPaneElement.add(createLayoutElement(snapshot.getLayoutSnapshot()));
        }
        return layoutPaneElement;
    }

    /**
     * Builds an Element containing the layout definition: the Layout with model description (type, zoom, zones), and the zone description(s); with the
     * related component information based on a LayoutSnapshot.
     * 
     * @param layoutSnapshot
     *            a layoutSnapshot containing the data to be saved
     * @return an Element with the Layout data.
     */
    Element createLayoutElement(LayoutSnapshot layoutSnapshot) {
        Element layoutElement = DocumentHelper.createElement("Layout");

        // Attributes
        layoutElement.addAttribute("type", layoutSnapshot.getLayoutZoneTypeName());
        // save information for zoom, if any...
        if (layoutSnapshot.isZoomedIn()) {
            // Zoom attributes are present only while zoomed in; when not zoomed, both zoom and
            // zoomZone are absent rather than set to false.
            layoutElement.addAttribute("zoom", "true");
            layoutElement.addAttribute("zoomZone", layoutSnapshot.getZoomedPosition().getValueAsString());
        }

        // Children
        layoutElement.add(createLayoutZonesElement(layoutSnapshot.getZoneSnapshots()));

        return layoutElement;
    }

    /**
     * Builds an Element which contains, as child(ren), Elements with a "LayoutZone" description tag, with attributes such as type (zone position type) and details about the contained layout
     * zone.
     * 
     * @param zoneSnapshots
     *            a list of ZoneSnapshot to be saved.
     * @return an Element with the "LayoutZones" Element.
     */
    Element createLayoutZonesElement(List<ZoneSnapshot> zoneSnapshots) {
        Element layoutZonesElement = DocumentHelper.createElement("LayoutZones");
        // Zones are written in list order, each as its own LayoutZone.
        for (ZoneSnapshot zoneSnapshot : zoneSnapshots) {
            layoutZonesElement.add(createLayoutZoneElement(zoneSnapshot));
        }
        return layoutZonesElement;
    }

    /**
     * Builds an Element describing the layout zone: type (zone position type) and details about the contained layout zone.
     * 
     * @param zoneSnapshot
     *            a ZoneSnapshot to be saved.
     * @return an Element with the "LayoutZone" Element.
     */
    Element createLayoutZoneElement(ZoneSnapshot zoneSnapshot) {
        Element layoutZoneElement = DocumentHelper.createElement("LayoutZone");

        // Attributes
        layoutZoneElement.addAttribute("type", zoneSnapshot.getPositionType().getValueAsString());

        // Children
        layoutZoneElement.add(createLayoutableComponentElement(zoneSnapshot.getComponentSnapshot()));

        return layoutZoneElement;
    }

    /**
     * Builds an Element which contains information about the zone content i.e. the component.
     * 
     * @param componentSnapshot
     *            a ComponentSnapshot to be saved.
     * @return an Element with the "LayoutableComponent" Element.
     */
    Element createLayoutableComponentElement(ComponentSnapshot componentSnapshot) {
        Element layoutableComponentElement = DocumentHelper.createElement("LayoutableComponent");
        // Attributes
        layoutableComponentElement.addAttribute("refid", componentSnapshot.getId());
        // The component is referenced by id only; its full definition is written separately under
        // the components element.
        layoutableComponentElement.addAttribute("type", componentSnapshot.getLayoutableComponentType());

        // Height and width are passed through as given, with no numeric formatting applied here.
        layoutableComponentElement.addAttribute("height", componentSnapshot.getHeight());
        layoutableComponentElement.addAttribute("width", componentSnapshot.getWidth());
        return layoutableComponentElement;
    }
}
