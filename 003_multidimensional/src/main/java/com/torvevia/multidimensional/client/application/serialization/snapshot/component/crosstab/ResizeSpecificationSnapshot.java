package com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab;

/**
 * Snapshot of the size given to one member of a crosstab axis.
 */
public class ResizeSpecificationSnapshot
{
    /**
     * The name is a member unique name such as "[Product]/[Bikes]".
     */
    private String name;
    /**
     * The size is kept as text, e.g. "120", and is never parsed here.
     */
    private String size;

    protected ResizeSpecificationSnapshot()
    {

    }

    /**
     * Creates an empty snapshot; every field keeps its default until its setter is called.
     */
    public static ResizeSpecificationSnapshot getInstance()
    {
        return new ResizeSpecificationSnapshot();
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getSize()
    {
        return size;
    }

    public void setSize(String size)
    {
        this.size = size;
    }
}
