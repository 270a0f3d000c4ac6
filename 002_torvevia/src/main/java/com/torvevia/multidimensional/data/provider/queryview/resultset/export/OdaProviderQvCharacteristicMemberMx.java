/*
 * Fills a consumer characteristic member from an ODA member cursor for the result-set presentation
 * type: the caption becomes the text, the name the display key, and the key and member type depend
 * on the member's kind. A user calculation is keyed by the name of the characteristic's member
 * found with the cursor's unique name, and is typed as a formula. Other members keep their unique
 * name and are typed as a plain member when they are leaves, else as a hierarchy node. The level
 * index serves as both node type id and level number.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset.export;

import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderQvCharacteristicMemberMx;

public class OdaProviderQvCharacteristicMemberMx extends ProviderQvCharacteristicMemberMx {

    public void setUp(MemberCursor member) {
        IQvCharacteristicMemberMx consumerMember = getCharacteristicMember();
        consumerMember.setPresentationValue(Presentation.TEXT, PresentationType.RESULT_SET, member.getCaption());
        consumerMember.setPresentationValue(Presentation.DISPLAY_KEY, PresentationType.RESULT_SET, member.getName());
        // for a user calculation the key is the name of the matching formula member, otherwise the unique name
        String memberUniqueName = member.getUniqueName();
        if (member.getType() == com.torvevia.multidimensional.data.metadata.MemberType.USER_CALCULATION) {
            memberUniqueName = consumerMember.getCharacteristic().getMember(memberUniqueName).getName();
            consumerMember.setType(com.sap.ip.bi.bics.dataaccess.base.constants.MemberType.FORMULA);
        } else {
            com.sap.ip.bi.bics.dataaccess.base.constants.MemberType type = member.isLeaf() ? com.sap.ip.bi.bics.dataaccess.base.constants.MemberType.MEMBER : com.sap.ip.bi.bics.dataaccess.base.constants.MemberType.HIERARCHY_NODE;
            consumerMember.setType(type);
        }
        consumerMember.setPresentationValue(Presentation.KEY, PresentationType.RESULT_SET, memberUniqueName);
        consumerMember.setNodeTypeId(member.getLevelIndex());
        consumerMember.setLevelNumber(member.getLevelIndex());
    }

}
