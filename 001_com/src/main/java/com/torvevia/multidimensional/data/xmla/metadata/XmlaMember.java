/*
 * Wraps a member specification read over an XMLA connection as an OdaMember, answering most
 * questions straight from the specification and the rest through its owning hierarchy. The
 * hierarchy supplies depth, the default member and parent lookup by unique name. Its discover
 * restrictions are narrowed to this member's level and unique name. Those narrowed restrictions
 * are built once in the constructor and handed to XmlaMemberAttributeResults, which then serves
 * queryMemberAttributes.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaHierarchy;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMember;
import com.torvevia.multidimensional.data.core.result.interfaces.OdaMemberAttributeResult;
import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.xmla.admin.XmlaConnection;
import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaMemberSpecification;
import com.torvevia.multidimensional.data.xmla.request.DiscoverRestrictions;
import com.torvevia.multidimensional.data.xmla.result.XmlaMemberAttributeResults;

import java.util.List;

public class XmlaMember implements OdaMember {

    private final XmlaHierarchy hierarchy;
    private final XmlaMemberSpecification specification;
    private final XmlaMemberAttributeResults memberAttributeResults;

    /**
     * The two fields must be assigned before the attribute results are created, because
     * getDiscoverRestrictions reads both the hierarchy and the specification.
     */
    private XmlaMember(XmlaConnection connection, XmlaHierarchy hierarchy, XmlaMemberSpecification spec) {
        this.hierarchy = hierarchy;
        this.specification = spec;
        this.memberAttributeResults = XmlaMemberAttributeResults.getInstance(connection, hierarchy, this,
                                                                             getDiscoverRestrictions());
    }

    public static XmlaMember getInstance(XmlaConnection connection, XmlaHierarchy hierarchy, XmlaMemberSpecification spec) {
        return new XmlaMember(connection, hierarchy, spec);
    }

    public MemberSet getAncestors() {
        return null;
    }

    @Override
    public String getCaption() {
        return this.specification.getCaption();
    }

    @Override
    public int getDepth() {
        return hierarchy.getDepth(this);
    }

    @Override
    public String getDescription() {
        String description = this.specification.getDescription();
        // A missing description is returned as an empty string, so this method never returns null.
        if (description == null) {
            description = "";
        }
        return description;
    }

    @Override
    public OdaHierarchy getHierarchy() {
        return hierarchy;
    }

    @Override
    public int getLevel() {
        return this.specification.getLevelNumber().intValue();
    }

    @Override
    public List<OdaMemberAttributeResult> queryMemberAttributes() {
        return this.memberAttributeResults.getAllAttributeResults();
    }   

    @Override
    public String getName() {
        return this.specification.getName();
    }

    @Override
    public OdaMember getParent() {
        OdaMember parent = null;
        // A null or empty parent unique name means the member has no parent and the result stays
        // null; any other name is resolved by the hierarchy.
        String parentUniqueName = this.specification.getParentUniqueName();
        if ( parentUniqueName != null && parentUniqueName.length() > 0 ) {
            parent = this.hierarchy.getMember( parentUniqueName );
        }
        return parent;
    }

    @Override
    public List<Property> getProperties() {
        return this.specification.getProperties();
    }

    @Override
    public Property getProperty(String propertyName) {
        return this.specification.getProperty(propertyName);
    }

    @Override
    public MemberType getType() {
        // The numeric type code first goes through XmlaMemberType, so codes it does not know
        // become UNKNOWN, and then to the ODA type; for example code 4 gives FORMULA and then
        // SERVER_CALCULATION.
        return XmlaToOdaMemberTypeConverter.convert( XmlaMemberType.enumerationForXmlaMemberType( this.specification.getType() )
                );
    }

    @Override
    public String getUniqueName() {
        return this.specification.getUniqueName();
    }

    @Override
    public boolean hasChildren() {
        // A cardinality of 0 means no children; any positive count, such as 12, gives true.
        return this.specification.getChildrenCardinality() > 0L;
    }

    @Override
    public boolean isDefault() {
        // Identity is decided by unique name, so a separate instance that represents the default
        // member still counts as default.
        return this.hierarchy.getDefaultMember().getUniqueName().equals( this.specification.getUniqueName() );
    }

    /**
     * Takes the hierarchy's restrictions and sets the level and member unique names on that same
     * object before returning it.
     */
    public DiscoverRestrictions getDiscoverRestrictions() {
        DiscoverRestrictions restrictions = this.hierarchy.getDiscoverRestrictions();
        restrictions.setLevelUniqueName( this.specification.getLevelUniqueName() );
        restrictions.setMemberUniqueName( this.specification.getUniqueName() );
        return restrictions;
    }

    @Override
    public String toString() {
        return this.specification.getCaption();
    }

    @Override
    public int getChildCount() {
        return this.specification.getChildrenCardinality().intValue();
    }

}
