/*
 * Holds a sort snapshot tied to one hierarchy: the shared sort settings plus a hierarchy unique
 * name. Instances come from getInstance, and the constructor stays protected for subclasses.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort;

public class MemberSortSnapshot
    extends SortSnapshot
{
    private String hierarchyUniqueName;

    protected MemberSortSnapshot()
    {

    }

    public static  MemberSortSnapshot getInstance()
    {
        return new MemberSortSnapshot();
    }

    public String getHierarchyUniqueName()
    {
        return hierarchyUniqueName;
    }

    public void setHierarchyUniqueName(String hierarchyUniqueName)
    {
        this.hierarchyUniqueName = hierarchyUniqueName;
    }
}
