package com.torvevia.multidimensional.services.transport.corba;

/**
 * Carries only two counts. The MDAS view axis count is stored in the field named pageAxisCount.
 */
public class QueryDescriptor_impl extends QueryDescriptor
{
    /**
     * Constructor with no args
     */
    public QueryDescriptor_impl()
    {

    }

    /**
     * Constructor with MDAS QueryDescriptor 
     * @param	queryDesc - MDAS QueryDescriptor from which this object is to be created
     */
    public QueryDescriptor_impl(com.torvevia.multidimensional.services.QueryDescriptor queryDesc)
    {
        // The view axis count from the MDAS object becomes pageAxisCount, and getQueryDescriptor
        // passes it back in the same first constructor position.
        this.pageAxisCount = queryDesc.getViewAxisCount();
        this.sliceAxisCount = queryDesc.getSliceAxisCount();
    }

    /**
     * @see com.torvevia.multidimensional.services.QueryDescriptor
     */
    public int getPageAxisCount()
    {
        return pageAxisCount;
    }

    /**
     * @see com.torvevia.multidimensional.services.QueryDescriptor
     */
    public int getSliceAxisCount()
    {
        return sliceAxisCount;
    }

    /**
     * Method to convert to MDAS QueryDescriptor and retrieve it
     * @see com.torvevia.multidimensional.services.QueryDescriptor
     * @return an MDAS QueryDescriptor object
     */
    public com.torvevia.multidimensional.services.QueryDescriptor getQueryDescriptor()
    {
        // The counts are passed in the same order they were read, page (view) first and then
        // slice, so a round trip keeps each value in place.
        return new com.torvevia.multidimensional.services.QueryDescriptor(pageAxisCount, sliceAxisCount);
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return this.getQueryDescriptor().toString(0);
    }
}
