package com.torvevia.multidimensional.data.core.query.interactive.snapshot;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCalculation;
import com.torvevia.multidimensional.data.metadata.CalculationFormat;

/**
 * An immutable object used to represent a snapshot of the state of a base calculation.
 */
class CalculationSnapshot
{
    /**
     * The unique name of the member that this object represents.
     */
    final String memberUniqueName;

    /**
     * The caption of the member.
     */
    final String caption;

    /**
     * The format of the member.
     */
    final CalculationFormat format;

    /**
     * The depth of the member.
     */
    final int depth;
    
    
    /**
     * Construct a base calculation snapshot
     * @param calc
     */
    public CalculationSnapshot(OdaCalculation calc)
    {
        // All values are read once at construction, and the fields are final, so this snapshot
        // does not follow later changes to the calculation.
        this.memberUniqueName = calc.getUniqueName();
        this.caption = calc.getCaption();
        this.format = calc.getCalculationFormat(); 
        // The depth is copied as a primitive int, so the snapshot keeps the value it had at
        // construction.
        this.depth = calc.getDepth(); 
    }
    

    /**
    * Retrieves the unique name of the member.
    */
    public String getUniqueName()
    {
        return this.memberUniqueName;
    }
    
    /**
     * Retrieves the caption of the member.
     */
    public String getCaption()
    {
        return this.caption;
    }

    /**
     * Retrieves the format of the member.
     */
    public CalculationFormat getFormat()
    {
        return this.format;
    }

    /**
     * Retrieves the depth of the member.
     */
    public int getDepth()
    {
        return this.depth;
    }
}
