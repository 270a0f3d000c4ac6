/*
 * Represents a characteristic selection made of child components, such as single members and
 * intervals. Building member sets and applying search selections both fan out to each child in
 * list order and merge what the children produce.
 */
package com.torvevia.multidimensional.data.provider.selector.selection.members;

import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.torvevia.multidimensional.data.query.MemberSet;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;

import java.util.ArrayList;
import java.util.List;

public class ProviderComponentList extends ProviderComponent implements IProviderComponentList {

	/**
	 * getComponents exposes this list raw, and callers such as the cloning code add children to it
	 * directly. Each entry must still be a ProviderComponent, because both loops read the entries
	 * as that type.
	 */
	private final List<ProviderComponent> components;

	public ProviderComponentList(IServiceBase service, IProviderInfoObject infoObj, ProviderMemberSetBuilderAccess memberSetBuilderAccess, ProviderMemberResolverAccess memberFinderAccess) {
		super(service, infoObj, memberSetBuilderAccess, memberFinderAccess);
		components = new ArrayList<ProviderComponent>();
	}

	/**
	 * List of selections under this characteristic
	 * IProviderComponentBase(mixed IProviderSingleMember, IProviderInterval)
	 */
	public List getComponents() {
		return components;
	}

	public Selection.ComponentType getType() {
		return Selection.ComponentType.CHARACTERISTIC_SELECTION;
	}

	/**
	 * All children write into the same keep and remove sets. An empty list adds nothing, so its
	 * member set representation comes out empty.
	 */
	@Override
	void buildKeepAndRemoveSets(MemberSet selectableSet, MemberSet keepSet, MemberSet removeSet) throws DataAccessException, ServerException, QueryTooLargeException {
		for (ProviderComponent component : components) {
			component.buildKeepAndRemoveSets(selectableSet, keepSet, removeSet);
		}
	}

	/**
	 * Each child's matches are concatenated in child order, so a node matched by two children
	 * appears twice.
	 */
	@Override
	public List<IProviderNode> applySearchSelectionToMyNodes(List<IProviderNode> myNodes) {
		List<IProviderNode> foundNodes = new ArrayList<IProviderNode>();
		for (ProviderComponent component : components) {
			foundNodes.addAll(component.applySearchSelectionToMyNodes(myNodes));
		}
		return foundNodes;
	}

}
