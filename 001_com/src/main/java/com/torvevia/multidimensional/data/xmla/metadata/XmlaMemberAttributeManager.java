/*
 * Fetches member attribute specifications from an XMLA connection for a fixed set of discover
 * restrictions and drops the one named MEMBER_VALUE.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaPropertySpecification;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;

import java.util.ArrayList;
import java.util.List;

public class XmlaMemberAttributeManager {

    private final XmlaConnection connection;
    /**
     * Held as given at construction; every call to getMemberAttributesBySpecification queries the
     * connection again with it.
     */
    private final DiscoverRestrictions restrictions;

    private XmlaMemberAttributeManager(XmlaConnection connection, DiscoverRestrictions restrictions) {
        this.connection = connection;
        this.restrictions = restrictions;
    }

    public static XmlaMemberAttributeManager getInstance (XmlaConnection connection, DiscoverRestrictions restrictions) {
        return new XmlaMemberAttributeManager(connection, restrictions);
    }

     public List<XmlaPropertySpecification> getMemberAttributesBySpecification() {
        List<XmlaPropertySpecification> attributes = connection.getMemberAttributes(restrictions);
        // Skip the MEMBER_VALUE attribute.
        List<XmlaPropertySpecification> newAttributes = new ArrayList<XmlaPropertySpecification>();
        // Builds a new list in the connection's order, so the list returned is not the one the
        // connection produced; every MEMBER_VALUE entry is removed, however many there are.
        for(XmlaPropertySpecification prop :attributes){
            if(!prop.getName().equals("MEMBER_VALUE")){
                newAttributes.add(prop);
            }
        }
        return newAttributes;
    }

}
