/*
 * Carries a hierarchy's caption and unique name across the CORBA transport. The one-argument
 * constructor copies them out of a local HierarchyInfo, and unmarshal builds a fresh local object
 * from the two fields on each call.
 */
package com.torvevia.multidimensional.services.transport.corba;

public class HierarchyInfo_impl extends HierarchyInfo
{
    /**
     * Zero-argument constructor for unmarshalling.
     */
    public HierarchyInfo_impl()
    {
    }

    /**
     * The argument must be non-null, and only caption and unique name are carried.
     */
    public HierarchyInfo_impl(final com.torvevia.multidimensional.services.HierarchyInfo hierarchyInfo)
    {
        this.caption = hierarchyInfo.getCaption();
        this.uniqueName = hierarchyInfo.getUniqueName();
    }

    public com.torvevia.multidimensional.services.HierarchyInfo unmarshal()
    {
        com.torvevia.multidimensional.services.HierarchyInfo hierarchyInfo = new com.torvevia.multidimensional.services.HierarchyInfo();
        hierarchyInfo.setCaption(this.caption);
        hierarchyInfo.setUniqueName(this.uniqueName);
        return hierarchyInfo;
    }
    public java.lang.String toString()
    {
        return unmarshal().toString(0);
    }
}
