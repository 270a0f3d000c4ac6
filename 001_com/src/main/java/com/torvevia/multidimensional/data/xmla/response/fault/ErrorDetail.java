package com.torvevia.multidimensional.data.xmla.response.fault;

import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;

/**
 * Error detail encapsulates XML for Analysis specific error information.
 * This information is always encapsulated within the &ltDetail&gt element 
 * of a SOAP fault.
 */
public class ErrorDetail {
	/**
	 * All four fields are read from attributes of one element, not from child elements.
	 */
	private final String code;

	private final String description;

	private final String source;

	private final String helpFile;
    
    /**
     * Returns a new instance of ErrorDetail.
     * @param accessor               The XML DataReader used to read the response
     * @return                       The new ErrorDetail instance.
     */
    public static ErrorDetail getInstance(DataAccessor accessor) {
        // The accessor is advanced to the first child of detail, and its attributes are then read
        // by the constructor.
        String detailElement = accessor.moveToNextStartElement();

        //If an Error Element does exist initialise the ErrorDetail object.
        if (detailElement != null) {
            return new ErrorDetail(accessor);
        }
        //Otherwise there is no ErrorDetail object so return null.
        else {
            // An empty detail element gives no ErrorDetail, so getErrorDetail may return null.
            return null;
        }
    }

    /**
     * Constructs an ErrorDetail instance.
     * @param accessor The XML DataReader used to read the response
     */
	private ErrorDetail(DataAccessor accessor) {

        // Get the values of the error code.
        code = accessor.getAttributeValue(FaultTags.ERRORCODE_ATTRIBUTE_NAME);

        // Get the Description string.
        description = accessor.getAttributeValue(FaultTags.ERRORDESCRIPTION_ATTRIBUTE_NAME);

        // Get the Source string.
        source = accessor.getAttributeValue(FaultTags.ERRORSOURCE_ATTRIBUTE_NAME);

        // Get the HelpFile string.
        helpFile = accessor.getAttributeValue(FaultTags.ERRORHELPFILE_ATTRIBUTE_NAME);
	}

	/**
	 * Gets the XMLA soap fault detail code value
	 * @return The Fault code value.
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Gets the XMLA soap fault detail description value
	 * @return The Fault description value.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Gets the XMLA soap fault detail source value
	 * @return The Fault source value.
	 */
	public String getSource() {
		return source;
	}

	/**
	 * Gets the XMLA soap fault detail helpfile value
	 * @return The Fault helpfile value.
	 */
	public String getHelpFile() {
		return helpFile;
	}
}
