package com.torvevia.multidimensional.data.core.query.interactive.snapshot;

import com.torvevia.multidimensional.data.core.query.interactive.AxisCalculationImpl;
import com.torvevia.multidimensional.data.metadata.MemberType;

/**
 * Holds the values of transient calculation members and sub-totals
 * taken for a specific axis
 */
class AxisCalcSnapshot
{
    private String caption;
    private String name;
    private MemberType type;

    /**
     * Construct the object according to the relevant axis calculation
     * @param ac
     */
    public AxisCalcSnapshot(AxisCalculationImpl ac, MemberType type)
    {
        // Caption and name are copied once here, so later changes to the calculation are not
        // reflected in this snapshot.
        this.caption = ac.getCaption();
        this.name = ac.getName();
        // The type is passed in by the caller rather than read from the calculation, which lets
        // sub-totals be tagged with a sub-total member type.
        this.type = type;
    }
    
    /**
     * Retrieve the caption
     * @return
     */
    public String getCaption()
    {
        return this.caption;
    }
    
    /**
     * Retrieve the name
     * @return
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * Retrieve the member type
     * @return the member type
     */
    public MemberType getType()
    {
        return this.type;
    }
}
