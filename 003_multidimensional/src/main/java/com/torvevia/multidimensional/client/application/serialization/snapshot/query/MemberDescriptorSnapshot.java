package com.torvevia.multidimensional.client.application.serialization.snapshot.query;

/**
 * Snapshot of a member named by its hierarchy and its own unique name, as sort tuples and
 * exception highlights refer to members.
 */
public class MemberDescriptorSnapshot
{
    /**
     * Unique names are in slash form, e.g. hierarchy "[Measures]" with member
     * "[Measures]/[Sales]". The loading of version-4 workspaces rewrites the member name.
     */
    private String hierarchyUniqueName;
    private String uniqueName;

    protected MemberDescriptorSnapshot()
    {

    }

    /**
     * Creates an empty snapshot; every field keeps its default until its setter is called.
     */
    public static MemberDescriptorSnapshot getInstance()
    {
        return new MemberDescriptorSnapshot();
    }

    public String getHierarchyUniqueName()
    {
        return hierarchyUniqueName;
    }

    public void setHierarchyUniqueName(String hierarchyUniqueName)
    {
        this.hierarchyUniqueName = hierarchyUniqueName;
    }

    public String getUniqueName()
    {
        return uniqueName;
    }

    public void setUniqueName(String uniqueName)
    {
        this.uniqueName = uniqueName;
    }
}
