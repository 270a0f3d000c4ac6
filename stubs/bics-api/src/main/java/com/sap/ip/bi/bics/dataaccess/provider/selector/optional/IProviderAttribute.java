// Stand-in for the BICS API (com.sap.ip.bi.*): declares only what 002_torvevia uses.
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import java.util.List;

public interface IProviderAttribute {
    String getAlternativeName();
    String getBaseInfoObjectName();
    ValueType getMemberValueType();
    String getName();
    List getSegmentCharacteristics();
    List getSegmentMdCharacteristics();
    List getSupportedCapabilities();
    String getText();
    boolean hasAlternativeName();
    boolean haveMembersText();
    boolean supports(CapabilityBase capability);
}
