package com.torvevia.multidimensional.client.application.serialization.saver.application.sorting;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort.MemberAttributeSortSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort.MemberSortSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort.SortSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort.ValueSortSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Creates Elements that describe sorting to be executed at QueryManager level.
 */
public class SortingElementFactory {

    private final SortingTupleElementFactory tupleFactory;

    /**
     * Constructor.
     * 
     * @param tupleFactory
     *            the SortingTupleElementFactory to delegate to.
     */
    private SortingElementFactory(SortingTupleElementFactory tupleFactory) {
        this.tupleFactory = tupleFactory;
    }

    /**
     * Returns a new instance of a SortingElementFactory.
     * 
     * @return a new SortingElementFactory.
     */
    public static SortingElementFactory getInstance() {
        // The public entry point wires in the default tuple factory; the package-level overload
        // lets another tuple factory be supplied.
        return new SortingElementFactory(SortingTupleElementFactory.getInstance());
    }

    /**
     * Returns a new instance of a SortingElementFactory, with dependency set to 'tupleFactory'.
     * 
     * @param tupleFactory
     *            the SortingTupleElementFactory to delegate to.
     * @return a new SortingElementFactory.
     */
    static SortingElementFactory getInstance(SortingTupleElementFactory tupleFactory) {
        return new SortingElementFactory(tupleFactory);
    }

    /**
     * Builds the root Element that will contain all sorting information for all QueryManagers and all Queries.
     * 
     * @param queryManagerSnapshots
     *            a List of QueryManagerSnapshots to be saved.
     * @return the root Element for sorting.
     */
    public Element createSortingRootElement(List<QueryManagerSnapshot> queryManagerSnapshots) {
        Element rootElement = DocumentHelper.createElement("sorting");
        // Sort groups are flattened under one root in manager order and then query order, and each
        // is tagged with both ids below so a reader can map it back.
        for (QueryManagerSnapshot queryManagerSnapshot : queryManagerSnapshots) {
            for (QuerySnapshot querySnapshot : queryManagerSnapshot.getQuerySnapshots()) {
                // A query with no sort snapshots still yields an empty sortGroup element.
                rootElement.add(createSortGroupElement(querySnapshot));
            }
        }

        return rootElement;
    }

    /**
     * Builds an Element with sort groups from a querySnapshot. Each sort group contains information to sort a Query.
     * 
     * @param querySnapshot
     *            the QuerySnapshot to belong to the group together with the sorting instructions.
     * @return an Element with the group element.
     */
    Element createSortGroupElement(QuerySnapshot querySnapshot) {
        Element groupElement = createSortGroupElementWithoutIds(querySnapshot);
        // Ids are added after the group is built, so the id-free variant stays usable where the
        // ids are not wanted.
        groupElement.addAttribute("queryGroupId", querySnapshot.getQueryManagerSnapshot().getId());
        groupElement.addAttribute("queryId", querySnapshot.getId());
        return groupElement;
    }

    /**
     * Builds an Element with sort groups from a query. Each sort group contains information to sort a Query.
     * 
     * @param querySnapshot
     *            the QuerySnapshot to belong to the group together with the sorting instructions.
     * @return an Element with the group element.
     */
    public Element createSortGroupElementWithoutIds(QuerySnapshot querySnapshot) {
        Element groupElement = DocumentHelper.createElement("sortGroup");
        for (SortSnapshot sortSnapshot : querySnapshot.getSortSnapshots()) {
            // Only member and value sorts are written; any other SortSnapshot subtype is silently
            // dropped from the group.
            if (sortSnapshot instanceof MemberSortSnapshot) {
                groupElement.add(createMemberSortElement((MemberSortSnapshot) sortSnapshot));
            } else if (sortSnapshot instanceof ValueSortSnapshot) {
                groupElement.add(createValueSortElement((ValueSortSnapshot) sortSnapshot));
            }
        }
        return groupElement;

    }

    /**
     * Builds an Element containing the description of a MemberSortSnapshot sorting instruction.
     * 
     * @param memberSortSnapshot
     *            a MemberSortSnapshot to be saved.
     * @return an Element with the data.
     */
    Element createMemberSortElement(MemberSortSnapshot memberSortSnapshot) {
        Element sortElement = DocumentHelper.createElement("sort");
        sortElement.addAttribute("name", memberSortSnapshot.getName());
        // The axis is stored as its integer value, not its name, so readers must map that number
        // back to an axis.
        sortElement.addAttribute("axis", Integer.toString(memberSortSnapshot.getAxis().getValue()));
        sortElement.addAttribute("isAscending", Boolean.toString(memberSortSnapshot.isAscending()));
        sortElement.addAttribute("sortType", memberSortSnapshot.getSortType().toString());
        sortElement.addAttribute("hierarchyUniqueName", memberSortSnapshot.getHierarchyUniqueName());

        // Attribute sorts are member sorts with two extra attributes; the subtype check must stay
        // inside this method so those extras are not lost.
        if (memberSortSnapshot instanceof MemberAttributeSortSnapshot) {
            sortElement.addAttribute("memberAttribute", ((MemberAttributeSortSnapshot) memberSortSnapshot).getAttribute());
            sortElement.addAttribute("sortByCaption", Boolean.toString(((MemberAttributeSortSnapshot) memberSortSnapshot).isSortByCaption()));
        }
        return sortElement;

    }

    /**
     * Builds an Element containing the description of a ValueSortSnapshot sorting instruction.
     * 
     * @param valueSortSnapshot
     *            a ValueSortSnapshot to be saved.
     * @return an Element with the data.
     */
    Element createValueSortElement(ValueSortSnapshot valueSortSnapshot) {
        Element sortElement = DocumentHelper.createElement("sort");
        sortElement.addAttribute("name", valueSortSnapshot.getName());
        sortElement.addAttribute("axis", Integer.toString(valueSortSnapshot.getAxis().getValue()));
        sortElement.addAttribute("isAscending", Boolean.toString(valueSortSnapshot.isAscending()));
        sortElement.addAttribute("sortType", valueSortSnapshot.getSortType().toString());
        sortElement.addAttribute("breakHierarchies", Boolean.toString(valueSortSnapshot.isBreakHierarchy()));
        // A value sort also carries the tuple of members that addresses the point it sorts by, as
        // a nested memberDescriptors element.
        sortElement.add(tupleFactory.createTupleElement(valueSortSnapshot.getTuple()));
        return sortElement;

    }

}
