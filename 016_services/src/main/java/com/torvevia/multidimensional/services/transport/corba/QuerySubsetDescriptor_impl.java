package com.torvevia.multidimensional.services.transport.corba;

/**
 * see com.torvevia.multidimensional.services.QuerySubsetDescriptor
 */
public class QuerySubsetDescriptor_impl extends QuerySubsetDescriptor
{
    /**
     * Default serial version UID.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Constructor with no args
     */
    public QuerySubsetDescriptor_impl()
    {
    }
    
    /**
     * Constructor with MDAS QuerySubsetDescriptor.
     * 
     * @param querySubsetDesc MDAS QuerySubsetDescriptor object from which this
     * QuerySubsetDescriptor_impl object should be initialized
     */
    public QuerySubsetDescriptor_impl(com.torvevia.multidimensional.services.QuerySubsetDescriptor querySubsetDesc)
    {
        // The four subset bounds are copied unchanged. unmarshal passes them back in the order row
        // start, row end, column start, column end.
        this.rowStartIndex = querySubsetDesc.getRowStartIndex();
        this.rowEndIndex = querySubsetDesc.getRowEndIndex();
        this.columnStartIndex = querySubsetDesc.getColumnStartIndex();
        this.columnEndIndex = querySubsetDesc.getColumnEndIndex();			
    }
    
    /**
     * Method to convert to MDAS QuerySubsetDescriptor and retrieve it 
     * 
     * @return MDAS Representation of the query subset descriptor
     */
    public com.torvevia.multidimensional.services.QuerySubsetDescriptor unmarshal()
    {
        // The constructor argument order must match the MDAS constructor: rows before columns, and
        // start before end within each.
        return new com.torvevia.multidimensional.services.QuerySubsetDescriptor(rowStartIndex, rowEndIndex, columnStartIndex, columnEndIndex);
    }

    /**
     * Method to retrieve a String representation of this object
     * 
     * @return  MDAS Representation of the query subset descriptor as a String
     */
    public String toString()
    {
        // A new MDAS object is built only to format this one.
        return this.unmarshal().toString(0);
    }

}
