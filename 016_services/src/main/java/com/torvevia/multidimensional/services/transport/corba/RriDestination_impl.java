package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.CommunicationException;
import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/*
 * Marshalled version of RriDestination
 */
public class RriDestination_impl extends RriDestination
{
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 7945568574292156537L;

    /**
     * Convert CORBA type in MDAS type.
     * 
     * @param corbaRriDestinationSequence
     *        RriDestinationSequence to be converted
     * @return converted RriDestinationSequence in MDAS type
     */
    public static com.torvevia.multidimensional.services.RriDestination[] unmarshalRriDestinationSequence(RriDestination[] corbaRriDestinationSequence) throws CommunicationException
    {
        // A null array is rejected with a localized message. An empty array gives an empty result.
        if (corbaRriDestinationSequence == null)
        {
            throw new IllegalArgumentException(
                    TransportMessages.getMessage("rridestination_impl.unmarshalrridestinationsequence.exception.argument.rridestinationsequence.illegal"));
        }

        com.torvevia.multidimensional.services.RriDestination[] rriDestinationSequence = new com.torvevia.multidimensional.services.RriDestination[corbaRriDestinationSequence.length];

        for (int i = 0; i < corbaRriDestinationSequence.length; i++)
        {
            // Every element must be an RriDestination_impl, or the cast throws a
            // ClassCastException. Order and length are kept.
            rriDestinationSequence[i] = ((RriDestination_impl) corbaRriDestinationSequence[i]).getRriDestination();
        }
        return rriDestinationSequence;
    }

    /**
     * Convert MDAS type in CORBA type.
     * 
     * @param mdsParamValues
     *        MDAS parameter values to be converted
     * @return converted RriDestinations in CORBA type
     */
    public static RriDestination[] marshalRriDestinationSequence(com.torvevia.multidimensional.services.RriDestination[] mdsParamValues) throws CommunicationException
    {
        // A null array is rejected the same way as in unmarshal. Null elements are not checked and
        // fail in the MDAS constructor.
        if (mdsParamValues == null)
        {
            throw new IllegalArgumentException(
                    TransportMessages.getMessage("rridestination_impl.marshalrridestinationsequence.exception.argument.rridestinationsequence.illegal"));
        }

        RriDestination[] corbaRriDestinationSequence = new RriDestination[mdsParamValues.length];
        for (int i = 0; i < mdsParamValues.length; i++)
        {
            // Each destination is copied by id and label into a new transport object.
            corbaRriDestinationSequence[i] = new RriDestination_impl(mdsParamValues[i]);
        }
        return corbaRriDestinationSequence;
    }

    /**
     * default constructor
     */
    public RriDestination_impl()
    {
    }

    /**
     * Construct from outside strings.
     * 
     * @param id
     *        RRI Subscription Destination Id
     * @param label
     *        RRI Subscription Destination Label
     */
    public RriDestination_impl(String id, String label)
    {
        this.id = id;
        this.label = label;
    }

    /**
     * Construct from MDAS type.
     * 
     * @param mdsValue
     *        MDAS type to be converted
     */
    public RriDestination_impl(com.torvevia.multidimensional.services.RriDestination mdsValue) throws CommunicationException
    {
        // Only the id and label are carried; the conversion uses nothing else from the MDAS
        // destination.
        this(mdsValue.getId(), mdsValue.getLabel());
    }

    public String getId()
    {
        return id;
    }

    public String getLabel()
    {
        return label;
    }

    /**
     * Convert CORBA type in MDAS type.
     * 
     * @return converted MDAS representation
     */
    public com.torvevia.multidimensional.services.RriDestination getRriDestination() throws CommunicationException
    {
        // A new MDAS destination is built from the stored id and label on each call.
        return new com.torvevia.multidimensional.services.RriDestination(id, label);
    }

    /**
     * @return a String representation of this object
     */
    public String toString()
    {
        // This uses the MDAS object's plain toString(), unlike the toString(0) form used by the
        // other transport types.
        return getRriDestination().toString();
    }

}
