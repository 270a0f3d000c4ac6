/*
 * Base for selection components bound to one info object. It holds the service, the info object
 * and two access objects; the member set builder and the member resolver are fetched through these
 * access objects on each use. Subclasses add members to shared keep and remove sets, and
 * getMemberSetRepresentation combines those sets into the final member set. Subclasses also match
 * search selections against hierarchy nodes.
 */
package com.torvevia.multidimensional.data.provider.selector.selection.members;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.selector.ProviderInfoObjectMemberSetBuilder;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.OdaMemberResolver;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

import java.util.List;

public abstract class ProviderComponent implements IProviderComponent {

	/**
	 * Provider info object of provider component.
	 */
	private final IProviderInfoObject infoObj;
	/**
	 * The access objects are stored instead of the builder and resolver themselves, so each getter
	 * asks them again on every call.
	 */
	private final ProviderMemberSetBuilderAccess memberSetBuilderAccess;
	private final ProviderMemberResolverAccess memberFinderAccess;
	
	/**
	 * Service for this data provider. Set on object construction.
	 */
	private final IServiceBase service;
	
	protected ProviderComponent(IServiceBase service, IProviderInfoObject infoObj,
								ProviderMemberSetBuilderAccess memberSetBuilderAccess,
								ProviderMemberResolverAccess memberFinderAccess) {
		this.service = service;
		this.infoObj = infoObj;
		this.memberFinderAccess = memberFinderAccess;
		this.memberSetBuilderAccess = memberSetBuilderAccess;
	}

	/**
	 * @return provider info object of this component
	 */
	public IProviderInfoObject getInfoObject() {
		return this.infoObj;
	};
	
	/**
	 * @return type of selection component
	 */
	public abstract Selection.ComponentType getType();
	
	/**
	 * Retrieves the service.
	 * 
	 * @return provider service
	 */
	public IServiceBase getService() {
		return service;
	}
	
	/**
	 * Uses the builder supplied by this component's own access object.
	 */
	public MemberSet getMemberSetRepresentation() throws DataAccessException, ServerException, QueryTooLargeException {
		return getMemberSetRepresentation(getMemberSetBuilder());
	}
	
	/**
	 * Representation of selection by an ODA member set: the kept members minus the
	 * removed ones, restricted to the selectable members.
	 */
	public MemberSet getMemberSetRepresentation(ProviderInfoObjectMemberSetBuilder memberSetBuilder) throws DataAccessException, ServerException, QueryTooLargeException {
		// The order of steps matters: all keeps and removes are collected first, then removed
		// members are subtracted, then the result is clipped to the selectable set. Because of
		// this, a removal overrides a keep whatever the children's order. Example: keep {A,B,C},
		// remove {B}, selectable {A,C,D} gives {A,C}. A null selectable set applies no
		// restriction.
		MemberSet selectableSet = memberSetBuilder.getBaseSelectableMemberSet(); 
		MemberSet keepSet = memberSetBuilder.getEmptyMemberSet();
		MemberSet removeSet = memberSetBuilder.getEmptyMemberSet();
		buildKeepAndRemoveSets(selectableSet,keepSet,removeSet);
		keepSet.removeMembers(removeSet);
		if (selectableSet != null) keepSet.intersect(selectableSet);
		return keepSet;
	}

	abstract public List<IProviderNode> applySearchSelectionToMyNodes(List<IProviderNode> myNodes);

	/**
	 * Implementations change the passed keepSet and removeSet in place rather than returning new
	 * sets.
	 */
	abstract void buildKeepAndRemoveSets(MemberSet selectableSet, MemberSet keepSet, MemberSet removeSet) throws DataAccessException, ServerException, QueryTooLargeException;

	/**
	 * Exact, case-sensitive name match; returns the first matching node, or null when none
	 * matches.
	 */
	protected IProviderNode findNode(List<IProviderNode> myNodes, String uniqueName)
	{
		for (IProviderNode node : myNodes)
		{
			if (node.getName().equals(uniqueName))
			{
				return node;
			}
		}
		return null;
	}
	
	/**
	 * Resolution is delegated to the resolver obtained through the access object at call time.
	 */
	protected Member findOdaMember(IProviderInfoObjectMember member){
		return getMemberFinder().find(member);
	}
	
	protected String getOdaFormulaUniqueName(IProviderInfoObjectMember formulaMember){
		return getMemberFinder().getOdaFormulaName(formulaMember);
	}

	protected ProviderInfoObjectMemberSetBuilder getMemberSetBuilder() {
		return memberSetBuilderAccess.getMemberSetBuilder();
	}
	
	protected OdaMemberResolver getMemberFinder() {
		return memberFinderAccess.getMemberResolver();
	}
	
	public ProviderMemberResolverAccess getMemberFinderAccess() {
		return memberFinderAccess;
	}
	
	public ProviderMemberSetBuilderAccess getMemberSetBuilderAccess() {
		return memberSetBuilderAccess;
	}
}
