/*
 * Builds one "structureIdentifier" element from a member descriptor snapshot, recording a
 * caller-chosen id together with the hierarchy unique name and the member unique name.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.application.exceptionhighlight;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.MemberDescriptorSnapshot;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class StructureMemberElementFactory
{
    private StructureMemberElementFactory()
    {
    }

    public static StructureMemberElementFactory getInstance()
    {
        return new StructureMemberElementFactory();
    }

    /**
     * The id is not derived from the snapshot; the exception highlight factory passes "1" or "2"
     * according to the member's position in its list.
     */
    public Element createStructureElement(MemberDescriptorSnapshot memberDescriptorSnapshot, String id)
    {
        Element structureElement = DocumentHelper.createElement("structureIdentifier");
        structureElement.addAttribute("id", id);
        structureElement.addAttribute("structureUniqueName", memberDescriptorSnapshot.getHierarchyUniqueName());
        structureElement.addAttribute("structureMemberUniqueName", memberDescriptorSnapshot.getUniqueName());

        return structureElement;
    }
}
