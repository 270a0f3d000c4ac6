/*
 * Converts cube parameter variants between the services-layer CubeParameterVariant and the CORBA
 * transport class this type extends. It follows the same sequence marshal and unmarshal pattern as
 * the value conversion. The five fields are the context identifier, name, description and the user
 * and default flags, and they are copied unchanged in both directions, with no Any encoding or
 * enum mapping.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

public class CubeParameterVariant_impl extends CubeParameterVariant
{

    // marshaller
    public static com.torvevia.multidimensional.services.CubeParameterVariant[] unmarshalCubeParameterVariantSequence( CubeParameterVariant[] corbaVariantSequence ) throws CommunicationException
    {
        // Validate the parameter
        if( corbaVariantSequence == null )
        {
            // A null sequence is rejected with an unchecked IllegalArgumentException. An empty
            // sequence gives an empty result array.
            throw new IllegalArgumentException( TransportMessages.getMessage("cubeparametervariant_impl.unmarshalcubeparametervariantsequence.exception.argument.variantsequence.illegal") );
        }

        com.torvevia.multidimensional.services.CubeParameterVariant[] variantSequence = new com.torvevia.multidimensional.services.CubeParameterVariant[corbaVariantSequence.length];
        for( int i = 0; i < corbaVariantSequence.length; i++ )
        {
            // Received elements must be instances of this class, or the cast throws
            // ClassCastException. Order is kept index for index.
            variantSequence[i] = ( ( CubeParameterVariant_impl )corbaVariantSequence[i] ).getCubeParameterVariant();
        }
        return variantSequence;
    }

    public static CubeParameterVariant[] marshalCubeParameterVariantSequence( com.torvevia.multidimensional.services.CubeParameterVariant[] mdsParamValues ) throws CommunicationException
    {
        // Validate the parameter
        if( mdsParamValues == null )
        {
            throw new IllegalArgumentException( TransportMessages.getMessage("cubeparametervariant_impl.marshalcubeparametervariantsequence.exception.argument.variantsequence.illegal") );
        }

        CubeParameterVariant[] corbaVariantSequence = new CubeParameterVariant[mdsParamValues.length];
        for( int i = 0; i < mdsParamValues.length; i++ )
        {
            // Creates one transport variant per services variant, in the same order, through the
            // copying constructor.
            corbaVariantSequence[i] = new CubeParameterVariant_impl( mdsParamValues[i] );
        }
        return corbaVariantSequence;
    }

    // constructor
    public CubeParameterVariant_impl()
    {
        super();
    }

    public CubeParameterVariant_impl( String variantContextIdentifier, String name, String description, boolean isUserVariant, boolean isDefaultVariant )
    {
        super();
        this.variantContextIdentifier = variantContextIdentifier;
        this.name = name;
        this.description = description;
        this.isUserVariant = isUserVariant;
        this.isDefaultVariant = isDefaultVariant;
    }

    public CubeParameterVariant_impl( com.torvevia.multidimensional.services.CubeParameterVariant mdsValue ) throws CommunicationException
    {
        // Delegates to the field constructor, so both construction paths set the same five fields.
        this( mdsValue.getVariantContextIdentifier(), mdsValue.getName(), mdsValue.getDescription(), mdsValue.isUserVariant(), mdsValue.isDefaultVariant() );
    }

    public String getName()
    {
        return this.name;
    }

    public String getDescription()
    {
        return this.description;
    }

    public boolean getIsUserVariant()
    {
        return this.isUserVariant;
    }

    public boolean getIsDefaultVariant()
    {
        return this.isDefaultVariant;
    }

    public String getVariantContextIdentifier()
    {
        return this.variantContextIdentifier;
    }

    public com.torvevia.multidimensional.services.CubeParameterVariant getCubeParameterVariant() throws CommunicationException
    {
        // Builds a new services variant from the current fields on each call, so later changes to
        // the result do not reach this object's fields.
        return new com.torvevia.multidimensional.services.CubeParameterVariant( this.variantContextIdentifier, this.name, this.description, this.isUserVariant, this.isDefaultVariant );
    }

    public String toString()
    {
        // Formats at indent level zero through the rebuilt services variant.
        return getCubeParameterVariant().toString( 0/* zero indent level */);
    }
}
