/*
 * Holds a start and end ordinal that bound a range of values to view, or -1 for both when built
 * with no arguments. The two-argument constructor rejects a start above the end, and the logging
 * text lists both ordinals.
 */
package com.torvevia.multidimensional.services.viewspec.parameters;

import com.torvevia.multidimensional.services.Loggable;
import com.torvevia.multidimensional.services.ToStringHelper;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

public class ListOfValuesViewSpec implements Loggable 
{
    private int startOrdinal;
    private int endOrdinal;

    public ListOfValuesViewSpec()
    {
        // No range given means -1 for both ordinals. This pair also meets the start-not-above-end
        // rule that the other constructor enforces.
        startOrdinal = -1;
        endOrdinal = -1;
    }
    
    public ListOfValuesViewSpec(int startOrdinal, int endOrdinal)
    {
        // Only start greater than end is rejected. (5, 5) passes, (6, 5) throws, and negative
        // ordinals are not checked.
        if (startOrdinal > endOrdinal)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage("list.values.viewspec.invalid.ordinal", Integer.toString(startOrdinal), Integer.toString(endOrdinal)));
        }
        this.startOrdinal = startOrdinal;
        this.endOrdinal = endOrdinal;
    }
    
    public int getStartOrdinal()
    {
        return this.startOrdinal;
    }
    
    public int getEndOrdinal()
    {
        return this.endOrdinal;
    }

    // Loggable::toString
    public String toString(int indentLevel)
    {
        // The indent level is passed through so this object's text lines up when nested in
        // another's log output.
        ToStringHelper stringHelper = new ToStringHelper(ListOfValuesViewSpec.class, indentLevel);
        stringHelper.addAttribute("startOrdinal", Integer.valueOf(startOrdinal));
        stringHelper.addAttribute("endOrdinal", Integer.valueOf(endOrdinal));
        return stringHelper.getResult();
    }                
}
