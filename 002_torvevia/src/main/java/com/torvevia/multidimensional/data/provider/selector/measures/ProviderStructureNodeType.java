/*
 * Node type for a single ODA level inside a structure hierarchy, presenting that level to the
 * provider layer as an info object, a member source and a presentation source. The constructor
 * builds three helpers, and nearly every interface method forwards to one of them. The level info
 * object supplies names, text and value type. The level member access support handles member
 * lookup, selection and sorting. The presentation support handles presentations. Its own ODA
 * accessors expose the level's index, which `ProviderStructureNode.getNodeType` matches against a
 * member's ODA level. Each call to the builder and resolver accessors creates a new object from
 * that level.
 */
package com.torvevia.multidimensional.data.provider.selector.measures;

import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.provider.selector.MeasureNodeComparator;
import com.torvevia.multidimensional.data.provider.selector.ProviderInfoObjectMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderLevelMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.infoobjects.ProviderLevelInfoObject;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderLevelMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderStructureMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaLevelMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.torvevia.multidimensional.data.provider.selector.presentations.ProviderPresentationSupport;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.Collection;
import java.util.List;

/**
 * A node type for level members that wrap ODA members.
 */
public class ProviderStructureNodeType
implements IProviderInfoObject,
IProviderMemberAccessSupport,
IProviderPresentationSupport,
IProviderNodeType,
OdaHierarchyAccess,
ProviderMemberSetBuilderAccess,
ProviderMemberResolverAccess
{

/* Private member variables */

    private final IServiceBase service;

    /**
     * The hierarchy on which this node appears
     */
    private final ProviderStructureHierarchy hierarchy;

    /**
     * The ODA level represented by this node type
     */
    private final Level odaLevel;

    /**
     * Derived only from the ODA level; it supplies name and text, so it also decides equality and
     * hashing for this type.
     */
    private final IProviderInfoObject infoObject;

    /**
     * Serves all member retrieval and selection methods; its behaviour is fixed at construction by
     * the comparator, factory and back-references passed in.
     */
    private final IProviderMemberAccessSupport memberAccessSupport;

    /**
     * Depends only on the service, not on the level, so presentation answers do not vary with the
     * ODA level.
     */
    private final IProviderPresentationSupport presentationSupport;


/* "Constructors" */

    /**
     * Creates a new node type for the given level in the given hierarchy
     *
     * @param service
     * @param hierarchy hierarchy in which the node is created
     * @param odaLevel ODA level for which the node type is created
     * @return a new node type
     */
    public static ProviderStructureNodeType getInstance( IServiceBase service,
                                                         ProviderStructureHierarchy hierarchy,
                                                         Level odaLevel )
    {
        // Each call builds a new instance; nothing is cached, so identical arguments give objects
        // that are equal by name but not identical.
        return new ProviderStructureNodeType( service, hierarchy, odaLevel );
    }

    private ProviderStructureNodeType( IServiceBase service,
                                       ProviderStructureHierarchy hierarchy,
                                       Level odaLevel )
    {
        this.service = service;
        this.hierarchy = hierarchy;
        this.odaLevel = odaLevel;

        // Must be assigned before the member access support is built, because that helper receives
        // `infoObject` as an argument.
        infoObject = ProviderLevelInfoObject.getInstance( odaLevel );

        // Members reached through this node type are created by the structure member factory, not
        // by the factory used elsewhere in the selector.
        final ProviderMemberFactory memberFactory = ProviderStructureMemberFactory.getInstance( service );
        // This object is passed in twice while still under construction, and `presentationSupport`
        // is not yet assigned, so the helper must not reach the presentation methods through these
        // references during its own construction.
        memberAccessSupport =
            ProviderLevelMemberAccessSupport.getInstance( service,
                                                          infoObject,
                                                          hierarchy.getCharacteristic(),
                                                          hierarchy,
                                                          memberFactory,
                                                          new MeasureNodeComparator(),
                                                          null,
                                                          this,
                                                          this);

        // Assigned last, after the member access helper already holds a reference to this object.
        presentationSupport = ProviderPresentationSupport.getInstance(service);
    }


//////////////////////////////////////////////////////////////////////////////////////
// Object
//////////////////////////////////////////////////////////////////////////////////////

    public boolean equals ( Object obj )
    {
        if( obj instanceof ProviderStructureNodeType )
        {
            ProviderStructureNodeType nodeType = (ProviderStructureNodeType)obj;

            // Names come from the level info object, so node types for different levels, or
            // different hierarchies, compare equal when their level names match.
            return getName().equals( nodeType.getName() );
        }
        return false;
    }


    public int hashCode()
    {
        // Hash uses the same name as `equals`, keeping the two consistent.
        return getName().hashCode();
    }


    public String toString()
    {
        // Shows the level's display text, not its name.
        return getText();
    }


//////////////////////////////////////////////////////////////////////////////////////
// IProviderNodeType
//////////////////////////////////////////////////////////////////////////////////////

    public IProviderHierarchy getHierarchy()
    {
        // Returns the structure hierarchy given at creation, not the ODA hierarchy returned by
        // `getOdaHierarchy`.
        return hierarchy;
    }


    public boolean isTechnicalNodeType()
    {
        // Every structure node type reports itself as non-technical, whatever the level.
        return false;
    }


//////////////////////////////////////////////////////////////////////////////////////
// IProviderInfoObject
//////////////////////////////////////////////////////////////////////////////////////

    public String getBaseInfoObjectName()
    {
        // The info-object methods below forward unchanged to the level info object.
        return infoObject.getBaseInfoObjectName();
    }


    public ValueType getMemberValueType()
    {
        return infoObject.getMemberValueType();
    }


    public boolean haveMembersText()
    {
        return infoObject.haveMembersText();
    }


//////////////////////////////////////////////////////////////////////////////////////
// IProviderMetadata
//////////////////////////////////////////////////////////////////////////////////////

    public String getAlternativeName()
    {
        return infoObject.getAlternativeName();
    }


    public String getName()
    {
        // This name is the identity used by `equals` and `hashCode`.
        return infoObject.getName();
    }


    public String getText()
    {
        return infoObject.getText();
    }


    public boolean hasAlternativeName()
    {
        return infoObject.hasAlternativeName();
    }


//////////////////////////////////////////////////////////////////////////////////////
// IProviderMemberAccessSupport
//////////////////////////////////////////////////////////////////////////////////////

    public IProviderLiteralMember createPresentationLiteralMember()
    {
        // The member access methods below forward unchanged to `memberAccessSupport`, so lookups
        // use the structure member factory and the measure node comparator.
        return memberAccessSupport.createPresentationLiteralMember();
    }


    public IProviderComponent createSelectionComponent( Selection.ComponentType type )
    {
        return memberAccessSupport.createSelectionComponent( type );
    }


    public IProviderComponentList createSelectionComponentList()
    {
        return memberAccessSupport.createSelectionComponentList();
    }


    /**
     * Name lookup is done entirely by the helper; this class adds no check of its own.
     */
    public IProviderInfoObjectMember getMember( String name )
    {
        return memberAccessSupport.getMember( name );
    }


    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities()
    {
        return memberAccessSupport.getMemberAccessSelectionCapabilities();
    }


    public IProviderSorting getMemberAccessSorting()
    {
        return memberAccessSupport.getMemberAccessSorting();
    }


    /**
     * The `getMembers` overloads pass their limits, name lists, components and restrictions
     * straight through, so the helper alone interprets them.
     */
    public List getMembers()
    {
        return memberAccessSupport.getMembers();
    }


    public List getMembers( List memberNames )
    {
        return memberAccessSupport.getMembers( memberNames );
    }


    public List getMembers( int maxMembers )
    {
        return memberAccessSupport.getMembers( maxMembers );
    }


    public List getMembers( IProviderComponent components )
    {
        return memberAccessSupport.getMembers( components );
    }


    public List getMembers( IProviderComponent components, int maxMembers )
    {
        return memberAccessSupport.getMembers( components, maxMembers );
    }


    public List getMembers( IProviderSelection restrictions,
                            IProviderComponent components )
    {
        return memberAccessSupport.getMembers( restrictions, components );
    }


    public List getMembers( IProviderSelection restrictions,
                            IProviderComponent components,
                            int maxMembers )
    {
        return memberAccessSupport.getMembers( restrictions, components, maxMembers );
    }


    public boolean isCompatible( IProviderInfoObject other )
    {
        // Compatibility is decided by the helper, which was built with this type's level info
        // object.
        return memberAccessSupport.isCompatible( other );
    }


    public Selection.SelectionPresentationType getDefaultSelectorPresentation()
    {
        return memberAccessSupport.getDefaultSelectorPresentation();
    }


    public List getSupportedCapabilities()
    {
        return memberAccessSupport.getSupportedCapabilities();
    }


    public boolean supports( CapabilityBase capability )
    {
        return memberAccessSupport.supports( capability );
    }


//////////////////////////////////////////////////////////////////////////////////////
// IProviderPresentationSupport
//////////////////////////////////////////////////////////////////////////////////////

    public List getMemberAccessPresentations()
    {
        // The presentation methods below forward to the service-level presentation support.
        return presentationSupport.getMemberAccessPresentations();
    }


    public void retrievePresentations(Collection presentations)
    {
        presentationSupport.retrievePresentations(presentations);
    }


    public void retrievePresentations(Collection presentations,
                                      Collection members)
    {
        presentationSupport.retrievePresentations(presentations, members);
    }


    public int getPresentationLength(Presentation requested)
    {
        return presentationSupport.getPresentationLength(requested);
    }


    public List getPresentations()
    {
        return presentationSupport.getPresentations();
    }


    public boolean isCompound()
    {
        return presentationSupport.isCompound();
    }


    public boolean isDocumentRelevant()
    {
        return presentationSupport.isDocumentRelevant();
    }


//////////////////////////////////////////////////////////////////////////////////////
// OdaHierarchyAccess
//////////////////////////////////////////////////////////////////////////////////////

    public Hierarchy getOdaHierarchy()
    {
        // Returns the ODA level's own hierarchy, which is separate from the provider hierarchy
        // field.
        return odaLevel.getHierarchy();
    }


    public int getOdaLevelIndex()
    {
        // `ProviderStructureNode.getNodeType` compares this index with the wrapped member's ODA
        // level to pick a node type.
        return odaLevel.getIndex();
    }


//////////////////////////////////////////////////////////////////////////////////////
// ProviderMemberSetBuilderAccess
//////////////////////////////////////////////////////////////////////////////////////

    public ProviderInfoObjectMemberSetBuilder getMemberSetBuilder()
    {
        // A new builder is created from the ODA level on every call; none is kept between calls.
        return ProviderLevelMemberSetBuilder.getInstance( odaLevel );
    }


//////////////////////////////////////////////////////////////////////////////////////
// ProviderMemberResolverAccess
//////////////////////////////////////////////////////////////////////////////////////

    public OdaMemberResolver getMemberResolver()
    {
        // A new resolver is created on every call, with the service, a null second argument and
        // this type's ODA level.
        return OdaLevelMemberResolver.getInstance( service, null, odaLevel );
    }

}
