package com.torvevia.multidimensional.client.application.serialization.saver.components;

import com.torvevia.multidimensional.client.application.serialization.snapshot.component.MemberAttributeDisplayOptionSnapshot;
import com.torvevia.multidimensional.sdk.jsf.common.MemberDisplayOption;

import java.util.List;
import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Creates Elements that describe the display options of attributes of member of a specific hierarchy, for all selected members of that hierarchy.
 */
public class MemberAttributeDisplayOptionElementFactory {

    /**
     * Constructor.
     */
    private MemberAttributeDisplayOptionElementFactory() {}

    /**
     * Returns a new instance of a MemberAttributeDisplayOptionElementFactory.
     * 
     * @return a new MemberAttributeDisplayOptionElementFactory.
     */
    public static MemberAttributeDisplayOptionElementFactory getInstance() {
        // Each call returns a fresh factory; the class keeps no state.
        return new MemberAttributeDisplayOptionElementFactory();
    }

    /**
     * Builds a "memberAttributeDisplayOptions" Element, the root for MemberAttributeDisplayOptions to be saved.
     * 
     * @param memberAttributeDisplayOptionList
     *            a list of MemberAttributeDisplayOptionSnapshot to be saved.
     * @return an Element with the MemberAttributeDisplayOptions.
     */
    public Element createMemberAttributeDisplayOptionsElement(List<MemberAttributeDisplayOptionSnapshot> memberAttributeDisplayOptionList) {
        Element rootElement = DocumentHelper.createElement("memberAttributeDisplayOptions");
        // One memberAttributeDisplayOption is written per hierarchy, in list order.
        for (MemberAttributeDisplayOptionSnapshot memberAttributeDisplayOption : memberAttributeDisplayOptionList) {
            rootElement.add(createMemberAttributeDisplayOptionElement(memberAttributeDisplayOption));
        }
        return rootElement;
    }

    /**
     * Builds a "memberAttributeDisplayOption" Element with information about a MemberAttributeDisplayOption.
     * 
     * @param memberAttributeDisplayOption
     *            a MemberAttributeDisplayOptionSnapshot to be saved.
     * @return an Element with the MemberAttributeDisplayOption.
     */
    Element createMemberAttributeDisplayOptionElement(MemberAttributeDisplayOptionSnapshot memberAttributeDisplayOption) {
        Element memberAttributeDisplayOptionElement = DocumentHelper.createElement("memberAttributeDisplayOption");
        memberAttributeDisplayOptionElement.addAttribute("hierarchyUniqueName", memberAttributeDisplayOption.getHierarchyUniqueName());
        // The per-attribute options are nested as a child element, which is empty when the map has
        // no entries.
        memberAttributeDisplayOptionElement.add(createAttributeDisplayOptionsElement(memberAttributeDisplayOption.getDisplaySetting()));
        return memberAttributeDisplayOptionElement;
    }

    /**
     * Builds an "attributeDisplayOptions" Element containing "attributeDisplayOption" Elements.
     * 
     * @param displayOptionSelections
     *            the map of MemberDisplayOption per attribute to persist.
     * @return an Element with the attributeDisplayOptions.
     */
    Element createAttributeDisplayOptionsElement(Map<String, MemberDisplayOption> displayOptionSelections) {
        Element attributeDisplayOptionsElement = DocumentHelper.createElement("attributeDisplayOptions");
        // Output order follows the map's own iteration order, which is stable only if the supplied
        // map keeps a defined order.
        for (Map.Entry<String, MemberDisplayOption> displayOptionSelection : displayOptionSelections.entrySet()) {
            attributeDisplayOptionsElement.add(createAttributeDisplayOptionElement(displayOptionSelection));
        }
        return attributeDisplayOptionsElement;
    }

    /**
     * Builds an "attributeDisplayOption" Element containing the attribute unique name and the attribute display option (integer value).
     * 
     * @param displayOptionSelection
     *            an entry mapping an attribute unique name to its display option
     * @return an Element with the attribute display option.
     */
    Element createAttributeDisplayOptionElement(Map.Entry<String, MemberDisplayOption> displayOptionSelection) {
        Element attributeDisplayOptionElement = DocumentHelper.createElement("attributeDisplayOption");
        attributeDisplayOptionElement.addAttribute("uniqueName", displayOptionSelection.getKey());
        // The option is written as the integer from its getValue, converted to a string, not as
        // its name.
        attributeDisplayOptionElement.addAttribute("displayOption", String.valueOf(displayOptionSelection.getValue().getValue()));

        return attributeDisplayOptionElement;
    }
}
