/*
 * Writes an activeQueryMap element with one activeState child per query manager snapshot. Each
 * child records the manager's id and the id of its default query component. Children follow the
 * list order, and an empty list gives an empty activeQueryMap element.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.application.activequerymap;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QueryManagerSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class ActiveQueryMapElementFactory {

    private ActiveQueryMapElementFactory() {
        // Don't allow other code to instantiate
    }

    public static ActiveQueryMapElementFactory getInstance() {
        return new ActiveQueryMapElementFactory();
    }

    public Element createActiveQueryMapElement(List<QueryManagerSnapshot> managerSnapshots) {
        Element activeQueryMapElement = DocumentHelper.createElement("activeQueryMap");
        // The for-each loop reads the given list directly, so a null list throws
        // NullPointerException.
        for (QueryManagerSnapshot queryManagerSnapShot : managerSnapshots) {
            activeQueryMapElement.add(createActiveStateElement(queryManagerSnapShot));
        }
        return activeQueryMapElement;
    }

    Element createActiveStateElement(QueryManagerSnapshot queryManagerSnapShot) {
        Element activeStateElement = DocumentHelper.createElement("activeState");
        // queryGroupId holds the manager's id, the same value the calculations section writes
        // under that attribute name, so the two sections can be matched on it.
        activeStateElement.addAttribute("queryGroupId", queryManagerSnapShot.getId());
        activeStateElement.addAttribute("queryId", queryManagerSnapShot.getDefaultQueryComponentId());
        return activeStateElement;
    }
}
