package com.torvevia.multidimensional.services.transport.corba;

/**
 * Carries the search axis, hierarchy unique name, tuple index and sort direction across the CORBA
 * boundary. The axis is converted in both directions by AxisTypeConverterHelper.
 */
public class PreviousOrNextTupleIndexDescriptor_impl extends PreviousOrNextTupleIndexDescriptor 
{
    /**
     * Constructor with no parameters
     */
    public PreviousOrNextTupleIndexDescriptor_impl()
    {
    }
    
    /**
     * Constructor using PreviousOrNextTupleIndexDescriptor object to initialize
     * @param 
     * previousOrNextTupleIndexDescriptor 
     */
    public PreviousOrNextTupleIndexDescriptor_impl(
            com.torvevia.multidimensional.services.PreviousOrNextTupleIndexDescriptor previousOrNextTupleIndexDescriptor)
    {
        this.searchAxis = AxisTypeConverterHelper.convertMDASAxisTypeToCORBA(previousOrNextTupleIndexDescriptor.getSearchAxis());
        this.searchHierarchyUniqueName = previousOrNextTupleIndexDescriptor.getSearchHierarchyUniqueName();
        this.tupleIndex = previousOrNextTupleIndexDescriptor.getTupleIndex();
        this.isAscending = previousOrNextTupleIndexDescriptor.isAscending();
    }
    
    /**
     * Get the PreviousOrNextTupleIndexDescriptor object from CORBA object values
     * @return PreviousOrNextTupleIndexDescriptor object from CORBA object values
     */
    public com.torvevia.multidimensional.services.PreviousOrNextTupleIndexDescriptor getPreviousOrNextTupleIndexDescriptor()
    {
        // A new MDAS object is built on each call, so changes made to the returned object do not
        // reach this transport object.
        return new com.torvevia.multidimensional.services.PreviousOrNextTupleIndexDescriptor(
                AxisTypeConverterHelper.convertCORBAAxisTypeToMDAS(this.searchAxis), 
                this.searchHierarchyUniqueName, this.tupleIndex, this.isAscending);
    }
    
    /**
     * Method inherited from Object
     * @see java.lang.Object#toString()
     * @return string representation of PreviousOrNextTupleIndexDescriptor
     */
    public String toString()
    {
        // toString goes through a full unmarshal, so it depends on searchAxis holding a value the
        // converter accepts.
        return getPreviousOrNextTupleIndexDescriptor().toString(0);
    }
}
