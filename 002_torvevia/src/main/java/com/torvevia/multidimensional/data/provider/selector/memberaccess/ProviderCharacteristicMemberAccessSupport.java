/*
 * Gives a characteristic access to its members by reusing the inherited member-access logic. The
 * characteristic is passed as both the info object and the characteristic. Sorting is the only
 * capability it reports. Instances come only from getInstance, which calls the private constructor
 * with the same arguments. getMembers(int) passes its limit to the inherited two-argument
 * overload.
 */
package com.torvevia.multidimensional.data.provider.selector.memberaccess;

import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderMemberAccessSupportCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProviderCharacteristicMemberAccessSupport extends ProviderMemberAccessSupport 
{
  /**
   * Built once and shared by every instance; it holds the single entry MEMBER_ACCESS_SORTING. The
   * unmodifiable wrapper stops callers of getSupportedCapabilities from changing what all
   * instances report.
   */
  private static final List CAPABILITIES = Collections.unmodifiableList(Arrays.asList(new ProviderMemberAccessSupportCapability[]{ProviderMemberAccessSupportCapability.MEMBER_ACCESS_SORTING}));
  
  public static ProviderCharacteristicMemberAccessSupport getInstance(IServiceBase service, IProviderCharacteristic characteristic, IProviderHierarchy hierarchy, ProviderMemberFactory memberFactory, Comparator<IProviderNode> memberSorter, IProviderAttributeContainer attributeContainer, ProviderMemberSetBuilderAccess memberSetBuilderAccess, ProviderMemberResolverAccess memberFinderAccess)
  {
    return new ProviderCharacteristicMemberAccessSupport(service, characteristic, hierarchy, memberFactory, memberSorter, attributeContainer, memberSetBuilderAccess, memberFinderAccess);
  }
  
  
  
  private ProviderCharacteristicMemberAccessSupport(	IServiceBase service, 
      											IProviderCharacteristic characteristic, 
      											IProviderHierarchy hierarchy, 
      											ProviderMemberFactory memberFactory,
      											Comparator<IProviderNode> memberSorter, 
      											IProviderAttributeContainer attributeContainer, 
      											ProviderMemberSetBuilderAccess memberSetBuilderAccess, 
      											ProviderMemberResolverAccess memberFinderAccess)
  {
    // The same characteristic fills both the info-object and the characteristic parameters of the
    // superclass, because here the accessed object is the characteristic itself.
    super(service, characteristic, characteristic, hierarchy, memberFactory, memberSorter, attributeContainer, memberSetBuilderAccess, memberFinderAccess);
  }
  
  @Override
  public List getMembers(int maxMembers)
  {
    // The first argument is null and the limit is passed through unchanged; the inherited overload
    // decides what a null first argument means.
    return getMembers(null, maxMembers);
  }


  @Override
  public List getSupportedCapabilities()
  {
    // Every call returns the same shared list instance.
    return CAPABILITIES;
  }
}
