package com.torvevia.multidimensional.data.provider.selector.memberaccess;

import com.torvevia.multidimensional.data.provider.selector.ProviderMemberSetBuilderAccess;
import com.torvevia.multidimensional.data.provider.selector.memberfinder.ProviderMemberResolverAccess;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderMemberAccessSupportCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This is a restricted implementation of the IProviderMemberAccessSupport
 * interface for levels.
 * 
 * Fetching members by maximum count does not use a search selection here;
 * no selection is passed on to the member query.
 */
public class ProviderLevelMemberAccessSupport extends ProviderMemberAccessSupport {

	/**
	 * Fixed capability list shared by every instance; it holds only member access sorting, unlike
	 * the base class list that may also carry node alignment entries.
	 */
	private static final List CAPABILITIES;
	static {
		List tempCapabilities = Arrays.asList(new ProviderMemberAccessSupportCapability[]{ProviderMemberAccessSupportCapability.MEMBER_ACCESS_SORTING});
		// Wrapped unmodifiable so callers of getSupportedCapabilities cannot alter the list that
		// all instances share.
		CAPABILITIES = Collections.unmodifiableList (tempCapabilities);
	}

	/**
	 * Static factory over the private constructor; every argument is passed through unchanged to
	 * the base class.
	 */
	public static ProviderLevelMemberAccessSupport getInstance(
			final IServiceBase service,
		    final IProviderInfoObject infoObject,
		    final IProviderCharacteristic characteristicInfoObject,
		    final IProviderHierarchy providerHierarchy,
		    final ProviderMemberFactory memberFactory,
		    final Comparator<IProviderNode> memberSorter,
		    final IProviderAttributeContainer attributeContainer,
		    final ProviderMemberSetBuilderAccess memberSetBuilderAccess,
		    final ProviderMemberResolverAccess memberFinderAccess) {
		return new ProviderLevelMemberAccessSupport (
				service,
				infoObject,
				characteristicInfoObject,
				providerHierarchy,
				memberFactory,
				memberSorter,
				attributeContainer,
				memberSetBuilderAccess,
				memberFinderAccess
		);
	    }
	
	private ProviderLevelMemberAccessSupport(
			final IServiceBase service,
		    final IProviderInfoObject infoObject,
		    final IProviderCharacteristic characteristicInfoObject,
		    final IProviderHierarchy providerHierarchy,
		    final ProviderMemberFactory memberFactory,
		    final Comparator<IProviderNode> memberSorter,
		    final IProviderAttributeContainer attributeContainer,
		    final ProviderMemberSetBuilderAccess memberSetBuilderAccess,
		    final ProviderMemberResolverAccess memberFinderAccess) {

		super (
				service,
				infoObject,
				characteristicInfoObject,
				providerHierarchy,
				memberFactory,
				memberSorter,
				attributeContainer,
				memberSetBuilderAccess,
				memberFinderAccess
		);
	}

	//---------------------------------------------------------------------------
	// Selectable members
	//---------------------------------------------------------------------------

	/**
	 * Get the selectable members of the level, without any search selection.
	 *
	 * @param maxMembers the fetch size. 0 or less returns everything.
	 * @return a list of IProviderMember or an empty list
	 */
	public List getMembers (final int maxMembers)  {
        // The null selection makes the base method query the full member set instead of a
        // selection's member set, so maxMembers alone limits the result.
        return getMembers (null, maxMembers);
    }

    /**
     * Returns the list of capabilities of this level member access support.
     */
	public List getSupportedCapabilities() {
		// Replaces the lazily built base list, so supports() on a level never consults driver
		// capabilities or the ODA dimension.
		return CAPABILITIES;
	}

}
