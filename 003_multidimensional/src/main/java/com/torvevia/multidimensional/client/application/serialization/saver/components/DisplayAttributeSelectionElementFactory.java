package com.torvevia.multidimensional.client.application.serialization.saver.components;

import com.torvevia.multidimensional.client.application.serialization.snapshot.component.DisplayAttributeSelectionSnapshot;

import java.util.LinkedHashSet;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Creates Elements that describe DisplayAttributeSelection information to be saved.
 */
public class DisplayAttributeSelectionElementFactory {

    /**
     * Constructor.
     */
    private DisplayAttributeSelectionElementFactory() {}

    /**
     * Returns a new instance of a DisplayAttributeSelectionElementFactory.
     * 
     * @return a new DisplayAttributeSelectionElementFactory.
     */
    public static DisplayAttributeSelectionElementFactory getInstance() {
        // Each call returns a fresh factory; the class keeps no state.
        return new DisplayAttributeSelectionElementFactory();
    }

    /**
     * Builds a "displayAttrSelections" Element, the root for DisplayAttributeSelections to be saved.
     * 
     * @param displayAttrSelections
     *            a list of DisplayAttributeSelectionSnapshot to be saved.
     * @return an Element with the DisplayAttributeSelections.
     */
    public Element createDisplayAttributeSelecionsElement(List<DisplayAttributeSelectionSnapshot> displayAttrSelections) {
        Element rootElement = DocumentHelper.createElement("displayAttrSelections");
        // One displayAttrSelection is written per snapshot, in list order; an empty list yields an
        // empty root element.
        for (DisplayAttributeSelectionSnapshot attrSelection : displayAttrSelections) {
            rootElement.add(createDisplayAttributeSelecionElement(attrSelection));
        }
        return rootElement;
    }

    /**
     * Build a "displayAttrSelection" Element with information about a DisplayAttributeSelection.
     * 
     * @param attrSelection
     *            a DisplayAttributeSelectionSnapshot to be saved.
     * @return an Element with the DisplayAttributeSelection.
     */
    private Element createDisplayAttributeSelecionElement(DisplayAttributeSelectionSnapshot attrSelection) {
        Element attributeSelectionElement = DocumentHelper.createElement("displayAttrSelection");
        attributeSelectionElement.addAttribute("dimensionUniqueName", attrSelection.getDimensionUniqueName());
        // The flag is written as "true" or "false" under the singular name showAttribute.
        attributeSelectionElement.addAttribute("showAttribute", String.valueOf(attrSelection.isShowAttributes()));
        // The selected names are always written as a child element, which is empty when no
        // attribute is selected.
        attributeSelectionElement.add(createAttributeUniqueNamesElement(attrSelection.getSelectedDisplayAttributeUniqueNames()));
        return attributeSelectionElement;
    }

    /**
     * Builds an "attributeUniqueNames" Element containing "uniqueName" Elements with unique names strings added as text to the "uniqueName" Elements.
     * 
     * @param uniqueNames
     *            a LinkedHashSet<String> containing unique names.
     * @return an Element with the uniqueNames list.
     */
    private Element createAttributeUniqueNamesElement(LinkedHashSet<String> uniqueNames) {
        Element attributeUniqueNamesElement = DocumentHelper.createElement("attributeUniqueNames");
        // The names come from a LinkedHashSet, so they are written in insertion order and each
        // appears once.
        for (String uniqueName : uniqueNames) {
            attributeUniqueNamesElement.add(createAttributeUniqueNameElement(uniqueName));
        }
        return attributeUniqueNamesElement;
    }

    /**
     * Builds an "uniqueName" Element containing the unique name string as text within the Element.
     * 
     * @param uniqueName
     *            a unique name string.
     * @return an Element with the unique name.
     */
    private Element createAttributeUniqueNameElement(String uniqueName) {
        Element uniqueNameElement = DocumentHelper.createElement("uniqueName");
        // The unique name is stored as element text rather than as an attribute.
        uniqueNameElement.setText(uniqueName);
        return uniqueNameElement;
    }
}
