/*
 * Rebuilds tuple snapshots from dom4j elements. loadMembers turns each "tupleMember" child of an
 * element into a TupleMemberSnapshot and adds it to a tuple. loadTuples reads a "tuples"
 * container, creates one TupleSnapshot for each "tuple" child and fills it through the same
 * loadMembers path. CrosstabLoader uses loadMembers for annotation cells.
 */
package com.torvevia.multidimensional.client.application.serialization.loader.v1.component.crosstab;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.TupleMemberSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.TupleSnapshot;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

public class TupleLoader
{
    /**
     * Adds to the tuple's members instead of replacing them, so members it already holds are kept;
     * an element with no tupleMember children leaves the tuple unchanged.
     */
    public static void loadMembers(TupleSnapshot tupleSnapshot,
                               Element authoredObjectElement)
    {
        Iterator tupleMemberElementItr = authoredObjectElement.elements("tupleMember").iterator();
        while(tupleMemberElementItr.hasNext())
        {
            Element tupleMemberElement = (Element)tupleMemberElementItr.next();
            TupleMemberSnapshot memberSnapshot = createTupleMember(tupleMemberElement);
            tupleSnapshot.getMembers().add(memberSnapshot);
            
            
        }
    }
    
    /**
     * levelNum is required, because Integer.valueOf throws NumberFormatException when it is
     * missing. The two flags read as false when absent or when not "true" (ignoring case), and the
     * other strings are copied as stored.
     */
    private static TupleMemberSnapshot createTupleMember(Element tupleMemberElement)
    {
        TupleMemberSnapshot memberSnapshot = TupleMemberSnapshot.getInstance();
        memberSnapshot.setUniqueName(tupleMemberElement.attributeValue("uniqueName"));
        memberSnapshot.setTitle((tupleMemberElement.attributeValue("title")));
        memberSnapshot.setHierarchyUniqueName(tupleMemberElement.attributeValue("hierarchyUniqueName"));
        memberSnapshot.setHierarchyCaption(tupleMemberElement.attributeValue("hierCaption"));
        memberSnapshot.setLevel(Integer.valueOf(tupleMemberElement.attributeValue("levelNum")));
        memberSnapshot.setMeasure(Boolean.valueOf(tupleMemberElement.attributeValue("isMeasure")));
        memberSnapshot.setOverall(Boolean.valueOf(tupleMemberElement.attributeValue("isOverall")));
        return memberSnapshot;
    }
    
    /**
     * The "tuples" child must exist, because it is used without a null check. Each "tuple" under
     * it becomes one TupleSnapshot, added to the given list in document order.
     */
    public static void loadTuples(List<TupleSnapshot> tupleCollectionSnapshot,
                                  Element authoredObjectElement)
    {
        Element tuplesContainer = authoredObjectElement.element("tuples");
        List<Element> tupleElements = tuplesContainer.elements("tuple");
        Iterator<Element> tupleElementItr = tupleElements.iterator();
        
        while(tupleElementItr.hasNext())
        {
            Element tupleElement = tupleElementItr.next();
            TupleSnapshot tupleSnapshot = createTuple(tupleElement);
            tupleCollectionSnapshot.add(tupleSnapshot);
        }
        
    }
    
    /**
     * Each tuple starts empty and gets its members only from the tupleMember children of its own
     * element.
     */
    private static TupleSnapshot createTuple(Element tupleElement)
    {
        TupleSnapshot tupleSnapshot = TupleSnapshot.getInstance();
        loadMembers(tupleSnapshot, tupleElement);
        return tupleSnapshot;
    }
}
