package com.torvevia.multidimensional.client.application.serialization.loader.v1.pages;

import com.torvevia.multidimensional.client.application.jsf.layoutmanager.layout.LayoutPositionType;
import com.torvevia.multidimensional.client.application.serialization.loader.WorkspaceLoaderUtil;
import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.ComponentSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.LayoutPaneSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.LayoutSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.pages.ZoneSnapshot;

import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Loader for Layout.
 */
public class LayoutPaneLoader
{
    /**
     * Method to get instance of LayoutPaneLoader.
     *
     * @return instance of LayoutPaneLoader
     */
    public static LayoutPaneLoader getInstance()
    {
        return new LayoutPaneLoader();
    }

    /**
     * Loads LayoutPane Snapshot.
     *
     * @param applicationSnapshot
     *            top level Snapshot
     * @param layoutPaneElement
     *            LayoutPane XML Element
     */
    @SuppressWarnings("unchecked")
    public void loadLayoutPane(final ApplicationSnapshot applicationSnapshot, final Element layoutPaneElement)
    {
        // Both "canvas" and "worksheets" are required; if either is missing the chained element()
        // call throws a NullPointerException.
        Element worksheetsElement =
            layoutPaneElement.element("canvas").element("worksheets");

        for (Element worksheetElement : WorkspaceLoaderUtil.elements(worksheetsElement,
            "worksheet"))
        {
            // Every child element of a worksheet becomes one pane snapshot, whatever its tag name,
            // so the list order follows document order.
            for (Element element : WorkspaceLoaderUtil.elements(worksheetElement))
            {
                applicationSnapshot.getLayoutPaneSnapshots().add(
                    loadLayoutPaneSnapshot(applicationSnapshot, element));
            }
        }
    }

    /**
     * Loads the LayoutPaneSnapshot out of the given page element,
     * model objects in the following order: Layout.
     *
     * @param applicationSnapshot top level Snapshot
     * @param pageElement element that may contain the Layout element
     * @return LayoutPaneSnapshot
     */
    @SuppressWarnings("unchecked")
    private LayoutPaneSnapshot loadLayoutPaneSnapshot(final ApplicationSnapshot applicationSnapshot, final Element pageElement)
    {
        LayoutPaneSnapshot result = LayoutPaneSnapshot.getInstance();

        // A page element with no Layout child still yields a snapshot, only marked as having no
        // layout.
        Element layoutElement = pageElement.element("Layout");
        if (layoutElement == null)
        {
            result.setLayoutSet(false);
        }
        else
        {
            result.setLayoutSet(true);
            LayoutSnapshot layoutSnapshot = result.getLayoutSnapshot();
            layoutSnapshot.setLayoutZoneTypeName(layoutElement.attributeValue("type"));

            String zoomedIn = layoutElement.attributeValue("zoom");
            // Zoom is on for any non-blank "zoom" value, including "false"; only its presence
            // matters.
            if (zoomedIn != null && zoomedIn.trim().length() > 0)
            {
                layoutSnapshot.setZoomedIn(true);
                layoutSnapshot.setZoomedPosition(LayoutPositionType
                    .fromString(layoutElement.attributeValue("zoomZone")));
            }

            // A missing LayoutZones element is passed on as null to WorkspaceLoaderUtil.elements.
            Element rootElement = layoutElement.element("LayoutZones");

            for (Element zoneElement : WorkspaceLoaderUtil.elements(rootElement, "LayoutZone"))
            {
                layoutSnapshot.getZoneSnapshots().add(loadZoneSnapshot(applicationSnapshot, zoneElement));
            }
        }

        return result;
    }

    /**
     * Loads a zone snapshot with its layout position and the component it refers to.
     *
     * @param applicationSnapshot top level Snapshot
     * @param layoutZoneElement LayoutZone XML Element
     *
     * @return ZoneSnapshot
     *         Snapshot
     */
    private ZoneSnapshot loadZoneSnapshot(final ApplicationSnapshot applicationSnapshot, final Element layoutZoneElement)
    {
        ZoneSnapshot result = ZoneSnapshot.getInstance();
        // The position type comes straight from the "type" attribute and is not checked here.
        result.setPositionType(LayoutPositionType.fromString(layoutZoneElement.attributeValue("type")));

        // Each zone must hold a LayoutableComponent with a refid attribute, or the cast below
        // fails on null.
        Node componentId = layoutZoneElement.selectSingleNode("LayoutableComponent/@refid");
        String id = ((Attribute) componentId).getValue();
        // Component snapshots must already be loaded, because the refid is resolved against the
        // current list; an unknown id leaves the zone with a null component.
        result.setComponentSnapshot(findComponentSnapshot(applicationSnapshot.getComponentSnapshots(), id));

        return result;
    }

    /**
     * Finds a ComponentSnapshot by the snapshots id.
     *
     * @param componentSnapshots The current list of ComponentSnapshots
     * @param id The id of the ComponentSnapshot to find
     * @return The ComponentSnapshot that matches the id
     */
    private ComponentSnapshot findComponentSnapshot(final List<ComponentSnapshot> componentSnapshots,
        final String id)
    {
        // The first match wins when ids repeat; null is returned when nothing matches.
        ComponentSnapshot result = null;

        for (ComponentSnapshot snapshot : componentSnapshots)
        {
            // Each stored snapshot id must be non-null, or equals throws a NullPointerException.
            if (snapshot.getId().equals(id))
            {
                result = snapshot;
                break;
            }
        }
        return result;
    }
    /**
     * Private constructor.
     */
    private LayoutPaneLoader()
    {
    }
}
