/*
 * Gives characteristic members their own type by reusing ProviderNode unchanged and adding only
 * the IProviderCharacteristicMember interface.
 */
package com.torvevia.multidimensional.data.provider.selector;

import com.torvevia.multidimensional.data.metadata.Member;
import com.torvevia.multidimensional.data.provider.selector.memberaccess.ProviderMemberFactory;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

public class ProviderCharacteristicMember extends ProviderNode implements IProviderCharacteristicMember
{

    /**
     * All arguments go straight to ProviderNode; this class adds no fields or behaviour of its
     * own.
     */
    public ProviderCharacteristicMember(
        IServiceBase service,
        IProviderHierarchy hierarchy,
        IProviderCharacteristic parentCharacteristic,
        Member member,
        ProviderMemberFactory memberFactory)
    {
        super(service, hierarchy, parentCharacteristic, member, memberFactory);
    }

}
