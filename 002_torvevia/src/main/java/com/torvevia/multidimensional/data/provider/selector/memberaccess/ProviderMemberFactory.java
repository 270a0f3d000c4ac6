package com.torvevia.multidimensional.data.provider.selector.memberaccess;

import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.queryview.synchronization.UniqueNameMap;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

/**
 * Factory which defines the methods needed for member creation in Level Access and Hierarchy Access.
 */
public abstract class ProviderMemberFactory {
	
	/**
	 * Kept only for subclasses through getService; the factory itself does not use it.
	 */
	private final IServiceBase service;
	
	protected ProviderMemberFactory(IServiceBase service) {
		this.service = service;
	}

	/**
	 * Creates a member for a member access support from an ODA member.
	 */
	public abstract IProviderInfoObjectMember createMember(
			final IProviderHierarchy providerHierarchy,
			final IProviderCharacteristic characteristicInfoObject,
		    final Member odaMember
	);

	/**
	 * Creates a QV member (hierarchy/characteristic access).
	 */
    public abstract IProviderInfoObjectMember createQvMember(
    		IProviderQvHierarchy providerHierarchy,
    		IProviderQvCharacteristic characteristicInfoObject,
    		IProviderInfoObjectMember other,
    		UniqueNameMap oldByNewNodeIds);
    
	protected IServiceBase getService() {
		return service;
	}

}
