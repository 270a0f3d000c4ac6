package com.torvevia.multidimensional.services.transport.corba;

/**
 * Carries the axis, tuple index and destination name. The axis is converted with
 * AxisTypeConverterHelper in each direction.
 */
public class RriOperationDescriptor_impl extends RriOperationDescriptor
{

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 1381526421547348309L;

    /**
     * Constructor for CORBA semantics.
     */
    public RriOperationDescriptor_impl()
    {
    }

    /**
     * Constructor that takes and marshals the mdas RriOperationDescriptor object.
     * 
     * @param rriOperationDescriptor
     *                clone object to be transported through CORBA
     */
    public RriOperationDescriptor_impl(com.torvevia.multidimensional.services.RriOperationDescriptor rriOperationDescriptor)
    {
        // convert from MDAS to CORBA AxisType
        this.axis = AxisTypeConverterHelper.convertMDASAxisTypeToCORBA(rriOperationDescriptor.getAxis());
        this.tupleIndex = rriOperationDescriptor.getTupleIndex();
        this.rriDestinationName = rriOperationDescriptor.getRriDestinationName();
    }

    /**
     * Method to unmarshall the RriOperationDescriptor from CORBA representation to MDAS representation.
     * 
     * @return the RriOperationDescriptor object from its CORBA representation.
     */
    public com.torvevia.multidimensional.services.RriOperationDescriptor unmarshal()
    {
        // The constructor arguments are in the order axis, tuple index, destination name, matching
        // what the marshalling constructor read.
        return new com.torvevia.multidimensional.services.RriOperationDescriptor(AxisTypeConverterHelper.convertCORBAAxisTypeToMDAS(axis), tupleIndex, rriDestinationName);
    }

    /**
     * Method to retrieve a String representation of this object
     * 
     * @return String representation of the object
     */
    public String toString()
    {
        return unmarshal().toString(0);
    }
}
