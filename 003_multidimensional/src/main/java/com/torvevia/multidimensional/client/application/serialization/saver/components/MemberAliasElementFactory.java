package com.torvevia.multidimensional.client.application.serialization.saver.components;

import com.torvevia.multidimensional.client.application.serialization.snapshot.component.MemberAliasSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Creates an Element containing information about member display options for a hierarchy.
 */
public class MemberAliasElementFactory {

    /**
     * Constructor.
     */
    private MemberAliasElementFactory() {}

    /**
     * Returns a new instance of a MemberAliasElementFactory.
     * 
     * @return a new MemberAliasElementFactory.
     */
    public static MemberAliasElementFactory getInstance() {
        // Each call returns a fresh factory; the class keeps no state.
        return new MemberAliasElementFactory();
    }

    /**
     * Builds an Element with information describing display options of members per hierarchy.
     * 
     * @param memberAliasInfoList
     *            a list of MemberAliasSnapshot with alias type options per hierarchy.
     * @return an Element with the alias data.
     */
    public Element createMemberAliasElement(List<MemberAliasSnapshot> memberAliasInfoList) {
        Element rootElement = DocumentHelper.createElement("memberAliasDescriptor");
        // One aliasDescriptor is written per hierarchy entry, in list order; an empty list gives
        // an empty memberAliasDescriptor.
        for (MemberAliasSnapshot memberAliasSnapshot : memberAliasInfoList) {
            rootElement.add(createAliasElement(memberAliasSnapshot));
        }
        return rootElement;
    }

    /**
     * Builds an Element describing alias and alias type for a hierarchy.
     * 
     * @param memberAliasSnapshot
     *            a MemberAliasSnapshot with the alias information
     * @return an Element with the data.
     */
    Element createAliasElement(MemberAliasSnapshot memberAliasSnapshot) {
        Element aliasElement = DocumentHelper.createElement("aliasDescriptor");
        aliasElement.addAttribute("aliasHierarchy", memberAliasSnapshot.getHierarchyUniqueName());
        // The display setting is stored as its integer value, so readers must map the number back
        // to a setting.
        aliasElement.addAttribute("aliasType", Integer.toString(memberAliasSnapshot.getDisplaySetting().getValue()));
        return aliasElement;
    }

}
