/*
 * Holds the start and end positions of the time series range to return. Both are set once at
 * construction, since there are no setters, and both are reported in the indented text form.
 */
package com.torvevia.multidimensional.services.viewspec;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;

/**
 * This class specifies the range of the time series dimension to return
 */
public class TimeSeriesViewSpec extends ViewSpecBase implements Loggable
{

    /**
     * These zero initialisers are always overwritten by the only constructor.
     */
    private int startRange = 0;
    private int endRange = 0;

    /**
     * Both bounds are stored exactly as passed, with no ordering check, so start may exceed end.
     */
    public TimeSeriesViewSpec( int startRange, int endRange )
    {
        this.startRange = startRange;
        this.endRange = endRange;
    }
    
    public int getStartRange()
    {
        return this.startRange;
    }
    
    public int getEndRange()
    {
        return this.endRange;
    }
    
    @Override
    public String toString(final int indent)
    {
        ToStringHelper helper = new ToStringHelper(TimeSeriesViewSpec.class, indent);
        helper.addAttribute("startRange", Integer.valueOf(this.startRange));
        helper.addAttribute("endRange", Integer.valueOf(this.endRange));
        // The base class attributes follow at an indent three positions deeper.
        helper.addSuper(super.toString(indent + 3));
        
        return helper.getResult();
    }    
}
