/*
 * Collects the hierarchies listed under one XMLA AxisInfo element, in document order, so a
 * hierarchy's ordinal on the axis is its list position. The no-argument factory gives an axis with
 * zero hierarchies.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.axis.info;

import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;

import java.util.LinkedList;
import java.util.List;

/**
 * A list of HierarchyInfo that describe a column, or a row.
 *
 */
public class AxisInfo
{
    private final List<HierarchyInfo> hierarchyInfos = new LinkedList<HierarchyInfo>();

    public static AxisInfo getInstance(DataAccessor dataAccessor)
    {
        return new AxisInfo(dataAccessor);
    }

    public static AxisInfo getInstance()
    {
        return new AxisInfo();
    }

    private AxisInfo()
    {
    }

    private AxisInfo(DataAccessor dataAccessor)
    {
        // read MDDataSet/Axes/Axis/AxisInfo/HierarchyInfo front-to-back
        while (dataAccessor.moveToNextSequenceElement("AxisInfo", "HierarchyInfo"))
        {
            // Each successful moveToNextSequenceElement leaves the accessor on the next
            // HierarchyInfo, whose name the new object reads; the loop stops once it returns
            // false.
            hierarchyInfos.add(HierarchyInfo.getInstance(dataAccessor));
        }
    }

    public int getHierarchyCount()
    {
        return hierarchyInfos.size();
    }

    public HierarchyInfo getHierarchyInfo(int hierarchyOrdinal)
    {
        return hierarchyInfos.get(hierarchyOrdinal);
    }
}
