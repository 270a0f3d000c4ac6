package com.torvevia.multidimensional.client.application.serialization.saver.components.crosstab;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.TupleMemberSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.TupleSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * A factory responsible for creating the specific tuple element.
 */
public class TupleElementFactory {
    /**
     * Holds no state; instances are interchangeable.
     */
    private TupleElementFactory() {}

    /**
     * Create a tuple factory.
     * 
     * @return TupleElementFactory
     */
    public static TupleElementFactory getInstance() {
        return new TupleElementFactory();
    }

    /**
     * Create the tuples element.
     * 
     * @param tuples    List of TupleSnapshots
     * @return a tuples element
     */
    public Element createTuplesElement(List<TupleSnapshot> tuples) {
        // Each tuple becomes a tuple child, in list order.
        Element tuplesElement = DocumentHelper.createElement("tuples");
        
        for(TupleSnapshot snap : tuples) {
            tuplesElement.add(createTupleElement(snap));
        }
        return tuplesElement;
    }

    /**
     * Create the tuple element.
     * 
     * @param tuple    a TupleSnapshot
     * @return a tuple element
     */
    public Element createTupleElement(TupleSnapshot tuple) {
        // Members keep the tuple's order.
        Element tupleElement = DocumentHelper.createElement("tuple");
        
        for(TupleMemberSnapshot snap : tuple.getMembers()) {
            tupleElement.add(createTupleMemberElement(snap));
        }
        
        return tupleElement;
    }

    /**
     * Create the tuple member element.
     * 
     * @param snap    the tuple member snapshot
     * @return the tuple member element
     */
    public Element createTupleMemberElement(TupleMemberSnapshot snap) {
        // The same member layout is used inside tuple elements and directly under annotations.
        Element tupleMemberElement = DocumentHelper.createElement("tupleMember");
        
        tupleMemberElement.addAttribute("uniqueName", snap.getUniqueName());
        tupleMemberElement.addAttribute("title", snap.getTitle());
        tupleMemberElement.addAttribute("hierarchyUniqueName", snap.getHierarchyUniqueName());
        tupleMemberElement.addAttribute("hierCaption", snap.getHierarchyCaption());
        // The level is written in decimal, and the boolean flags as "true" or "false"; all three
        // are always present.
        tupleMemberElement.addAttribute("levelNum", Integer.toString(snap.getLevel()));
        tupleMemberElement.addAttribute("isMeasure", Boolean.toString(snap.isMeasure()));
        tupleMemberElement.addAttribute("isOverall", Boolean.toString(snap.isOverall()));

        return tupleMemberElement;
    }
}
