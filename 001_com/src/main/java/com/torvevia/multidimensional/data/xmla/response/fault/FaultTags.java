/*
 * Names that FaultDocument, ErrorDetail and ErrorCellHandler look for when reading a SOAP fault or
 * a cell error; element names are compared with equalsIgnoreCase.
 */
package com.torvevia.multidimensional.data.xmla.response.fault;

/**
 * Constants for XML Tag values used when parsing XML Soap Faults.
 */
public class FaultTags {
    public static final String SOAP_FAULT_ELEMENT_NAME="Fault";	

	public static final String FAULT_CODE_ELEMENT_NAME= "faultcode";

	public static final String FAULT_STRING_ELEMENT_NAME= "faultstring";

	public static final String FAULT_DETAIL_ELEMENT_NAME= "detail";

	public static final String FAULT_ERROR_ELEMENT_NAME= "Error";
    
    /**
     * ErrorDetail reads these four error names as attributes, while ErrorCellHandler matches them
     * as child element names.
     */
    public static final String ERRORCODE_ATTRIBUTE_NAME = "ErrorCode";

    public static final String ERRORDESCRIPTION_ATTRIBUTE_NAME = "Description";

    public static final String ERRORSOURCE_ATTRIBUTE_NAME = "Source";

    public static final String ERRORHELPFILE_ATTRIBUTE_NAME = "HelpFile";
}
