/*
 * Adapts an ODA dimension to the BICS provider characteristic interfaces by passing almost every
 * call to a collaborator. Name and texts come from the info object. Hierarchy lists and transient
 * hierarchies come from the hierarchy manager. Member lookups go to a member access object,
 * presentations to a presentation support object, and attributes to the assigned hierarchy when it
 * is an attribute container. The only state that changes is the assigned hierarchy: setHierarchy
 * deactivates the old one, activates the new one and rebuilds the member access object, so member,
 * selection, sorting and capability calls follow the current hierarchy. Display folders are built
 * lazily from the dimension's folder tree on first request.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.apiservices.metadata.displayfolders.DisplayFolderTree;
import com.torvevia.multidimensional.data.apiservices.metadata.displayfolders.IDisplayFolderTreeNode;
import com.torvevia.multidimensional.data.metadata.Dimension;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderCharacteristicMemberAccessSupport;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaHierarchyMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaDimensionAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderInfoObjectMemberSubTypeSupport;
import com.torvevia.multidimensional.data.provider.selector.presentations.ProviderPresentationSupport;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyDisplayFolderSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderInfoObjectMemberSubTypeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Implements the IProviderCharacteristic interface. Part of the BICS Provider
 * binding for the MultiDimensional Engine.
 */
public class ProviderCharacteristic implements IProviderInfoObject, IProviderCharacteristic,
    IProviderHierarchySupport, IProviderSelectionStateSupport, IProviderMdHierarchyDisplayFolderSupport,
    IProviderMemberAccessSupport, IProviderPresentationSupport, IProviderAttributeContainer,
    IProviderInfoObjectMemberSubTypeSupport, OdaDimensionAccess, ProviderMemberResolverAccess,
    ProviderMemberSetBuilderAccess, ProviderHierarchyAccess, IProviderTransientHierarchySupport
{
    /** Use log4j logging infrastructure. */
    private final static Logger logger = Logger.getLogger(ProviderCharacteristic.class);

    /** For retrieval of error messages. */
    private final static ProviderMessages messages = ProviderMessages.getInstance();

    /** The BICS service. */
    private final IServiceBase service;

    /** The ODA Dimension. */
    private final Dimension dimension;

    /** Provides the hierarchies for the characteristic. */
    private final ProviderHierarchyManager hierarchyManager;

    /** Provider InfoObject delegate. */
    private final IProviderInfoObject infoObject;

    /** Provider Member Access Support delegate. */
    private IProviderMemberAccessSupport memberAccess;

    /** Provider Member Factory. */
    private final ProviderMemberFactory memberFactory;

    /** Member sorter */
    private final Comparator<IProviderNode> memberSorter;

    /** Provider Presentation Support delegate. */
    private final ProviderPresentationSupport presentationSupport;

    /** The assigned provider hierarchy. */
    private IProviderHierarchy assignedHierarchy;

    /** The characteristic's directory. */
    private final DisplayFolderTree tree;

    /** List of the root directories. */
    private List<IProviderDisplayFolderObject<IProviderMdHierarchy>> rootDisplayFolders;

    /**
     * Creates a characteristic, and is the only way to build one because the constructor is
     * private. memberSorter may be null, which is what the factory passes for characteristics that
     * are not measure structures.
     */
    public static ProviderCharacteristic getInstance(
        IServiceBase service,
        Dimension odaDimension,
        ProviderHierarchyManager hierarchyManager,
        IProviderInfoObject infoObject,
        ProviderMemberFactory memberFactory,
        Comparator<IProviderNode> memberSorter)
    {

        return new ProviderCharacteristic(service, odaDimension, hierarchyManager, infoObject, memberFactory, memberSorter);
    }

    /**
     * Provider InfoObject
     * 
     * @param odaDimension
     *            The ODA dimension for the characteristic.
     */
    private ProviderCharacteristic(
        IServiceBase service,
        Dimension odaDimension,
        ProviderHierarchyManager hierarchyManager,
        IProviderInfoObject infoObject,
        ProviderMemberFactory memberFactory,
        Comparator<IProviderNode> memberSorter)
    {

        this.service = service;
        dimension = odaDimension;

        this.hierarchyManager = hierarchyManager;
        // The manager is given this characteristic before the hierarchy queries below, because
        // getMdHierarchies and setDefaultHierarchy both go through it. At this point infoObject,
        // memberFactory, memberSorter, presentationSupport and tree are still null, since they are
        // assigned after this line.
        hierarchyManager.initCharacteristic(this);

        // These fields must be set before setDefaultHierarchy runs, because setHierarchy builds
        // the member access object from service, memberFactory and memberSorter.
        this.infoObject = infoObject;
        this.memberFactory = memberFactory;
        this.memberSorter = memberSorter;
        this.presentationSupport = ProviderPresentationSupport.getInstance(service);

        // A default hierarchy is assigned only when the manager reports at least one hierarchy.
        // With an empty list, memberAccess stays null, and the member access delegates below
        // require that a hierarchy has been set first.
        if (getMdHierarchies().size() > 0) {
            setDefaultHierarchy();
        }

        // Provider specific implementation to get a characteristic's directory.
        tree = DisplayFolderTree.getInstance(odaDimension);
    }

    /*
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        // Equality depends on the name alone: any IProviderCharacteristic with an equal getName(),
        // including one of another implementation class, is equal to this one.
        if (obj instanceof IProviderCharacteristic) {
            IProviderCharacteristic objAsCharacteristic = (IProviderCharacteristic) obj;
            return objAsCharacteristic.getName().equals(getName());
        } else {
            return false;
        }
    }

    /*
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Uses the same name as equals, so two characteristics that are equal also share a hash
        // code in hash-based collections.
        return getName().hashCode();
    }

    // /////////////////////////////////////////////////////////////////////////
    // IProviderCharacteristic implementation
    // /////////////////////////////////////////////////////////////////////////

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic#getBaseMdCharacteristic()
     */
    public IProviderMdCharacteristic getBaseMdCharacteristic()
    {
        // There is no base metadata characteristic here, so the result is always null.
        return null;
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic#isSharedCharacteristic()
     */
    public boolean isSharedCharacteristic()
    {
        // Characteristics built here are never reported as shared.
        return false;
    }

    // /////////////////////////////////////////////////////////////////////////
    // IProviderHierarchySupport implementation
    // /////////////////////////////////////////////////////////////////////////

    public IProviderHierarchy getHierarchy()
    {
        // Stays null until setHierarchy runs, either through the constructor's default assignment
        // or through a caller.
        return assignedHierarchy;
    }

    /**
     * Due dates are not tracked: this always returns null, and setHierarchyDueDate discards its
     * argument.
     */
    public Date getHierarchyDueDate()
    {
        return null;
    }

    public boolean isActiveHierarchyMandatory()
    {
        // default value to be returned.
        return true;
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic#isHierarchyAssigned()
     */
    public boolean isHierarchyAssigned()
    {
        return assignedHierarchy != null;
    }

    /*
     * @param hierarchy
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic#setHierarchy(com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy)
     */
    public void setHierarchy(IProviderMdHierarchy hierarchy)
    {
        // A null argument is logged and rejected before anything changes, so the current
        // assignment and member access object stay as they were.
        if (hierarchy == null) {
            logger.error("Hierarchy cannot be set to null.");
            throw new IllegalArgumentException(
                messages.getStringWithErrorCode("ProviderCharacteristic.hierarchyCannotBeNull"));
        }

        // clean up the old active hierarchy
        if (assignedHierarchy != null) {
            // Only one hierarchy is active at a time. Example: moving from hierarchy A to B calls
            // A.setActive(false), then B.setActive(true), then rebuilds member access for B.
            assignedHierarchy.setActive(false);
        }

        // The metadata hierarchy is used only for its name. The runtime hierarchy comes from the
        // manager under that name, so the name must be one the manager knows.
        assignedHierarchy = hierarchyManager.getProviderHierarchy(hierarchy.getName());

        // register the new one as active hierarchy.
        assignedHierarchy.setActive(true);

        // The member access object is tied to the hierarchy it was created with, so it is rebuilt
        // here; otherwise member lookups would keep using the previous hierarchy.
        createMemberAccessSupport();
    }

    public void setHierarchyDueDate(Date dueDate)
    {
    // ignore due date.
    }

    /*
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic#getMdHierarchies()
     */
    public List getMdHierarchies()
    {
        // Returned straight from the manager; in the constructor, the size of this list decides
        // whether a default hierarchy is assigned.
        return hierarchyManager.getMdHierarchies();
    }

    /*
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchySupport#getMdHierarchy(
     *      * String)
     */
    public IProviderMdHierarchy getMdHierarchy(String name)
    {
        return hierarchyManager.getMdHierarchy(name);
    }

    /*
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchySupport#getMdHierarchy(
     *      * String, String, Date)
     */
    public IProviderMdHierarchy getMdHierarchy(String name, String version, Date dueDate)
    {
        // version and duedate ignored.
        return getMdHierarchy(name);
    }

    // /////////////////////////////////////////////////////////////////////////
    // IProviderSelectionStateSupport implementation
    // /////////////////////////////////////////////////////////////////////////

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport#getSelectionStateCapabilities()
     */
    public IProviderSelectionCapabilities getSelectionStateCapabilities()
    {
        // Use capabilities of member access facet.
        return getMemberAccessSelectionCapabilities();
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport#supportsSelectionState()
     */
    public boolean supportsSelectionState()
    {
        // Always true. The actual capabilities come from the member access object, so they change
        // with the assigned hierarchy.
        return true;
    }

    // /////////////////////////////////////////////////////////////////////////
    // IProviderAttributeContainer implementation
    // /////////////////////////////////////////////////////////////////////////

    /*
     * @param name
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer#getAttribute(java.lang.String)
     */
    public IProviderAttribute getAttribute(String name)
    {
        // Attributes are read from the assigned hierarchy when it is an attribute container.
        // Otherwise, including when no hierarchy is assigned, this method and the three list
        // getters below return null, not an empty result.
        IProviderAttribute attribute = null;
        IProviderAttributeContainer attributeContainer = getAttributeContainer();
        if (attributeContainer != null) {
            attribute = attributeContainer.getAttribute(name);
        }
        return attribute;
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer#getAttributes()
     */
    public List getAttributes()
    {
        List attributes = null;
        IProviderAttributeContainer attributeContainer = getAttributeContainer();
        if (attributeContainer != null) {
            attributes = attributeContainer.getAttributes();
        }
        return attributes;
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer#getMemberAccessAttributes()
     */
    public List getMemberAccessAttributes()
    {
        List attributes = null;
        IProviderAttributeContainer attributeContainer = getAttributeContainer();
        if (attributeContainer != null) {
            attributes = attributeContainer.getMemberAccessAttributes();
        }
        return attributes;
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdAttributeContainer#getMdAttributes()
     */
    public List getMdAttributes()
    {
        List attributes = null;
        IProviderAttributeContainer attributeContainer = getAttributeContainer();
        if (attributeContainer != null) {
            attributes = attributeContainer.getMdAttributes();
        }
        return attributes;
    }

    /**
     * Gets the IProviderAttributeContainer implementation.
     * 
     * @return
     */
    private IProviderAttributeContainer getAttributeContainer()
    {
        // An instanceof check on a null hierarchy is false, so when no hierarchy is assigned this
        // returns null instead of failing.
        IProviderAttributeContainer attrContainer = null;
        IProviderHierarchy hierarchy = getHierarchy();
        if (hierarchy instanceof IProviderAttributeContainer) {
            attrContainer = (IProviderAttributeContainer) hierarchy;
        }
        return attrContainer;
    }

    // /////////////////////////////////////////////////////////////////////////
    // IProviderMdHierarchyDisplayFolderSupport implementation
    // /////////////////////////////////////////////////////////////////////////

    @Override
    public List<IProviderDisplayFolderObject<IProviderMdHierarchy>> getRootDisplayFolders()
    {
        // Built once on first request and cached; later calls return the same list object without
        // reading the folder tree again.
        if (rootDisplayFolders == null) {
            rootDisplayFolders = new ArrayList<IProviderDisplayFolderObject<IProviderMdHierarchy>>();

            // transform the ODA directories into BICS directories.
            List<IDisplayFolderTreeNode> rootChildren = tree.getRootNode().getChildren();

            // Only the root's direct children become top-level folders. Each is wrapped with this
            // characteristic as owner and a null parent.
            for (IDisplayFolderTreeNode rootChild : rootChildren) {
                rootDisplayFolders.add(new ProviderDisplayFolderObject(this, rootChild, null));
            }
        }

        return rootDisplayFolders;
    }

    // /////////////////////////////////////////////////////////////////////////
    // IProviderInfoObject implementation (deligated)
    // /////////////////////////////////////////////////////////////////////////

    /*
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject#getName()
     */
    public String getName()
    {
        // The name comes from the info object built by the factory, and it is also the key used by
        // equals and hashCode.
        return infoObject.getName();
    }

    /**
     * Gets the unique name of the ODA dimension.
     * 
     * @return
     */
    public String getOdaDimensionUniqueName()
    {
        // Unlike getName, this value is read from the ODA dimension itself, not from the info
        // object.
        return dimension.getUniqueName();
    }

    /**
     * Assigns the default hierarchy to the characteristic object.
     */
    private void setDefaultHierarchy()
    {
        // Does nothing if a hierarchy is already assigned, so it never overrides an earlier
        // choice.
        if (assignedHierarchy == null) {
            // set default hierarchy from oda
            String defaultHierarchyUName = dimension.getDefaultHierarchy().getUniqueName();
            // The ODA default hierarchy is matched to a metadata hierarchy by unique name. If the
            // manager holds no hierarchy with that name, the characteristic is left without a
            // hierarchy.
            IProviderMdHierarchy newAssignedHierarchy = hierarchyManager.getMdHierarchy(defaultHierarchyUName);

            if (newAssignedHierarchy != null) {
                setHierarchy(newAssignedHierarchy);
            }
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // IProviderMemberAccess implementation (deligated)
    // /////////////////////////////////////////////////////////////////////////

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccess#createPresentationLiteralMember()
     */
    public IProviderLiteralMember createPresentationLiteralMember()
    {
        // This and the member access delegates that follow forward to the object built for the
        // current hierarchy. They require an assigned hierarchy, because memberAccess is created
        // only in setHierarchy.
        return memberAccess.createPresentationLiteralMember();
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccess#createSelectionComponent()
     */
    public IProviderComponent createSelectionComponent(Selection.ComponentType componentType)
    {
        return memberAccess.createSelectionComponent(componentType);
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccess#createSelectionComponentList()
     */
    public IProviderComponentList createSelectionComponentList()
    {
        return memberAccess.createSelectionComponentList();
    }

    /*
     * @param name
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccess#getMember(java .lang.String)
     */
    public IProviderInfoObjectMember getMember(String name)
    {
        // The lookup uses the currently assigned hierarchy, so after setHierarchy the same name is
        // resolved against the new hierarchy.
        return memberAccess.getMember(name);
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccess#getMemberAccessSelectionCapabilities()
     */
    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities()
    {
        return memberAccess.getMemberAccessSelectionCapabilities();
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccess#getMemberAccessSorting()
     */
    public IProviderSorting getMemberAccessSorting()
    {
        return memberAccess.getMemberAccessSorting();
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccess#getMembers()
     */
    public List getMembers()
    {
        return memberAccess.getMembers();
    }

    /*
     * @param names
     * @return
     * 
     * @see com.sap.ip .bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccess#getMembers(java.util.
     * List)
     */
    public List getMembers(List names)
    {
        return memberAccess.getMembers(names);
    }

    /*
     * @param maxMembers
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccess#getMembers(int)
     */
    public List getMembers(int maxMembers)
    {
        return memberAccess.getMembers(maxMembers);
    }

    /*
     * @param selection
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccess#getMembers(com.sap.ip
     * .bi.bics.dataaccess.provider.selector.selection.
     * IProviderComponent)
     */
    public List getMembers(IProviderComponent selection)
    {
        return memberAccess.getMembers(selection);
    }

    /*
     * @param selection
     * @param maxMembers
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccess#getMembers(com.sap.ip .
     * bi.bics.dataaccess.provider.selector.selection.
     * IProviderComponent, int)
     */
    public List getMembers(IProviderComponent selection, int maxMembers)
    {
        return memberAccess.getMembers(selection, maxMembers);
    }

    /*
     * @param spaceRestriction
     * @param searchSelection
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccess#getMembers(com.sap.ip
     * .bi.bics.dataaccess.provider.selector.selection.
     * IProviderSelection, com.sap.ip.bi.bics.dataaccess.provider
     * .selector.selection.members.IProviderComponent)
     */
    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection)
    {
        return memberAccess.getMembers(spaceRestriction, searchSelection);
    }

    /*
     * @param spaceRestriction
     * @param searchSelection
     * @param maxMembers
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccess#getMembers(com.sap.ip
     * .bi.bics.dataaccess.provider.selector.selection.
     * IProviderSelection, com.sap.ip.bi.bics.dataaccess.provider
     * .selector.selection.members.IProviderComponent, int)
     */
    public List getMembers(
        IProviderSelection spaceRestriction,
        IProviderComponent searchSelection,
        int maxMembers)
    {
        return memberAccess.getMembers(spaceRestriction, searchSelection, maxMembers);
    }

    /*
     * @param other
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccess#isCompatible(
     * * com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject )
     */
    public boolean isCompatible(IProviderInfoObject other)
    {
        return memberAccess.isCompatible(other);
    }

    // /////////////////////////////////////////////////////////////////////////
    // IProviderPresentationSupport implementation (deligated)
    // /////////////////////////////////////////////////////////////////////////

    /*
     * 
     * @see com.sap.ip
     * .bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport#getMemberAccessPresentations()
     */
    public List getMemberAccessPresentations()
    {
        // Presentation calls go to a support object created from the service alone, so unlike
        // member access they do not change when the hierarchy changes.
        return presentationSupport.getMemberAccessPresentations();
    }

    /*
     * @param presentations
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport#retrievePresentations(java.util
     * .Collection)
     */
    public void retrievePresentations(Collection presentations)
    {
        presentationSupport.retrievePresentations(presentations);
    }

    /*
     * @param presentations
     * @param members
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport#retrievePresentations(java.util
     * .Collection, java.util.Collection)
     */
    public void retrievePresentations(Collection presentations, Collection members)
    {
        presentationSupport.retrievePresentations(presentations, members);
    }

    /*
     * @param presentation
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport#getPresentationLength(com.sap.ip
     * .bi.bics.dataaccess.base.constants.Presentation )
     */
    public int getPresentationLength(Presentation presentation)
    {
        return presentationSupport.getPresentationLength(presentation);
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport#getPresentations()
     */
    public List getPresentations()
    {
        return presentationSupport.getPresentations();
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport#isCompound()
     */
    public boolean isCompound()
    {
        return presentationSupport.isCompound();
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport#isDocumentRelevant()
     */
    public boolean isDocumentRelevant()
    {
        return presentationSupport.isDocumentRelevant();
    }

    // /////////////////////////////////////////////////////////////////////////
    // more IProviderInfoObject implementation
    // /////////////////////////////////////////////////////////////////////////

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject#getBaseInfoObjectName()
     */
    public String getBaseInfoObjectName()
    {
        // These descriptive getters come from the info object built by the factory, not from the
        // hierarchy.
        return infoObject.getBaseInfoObjectName();
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject#getMemberValueType()
     */
    public ValueType getMemberValueType()
    {
        return infoObject.getMemberValueType();
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject#haveMembersText()
     */
    public boolean haveMembersText()
    {
        return infoObject.haveMembersText();
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject#getAlternativeName()
     */
    public String getAlternativeName()
    {
        return infoObject.getAlternativeName();
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject#getText()
     */
    public String getText()
    {
        return infoObject.getText();
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject#hasAlternativeName()
     */
    public boolean hasAlternativeName()
    {
        return infoObject.hasAlternativeName();
    }

    /*
     * @return
     * 
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccess#getDefaultSelectorPresentation()
     */
    public Selection.SelectionPresentationType getDefaultSelectorPresentation()
    {
        // Although grouped with the info object methods, this goes to member access and so depends
        // on the assigned hierarchy.
        return memberAccess.getDefaultSelectorPresentation();
    }

    // ////////////////////////////////////////////////////////
    // Capability methods (delegated)
    // ////////////////////////////////////////////////////////

    /*
     * @return
     */
    public List getSupportedCapabilities()
    {
        // The capability list and supports checks come from the member access object, so they can
        // differ from one assigned hierarchy to another.
        return memberAccess.getSupportedCapabilities();
    }

    /*
     * @param capability
     * @return
     */
    public boolean supports(CapabilityBase capability)
    {
        return memberAccess.supports(capability);
    }

    // /////////////////////////////////////////////////////////////////////////
    // OdaDimensionAccess implementation
    // /////////////////////////////////////////////////////////////////////////

    /*
     * @return
     * 
     * @see com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaDimensionAccess#getOdaDimension()
     */
    public Dimension getOdaDimension()
    {
        // Returns the Dimension passed to the constructor; getSubType reads its dimension type.
        return dimension;
    }

    // /////////////////////////////////////////////////////////////////////////
    // Support internal creation methods.
    // /////////////////////////////////////////////////////////////////////////

    /**
     * Creates the member access support for the assigned hierarchy.
     */
    private void createMemberAccessSupport()
    {
        IProviderAttributeContainer attributeContainer = null;
        // The hierarchy is passed on as the attribute container only when it implements that
        // interface; otherwise the container argument is null.
        if (assignedHierarchy instanceof IProviderAttributeContainer) {
            attributeContainer = (IProviderAttributeContainer) assignedHierarchy;
        }

        // The new object replaces any earlier one. It receives the service, factory and sorter
        // captured in the constructor, plus this characteristic itself in three argument
        // positions.
        memberAccess =
            ProviderCharacteristicMemberAccessSupport.getInstance(service, this, assignedHierarchy, memberFactory, memberSorter, attributeContainer, this, this);
    }

    /*
     * @return
     * 
     * @see com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess#getMemberResolver()
     */
    public OdaMemberResolver getMemberResolver()
    {
        // A new resolver is created on every call for whichever ODA hierarchy is assigned at that
        // moment, with null as the second argument.
        return OdaHierarchyMemberResolver.getInstance(service, null, getOdaHierarchy());
    }

    /*
     * @return
     * 
     * @see com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess#getMemberSetBuilder()
     */
    public ProviderInfoObjectMemberSetBuilder getMemberSetBuilder()
    {
        // Likewise built fresh on each call from the currently assigned ODA hierarchy.
        return ProviderHierarchyMemberSetBuilder.getInstance(getOdaHierarchy());
    }

    private Hierarchy getOdaHierarchy()
    {
        // Requires an assigned hierarchy that implements OdaHierarchyAccess; the cast yields the
        // ODA hierarchy behind it, which the resolver and member set builder use.
        return ((OdaHierarchyAccess) assignedHierarchy).getOdaHierarchy();
    }

    public SemanticValueType getSubType()
    {
        // The sub type is derived only from the ODA dimension type, with null as the second
        // argument and a new support object on each call.
        return ProviderInfoObjectMemberSubTypeSupport.getInstance(
            getOdaDimension().getDimensionType(),
            null).getSubType();
    }

    @Override
    public IProviderHierarchy getProviderHierarchy(String uniqueName)
    {
        // The same unique-name lookup that setHierarchy uses with a metadata hierarchy's name.
        return hierarchyManager.getProviderHierarchy(uniqueName);
    }

    @Override
    public List<TransientHierarchyDefinitionType> getSupportedTransientHierarchyDefinitions()
    {
        // This and the transient hierarchy methods below are all answered by the hierarchy
        // manager; none of them changes the hierarchy assigned here.
        return hierarchyManager.getSupportedTransientHierarchyDefinitions();
    }

    @Override
    public boolean supportsTransientHierarchies()
    {
        return hierarchyManager.supportsTransientHierarchies();
    }

    @Override
    public IProviderTransientHierarchy createTransientHierarchy(String name, String text)
    {
        return hierarchyManager.createTransientHierarchy(name, text);
    }

    @Override
    public boolean addTransientHierarchy(IProviderTransientHierarchy transientHierarchy)
    {
        return hierarchyManager.addTransientHierarchy(transientHierarchy);
    }

    @Override
    public boolean deleteTransientHierarchy(IProviderTransientHierarchy transientHierarchy)
    {
        return hierarchyManager.deleteTransientHierarchy(transientHierarchy);
    }

    @Override
    public boolean updateTransientHierarchy(IProviderTransientHierarchy transientHierarchy)
    {
        return hierarchyManager.updateTransientHierarchy(transientHierarchy);
    }
}
