package com.torvevia.multidimensional.data.provider.queryview.synchronization.axes;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import java.util.Iterator;
import java.util.List;

/**
 * This abstract class enumerates a list of characteristics for processing
 * in the AxisOrientationSynchronizer class.  This gives us an easy way to allow the
 * query view characteristics to synchronize with ODA Hierarchies.
 * If the axis is a slice axis, the non empty characteristics are enumerated.
 * For all other axis, the original query view characteristics are enumerated.
 *
 */
public abstract class HierarchyEnumerator
{
    private Iterator<IProviderHierarchy> hierarchyIterator = null;

    /**
     * Returns whether or not there is another element to enumerate.
     * @return true if there are more elements, false otherwise.
     */
    public boolean hasNext()
    {
        // The iterator is created lazily, so a subclass list that is computed on demand is not
        // built until the first hasNext() or next() call.
        if (hierarchyIterator == null)
        {
            reset();
        }
        return hierarchyIterator.hasNext();
    }

    /**
     * Returns the next element in the enumeration, and advances to the next
     * item.
     * @return the next element in the enumeration, a IProviderHierarchy
     */
    public IProviderHierarchy next()
    {
        if (hierarchyIterator == null)
        {
            reset();
        }
        // Once the enumeration is exhausted this throws NoSuchElementException, just as Iterator
        // does; callers should check hasNext() first.
        return hierarchyIterator.next();
    }

    /**
     * Restarts the enumeration over a freshly obtained list of hierarchies.
     */
    public void reset()
    {
        // getHierarchies() is called again on every reset, so a subclass that computes its list
        // afresh reflects the selections as they are at that moment.
        hierarchyIterator = getHierarchies().iterator();
    }

    /**
     * Returns the Hierarchy reference for a hierarcy enumerator.
     * @return The list of IProviderHierarchy references.
     */
    protected abstract List<IProviderHierarchy> getHierarchies();
}
