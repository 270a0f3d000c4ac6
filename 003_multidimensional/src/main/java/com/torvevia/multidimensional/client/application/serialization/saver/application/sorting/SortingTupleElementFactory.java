package com.torvevia.multidimensional.client.application.serialization.saver.application.sorting;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.MemberDescriptorSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Creates tuple elements for sorting snapshots.
 */
public class SortingTupleElementFactory {

    /**
     * Constructor.
     */
    private SortingTupleElementFactory() {}

    /**
     * Returns a new instance of a SortingTupleElementFactory.
     * 
     * @return a new SortingTupleElementFactory.
     */
    public static SortingTupleElementFactory getInstance() {
        // Each call returns a fresh factory; the class keeps no state.
        return new SortingTupleElementFactory();
    }

    /**
     * Builds an Element that contains a tuple of member descriptors. This describes the point considered when sorting by value.
     * 
     * @param tuple
     *            the tuple of member snapshots addressing the point.
     * @return an Element with the members in tuple list.
     */
    public Element createTupleElement(List<MemberDescriptorSnapshot> tuple) {
        Element tupleElement = DocumentHelper.createElement("memberDescriptors");
        // Members are written in list order, which keeps the tuple's member order; an empty list
        // gives an empty memberDescriptors element.
        for (MemberDescriptorSnapshot memberSnapshot : tuple) {
            tupleElement.add(createDescriptorElement(memberSnapshot));
        }
        return tupleElement;
    }

    /**
     * Builds an Element containing the description of a MemberDescriptorSnapshot element of sorting instruction.
     * 
     * @param memberSnapshot
     *            a MemberDescriptorSnapshot to be saved.
     * @return an Element with the data.
     */
    Element createDescriptorElement(MemberDescriptorSnapshot memberSnapshot) {
        Element descriptorElement = DocumentHelper.createElement("memberDescriptor");
        // Each member is identified by its hierarchy unique name and its member unique name only.
        descriptorElement.addAttribute("hierarchyName", memberSnapshot.getHierarchyUniqueName());
        descriptorElement.addAttribute("memberName", memberSnapshot.getUniqueName());
        return descriptorElement;
    }
}
