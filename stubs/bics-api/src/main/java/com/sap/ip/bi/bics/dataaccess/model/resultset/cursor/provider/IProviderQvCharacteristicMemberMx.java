// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IQvCharacteristicMemberMx;

/** Provider side of the member shown in a tuple element. */
public interface IProviderQvCharacteristicMemberMx {

    void setCharacteristicMember(IQvCharacteristicMemberMx characteristicMember);

    IQvCharacteristicMemberMx getCharacteristicMember();
}
