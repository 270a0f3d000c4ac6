package com.torvevia.multidimensional.data.provider.selector.odaaccessors;

import com.torvevia.multidimensional.data.metadata.Member;

/**
 * OdaProviderWrapper Key Extension Interface of providers that are based on ODA members.
 */
public interface OdaMemberAccess {
   
	/**
	 * Returns the underlying Oda member.
	 * @return Member
	 */
    public Member getOdaMember();
}
