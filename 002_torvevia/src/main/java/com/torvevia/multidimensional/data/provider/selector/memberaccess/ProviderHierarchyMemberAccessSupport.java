package com.torvevia.multidimensional.data.provider.selector.memberaccess;

import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * This is the access class for ODA members belonging of a hierarchy.
 * <br/>
 * It implements the methods that give access to members from a hierarchy.
 * 
 */
public class ProviderHierarchyMemberAccessSupport extends ProviderMemberAccessSupport {
	public static ProviderHierarchyMemberAccessSupport getInstance(IServiceBase service,
			IProviderInfoObject infoObject,
			IProviderCharacteristic characteristicInfoObject,
			IProviderHierarchy providerHierarchy,
			ProviderMemberFactory memberFactory,
			Comparator<IProviderNode> memberSorter,
			IProviderAttributeContainer attributeContainer,
			ProviderMemberSetBuilderAccess memberSetBuilderAccess,
			ProviderMemberResolverAccess memberFinderAccess) {
		return new ProviderHierarchyMemberAccessSupport(service, infoObject,
				characteristicInfoObject, providerHierarchy, memberFactory,
				memberSorter, attributeContainer, memberSetBuilderAccess,
				memberFinderAccess);
	}

	/**
	 * @param service
	 * @param infoObject
	 * @param characteristicInfoObject
	 * @param hierarchy
	 * @param memberFactory
	 * @param memberSorter
	 * @param attributeContainer
	 * @param memberSetBuilderAccess
	 *            This interface is used to create the IProviderMemberSet-s
	 *            selected by the user.
	 * @param memberFinderAccess
	 *            This interface is used to create the IProviderMemberSet-s
	 *            selected by the user through the member finder.
	 */
	private ProviderHierarchyMemberAccessSupport(IServiceBase service,
			IProviderInfoObject infoObject,
			IProviderCharacteristic characteristicInfoObject,
			IProviderHierarchy hierarchy,
			ProviderMemberFactory memberFactory,
			Comparator<IProviderNode> memberSorter,
			IProviderAttributeContainer attributeContainer,
			ProviderMemberSetBuilderAccess memberSetBuilderAccess,
			ProviderMemberResolverAccess memberFinderAccess) {
		super(service, infoObject, characteristicInfoObject, hierarchy,
				memberFactory, memberSorter, attributeContainer,
				memberSetBuilderAccess, memberFinderAccess);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List getMembers(List names) {
		// Names that resolve to no member are skipped, so the result can be shorter than the
		// input. Each member found must also be an IProviderNode or the cast fails.
		List<IProviderNode> members = new ArrayList<IProviderNode>(names.size());

		for (Object obj : names) {
			IProviderInfoObjectMember member = getMember((String) obj);
			if (member != null) {
				members.add((IProviderNode) member);
			}
		}
		// Sort result according hierarchy or characteristic attribute sorting
		// procedure.
		return sortNodes(members);
	}

	@Override
	public List getMembers(int maxMembers) {
		return getMembers(null, maxMembers);
	}
}
