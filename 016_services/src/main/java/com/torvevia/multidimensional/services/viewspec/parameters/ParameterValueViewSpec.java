/*
 * Carries the same start and end ordinal pair as a view spec subclass, with -1 for both from the
 * no-argument constructor. A start greater than the end fails construction. The logging text adds
 * the inherited state after the two ordinals.
 */
package com.torvevia.multidimensional.services.viewspec.parameters;

import com.torvevia.multidimensional.services.ToStringHelper;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;
import com.torvevia.multidimensional.services.viewspec.ViewSpecBase;

public class ParameterValueViewSpec extends ViewSpecBase 
{
    private int startOrdinal;
    private int endOrdinal;

    public ParameterValueViewSpec()
    {
        // The no-argument default is the -1/-1 pair. It is never checked, but it satisfies the
        // start-not-above-end rule.
        startOrdinal = -1;
        endOrdinal = -1;
    }
    
    public ParameterValueViewSpec(int startOrdinal, int endOrdinal)
    {
        // Equal ordinals form a valid one-item range, so (3, 3) is accepted while (4, 3) throws
        // with both numbers in the message.
        if (startOrdinal > endOrdinal)
        {
            throw new IllegalArgumentException(TransportMessages.getMessage("parameter.value.viewspec.invalid.ordinal", Integer.toString(startOrdinal), Integer.toString(endOrdinal)));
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
        ToStringHelper stringHelper = new ToStringHelper(ParameterValueViewSpec.class, indentLevel);
        stringHelper.addAttribute("startOrdinal", Integer.valueOf(startOrdinal));
        stringHelper.addAttribute("endOrdinal", Integer.valueOf(endOrdinal));
        // The base class text is rendered three levels deeper than this object's own, so it nests
        // visibly. At indentLevel 2, for example, the inherited part uses level 5.
        stringHelper.addSuper(super.toString(indentLevel + 3));
        return stringHelper.getResult();
    }       
}
