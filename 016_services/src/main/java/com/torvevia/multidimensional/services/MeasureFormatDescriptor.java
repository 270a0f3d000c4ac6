package com.torvevia.multidimensional.services;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * This class describes the necessary information about the current format of a measure within a cube.
 *
 */
public class MeasureFormatDescriptor implements Loggable
{
    /** The measure member descriptor for this measure */
    private MemberDescriptor measureMemberDescriptor;
    
    /** The name of the format associated with this measure */
    private String formatPattern;
    
    /** Indicates whether or not negative values are emphasized */
    private boolean isNegativeEmphasized;
    
    /** The number indicating an adjustment factor to along with the format */
    private double multiplier;
    
    
    /**
     * Create a measure format descriptor.
     *
     * @param measureMemberDescriptor
     *            the member descriptor of the measure
     * @param formatPattern
     *            the name of the format based on the patterns in the format descriptor
     * @param isNegativeEmphasized
     *            flag indicating if negative values are emphasized
     * @param multiplier
     *            a number by which the measure value should be multiplied
     */
    public MeasureFormatDescriptor( final MemberDescriptor measureMemberDescriptor, final String formatPattern, 
            final boolean isNegativeEmphasized, final double multiplier )
    {
        // Only the measure is required. formatPattern may be null and multiplier may be any
        // double, including zero or NaN.
        if ( measureMemberDescriptor == null )
        {
            throw new IllegalArgumentException(
                    TransportMessages.getMessage( "measure.format.descriptor.argument.invalid",
                            "measureMemberDescriptor" ) );        
        }
        // Stores the caller's descriptor as given rather than a copy.
        this.measureMemberDescriptor = measureMemberDescriptor;
        this.formatPattern = formatPattern;
        this.isNegativeEmphasized = isNegativeEmphasized;
        this.multiplier = multiplier;
    }


    /**
     * Get the format pattern that applies to this measure.
     *
     * @return the format pattern that applies to this measure.
     */
    public String getFormatPattern()
    {
        return formatPattern;
    }    


    /**
     * Get the the member descriptor of the measure.
     *
     * @return the the member descriptor of the measure
     */
    public MemberDescriptor getMeasureMemberDescriptor()
    {
        return measureMemberDescriptor;
    }

    /**
     * Is the negative measure emphasized?.
     *
     * @return flag indicating if the negative measure is emphasized
     */    
    public boolean isNegativeEmphasized()
    {
        return isNegativeEmphasized;
    }

    /**
     * The number with which the measure value should be multiplied.
     *
     * @return the number with which the measure value should be multiplied
     */
    public double getMultiplier()
    {
        return multiplier;
    }

    
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("boxing")
    @Override
    public String toString( final int indent )
    {
        // Boolean and double attributes are autoboxed, hence the suppressed warning.
        final ToStringHelper helper = new ToStringHelper( MeasureFormatDescriptor.class, indent );
        helper.addAttribute( "measureMemberDescriptor", measureMemberDescriptor );
        helper.addAttribute( "formatPattern", formatPattern );
        helper.addAttribute( "isNegativeEmphasized", isNegativeEmphasized );
        helper.addAttribute( "multiplier", multiplier );
        return helper.getResult();
    }
}
