/*
 * Wraps a selector-layer characteristic member so it can act as a query-view member, a hierarchy
 * node, an attribute container and a data-access member at once. Almost every call is forwarded to
 * the wrapped selector member after casting it to the needed interface. Results that point to
 * other hierarchy objects, such as children, parent, level, node type and attributes, are turned
 * into the query-view counterparts held by the given hierarchy and characteristic. Children are
 * built from the selector's children plus any formula members that the characteristic's resolver
 * reports for this member's name. Identity rests solely on the wrapped selector member, and the
 * only mutable state is the lazily cached parent wrapper.
 */
package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderFormulaMemberResolver;
import com.torvevia.multidimensional.data.provider.queryview.formula.ProviderFormulaMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaDimensionAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaMemberAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderInfoObjectMemberSubTypeSupport;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderInfoObjectMemberSubTypeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeChildrenCountEstimateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every capability the class advertises is backed by a cast of the selector member, so that member
 * must implement IProviderInfoObjectMember, IObject, IProviderNode,
 * IProviderPresentationMemberSupport, IProviderAttributeContainer and OdaMemberAccess, or the
 * matching method throws ClassCastException when it is called.
 */
public class ProviderQvCharacteristicMember implements
                                            IProviderQvCharacteristicMember,
                                            IProviderNode,
                                            IProviderPresentationMemberSupport,
                                            IProviderAttributeContainer,
                                            OdaMemberAccess,
                                            IProviderNodeChildrenCountEstimateSupport,
                                            IProviderInfoObjectMemberSubTypeSupport
{
    /**
     * Creates a new wrapper on every call and caches nothing, so two wrappers of the same selector
     * member are distinct objects that still compare equal.
     */
    public static ProviderQvCharacteristicMember getInstance(IServiceBase service, IProviderQvHierarchy qvHierarchy, IProviderQvCharacteristic qvCharacteristicInfoObject, IProviderCharacteristicMember selectorMember)
    {
        return new ProviderQvCharacteristicMember(service, qvHierarchy, qvCharacteristicInfoObject, selectorMember);
    }

    public static List<ProviderQvCharacteristicMember> getInstances(IServiceBase service, IProviderQvHierarchy qvHierarchy,
                                                                     IProviderQvCharacteristic qvCharacteristicInfoObject,
                                                                     List<IProviderCharacteristicMember> selectorMembers)
    {
        // Sized to the input so each selector member gets exactly one wrapper without the list
        // growing; an empty input yields an empty list, and the input order is kept.
        List<ProviderQvCharacteristicMember> qvMembers = new ArrayList(selectorMembers.size());

        for (IProviderCharacteristicMember member : selectorMembers)
        {
            qvMembers.add(getInstance(service, qvHierarchy, qvCharacteristicInfoObject, member));
        }

        return qvMembers;
    }

    /**
     * Private so callers go through getInstance; all four references are stored as given, without
     * checks.
     */
    private ProviderQvCharacteristicMember(IServiceBase service, IProviderQvHierarchy qvHierarchy, IProviderQvCharacteristic qvCharacteristicInfoObject, IProviderCharacteristicMember selectorMember)
    {
        this.service                      = service;
        this.qvHierarchy                  = qvHierarchy;
        this.qvCharacteristicInfoObject = qvCharacteristicInfoObject;
        this.selectorMember               = selectorMember;
    }

    public boolean equals(Object o)
    {
        if (o instanceof ProviderQvCharacteristicMember)
        {
            // Unwraps the other wrapper so both sides compare their selector members; any other
            // object, including a bare selector member, is passed straight to the selector
            // member's equals.
            o = ((ProviderQvCharacteristicMember)o).selectorMember;
        }
        return selectorMember.equals(o);
    }

    public int hashCode()
    {
        // Hashes the same selector member that equals compares, so equal wrappers hash alike.
        return selectorMember.hashCode();
    }

    public String toString()
    {
        // Name and text are read through the selector member, so printing also relies on the
        // IObject cast.
        return "ProviderQvCharacteristicMember: " + getName() + " Text: " + getText();
    }

    //--------------------------------------------------------------------------------
    // implementation of IProviderInfoObjectMember interface
    //--------------------------------------------------------------------------------

    public Date getDate()
    {
        return getProviderInfoObjectMember().getDate();
    }

    public double getDouble()
    {
        return getProviderInfoObjectMember().getDouble();
    }

    public IProviderInfoObject getInfoObject()
    {
        // Returns the query-view characteristic this wrapper was built with, not the selector
        // member's own info object.
        return qvCharacteristicInfoObject;
    }

    public int getInt()
    {
        return getProviderInfoObjectMember().getInt();
    }

    public long getTimeSpan()
    {
        return getProviderInfoObjectMember().getTimeSpan();
    }

    public MemberType getType()
    {
        return getProviderInfoObjectMember().getType();
    }

    //--------------------------------------------------------------------------------
    // implementation of IObject interface
    //--------------------------------------------------------------------------------

    public String getAlternativeName()
    {
        return getObject().getAlternativeName();
    }

    public String getName()
    {
        return getObject().getName();
    }

    public String getText()
    {
        return getObject().getText();
    }

    public boolean hasAlternativeName()
    {
        return getObject().hasAlternativeName();
    }

    //--------------------------------------------------------------------------------
    // implementation of IProviderNode interface
    //--------------------------------------------------------------------------------

    public List getChildren()
    {
        // Both overloads fetch the selector children and pass them through the same conversion, so
        // formula children are appended whatever drill level is requested.
        List memberChildren = getProviderNode().getChildren();
        return convertSelectorMemberChildrenToQvMembersAndAddFormulaChildren(memberChildren);
    }

    public List getChildren(int drillLevel)
    {
        List memberChildren = getProviderNode().getChildren(drillLevel);
        return convertSelectorMemberChildrenToQvMembersAndAddFormulaChildren(memberChildren);
    }

    private List<IProviderQvCharacteristicMember> convertSelectorMemberChildrenToQvMembersAndAddFormulaChildren(List<IProviderCharacteristicMember> memberChildren)
    {
        List<IProviderQvCharacteristicMember> children = new ArrayList();

        // Selector children come first, in their original order, followed by formula children;
        // with no selector children the result holds only formulas.
        children.addAll(getInstances(service, qvHierarchy, qvCharacteristicInfoObject, memberChildren));
        children.addAll(getFormulaChildren());

        return children;
    }

    private List<IProviderQvCharacteristicMember> getFormulaChildren()
    {
        ArrayList<IProviderQvCharacteristicMember> formulas = new ArrayList();

        // Formula children exist only when the characteristic exposes a formula resolver;
        // otherwise the list stays empty.
        if (qvCharacteristicInfoObject instanceof ProviderFormulaMemberResolverAccess)
        {
            ProviderFormulaMemberResolver formulaMemberResolver = (((ProviderFormulaMemberResolverAccess)qvCharacteristicInfoObject).getFormulaMemberResolver());
            // The resolver is queried by this member's name, so members sharing a name get the
            // same formula children.
            formulas.addAll(formulaMemberResolver.getChildren(getName()));
        }

        return formulas;
    }

    public IProviderLevel getLevel()
    {
        IProviderLevel qvLevel = null;

        // Levels are mapped by number into the query-view hierarchy: a selector level numbered 2
        // becomes whatever qvHierarchy returns for 2, and a node without a level yields null.
        IProviderLevel selectorLevel = getProviderNode().getLevel();

        if (selectorLevel != null)
        {
            qvLevel = qvHierarchy.getLevel(selectorLevel.getLevelNumber());
        }

        return qvLevel;
    }

    public IProviderNodeType getNodeType()
    {
        // Node types are matched by name, not by object, so the returned type is the one held by
        // the query-view hierarchy.
        return qvHierarchy.getNodeType(getProviderNode().getNodeType().getName());
    }

    public IProviderNode getParent()
    {
        // Only a found parent is cached; when the selector node has no parent, the field stays
        // null and the selector is asked again on the next call.
        if (parent == null)
        {
            IProviderNode selectorNode = getProviderNode().getParent();

            if (selectorNode != null)
            {
                // The parent wrapper shares this wrapper's service, hierarchy and characteristic.
                parent = getInstance(service, qvHierarchy, qvCharacteristicInfoObject, selectorNode);
            }
        }

        return parent;
    }

    public boolean hasParent()
    {
        // A cached parent answers without a call to the selector node.
        return parent != null || getProviderNode().hasParent();
    }

    public boolean isLeaf()
    {
        return getProviderNode().isLeaf();
    }

    //--------------------------------------------------------------------------------
    // implementation of IProviderPresentationMemberSupport interface
    //--------------------------------------------------------------------------------

    public String getValue(Presentation presentation)
    {
        return getProviderPresentationMemberSupport().getValue(presentation);
    }

    public String getValue(Presentation presentation, PresentationType presentationType)
    {
        return getProviderPresentationMemberSupport().getValue(presentation, presentationType);
    }

    //--------------------------------------------------------------------------------
    // implementation of IProviderAttributeContainer interface
    //--------------------------------------------------------------------------------

    public IProviderAttribute getAttribute(String name)
    {
        // Single and full attribute lookups are wrapped as query-view attributes, while the
        // member-access and metadata lists below are returned exactly as the selector gives them.
        return ProviderQvAttribute.getInstance(getProviderAttributeContainer().getAttribute(name));
    }

    public List getAttributes()
    {
        return ProviderQvAttribute.getInstances(getProviderAttributeContainer().getAttributes());
    }

    public List getMemberAccessAttributes()
    {
        return getProviderAttributeContainer().getMemberAccessAttributes();
    }

    public List getMdAttributes()
    {
        return getProviderAttributeContainer().getMdAttributes();
    }

    //--------------------------------------------------------------------------------
    // implementation of OdaMemberAccess interface
    //--------------------------------------------------------------------------------

    public Member getOdaMember()
    {
        return getOdaMemberAccess().getOdaMember();
    }

    //--------------------------------------------------------------------------------
    // private methods
    //--------------------------------------------------------------------------------

    private IProviderInfoObjectMember getProviderInfoObjectMember()
    {
        // These private accessors only cast selectorMember; a member lacking the interface fails
        // at the first call that needs it.
        return (IProviderInfoObjectMember)selectorMember;
    }

    private IObject getObject()
    {
        return (IObject)selectorMember;
    }

    private IProviderNode getProviderNode()
    {
        return (IProviderNode)selectorMember;
    }

    private IProviderPresentationMemberSupport getProviderPresentationMemberSupport()
    {
        return (IProviderPresentationMemberSupport)selectorMember;
    }

    private IProviderAttributeContainer getProviderAttributeContainer()
    {
        return (IProviderAttributeContainer)selectorMember;
    }

    private OdaMemberAccess getOdaMemberAccess()
    {
        return (OdaMemberAccess)selectorMember;
    }

    //--------------------------------------------------------------------------------
    // implementation of IProviderNodeChildrenCountEstimateSupport interface
    //--------------------------------------------------------------------------------

    public int countChildrenEstimate()
    {
        IProviderNode node = getProviderNode();

        // The estimate is optional on the selector node, so support is checked at run time instead
        // of by cast.
        if (node instanceof IProviderNodeChildrenCountEstimateSupport)
        {
            return ((IProviderNodeChildrenCountEstimateSupport) node).countChildrenEstimate();
        }

        // -1 marks that no estimate is available, which keeps it apart from a real count of zero
        // or more.
        return -1;
    }

    //--------------------------------------------------------------------------------
    // implementation of IProviderInfoObjectMemberSubTypeSupport interface
    //--------------------------------------------------------------------------------

    public SemanticValueType getSubType()
    {
        // The subtype comes from pairing the ODA dimension's type with the ODA member's type; this
        // requires the characteristic to implement OdaDimensionAccess and the selector member to
        // implement OdaMemberAccess.
        return ProviderInfoObjectMemberSubTypeSupport.getInstance(getOdaDimension().getDimensionType(), getOdaMember().getType()).getSubType();
    }

    private Dimension getOdaDimension()
    {
        return ((OdaDimensionAccess)qvCharacteristicInfoObject).getOdaDimension();
    }

    /**
     * These references are handed on to every child and parent wrapper created from this one, so a
     * whole subtree uses the same service, hierarchy and characteristic.
     */
    private final IServiceBase service;
    private final IProviderCharacteristicMember selectorMember;
    private final IProviderQvHierarchy qvHierarchy;
    private final IProviderQvCharacteristic qvCharacteristicInfoObject;
    /**
     * Lazily filled by getParent and never reset afterwards.
     */
    private IProviderNode parent = null;
}
