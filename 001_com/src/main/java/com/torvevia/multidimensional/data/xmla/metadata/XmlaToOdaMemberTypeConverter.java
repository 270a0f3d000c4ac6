/*
 * Maps each XmlaMemberType to an ODA MemberType: regular, all and measure members are server
 * provided, formulas are server calculations, and anything else is UNKNOWN.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.metadata.MemberType;

public class XmlaToOdaMemberTypeConverter {

    public static MemberType convert( XmlaMemberType type ) {
        switch (type) {
            case REGULAR:
            case ALL:
            case MEASURE:
                return MemberType.SERVER_PROVIDED;

            case FORMULA:
                return MemberType.SERVER_CALCULATION;

            default:
                return MemberType.UNKNOWN;
        }
    }
}
