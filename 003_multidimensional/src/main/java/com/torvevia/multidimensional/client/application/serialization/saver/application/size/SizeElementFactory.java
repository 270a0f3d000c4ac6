package com.torvevia.multidimensional.client.application.serialization.saver.application.size;

import com.torvevia.multidimensional.client.application.serialization.snapshot.ApplicationSnapshot;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Creates Elements that describe the size of a Worksheet.
 */
public class SizeElementFactory {

    /**
     * Constructor.
     */
    private SizeElementFactory() {}

    /**
     * Returns a new instance of a SizeElementFactory.
     * 
     * @return a new SizeElementFactory.
     */
    public static SizeElementFactory getInstance() {
        // Each call returns a fresh factory; the class keeps no state between calls.
        return new SizeElementFactory();
    }

    /**
     * Builds the Element containing the information about the desktop pane hidden status.
     * 
     * @param applicationSnapshot
     *            the ApplicationSnapshot which will contain the data to be saved.
     * @return an Element describing the desktop pane hidden status.
     */
    public Element createDesktopPaneHiddenElement(ApplicationSnapshot applicationSnapshot) {
        // Both flags use the same generic "property" element and are told apart only by the name
        // attribute, so a reader must match on that name.
        Element desktopPaneHiddenElement = DocumentHelper.createElement("property");
        desktopPaneHiddenElement.addAttribute("name", "desktop-pane-hidden");

        boolean value = applicationSnapshot.isDesktopPaneHidden();
        // The flag is stored as element text, "true" or "false", not as an attribute.
        desktopPaneHiddenElement.addText(Boolean.toString(value));
        return desktopPaneHiddenElement;
    }

    /**
     * Builds the Element containing the information about the hierarchy panel hidden status.
     * 
     * @param applicationSnapshot
     *            the ApplicationSnapshot which will contain the data to be saved.
     * @return an Element describing the hierarchy panel hidden status.
     */
    public Element createHierarchyPanelHiddenElement(ApplicationSnapshot applicationSnapshot) {
        Element hierarchyPanelHiddenElement = DocumentHelper.createElement("property");
        hierarchyPanelHiddenElement.addAttribute("name", "hierarchy-panel-hidden");

        boolean value = applicationSnapshot.isHierarchyPanelHidden();
        // Same shape as the desktop pane flag: text content "true" or "false" under a named
        // property.
        hierarchyPanelHiddenElement.addText(Boolean.toString(value));
        return hierarchyPanelHiddenElement;
    }
}
