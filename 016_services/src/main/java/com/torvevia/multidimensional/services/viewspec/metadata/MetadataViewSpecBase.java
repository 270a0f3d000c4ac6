package com.torvevia.multidimensional.services.viewspec.metadata;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;
import com.torvevia.multidimensional.services.viewspec.ViewSpecBase;

/**
 * The base view spec for metadata views. The start and end define inclusive positions in
 * a metadata cache; {@link #getExclusiveEndRange()} gives the end as an exclusive bound.
 */
public class MetadataViewSpecBase extends ViewSpecBase implements Loggable
{
    private int startRange;
    private int endRange;

    /**
     * The range constructor for a metadata view spec.
     * @param startRange The start position of this metadata view spec, inclusive.
     * @param endRange The end position of this metadata view spec, inclusive.
     */
    public MetadataViewSpecBase(int startRange, int endRange)
    {
        // There is no check that start is not greater than end. Both values are inclusive.
        this.startRange = startRange;
        this.endRange = endRange;
    }

    /**
     * The copy constructor for the metadata view spec.
     * @param vs the metadata view spec whose range is copied.
     */
    public MetadataViewSpecBase(MetadataViewSpecBase vs)
    {
        // The order does not matter, since the setters only assign values and do not validate
        // them.
        setEndRange(vs.getEndRange());
        setStartRange(vs.getStartRange());
    }

    /**
     * Returns the current value of the start range.
     * @return The current value of <code>startRange</code> of this metadata view spec.
     */
    public int getStartRange()
    {
        return startRange;
    }

    /**
     * Sets the starting position value, inclusive.
     * @param start the inclusive start position value for this metadata cache.
     */
    public void setStartRange(int start)
    {
        startRange = start;
    }

    /**
     * Returns the current value of the end range as an inclusive value.
     * @return The current value of <code>endRange</code> of this metadata view spec inclusive.
     */
    public int getEndRange()
    {
        // Example: with a start of 0 and an end of 9, ten positions are covered.
        return endRange;
    }

    /**
     * Returns the current value of end range exclusive.
     * @return The current value of <code>endRange</code> of this metadata view spec exclusive.
     */
    public int getExclusiveEndRange()
    {
        // If the end range is set to maxvalue, we do not want to overflow.
        return ((endRange == Integer.MAX_VALUE) ? endRange : (endRange + 1));
    }
    
    /**
     * Sets the inclusive end value of this metadata view spec.
     * @param end the inclusive end position value for this metadata cache.
     */
    public void setEndRange(int end)
    {
        // The setter does not check the value against startRange.
        endRange = end;
    }    

	@Override
	public String toString(int indentCount) {
		ToStringHelper stringHelper = new ToStringHelper(MetadataViewSpecBase.class,indentCount);
		// The inclusive end is written, not the exclusive end.
		stringHelper.addAttribute("startRange",startRange);
		stringHelper.addAttribute("endRange",endRange);
		// The superclass part is indented three more than this object so it nests under it in the
		// output.
		stringHelper.addSuper(super.toString(indentCount + 3));
		return stringHelper.getResult();
	}
}
