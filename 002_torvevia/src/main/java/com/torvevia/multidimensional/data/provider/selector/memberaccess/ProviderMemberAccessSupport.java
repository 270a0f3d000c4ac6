package com.torvevia.multidimensional.data.provider.selector.memberaccess;

import com.torvevia.multidimensional.data.admin.DriverCapabilities;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Hierarchy;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.base.ProviderCapabilities;
import com.torvevia.multidimensional.data.provider.base.ProviderMessage;
import com.torvevia.multidimensional.data.provider.connection.StandaloneConnectionFactoryODA;
import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.sorting.MemberSortSynchronizer;
import com.torvevia.multidimensional.data.provider.selector.CursorMember;
import com.torvevia.multidimensional.data.provider.selector.ProviderInfoObjectMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaDimensionAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaHierarchyAccess;
import com.torvevia.multidimensional.data.provider.selector.odaaccessors.OdaMemberAttributeAccess;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderLiteralMember;
import com.torvevia.multidimensional.data.provider.selector.optional.ProviderSorting;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderComponent;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderComponentList;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderInterval;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderRange;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderSelectionCapabilities;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderSingleMember;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.torvevia.multidimensional.data.result.MemberResultSet;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderMemberAccessSupportCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This is the base implementation of the IProviderMemberAccessSupport interface.
 *
 * NOTE : This implementation only supports those parts of the interface that are not dependent
 * on the hierarchical structure of hierarchies.
 */
public abstract class ProviderMemberAccessSupport implements IProviderMemberAccessSupport, OdaHierarchyAccess, ProviderInfoObjectMemberSetBuilder {

    /**
     * traces
     */
    private static final Logger logger = Logger.getLogger(ProviderMemberAccessSupport.class);

    /**
     * message helper
     */
    private static final ProviderMessages messages = ProviderMessages.getInstance();

    /**
     * no maximum member returned on getMembers call
     */
    public final static int GET_MEMBERS_NO_MAXIMUM = 0;

    /**
     * The capabilities of this member access support. List of 'CapabilityBase' implementations.
     */
    private List<CapabilityBase> capabilities = null;

    /**
     * The SAP Business (BI) framework.
     */
    private final IServiceBase service;

    //These private data are required everywhere in the class.
    private final IProviderInfoObject infoObject;
    private final IProviderCharacteristic characteristicInfoObject;
    protected final IProviderHierarchy providerHierarchy;
    private final Comparator<IProviderNode> memberSorter;
    private final ProviderMemberFactory memberFactory;
    private final IProviderAttributeContainer attributeContainer;
    private final ProviderMemberResolverAccess memberFinderAccess;
    private final ProviderMemberSetBuilderAccess memberSetBuilderAccess;
    private final IProviderSelectionCapabilities memberAccessSelectionCapabilities;
    private final ProviderSorting memberAccessSorting;

    /**
     * protected constructor called by concrete subclasses
     */
    protected ProviderMemberAccessSupport(
    	final IServiceBase service,
    	final IProviderInfoObject infoObject,
    	final IProviderCharacteristic characteristicInfoObject,
        final IProviderHierarchy providerHierarchy,
        final ProviderMemberFactory memberFactory,
        final Comparator<IProviderNode> memberSorter,
        final IProviderAttributeContainer attributeContainer,
        final ProviderMemberSetBuilderAccess memberSetBuilderAccess,
        final ProviderMemberResolverAccess memberFinderAccess) {

    	this.service = service;
        this.infoObject = infoObject;
    	this.characteristicInfoObject = characteristicInfoObject;
        this.providerHierarchy = providerHierarchy;
        this.memberFactory = memberFactory;
        this.memberSorter = memberSorter;
        this.attributeContainer = attributeContainer;
        this.memberFinderAccess = memberFinderAccess;
        // Selection capabilities and sorting are built once here from the constructor arguments,
        // so their getters return the same instance on every call.
        memberAccessSelectionCapabilities = new ProviderSelectionCapabilities(service);
        // Sorting is derived from infoObject and the attribute container at construction; later
        // changes to either are not reflected.
        memberAccessSorting = ProviderSorting.getInstance(infoObject, attributeContainer);
        this.memberSetBuilderAccess = memberSetBuilderAccess;
    }

    /**
     * Creates a presentation literal member.
     *
     * @return A new non-null IProviderLiteralMember instance.
     */
    public IProviderLiteralMember createPresentationLiteralMember() {
        return new ProviderLiteralMember(infoObject);
    }

	/**
	 * create a selection component of the given type. Selection component can be
	 * used for the IProviderSelector.setMemberSelection() method.
	 *
	 * @param componentType the selection component type to create :
	 *    Type.SINGLE_MEMBER
	 *    Type.CHARACTERISTIC_SELECTION
	 *    Type.INTERVAL
	 *    Type.RANGE
	 * @return A new IProviderComponent instance
	 */
	public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
		IProviderComponent selectionComponent;

		// Types are compared by identity; any type other than these four, including null, reaches
		// the else branch and throws.
		if (componentType == Selection.ComponentType.SINGLE_MEMBER) {
			selectionComponent=new ProviderSingleMember(service, infoObject, memberSetBuilderAccess, memberFinderAccess);
		} else if (componentType == Selection.ComponentType.INTERVAL) {
			selectionComponent=new ProviderInterval(service, infoObject, memberSetBuilderAccess, memberFinderAccess);
		} else if (componentType == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
			selectionComponent=new ProviderComponentList(service, infoObject, memberSetBuilderAccess, memberFinderAccess);
		} else if (componentType == Selection.ComponentType.RANGE) {
			selectionComponent=new ProviderRange(service, infoObject, memberSetBuilderAccess, memberFinderAccess);
		} else {
	        logger.error("Invalid Selection Type.");
	        throw new IllegalArgumentException(messages.getStringWithErrorCode("ProviderInfoObject.invalidSelectionType", new Object[]{}));
		}

		return selectionComponent;
	}

    /**
     * A selection component list.
     *
     * @return A new IProviderComponentList instance
     */
    public IProviderComponentList createSelectionComponentList() {
        return new ProviderComponentList(service, infoObject, memberSetBuilderAccess, memberFinderAccess);
    }

    //---------------------------------------------------------------------------
    // Member Access
    //---------------------------------------------------------------------------

    /**
     * Get a particular member by its unique name.
     *
     * @param name The unique name of the member
     * @return The member if it is found, null otherwise.
     */
    public IProviderInfoObjectMember getMember(String name) {
    	// Null when the resolver finds no member for the name, since createProviderMember is then
    	// given a null ODA member.
    	return createProviderMember(name);
    }

    /**
     * Get the selectable members associated with the hierarchy.
     *
     * @param selection a restriction on the search. We return only the members that are associated with
     * this restriction selection.
     * @return a list of IProviderMember or an empty list
     */
    public List getMembers(IProviderComponent selection) {
        return getMembers(selection, GET_MEMBERS_NO_MAXIMUM);
    }

    /**
     * Get the selectable members associated with the hierarchy.
     *
     * @param selection a restriction on the search. We return only the members that are
     * associated with this restriction selection.
     * @param maxMembers the fetch size. 0 or less returns everything!
     * @return a list of IProviderMember or an empty list
     */
    public List getMembers(IProviderComponent selection, int maxMembers) {
        return getMembers ((IProviderSelection)null, selection, maxMembers);
    }

    /**
     * Get the selectable members associated with the hierarchy(listofmembers).
     *
     * @param spaceRestriction a restriction on the search; not used by this implementation.
     * @param searchSelection the current characteristic/hierarchy selection. We return only
     * the members that are associated with this search restriction selection.
     * @return a list of IProviderMember or an empty list
     */
    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
        return getMembers(spaceRestriction, searchSelection, GET_MEMBERS_NO_MAXIMUM);
    }

    /**
     * Get the selectable members associated with the hierarchy(listofmembers).
     *
     * @param spaceRestriction a restriction on the search; not used by this implementation.
     * @param searchSelection the current characteristic/hierarchy selection. We return only the members that
     * are associated with this search restriction selection.<p>
     * <b>IMPORTANT NOTE</b> : in the current implementation, fetching the expanded search selection is not
     * supported; the search selection is solely used for building the MemberSet using
     * ProviderComponent.getMemberSetRepresentation(). Therefore this method
     * will NOT support expandable nodes.
     * @param maxMembers the fetch size. 0 or less returns everything!
     * @return a list of IProviderMember or an empty list
     */
    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
        // Stays the empty list when any of the three caught exceptions occurs, so failures reach
        // the caller only as a posted message and an empty result.
        List members = Collections.EMPTY_LIST;
        try {

            ProviderInfoObjectMemberSetBuilder memberSetBuilder = getMemberSetBuilder();
            // A fresh empty set is filled step by step; attributes and sorting go in before
            // members are added and the set is queried.
            MemberSet viewMemberSet = memberSetBuilder.getEmptyMemberSet();

            IProviderAttributeContainer attributeContainer = getAttributeContainer();

            // Without an attribute container the query carries no member attributes.
            if (attributeContainer != null){
                for (Object obj : attributeContainer.getMemberAccessAttributes()) {
                    // Every member access attribute must implement OdaMemberAttributeAccess, or
                    // this cast throws ClassCastException, which none of the catches handle.
                    OdaMemberAttributeAccess odaAttributeAccess = (OdaMemberAttributeAccess) obj;
                    viewMemberSet.addMemberAttribute(odaAttributeAccess.getOdaMemberAttribute());
                };
            }

            // Hierarchy sorting is left to the member set's own order; every other sort type is
            // synchronized onto the set before querying.
            if (getMemberAccessSorting().getType() != Sorting.Type.HIERARCHY) {
                MemberSortSynchronizer sortSynchronizer = MemberSortSynchronizer.getInstance();
                sortSynchronizer.synchronize(viewMemberSet, getMemberAccessSorting(), false);
            }

            if (searchSelection != null) {
                // The selection must be a ProviderComponent; only its member set representation is
                // used, so expandable nodes are not honoured.
                MemberSet memberSetForSelection = ((ProviderComponent) searchSelection).getMemberSetRepresentation(getMemberSetBuilder());
                viewMemberSet.addMembers(memberSetForSelection);
            } else {
                // No search selection means every member of the hierarchy is queried.
                viewMemberSet.addMembers(memberSetBuilder.getFullMemberSet());
            }

            members = querySetAndAssembleMemberList (viewMemberSet, maxMembers);
        } catch (DataAccessException e) {
            logger.error("Unable to retrieve members, " + e.getMessage(), e);
            ProviderMessage.postMessage(getService(), "ProviderInfoObject.memberRetrievalError", e.getMessage());
        } catch (ServerException e) {
            logger.error("Unable to retrieve members due to an error returned by the server: " + e.getMessage(), e);
            ProviderMessage.postMessage(getService(), "ProviderComponent.memberSetRepresentationQueryError", e.getMessage());
        } catch (QueryTooLargeException e) {
            //In case the query is too large, log an exception.
            logger.error("Unable to retrieve members, " + e.getMessage() + "\n [" +
                                                         "MAXIMUM_MEMBERSET_QUERY_SIZE" + " : " +
                                                         StandaloneConnectionFactoryODA.QUERY_CUSTOM_PROPERTIES.getProperty("MAXIMUM_MEMBERSET_QUERY_SIZE") +
                                                         "]", e);
            ProviderMessage.postMessage(getService(), "ProviderInfoObject.memberRetrievalError", e.getMessage());
        }
        // Read-only view; callers cannot add to or remove from the returned list.
        return Collections.unmodifiableList(members);
    }

    /**
     * Get the list of members.
     *
     * @param names a list of unique names
     * @return a list of IProviderMember instances or an empty list
     */
    public List getMembers(List names) {
        // A null list throws NullPointerException; names that do not resolve are skipped, so the
        // result can be shorter than the input.
        List<IProviderNode> members = new ArrayList<IProviderNode>(names.size());
        for (final Object o : names) {
            String uniqueName = (String)o;
            IProviderInfoObjectMember member = getMember(uniqueName);
            if (member != null) {
                // Assumes every member the factory creates is also an IProviderNode.
                members.add((IProviderNode)member);
            }
        }
        // Input order is lost when a sorter is set; with no sorter, resolution order is kept.
        return sortNodes(members);
    }

    /**
     * Get the selection capabilities associated with members returned from the
     * getMembers methods.
     *
     * @return A non-null IProviderSelectionCapabilities instance
     */
    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
        return memberAccessSelectionCapabilities;
    }

    /**
     * Get the selectable members associated with the hierarchy.
     *
     * @return all selectable members as a List of IProviderMember.
     */
    public List getMembers() {
        return getMembers(GET_MEMBERS_NO_MAXIMUM);
    }

    /**
     * Retrieves the supported sorting of members provided by an enumeration attribute.
     *
     * @return Supported sorting or null if no sorting is supported.
     */
    public IProviderSorting getMemberAccessSorting() {
        return memberAccessSorting;
    }

    /**
     * Checks compatibility with other providerinfo object.
     *
     * @param otherInfoObject the other infoobject
     * @return true if compatible
     */
    public boolean isCompatible (IProviderInfoObject otherInfoObject) {
        //The objects are compatible if they have the same base info object to which
        //they are bound.
        String thisName = infoObject.getBaseInfoObjectName();
        String otherName = otherInfoObject.getBaseInfoObjectName();
        // Null base names on either side are treated as incompatible, even when both are null.
        return ((thisName != null) && (otherName != null) && thisName.equals(otherName));
    }

    /**
     * Return if selector presentation dimensions should be displayed by default.
     *
     * @return default presentation of the Selector.
     */
    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
        return Selection.SelectionPresentationType.SELECTOR_WITH_MEMBERS;
    }

    //---------------------------------------------------------------------------
    // Capability
    //---------------------------------------------------------------------------

    /**
     * Checks for capability.
     *
     * @param capability the capability
     * @return true if the capability is supported by this implementation.
     */
    public boolean supports(CapabilityBase capability) {
        // check whether the hierarchy supports the given capability
        List capabilities = getSupportedCapabilities();
        // Uses equals on the list, so the result follows whatever getSupportedCapabilities
        // returns, including overrides in subclasses.
        return capabilities.contains(capability);
    }

    //---------------------------------------------------------------------------
    // OdaMemberSetBuilder
    //---------------------------------------------------------------------------

    /**
     * Creates a 'selectable' member set.
     *
     * @return a member set that corresponds exactly to the set of all members in the hierarchy that is selectable.
     */
    public MemberSet getBaseSelectableMemberSet() {
        return getMemberSetBuilder().getBaseSelectableMemberSet();
    }

    /**
     * Creates an empty member set associated with the hierarchy.
     *
     * @return an empty member set
     */
    public MemberSet getEmptyMemberSet() {
        return getMemberSetBuilder().getEmptyMemberSet();
    }

    /**
     * Creates a member set that includes all members associated with the hierarchy.
     *
     * @return a member set that corresponds exactly to the set of all members in the hierarchy.
     */
    public MemberSet getFullMemberSet() {
        return getMemberSetBuilder().getFullMemberSet();
    }

    /**
     * returns the ODA Hierarchy
     */
    public Hierarchy getOdaHierarchy ()
    {
        // Requires the provider hierarchy to implement OdaHierarchyAccess; otherwise the cast
        // throws.
        return ((OdaHierarchyAccess)providerHierarchy).getOdaHierarchy();
    }

    //---------------------------------------------------------------------------
    // Protected
    //---------------------------------------------------------------------------

    /**
     * @return the SAP Business (BI) framework.
     */
    protected IServiceBase getService() {
        return service;
    }

    /**
     * @return the hierarchy
     */
    protected IProviderHierarchy getProviderHierarchy() {
        return providerHierarchy;
    }

    /**
     * @return the attribute container.
     */
    protected IProviderAttributeContainer getAttributeContainer() {
        return attributeContainer;
    }

    /**
     * Returns an ODA member from a unique name.
     *
     * @param uniqueName the unique name of the member
     * @return an ODA member or null if not found
     */
    protected Member getOdaMember(String uniqueName) {
        return getMemberResolver().find(uniqueName);
    }

    /**
     * Creates a provider member from a unique name.
     *
     * @param uniqueName the unique name of the member
     * @return a provider member or null if not found
     */
    protected IProviderInfoObjectMember createProviderMember(String uniqueName) {
        return createProviderMember(getOdaMember(uniqueName));
    }

    /**
     * Creates a provider member from an ODA member.
     *
     * @param odaMember the ODA member
     * @return a provider member
     */
    protected IProviderInfoObjectMember createProviderMember(Member odaMember){
        // The ODA member may be null, coming from a name lookup that found nothing; the result
        // then depends on the factory.
        return memberFactory.createMember(providerHierarchy, characteristicInfoObject, odaMember);
    }

    /**
     * Sort nodes.
     *
     * @param nodes the list to sorted
     * @return the sorted list
     */
    protected List<IProviderNode> sortNodes(List<IProviderNode> nodes) {
        if (memberSorter != null) {
            // Sorts the given list in place and returns that same list.
            Collections.sort(nodes, memberSorter);
        }
        return nodes;
    }

    //---------------------------------------------------------------------------
    // Private
    //---------------------------------------------------------------------------

    /**
     * Queries the member set and assembles a list of provider members from the result.
     *
     * @param memberSet the member set to query
     * @param maxResultSize the fetch size. 0 or less returns everything.
     * @throws {@link DataAccessException}
     * @return a list of members
     */
    private List querySetAndAssembleMemberList(MemberSet memberSet, int maxResultSize) throws DataAccessException, ServerException, QueryTooLargeException {
        List members = new ArrayList();
        Hierarchy odaHierarchy = memberSet.getHierarchy();
        // The whole result set is queried whatever maxResultSize is; the limit only bounds how
        // many members are built.
        MemberResultSet resultSet = memberSet.query(StandaloneConnectionFactoryODA.QUERY_CUSTOM_PROPERTIES);

        MemberCursor cursor = resultSet.getSequence().getCursor();

        // Zero or negative means no limit: the count becomes the result size, for example 0 with
        // 250 results gives 250.
        if (maxResultSize <= 0) {
            maxResultSize = resultSet.getCount();
        }
        // next() is checked before the limit, so with a limit of 10 the cursor is still advanced
        // an eleventh time before the loop stops.
        for (int i = 0; cursor.next() && (i < maxResultSize); i++) {
            // Each CursorMember wraps the shared cursor, so it is turned into a provider member
            // straight away, before the cursor moves.
            Member tmpmember = new CursorMember(odaHierarchy, cursor);
            members.add(createProviderMember(tmpmember));
        }

        return members;
    }

    protected ProviderInfoObjectMemberSetBuilder getMemberSetBuilder() {
        // Looked up through the access object on every call instead of being cached, so each call
        // gets whatever builder it currently returns.
        return memberSetBuilderAccess.getMemberSetBuilder();
    }

    /**
     * @return the member finder
     */
    protected OdaMemberResolver getMemberResolver() {
        return memberFinderAccess.getMemberResolver();
    }

    protected IProviderCharacteristic getCharacteristicInfoObject() {
        return characteristicInfoObject;
    }

    /**
     * Returns the list of capabilities of this hierarchy member access support.
     */
    public List getSupportedCapabilities() {
        // Built lazily on first call without synchronization; concurrent first calls may each
        // build the list, and the last assignment wins.
        if (capabilities == null) {
            // the following capabilities are supported by any implementation of a hierarchy member access support
            // extend, or override, this method in concrete implementations, if the capabilities should deviate
            // from the ones supported by this minimum class
            capabilities = new ArrayList<CapabilityBase>();
            capabilities.add(ProviderMdHierarchyCapability.NODE_ALIGNMENT_TOP);
            // Requires the characteristic to implement OdaDimensionAccess; bottom alignment is
            // offered only if the cube's driver supports parents following children.
            if (ProviderCapabilities.isSupported(
            		((OdaDimensionAccess)getCharacteristicInfoObject()).getOdaDimension().getCube(),
            		getService(),
                    DriverCapabilities.PARENTS_FOLLOW_CHILDREN )) {
                capabilities.add(ProviderMdHierarchyCapability.NODE_ALIGNMENT_BOTTOM);
            }
            capabilities.add(ProviderMemberAccessSupportCapability.MEMBER_ACCESS_SORTING);
        }
        return capabilities;
    }
}
