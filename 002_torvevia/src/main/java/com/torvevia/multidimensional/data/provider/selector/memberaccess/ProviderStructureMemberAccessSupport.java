package com.torvevia.multidimensional.data.provider.selector.memberaccess;

import com.torvevia.multidimensional.data.provider.selector.MeasureNodeComparator;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.provider.selector.selection.members.ProviderComponent;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Member Access Support Provider Class for Providers where members have a structure.
 *  
 */
public class ProviderStructureMemberAccessSupport extends ProviderMemberAccessSupport {

	/**
	 * Procedure for getting the static instance of this class.
	 * 
	 * @param service The resource pool from which to create new objects.
	 * @param providerInfoObject the dimension for this Member Access Support
	 * @param providerCharacteristic the CharacteristicInfoObject for this Member Access Support
	 * @param providerHierarchy the representative Hierarchy for the given CharacteristicInfoObject 
	 * as a selection.
	 * @param memberSetBuilderAccess The Access for the Member Set Builder.
	 * @param memberFinderAccess The Access for the Member Finder.
	 * 
	 * @return The ProviderStructureMemberAccessSupport final instance.
	 */
	public static ProviderStructureMemberAccessSupport getInstance (IServiceBase service,
		IProviderInfoObject providerInfoObject,
		IProviderCharacteristic providerCharacteristic,
		IProviderHierarchy providerHierarchy,
		ProviderMemberSetBuilderAccess memberSetBuilderAccess,
		ProviderMemberResolverAccess memberFinderAccess) {
				
		// Every call builds a new object; nothing is cached or shared between callers, despite the
		// name.
		return new ProviderStructureMemberAccessSupport (service, 
			providerInfoObject, providerCharacteristic, providerHierarchy,
			memberSetBuilderAccess, memberFinderAccess); }
		
	/**
	 * ProviderStructureMemberAccessSupport constructor; To obtain an instance use getInstance.
	 * 
	 * @param service The resource pool from which to create new objects.
	 * @param providerInfoObject the dimension for this Member Access Support
	 * @param providerCharacteristic the CharacteristicInfoObject for this Member Access Support
	 * @param providerHierarchy the representative Hierarchy for the given CharacteristicInfoObject 
	 * as a selection.
	 * @param memberSetBuilderAccess The Access for the Member Set Builder.
	 * @param memberFinderAccess The Access for the Member Finder.
	 */
	protected ProviderStructureMemberAccessSupport (IServiceBase service, 
			IProviderInfoObject providerInfoObject,  
			IProviderCharacteristic providerCharacteristic,
			IProviderHierarchy providerHierarchy,
			ProviderMemberSetBuilderAccess memberSetBuilderAccess,
			ProviderMemberResolverAccess memberFinderAccess) {
				
		// Each instance gets its own structure member factory and a measure node comparator for
		// sorting; the attribute container is passed as null, so this access support has none.
		super (service, providerInfoObject,
			providerCharacteristic, providerHierarchy, 
			ProviderStructureMemberFactory.getInstance (service),
			new MeasureNodeComparator(),
			null, memberSetBuilderAccess, memberFinderAccess); }

		/**
		 * This method returns the member for the specified uniqueName.
		 * If the member cannot be found or the uniqueName is invalid null 
		 * can also be returned. 
		 * 
		 * The method expects that the members are already loaded. 
		 * 
		 * @param uniqueName The uniqueName for the member that should be returned.
		 * @return The member for the specified uniqueName it may be null if no  
		 * valid member  is found for the uniqueName. If no members are loaded
		 * then the method should return null
		 * 
		 * The method expects that the members are already loaded.
		 * 
		 * @see ProviderMemberAccessSupport#getMember 
		 */
		public IProviderInfoObjectMember getMember (String uniqueName){
			// Sorting is skipped here because only a linear name match follows, so order does not
			// matter.
			List<IProviderInfoObjectMember> members = getMembers (false);
			for (IProviderInfoObjectMember member : members) {
				// Comparison is exact and case sensitive; a null uniqueName never matches and
				// gives null rather than an exception.
				if (member.getName ().equals (uniqueName)) { return member; } }
			
			return null; }
		
		/**
		 * This method returns a list of all members based on the specified filter and 
		 * selection.
		 * 
		 * @param spaceRestriction Slices the Provider Member Access returned by a filter.
		 * @param searchSelection Restricts the Provider Member Access to only those matches
		 * within the specified selection. A null selection means that there is no 
		 * selection
		 * @param maxMembers The maximum number of members which can be returned.
		 * A value of 0 or less means unlimited.
		 * 
		 * @return An IList The list of members. An empty list may mean that there 
		 * are no members or that the method was not properly implemented.
		 * The list is not null!
		 * 
		 * @see ProviderInfoObjectMember, ProviderTreeMember
		 */
		public List getMembers (IProviderSelection spaceRestriction, 
			IProviderComponent searchSelection, int maxMembers) {
					
			// Starts from the sorted full list, so any search selection and the cut to maxMembers
			// act on sorted order.
			List<IProviderNode> myMembers = getMembers ();
			
			if (searchSelection != null) { 
				myMembers = ((ProviderComponent)searchSelection).applySearchSelectionToMyNodes 
					(myMembers); }

			// Only a positive limit smaller than the list size trims; e.g. maxMembers 3 on 10
			// members keeps the first 3, while 0 or 15 keeps all 10.
			if (maxMembers > 0 && maxMembers < myMembers.size()) { 
				// subList is a view over the freshly built list, so it stays valid because nothing
				// else holds that list.
				myMembers = myMembers.subList(0, maxMembers); }

			// Callers get a read-only view; any attempt to add or remove throws
			// UnsupportedOperationException.
			return Collections.unmodifiableList (myMembers); }
		
	/**
	 * This method returns a list of all members.
	 * 
	 * @return An IList The list of members. An empty list may mean that there are no 
	 * members or that the method was not properly implemented. The list is not 
	 * null!
	 * 
	 * @see ProviderInfoObjectMember, ProviderTreeMember
	 */
	public List getMembers () { return getMembers (true); }
	
	/**
	 * Rebuilds the flattened member list from the hierarchy roots on every call, so results follow
	 * the current hierarchy state.
	 */
	private List getMembers (boolean doSorting) {
		List<IProviderInfoObjectMember> result = new ArrayList<IProviderInfoObjectMember> ();
		result.addAll (getFlattenedNodeList (providerHierarchy.getRootNodes ()));
		if (doSorting) {
			// Only member-type sorting is applied here; other sorting types leave the set
			// iteration order from the flattening step.
			if (getMemberAccessSorting ().getType () == Sorting.Type.MEMBERS) {
				ProviderInfoObjectMemberSorter.sortMembersByPresentation (result,
						getMemberAccessSorting ().getPresentation ()); } }
		return result; }

	/**
	 * Recursive walk over all roots and their descendants; depth is bounded only by the hierarchy
	 * depth.
	 */
	private List<IProviderNode> getFlattenedNodeList (List<IProviderNode> nodes) {

		// Use a Set to eliminate duplicates
		Set<IProviderNode> setList = new LinkedHashSet<IProviderNode> ();
		for (IProviderNode node : nodes) {
			setList.add (node);
			setList.addAll (getFlattenedNodeList (node.getChildren ()));	}
		// The LinkedHashSet keeps insertion order, so without sorting the members follow the
		// hierarchy order (each node before its children).
		return new ArrayList<IProviderNode> (setList); }

	/**
	 * This method returns a list of all members.
	 * The number in the list is determined by maxMembers.
	 * 
     *
	 * @return An IList The list of members. An empty list may mean that there are no 
	 * members or an error. The list is not 
	 * null!
	 * 
	 * @see ProviderInfoObjectMember, ProviderTreeMember
	 * @see #getMembers()
	 */
	public List getMembers (int maxMembers) {
		// Non-positive limits mean unlimited, matching the other getMembers overload.
		if (maxMembers > 0) {
			List members = getMembers();			
			// Clamps the limit so subList cannot throw; e.g. maxMembers 20 on 5 members becomes 5.
			if (members.size() < maxMembers)
				maxMembers = members.size();
			// Unlike the selection-based overload, this returns a subList view that is not wrapped
			// as unmodifiable.
			return members.subList(0, maxMembers);
		} else {
			return getMembers();
		}
	}
	
}
