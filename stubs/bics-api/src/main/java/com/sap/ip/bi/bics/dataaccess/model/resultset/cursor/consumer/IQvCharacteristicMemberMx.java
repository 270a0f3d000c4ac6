// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;

/** Consumer side of the member shown in a tuple element. */
public interface IQvCharacteristicMemberMx {

    IQvCharacteristic getCharacteristic();

    void setPresentationValue(Presentation presentation, PresentationType presentationType, String value);

    void setType(MemberType type);

    void setNodeTypeId(int nodeTypeId);

    void setLevelNumber(int levelNumber);
}
