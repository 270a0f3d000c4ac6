/*
 * Extends the common sort settings with a break-hierarchy flag and a tuple of member descriptors.
 * Instances come only from getInstance, because the constructor is private.
 */
package com.torvevia.multidimensional.client.application.serialization.snapshot.query.sort;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.MemberDescriptorSnapshot;

import java.util.ArrayList;
import java.util.List;

public class ValueSortSnapshot
    extends SortSnapshot
{

    private boolean isBreakHierarchy;
    
    private final List<MemberDescriptorSnapshot> tuple = new ArrayList<MemberDescriptorSnapshot>();

    private ValueSortSnapshot()
    {
       
    }

    public static ValueSortSnapshot getInstance()
    {
        return new ValueSortSnapshot();
    }

    public void setBreakHierarchy(boolean isBreakHierarchy)
    {
        this.isBreakHierarchy = isBreakHierarchy;
    }

    public boolean isBreakHierarchy()
    {
        return isBreakHierarchy;
    }

    /**
     * Returns the final list field itself, not a copy, and no setter exists, so callers build the
     * tuple by adding to this list.
     */
    public List<MemberDescriptorSnapshot> getTuple()
    {
        return tuple;
    }

}
