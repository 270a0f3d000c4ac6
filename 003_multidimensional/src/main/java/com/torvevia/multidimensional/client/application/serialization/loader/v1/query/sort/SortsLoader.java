package com.torvevia.multidimensional.client.application.serialization.loader.v1.query.sort;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.MemberDescriptorSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort.MemberAttributeSortSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort.MemberSortSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort.SortSnapshot;
import com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort.ValueSortSnapshot;
import com.torvevia.multidimensional.sdk.framework.query.descriptor.QueryComponentAxisType;
import com.torvevia.multidimensional.sdk.framework.query.sort.SortType;

import java.util.List;

import org.dom4j.Element;

/**
 * Internal SDK Code.
 * 
 * This class loads all the sorts for a query
 */
public class SortsLoader {
    private SortsLoader() {
    }

    public static SortsLoader getInstance() {
        return new SortsLoader();
    }

    /**
     * This method loads all the sorts 
     * @param qs
     * @param root
     */
    public void loadSorts(QuerySnapshot qs, Element root) {
        for (Object sortObj : root.elements("sort")) {
            Element sortElement = (Element) sortObj;

            qs.getSortSnapshots().add(createSort(sortElement));
        }
    }

    /**
     * This method creates either a member sort or a value sort
     * @param element
     * @return
     */
    private SortSnapshot createSort(Element element) {
        SortSnapshot sort = null;
        // The sort type is stored by constant name; an unknown or missing name throws from
        // valueOf.
        SortType st = SortType.valueOf(element.attributeValue("sortType"));

        switch (st) {
            case SORT_BY_VALUE:
                sort = createValueSort(element, st);
                break;
            // Every type except SORT_BY_VALUE is built as a member sort, including
            // member-attribute sorts.
            default:
                sort = createMemberSort(element, st);
        }

        return sort;
    }

    /**
     * This method creates a member sort  
     * @param e
     * @param sortType
     * @return
     */
    private MemberSortSnapshot createMemberSort(Element e, SortType sortType) {
        MemberSortSnapshot ms = null;

        // Attribute sorts are built first by their own factory so the shared member fields below
        // are set on the same object.
        if (sortType == SortType.SORT_BY_MEMBER_ATTRIBUTE) {
        	MemberAttributeSortSnapshot ma = loadMemberAttributeSort(e);
        	ms = ma;
        } else {
        	ms = MemberSortSnapshot.getInstance();
        }
        
        ms.setSortType(sortType);
        ms.setName(e.attributeValue("name"));
        ms.setAxis(QueryComponentAxisType.getEnum(Integer.valueOf(e.attributeValue("axis")).intValue()));
        // A missing "isAscending" reads as false, giving a descending sort.
        ms.setAscending(Boolean.valueOf(e.attributeValue("isAscending")));
        ms.setHierarchyUniqueName(e.attributeValue("hierarchyUniqueName"));

        return ms;
    }
    
    /**
     * This methods creates a member attribute sort
     * @param e
     * @return
     */
    private MemberAttributeSortSnapshot loadMemberAttributeSort(Element e) {
    	MemberAttributeSortSnapshot ma = MemberAttributeSortSnapshot.getInstance();
    	ma.setAttribute(e.attributeValue("memberAttribute")); 	
    	ma.setSortByCaption(Boolean.valueOf(e.attributeValue("sortByCaption")));
    	return ma;
    }

    /**
     * This method creates a value sort
     * @param e
     * @param st
     * @return
     */
    private ValueSortSnapshot createValueSort(Element e, SortType st) {
        ValueSortSnapshot vs = ValueSortSnapshot.getInstance();

        vs.setSortType(st);
        vs.setName(e.attributeValue("name"));
        vs.setAxis(QueryComponentAxisType.getEnum(Integer.valueOf(e.attributeValue("axis")).intValue()));
        vs.setBreakHierarchy(Boolean.valueOf(e.attributeValue("breakHierarchies")));
        vs.setAscending(Boolean.valueOf(e.attributeValue("isAscending")));

        /**
         * Load tuple set
         */
        Element ts = e.element("memberDescriptors");
        // A value sort without a "memberDescriptors" child makes loadTuples throw
        // NullPointerException.
        loadTuples(vs.getTuple(), ts);

        return vs;
    }

    /**
     * This method loads the tuples for the sort
     * @param tuple
     * @param ts
     */
    private void loadTuples(List<MemberDescriptorSnapshot> tuple, Element ts) {
        // Descriptors are appended in document order, and this order defines the tuple the values
        // are sorted by.
        for (Object o : ts.elements("memberDescriptor")) {
            Element me = (Element) o;

            MemberDescriptorSnapshot md = createMemberDescriptor(me);

            tuple.add(md);
        }
    }

    /**
     * This method creates a member descriptor
     * @param me
     * @return
     */
    private MemberDescriptorSnapshot createMemberDescriptor(Element me) {
        MemberDescriptorSnapshot md = MemberDescriptorSnapshot.getInstance();

        // Names come from "hierarchyName" and "memberName", unlike the "structure" attribute names
        // used for exception members.
        md.setHierarchyUniqueName(me.attributeValue("hierarchyName"));
        md.setUniqueName(me.attributeValue("memberName"));

        return md;
    }
}
