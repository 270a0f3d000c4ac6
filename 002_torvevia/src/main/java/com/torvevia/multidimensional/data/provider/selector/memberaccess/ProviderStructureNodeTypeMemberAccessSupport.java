package com.torvevia.multidimensional.data.provider.selector.memberaccess;

import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderComponent;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderMemberAccessSupportCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Member Access Support Provider Class for Providers where the members are
 * given as a fixed list of nodes.
 * 
 *  
 */
public class ProviderStructureNodeTypeMemberAccessSupport extends ProviderMemberAccessSupport
{
	/**
	 * Declares member access sorting as the only capability; the list is immutable and shared by
	 * all instances.
	 */
	private static final List CAPABILITIES = Collections.unmodifiableList( Arrays
			.asList( new ProviderMemberAccessSupportCapability[] { ProviderMemberAccessSupportCapability.MEMBER_ACCESS_SORTING } ) );

	/**
	 * Holds the caller's list as given; lookups and member lists read it on every call, so later
	 * changes by the owner show through.
	 */
	private final List<IProviderNode> nodes;

	/**
	 * Procedure for getting the static instance of this class.
	 * 
	 * @param service The resource pool from which to create new objects.
	 * @param providerInfoObject the dimension for this Member Access Support
	 * @param providerCharacteristic the characteristicInfoObject for this Member
	 *                Access Support
	 * @param providerHierarchy the representative Hierarchy for the given
	 *                characteristicInfoObject as a selection.
	 * @param memberFactory member factory for creation of the members for this
	 *                ProviderMemberAccessSupport
	 * @param memberSorter centralized sorter to sort members
	 * @param attributeContainer (can be null)
	 * @param nodes the list of nodes for the member access support
	 * @param memberSetAccess The Access for the Member Set Builder.
	 * @param memberFinderAccess The Access for the Member Finder.
	 * 
	 * @return The ProviderStructureNodeTypeMemberAccessSupport final instance.
	 */
	public static ProviderStructureNodeTypeMemberAccessSupport getInstance (IServiceBase service,
			IProviderInfoObject providerInfoObject, IProviderCharacteristic providerCharacteristic, IProviderHierarchy providerHierarchy,
			ProviderMemberFactory memberFactory, Comparator<IProviderNode> memberSorter, IProviderAttributeContainer attributeContainer,
			List<IProviderNode> nodes, ProviderMemberSetBuilderAccess memberSetAccess,ProviderMemberResolverAccess memberFinderAccess)
	{

		return new ProviderStructureNodeTypeMemberAccessSupport( service, providerInfoObject, providerCharacteristic, providerHierarchy,
				memberFactory, memberSorter, attributeContainer, nodes, memberSetAccess,memberFinderAccess );
	}

	/**
	 * ProviderStructureNodeTypeMemberAccessSupport constructor; To obtain an
	 * instance use getInstance.
	 * 
	 * @param service The resource pool from which to create new objects.
	 * @param providerInfoObject the dimension for this Member Access Support
	 * @param providerCharacteristic the characteristicInfoObject for this Member
	 *                Access Support
	 * @param providerHierarchy the representative Hierarchy for the given
	 *                characteristicInfoObject as a selection.
	 * @param memberFactory member factory for creation of the members for this
	 *                ProviderMemberAccessSupport
	 * @param memberSorter centralized sorter to sort members
	 * @param attributeContainer (can be null)
	 * @param nodes the list of nodes for the member access support
	 * @param memberSetAccess The Access for the Member Set Builder.
	 * @param memberFinderAccess The Access for the Member Finder.
	 */
	private ProviderStructureNodeTypeMemberAccessSupport (IServiceBase service, IProviderInfoObject providerInfoObject,
			IProviderCharacteristic providerCharacteristic, IProviderHierarchy providerHierarchy, ProviderMemberFactory memberFactory,
			Comparator<IProviderNode> memberSorter, IProviderAttributeContainer attributeContainer, List<IProviderNode> nodes,
			ProviderMemberSetBuilderAccess memberSetAccess,ProviderMemberResolverAccess memberFinderAccess)
	{
		super( service, providerInfoObject, providerCharacteristic, providerHierarchy, memberFactory, memberSorter, attributeContainer,
				memberSetAccess, memberFinderAccess );
		this.nodes = nodes;
	}

	/**
	 * This method returns the member for the specified uniqueName. If the member
	 * cannot be found or the uniqueName is invalid null can be returned. The
	 * method expects that the members are already loaded.
	 * 
	 * @param uniqueName The uniqueName for the member that should be returned.
	 * @return The member for the specified uniqueName it may be null if no member
	 *         is found for the uniqueName. If no members are loaded then the
	 *         method should return null The method expects that the members are
	 *         already loaded.
	 * 
	 * @see ProviderMemberAccessSupport#getMember
	 */
	public IProviderInfoObjectMember getMember (String uniqueName)
	{

		// Search the nodes to find the one that is needed

		for (IProviderNode node : nodes) {
			// Exact, case-sensitive name match; the first matching node wins if names repeat.
			if (node.getName ().equals( uniqueName )) { return node; }
		}
		return null;
	}

	/**
	 * @see com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberAccessSupport#getMembers(int)
	 */
	public List getMembers (int maxMembers)
	{
		// No space restriction is applied, so this returns every deduplicated, sorted node up to
		// maxMembers.
		return getMembers( null, maxMembers );
	}

	/**
	 * @see com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberAccessSupport#getSupportedCapabilities()
	 */
	public List getSupportedCapabilities ()
	{
		return CAPABILITIES;
	}

	/**
	 * This method returns a list of all members based on the specified filter and
	 * selection.
	 * 
	 * @param spaceRestriction Slices the Provider Member Access returned by a
	 *                filter.
	 * @param searchSelection Restricts the Provider Member Access to only those
	 *                matches within the specified selection. A null selection
	 *                means that there is no selection.
	 * @param maxMembers The maximum number of members which can be returned. A
	 *                value of 0 or less means unlimited.
	 * 
	 * @return An IList The list of members. An empty list may mean that there are
	 *         no members or that the method was not properly implemented. The
	 *         list is not null!
	 * 
	 * @see ProviderInfoObjectMember, ProviderTreeMember
	 */

	public List getMembers (IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers)
	{
		// Built fresh on each call so deduplication and sorting never change the shared nodes
		// list.
		List<IProviderNode> myMembers = new ArrayList<IProviderNode> ();
		
		// Don't let duplicates into the list of all members!
		
		for (IProviderNode node : nodes) {
			// The contains check makes this quadratic in the number of nodes but keeps first-seen
			// order, unlike a HashSet.
			if (!myMembers.contains( node )) {
				myMembers.add( node );
			}
		}

		if (searchSelection != null) {
			myMembers = ((ProviderComponent) searchSelection).applySearchSelectionToMyNodes( myMembers );
		}

		// Sorting comes after the search selection and before the limit, so the cap keeps the
		// first nodes in sorted order.
		myMembers = sortNodes (myMembers);
		return applyListBaseOnMaxMembers (myMembers, maxMembers);
	}

	/**
	 * Copies at most maxMembers nodes into a new list and returns it read-only.
	 */
	private List applyListBaseOnMaxMembers (List<IProviderNode> nodes, int maxMembers)
	{
		List<IProviderNode> members = new ArrayList<IProviderNode> ();

		// Add at most maxMembers nodes; a non-positive limit means all nodes

		if (maxMembers <= 0) {
			// e.g. maxMembers 0 or -1 on 7 nodes becomes 7, returning all of them.
			maxMembers = nodes.size ();
		}

		for (int i = 0; i < nodes.size () && i < maxMembers; i++) {
			members.add( nodes.get( i ) );
		}
		
		return Collections.unmodifiableList (members);
	}
}
