// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderQvCharacteristicMemberMx;

/** Base of the provider of the member shown in a tuple element. */
public class ProviderQvCharacteristicMemberMx implements IProviderQvCharacteristicMemberMx {

    private IQvCharacteristicMemberMx characteristicMember;

    public ProviderQvCharacteristicMemberMx() {
    }

    public void setCharacteristicMember(IQvCharacteristicMemberMx characteristicMember) {
        this.characteristicMember = characteristicMember;
    }

    public IQvCharacteristicMemberMx getCharacteristicMember() {
        return characteristicMember;
    }
}
