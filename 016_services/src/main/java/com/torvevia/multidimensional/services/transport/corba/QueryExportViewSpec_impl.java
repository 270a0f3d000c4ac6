package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.FormatType;

import java.util.Map;

/**
 * Container class for ExportViewSpec data, compatible with CORBA copy semantics
 */

public class QueryExportViewSpec_impl extends QueryExportViewSpec
{
    /**
     * Empty constructor for use by GIOP service
     */    
    public QueryExportViewSpec_impl()
    {}
    
    /**
     * Constructor taking and marshalling the mdas ViewSpec object
     */    
    public QueryExportViewSpec_impl( com.torvevia.multidimensional.services.viewspec.QueryExportViewSpec viewSpec)
    {
        // The row and column bounds are copied unchanged. formatType is sent as its numeric value
        // and restored with FormatType.getEnum.
        this.columnStart  = viewSpec.getColumnStart();
        this.columnEnd    = viewSpec.getColumnEnd();
        this.rowStart     = viewSpec.getRowStart();
        this.rowEnd       = viewSpec.getRowEnd(); 
        // getFormatType must not return null here, or this line throws a NullPointerException.
        this.formatType   = viewSpec.getFormatType().getValue();
        // Member aliases travel as a KeyValueContainer produced by the adapter. getViewSpec relies
        // on that concrete type when it casts back.
        this.memberAliases= KeyValueContainerMemberDisplayTypeMapAdapter.getMarshalledMemberDisplayTypeMap(viewSpec.getMemberAliases());     
    }
    
    // Nested view specs are not supported; intentionally does nothing
    public void addViewSpec( ViewSpec nestedViewSpec )
    {        
    }
    
    /**
     * Method to unmarshall this QueryExportViewSpec into the MDAS representation.
     * 
     * @return An ExportViewSpec interface object.
     */
    public com.torvevia.multidimensional.services.viewspec.QueryExportViewSpec getViewSpec()
    {
        // memberAliases must be a KeyValueContainer_impl, as the constructor sets it. Any other
        // container type causes a ClassCastException.
        Map vsMemberAliases = KeyValueContainerMemberDisplayTypeMapAdapter.getUnmarshalledMemberDisplayTypeMap( (KeyValueContainer_impl) this.memberAliases );
        com.torvevia.multidimensional.services.viewspec.QueryExportViewSpec exportViewSpec = 
             new com.torvevia.multidimensional.services.viewspec.QueryExportViewSpec( columnStart,
                                                                                             columnEnd,
                                                                                             rowStart,
                                                                                             rowEnd,
                                                                                             FormatType.getEnum(this.formatType) );
        // The aliases are set after construction because the view spec constructor takes only the
        // bounds and format type.
        exportViewSpec.setMemberAliases(vsMemberAliases);
        return exportViewSpec;       
    }
    
    /**
     * Method to retrieve a String representation of this object
     * 
     * @return String representation of the object
     */
    public String toString()
    {
        return getViewSpec().toString(0);
    }
}
