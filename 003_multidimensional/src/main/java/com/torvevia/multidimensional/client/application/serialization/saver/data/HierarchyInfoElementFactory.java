/*
 * Converts a query's hierarchy snapshots into a hierarchies element with one hierarchy child per
 * snapshot, in list order. Each child records the hierarchy's unique name and the axis it sits on.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.data;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.hierarchy.HierarchyInfoSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class HierarchyInfoElementFactory
{

    private HierarchyInfoElementFactory()
    {
    }

    public static HierarchyInfoElementFactory getInstance()
    {
        return new HierarchyInfoElementFactory();
    }

    /**
     * An empty list still yields an empty hierarchies element.
     */
    public Element createHierarchyInfoElement(List<HierarchyInfoSnapshot> snapshots)
    {
        Element element = DocumentHelper.createElement("hierarchies");
        for (HierarchyInfoSnapshot snapshot : snapshots)
        {
            element.add(createHierarchyElement(snapshot));
        }
        return element;
    }

    Element createHierarchyElement(HierarchyInfoSnapshot snapshot)
    {
        Element element = DocumentHelper.createElement("hierarchy");
        element.addAttribute("hierarchyUniqueName", snapshot.getHierarchyUniqueName());
        // The axis is saved as the integer its getValue returns, written in decimal, not as an
        // enum name.
        element.addAttribute("axis", Integer.toString(snapshot.getAxis().getValue()));
        return element;
    }

}
