// Stand-in for the BICS API (com.sap.ip.bi.*): written from 002_torvevia's use of it, not from the vendor's code.
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IQvCharacteristicMemberMx;
import java.util.HashMap;
import java.util.Map;

/** Consumer cursor member: its presentation values, type and level. */
public class QvCharacteristicMemberMx implements IQvCharacteristicMemberMx {

    private final IQvCharacteristic characteristic;
    private final Map<String, String> presentationValues = new HashMap<String, String>();
    private MemberType type;
    private int nodeTypeId;
    private int levelNumber;

    public QvCharacteristicMemberMx(IQvCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public IQvCharacteristic getCharacteristic() {
        return characteristic;
    }

    public void setPresentationValue(Presentation presentation, PresentationType presentationType, String value) {
        presentationValues.put(key(presentation, presentationType), value);
    }

    /** The value last set for that presentation and place, or null. */
    public String getPresentationValue(Presentation presentation, PresentationType presentationType) {
        return presentationValues.get(key(presentation, presentationType));
    }

    private static String key(Presentation presentation, PresentationType presentationType) {
        return presentation.getName() + "/" + presentationType.getName();
    }

    public MemberType getType() {
        return type;
    }

    public void setType(MemberType type) {
        this.type = type;
    }

    public int getNodeTypeId() {
        return nodeTypeId;
    }

    public void setNodeTypeId(int nodeTypeId) {
        this.nodeTypeId = nodeTypeId;
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    public void setLevelNumber(int levelNumber) {
        this.levelNumber = levelNumber;
    }
}
