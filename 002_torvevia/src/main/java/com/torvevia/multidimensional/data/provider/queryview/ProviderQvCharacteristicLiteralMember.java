/*
 * A literal member that strips a leading "MEMBER/" from key values before storing them; other
 * presentations, and keys without the prefix, pass unchanged to ProviderLiteralMember.
 */
package com.torvevia.multidimensional.data.provider.queryview;

import com.torvevia.multidimensional.data.provider.selector.optional.ProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvCharacteristicLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;

/**
 * Provider QueryView characteristic literal member
 */
public class ProviderQvCharacteristicLiteralMember extends ProviderLiteralMember 
    implements IProviderQvCharacteristicLiteralMember  {
    private static String MEMBER_PREFIX = "MEMBER/";

    public ProviderQvCharacteristicLiteralMember(IProviderInfoObject infoObject) {
        super(infoObject);
    }

    /**
     * {@inheritDoc}
     */
    public void setValue(Presentation presentation, String value) {
        String newValue = value;

        // For example, a KEY of "MEMBER/DE" is stored as "DE", while a TEXT value of "MEMBER/DE"
        // stays as given. A null value with KEY throws NullPointerException from startsWith.
        if ((presentation == Presentation.KEY) && (value.startsWith(MEMBER_PREFIX))) {
            // Strip "MEMBER/" prefix from the key value.
            newValue = value.substring(MEMBER_PREFIX.length());
        }

        super.setValue(presentation, newValue);
    }
}
