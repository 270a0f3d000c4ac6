package com.torvevia.multidimensional.client.application.serialization.saver.components.crosstab;

import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.LinkParameterSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab.LinkSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * A factory class responsible for creating link manager elements.
 *
 */
public class LinkManagerElementFactory {

    /**
     * Holds no state, so every instance behaves the same.
     */
    private LinkManagerElementFactory() {}
    
    /**
     * Creates a LinkManagerElementFactory.
     * 
     * @return the LinkManagerElementFactory
     */
    public static LinkManagerElementFactory getInstance() {
        return new LinkManagerElementFactory();
    }

    /**
     * Creates a LinkManagerElement for a list of LinkSnapshots.
     * 
     * @param linkSnapshots    data structure holding the link specification (for document chaining)
     * @return the LinkManagerElement that contains descriptions of all link specifications (one per LinkSnapshot)
     */
    public Element createLinksElement(List<LinkSnapshot> linkSnapshots) {
        // The linkManager element is always written by the crosstab factory, empty when there are
        // no links.
        Element linksElement = DocumentHelper.createElement("linkManager");
     
        for(LinkSnapshot snap : linkSnapshots) {
            linksElement.add(createLinkElement(snap));
        }
        return linksElement;
    }

    /**
     * Creates an element that represents a LinkSnapshot (this corresponds to a link specification).
     * 
     * @param snap    a LinkSnapshot (contains the link specification)
     * @return the XML Link Element representation of a LinkSnapshot
     */
    Element createLinkElement(LinkSnapshot snap) {
        Element linkElement = DocumentHelper.createElement("link");
        
        // The context type is an int written in decimal.
        linkElement.addAttribute("contextType", Integer.toString(snap.getContextType()));
        linkElement.addAttribute("docCuid", snap.getCuid());
        linkElement.addAttribute("docName", snap.getName());
        linkElement.addAttribute("docType", snap.getDocType());
        
        // Parameter elements keep the order returned by getLinkParameterSnapshots().
        for(LinkParameterSnapshot paramSnap : snap.getLinkParameterSnapshots()) {
            linkElement.add(createLinkParameterElement(paramSnap));
        }

        return linkElement;
    }

    /**
     * Creates a XML representation of a parameter snapshot.
     * 
     * @param snap    a link parameter
     * @return the link parameter element that contains the link parameter data
     */
    Element createLinkParameterElement(LinkParameterSnapshot snap) {
        Element paramElement = DocumentHelper.createElement("docParam");
        
        paramElement.addAttribute("name", snap.getName());
        paramElement.addAttribute("prompt", snap.getPrompt());
        paramElement.addAttribute("type", snap.getType());
        // isMemberKey is written only when a member key is required and the parameter is a member
        // key. Both attributes appear only as "true".
        if(snap.isMemberKeyRequired()) {
            paramElement.addAttribute("isMemberKeyRequired", "true");
            if (snap.isMemberKey()) {
                paramElement.addAttribute("isMemberKey", "true");
            }
        }
        // Null fill type, value or default value leaves out that attribute.
        paramElement.addAttribute("fillType", snap.getFillType());
        paramElement.addAttribute("value", snap.getValue());
        paramElement.addAttribute("defValue", snap.getDefaultValue());
        
        return paramElement;
    }
}
