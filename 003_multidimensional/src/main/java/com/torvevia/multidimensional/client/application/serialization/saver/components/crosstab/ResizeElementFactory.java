package com.torvevia.multidimensional.client.application.serialization.saver.components.crosstab;

import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.ResizeManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.ResizeSpecificationSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * A factory responsible for creating crosstab resize elements.
 *
 */
public class ResizeElementFactory {
    
    /**
     * Holds no state, so a new instance per call is harmless.
     */
    private ResizeElementFactory() {}

    /**
     * Creates a ResizeElementFactory.
     * 
     * @return the newly created ResizeElementFactory
     */
    public static ResizeElementFactory getInstance() {
        return new ResizeElementFactory();
    }

    /**
     * Creates a resize element that holds information about the crosstab members 
     * (rows, columns) that have been resized. Gets member names and sizes.
     * 
     * @param snap    a ResizeManagerSnapshot
     * @return resize members element containing row and column header information
     */
    public Element createResizeMembersElement(ResizeManagerSnapshot snap) {
        // All four axis elements are always written, each possibly empty, in this order:
        // RowAxisHeight, RowAxisWidth, ColumnAxisHeight, ColumnAxisWidth.
        Element membersElement = DocumentHelper.createElement("CrosstabResizeMembers");

        // create the RowAxisHeight element
        Element rowAxisHeightElement = createAxisElement("RowAxisHeight", snap.getRowAxisWidthSnapshots());
        membersElement.add(rowAxisHeightElement);

        // create the RowAxisWidth element
        Element rowAxisWidthElement = createAxisElement("RowAxisWidth", snap.getRowAxisHeightSnapshots());
        membersElement.add(rowAxisWidthElement);

        // create the ColumnAxisHeight element
        Element columnAxisHeightElement = createAxisElement("ColumnAxisHeight", snap.getColumnAxisWidthSnapshots());
        membersElement.add(columnAxisHeightElement);

        // create the ColumnAxisWidth element
        Element columnAxisWidthElement = createAxisElement("ColumnAxisWidth", snap.getColumnAxisHeightSnapshots());
        membersElement.add(columnAxisWidthElement);

        return membersElement;
    }

    /**
     * Creates an element that describes information about a particular axis in
     * the crosstab. This includes information that identifies a particular member, as well as its size.
     * 
     * @param axisName          the String name of the axis (e.g. RowAxisHeight)
     * @param resizeSnapshots   the list of member that have been resized (SpecificationSnapshots) in the specified axis
     * @return a XML element representation for a single axis in the resize specification.
     */
    Element createAxisElement(String axisName, List<ResizeSpecificationSnapshot> resizeSnapshots) {
        // The axis name becomes the element name, so it must be a valid XML name.
        Element axisElement = DocumentHelper.createElement(axisName);
        
        // Member elements follow the list order. An empty list gives an empty axis element.
        for(ResizeSpecificationSnapshot snap : resizeSnapshots) {
            axisElement.add(createMemberElement(snap));
        }
        return axisElement;
    }

    /**
     * Creates an element that represents a Member snapshot.
     * 
     * @param snap    the resize specification snapshot that describes which cell is being resized and how
     * @return element containing the unique name and the new size of the resized cell
     */
    Element createMemberElement(ResizeSpecificationSnapshot snap) {
        // A null name or size leaves out that attribute.
        Element memberElement = DocumentHelper.createElement("Member");
        
        memberElement.addAttribute("uniqueName", snap.getName());
        memberElement.addAttribute("size", snap.getSize());
        
        return memberElement;
    }    
}
