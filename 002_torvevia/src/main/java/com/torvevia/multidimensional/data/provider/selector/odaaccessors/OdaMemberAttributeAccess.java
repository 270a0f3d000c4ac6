package com.torvevia.multidimensional.data.provider.selector.odaaccessors;

import com.torvevia.multidimensional.data.metadata.MemberAttribute;

/**
 * OdaProviderWrapper Key Extension Interface of providers that are based on ODA MemberAttributes.
 */
public interface OdaMemberAttributeAccess {
    /**
     * Returns the underlying Oda MemberAttribute
     * @return MemberAttribute
     */
    public MemberAttribute getOdaMemberAttribute();
}
