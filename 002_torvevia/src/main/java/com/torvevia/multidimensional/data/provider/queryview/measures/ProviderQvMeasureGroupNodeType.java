/*
 * Lets a measure-group node type from the selector layer act as a node type inside a query-view
 * hierarchy. Most calls are forwarded unchanged to the wrapped ProviderMeasureNodeType.
 * getHierarchy instead returns the query-view hierarchy given at creation. The presentation calls
 * go to a presentation-support object that the constructor builds from the same wrapped node type.
 * Equality and hashing use only the name, and outside code can create instances only through
 * getInstance, because the constructor is private.
 */
package com.torvevia.multidimensional.data.provider.queryview.measures;

import com.torvevia.multidimensional.data.provider.queryview.ProviderQvPresentationSupport;
import com.torvevia.multidimensional.data.provider.selector.measures.ProviderMeasureNodeType;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.Collection;
import java.util.List;

public class ProviderQvMeasureGroupNodeType
    implements IProviderQvNodeType, IProviderMemberAccessSupport, IProviderQvPresentationSupport
{

    /**
     * Builds a new wrapper on every call, with no caching, so two calls with the same arguments
     * give distinct objects that still compare equal because their names match.
     */
    public static ProviderQvMeasureGroupNodeType getInstance(ProviderMeasureNodeType measureGroupNodeType, IProviderQvHierarchy parentHierarchy)
    {
        return new ProviderQvMeasureGroupNodeType(measureGroupNodeType, parentHierarchy);
    }

    private ProviderQvMeasureGroupNodeType(ProviderMeasureNodeType measureGroupNodeType, IProviderQvHierarchy parentHierarchy)
    {
        _measureGroupNodeType = measureGroupNodeType;
        _parentHierarchy = parentHierarchy;
        // The presentation support is built from the wrapped node type, not from this wrapper, and
        // is created once here. Every presentation method below relies on this field being set, so
        // it must stay in the constructor.
        _qvPresentationSupport = ProviderQvPresentationSupport.getInstance(_measureGroupNodeType);
    }

    /**
     * The node is added to the wrapped node type itself, so it is also visible to the wrapped
     * object and to any other wrapper around it.
     */
    public void addNode(IProviderNode node)
    {
        _measureGroupNodeType.addNode(node);
    }

    public boolean equals(Object obj)
    {
        // A wrapper matches another wrapper when their names are equal, regardless of which
        // hierarchy each belongs to. A null argument fails both instanceof checks and falls
        // through to false.
        if(obj instanceof ProviderQvMeasureGroupNodeType)
        {
            ProviderQvMeasureGroupNodeType measureGroupNodeType = (ProviderQvMeasureGroupNodeType)obj;
            return getName().equals(measureGroupNodeType.getName());
        }
        // An unwrapped ProviderMeasureNodeType with the same name also counts as equal, so
        // wrapper.equals(rawNodeType) is true when the names match. The reverse call is decided by
        // ProviderMeasureNodeType's own equals.
        if(obj instanceof ProviderMeasureNodeType)
        {
            ProviderMeasureNodeType measureGroupNodeType = (ProviderMeasureNodeType)obj;
            return getName().equals(measureGroupNodeType.getName());
        } else
        {
            return false;
        }
    }

    /**
     * Hashes only the name, which keeps two wrappers that equals treats as equal in the same hash
     * bucket.
     */
    public int hashCode()
    {
        return getName().hashCode();
    }

    public String toString()
    {
        // For a wrapped node type named "X" this gives "ProviderQvMeasureGroupNodeType name is:
        // X".
        return "ProviderQvMeasureGroupNodeType name is: " + getName();
    }

    //delegated calls to the embedded measure node type
    //======================================================
    public String getBaseInfoObjectName()
    {
        return _measureGroupNodeType.getBaseInfoObjectName();
    }

    public ValueType getMemberValueType()
    {
        return _measureGroupNodeType.getMemberValueType();
    }

    public boolean haveMembersText()
    {
        return _measureGroupNodeType.haveMembersText();
    }

    public String getAlternativeName()
    {
        return _measureGroupNodeType.getAlternativeName();
    }

    public String getName()
    {
        return _measureGroupNodeType.getName();
    }

    public String getText()
    {
        return _measureGroupNodeType.getText();
    }

    public boolean hasAlternativeName()
    {
        return _measureGroupNodeType.hasAlternativeName();
    }

    /**
     * Returns the query-view hierarchy passed to getInstance, not any hierarchy known to the
     * wrapped node type. This is the one node-type query that is not forwarded.
     */
    public IProviderHierarchy getHierarchy()
    {
        return _parentHierarchy;
    }

    public boolean isTechnicalNodeType()
    {
        return _measureGroupNodeType.isTechnicalNodeType();
    }

    public IProviderLiteralMember createPresentationLiteralMember()
    {
        return _measureGroupNodeType.createPresentationLiteralMember();
    }

    public IProviderComponent createSelectionComponent(Selection.ComponentType componentType)
    {
        return _measureGroupNodeType.createSelectionComponent(componentType);
    }

    public IProviderComponentList createSelectionComponentList()
    {
        return _measureGroupNodeType.createSelectionComponentList();
    }

    /**
     * Member lookup by name is answered entirely by the wrapped node type, so this wrapper adds no
     * filtering of its own.
     */
    public IProviderInfoObjectMember getMember(String memberName)
    {
        return _measureGroupNodeType.getMember(memberName);
    }

    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities()
    {
        return _measureGroupNodeType.getMemberAccessSelectionCapabilities();
    }

    public IProviderSorting getMemberAccessSorting()
    {
        return _measureGroupNodeType.getMemberAccessSorting();
    }

    /**
     * All getMembers overloads pass their arguments through unchanged, including numberRows and
     * any selection or restriction, so limits and empty results are decided by the wrapped node
     * type.
     */
    public List getMembers()
    {
        return _measureGroupNodeType.getMembers();
    }

    public List getMembers(List memberList)
    {
        return _measureGroupNodeType.getMembers(memberList);
    }

    public List getMembers(int numberRows)
    {
        return _measureGroupNodeType.getMembers(numberRows);
    }

    public List getMembers(IProviderComponent searchSelection)
    {
        return _measureGroupNodeType.getMembers(searchSelection);
    }

    public List getMembers(IProviderComponent searchSelection, int numberRows)
    {
        return _measureGroupNodeType.getMembers(searchSelection,numberRows);
    }

    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection)
    {
        return _measureGroupNodeType.getMembers(spaceRestriction,searchSelection);
    }

    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int numberRows)
    {
        return _measureGroupNodeType.getMembers(spaceRestriction,searchSelection, numberRows);
    }

    /**
     * Compatibility is judged by the wrapped node type, which receives otherObject as is, even
     * when otherObject is itself a wrapper.
     */
    public boolean isCompatible(IProviderInfoObject otherObject)
    {
        return _measureGroupNodeType.isCompatible(otherObject);
    }

    public Selection.SelectionPresentationType getDefaultSelectorPresentation()
    {
        return _measureGroupNodeType.getDefaultSelectorPresentation();
    }

    public List getSupportedCapabilities()
    {
        return _measureGroupNodeType.getSupportedCapabilities();
    }

    /**
     * Capability questions use the wrapped node type's capability list, so this wrapper reports
     * exactly what the wrapped type supports.
     */
    public boolean supports(CapabilityBase capability)
    {
        return _measureGroupNodeType.supports(capability);
    }

    /**
     * From here on, the presentation-related calls go to _qvPresentationSupport instead of
     * straight to the wrapped node type.
     */
    public List getMemberAccessPresentations()
    {
        return _qvPresentationSupport.getMemberAccessPresentations();
    }

    /**
     * Fills the caller's presentations collection through the presentation support. The second
     * overload also passes the given members.
     */
    public void retrievePresentations(Collection presentations)
    {
        _qvPresentationSupport.retrievePresentations(presentations);
    }

    public void retrievePresentations(Collection presentations, Collection members)
    {
        _qvPresentationSupport.retrievePresentations(presentations,members);
    }

    /**
     * The length for a given presentation comes from the presentation support built in the
     * constructor.
     */
    public int getPresentationLength(Presentation presentation)
    {
        return _qvPresentationSupport.getPresentationLength(presentation);
    }

    public List getPresentations()
    {
        return _qvPresentationSupport.getPresentations();
    }

    public boolean isCompound()
    {
        return _qvPresentationSupport.isCompound();
    }

    public boolean isDocumentRelevant()
    {
        return _qvPresentationSupport.isDocumentRelevant();
    }

    public List getResultSetPresentations()
    {
        return _qvPresentationSupport.getResultSetPresentations();
    }

    /**
     * The wrapped selector-layer node type, which receives nearly every call and whose name drives
     * equals and hashCode.
     */
    private ProviderMeasureNodeType _measureGroupNodeType;
    /**
     * Set once in the constructor and used by every presentation method.
     */
    private IProviderQvPresentationSupport _qvPresentationSupport;
    /**
     * The query-view hierarchy that owns this node type, as returned by getHierarchy.
     */
    private IProviderQvHierarchy _parentHierarchy;
}
