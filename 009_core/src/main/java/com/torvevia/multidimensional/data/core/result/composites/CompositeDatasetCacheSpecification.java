/*
 * Holds an immutable pair of an integer index and a sub-dataset range, made only through the two
 * getInstance factories. Nothing here checks or uses the values beyond returning them.
 */
package com.torvevia.multidimensional.data.core.result.composites;

import com.torvevia.multidimensional.data.core.result.ranges.DatasetRangeSpecification;

/**
* Instances of this class hold an index and an optional
* sub-dataset range.
*/
public class CompositeDatasetCacheSpecification 
{
    private final int index;
    private final DatasetRangeSpecification subDatasetRange;
    
    private CompositeDatasetCacheSpecification(int index, DatasetRangeSpecification subDatasetRange)
    {
        this.index          = index;
        this.subDatasetRange = subDatasetRange;
    }
    
    public static CompositeDatasetCacheSpecification getInstance(int index)
    {
        // The single-argument form stores a null range, so getSubDatasetRange can return null.
        return new CompositeDatasetCacheSpecification(index, null);
    }
    
    public static CompositeDatasetCacheSpecification getInstance(int index, DatasetRangeSpecification subDatasetRange)
    {
        return new CompositeDatasetCacheSpecification(index, subDatasetRange);
    }
    
    public int getIndex()
    {
        return index;
    }
    
    public DatasetRangeSpecification getSubDatasetRange()
    {
        return this.subDatasetRange;
    }
}
