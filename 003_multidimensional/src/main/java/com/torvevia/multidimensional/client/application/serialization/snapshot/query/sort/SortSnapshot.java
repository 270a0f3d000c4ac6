/*
 * Holds the settings that every sort snapshot shares: a name, the query axis, the sort direction
 * and the sort type. They are plain mutable fields with no validation, so any of them may be null.
 * Being abstract, the class is only created through subclasses such as the member and value sort
 * snapshots.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort;

import com.torvevia.multidimensional.sdk.framework.query.descriptor.QueryComponentAxisType;
import com.torvevia.multidimensional.sdk.framework.query.sort.SortType;

public abstract class SortSnapshot
{

    private String name;

    private QueryComponentAxisType axis;

    /**
     * Defaults to false, so a fresh snapshot reports not ascending until setAscending(true) is
     * called.
     */
    private boolean isAscending;

    private SortType sortType;

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setAxis(QueryComponentAxisType axis)
    {
        this.axis = axis;
    }

    public QueryComponentAxisType getAxis()
    {
        return axis;
    }

    public void setAscending(boolean ascending)
    {
        this.isAscending = ascending;
    }

    public boolean isAscending()
    {
        return isAscending;
    }

    public void setSortType(SortType sortType)
    {
        this.sortType = sortType;
    }

    public SortType getSortType()
    {
        return sortType;
    }

}
