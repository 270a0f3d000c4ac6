package com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort;

/**
 * Snapshot of a sort on a member attribute: a member sort that also names the attribute and
 * whether the attribute is compared by caption.
 */
public class MemberAttributeSortSnapshot extends MemberSortSnapshot
{
    /**
     * Hierarchy, axis and sort type come from MemberSortSnapshot. This class adds only the
     * attribute and the caption flag.
     */
    private String attribute;
    /**
     * This is false until set.
     */
    private boolean sortByCaption;

    protected MemberAttributeSortSnapshot()
    {

    }

    /**
     * Creates an empty snapshot; every field keeps its default until its setter is called.
     */
    public static MemberAttributeSortSnapshot getInstance()
    {
        return new MemberAttributeSortSnapshot();
    }

    public String getAttribute()
    {
        return attribute;
    }

    public void setAttribute(String attribute)
    {
        this.attribute = attribute;
    }

    public boolean isSortByCaption()
    {
        return sortByCaption;
    }

    public void setSortByCaption(boolean sortByCaption)
    {
        this.sortByCaption = sortByCaption;
    }
}
