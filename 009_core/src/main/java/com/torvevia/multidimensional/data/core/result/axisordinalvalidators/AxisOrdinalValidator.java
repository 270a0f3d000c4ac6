package com.torvevia.multidimensional.data.core.result.axisordinalvalidators;

import com.torvevia.multidimensional.data.core.query.QueryState;

/**
 * The <code>AxisOrdinalValidator</code> class is used for validating axis ordinals provided
 * by the client to an Oda interface method as being within acceptable bounds
 * based on information stored in the QueryState.
 * 
 * Some Oda interfaces have methods that take axes ordinals from the client. 
 * This class will go through information obtained from the QueryState and
 * throw run time exceptions if bounds are breached. This will happen only if the client
 * has provided invalid axis ordinals.
 */

public class AxisOrdinalValidator
{
    private final QueryState queryState;

    /**
     * Instances only come from getInstance, which creates a new validator each time; the query
     * state is read on every check, so later changes to it are seen.
     */
    private AxisOrdinalValidator(QueryState queryState)
    {
        this.queryState = queryState;
    }
 
    public static AxisOrdinalValidator getInstance(QueryState queryState)
    {
        return new AxisOrdinalValidator(queryState);
    }
    
    /**
     * Checks any Axis Ordinal against the current query state.
     * Invalid values throw AxisOrdinalOutOfBoundsException.
     * @param ordinal
     * @throws AxisOrdinalOutOfBoundsException
     */
    public void validateAxisOrdinal(int ordinal) throws AxisOrdinalOutOfBoundsException
    {
        // Valid ordinals run from 0 to totalAxes - 1, covering view and slice axes together.
        int totalAxes = queryState.getAxisCount();
        
        // With zero axes every ordinal fails, including 0.
        if (ordinal < 0 || ordinal >= totalAxes)
        {
            throw new AxisOrdinalOutOfBoundsException(ordinal, totalAxes);
        }
    }
    
    /**
     * Checks any View Axis Ordinal against the current query state.
     * Invalid values throw ViewAxisOrdinalOutOfBoundsException.
     * @param ordinal
     * @throws ViewAxisOrdinalOutOfBoundsException
     */
    public void validateViewAxisOrdinal(int ordinal) throws AxisOrdinalOutOfBoundsException
    {
        // View axes take the lowest ordinals, 0 to numViews - 1.
        int numViews = queryState.getViewAxisCount();
        
        if (ordinal < 0 || ordinal >= numViews)
        {
            throw new ViewAxisOrdinalOutOfBoundsException(ordinal, numViews);
        }
    }
    
    /**
     * Checks any Slice Axis Ordinal against the current query state.
     * Invalid values throw SliceAxisOrdinalOutOfBoundsException
     * @param ordinal
     * @throws SliceAxisOrdinalOutOfBoundsException
     */
    public void validateSliceAxisOrdinal(int ordinal) throws AxisOrdinalOutOfBoundsException
    {
        // Slice axes follow the view axes, so the first slice ordinal equals the view axis count;
        // with 2 view axes and 1 slice axis the only valid slice ordinal is 2.
        int firstSliceOrdinal = queryState.getViewAxisCount();
        int lastSliceOrdinal  = firstSliceOrdinal + queryState.getSliceAxisCount() - 1;
        // With no slice axes, last is first - 1, so every ordinal is rejected.
        if(ordinal < firstSliceOrdinal || ordinal > lastSliceOrdinal)
        {
            throw new SliceAxisOrdinalOutOfBoundsException(ordinal,
                                                           firstSliceOrdinal,
                                                           lastSliceOrdinal );
        }
    }
}
