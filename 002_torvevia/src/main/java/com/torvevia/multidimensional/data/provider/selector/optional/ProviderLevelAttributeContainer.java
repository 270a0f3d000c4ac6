/*
 * Binds the attribute container to a metadata Level. The info object answers name and text
 * queries, and the level supplies the member attributes for getOdaMemberAttributes.
 */
package com.torvevia.multidimensional.data.provider.selector.optional;

import com.torvevia.multidimensional.data.metadata.Level;
import com.torvevia.multidimensional.data.metadata.MemberAttribute;
import com.sap.ip.bi.base.application.base.IObject;

import java.util.List;

public class ProviderLevelAttributeContainer extends ProviderAttributeContainer {
    private final Level level;

    public static ProviderLevelAttributeContainer getInstance(IObject infoObject, Level level) {
        return new ProviderLevelAttributeContainer(infoObject, level);
    }

    private ProviderLevelAttributeContainer(IObject infoObject, Level level) {
        super(infoObject);
        this.level = level;
    }

    protected List<MemberAttribute> getOdaMemberAttributes() {
        // Read from the level each time it is called.
        return this.level.getMemberAttributes();
    }
}
