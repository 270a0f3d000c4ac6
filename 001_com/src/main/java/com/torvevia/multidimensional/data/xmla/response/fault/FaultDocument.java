package com.torvevia.multidimensional.data.xmla.response.fault;

import com.torvevia.multidimensional.data.xmla.response.Document;
import com.torvevia.multidimensional.data.xmla.response.SoapResponse;
import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;

/**
 * The FaultDocument representing a Soap Fault.
 */
public class FaultDocument implements Document{

	/**
	 * These fields stay null if the response has no Fault element or the matching child is absent.
	 */
	private String code = null;

	private String string = null;

	private ErrorDetail error = null;
    
    private String sessionId;

	/**
	 * Returns a new FaultDocument instance by parsing a SoapResponse.
	 * 
	 * @param response
	 *            The response to parse.
	 * @return The new FaultDocument instance.
	 */
	public static FaultDocument getInstance(SoapResponse response) {

		FaultDocument document = new FaultDocument();
        response.populateResponseDocument(document);

		return document;
	}

	/**
	 * Gets the soap fault code.
	 * @return The Fault Code.
	 */
	public String getSoapFaultCode() {
		return code;
	}

	/**
	 * Gets the soap fault string.
	 * @return The Fault String.
	 */
	public String getSoapFaultString() {
		return string;
	}

	/**
	 * Gets the XMLA soap fault details.
	 * @return The Error Detail.
	 */
	public ErrorDetail getErrorDetail() {
		return error;
	}


    /**
	 * Constructs the FaultDocument from the response.
	 * 
	 * @param accessor the XMLA response
	 */
    @Override
    public void construct(DataAccessor accessor, String sessionId){
		
        this.sessionId = sessionId;
		// If no Fault element is found, nothing is parsed and only sessionId is set.
		boolean moved = accessor.moveToStartElement(FaultTags.SOAP_FAULT_ELEMENT_NAME);
		
		if(moved){
			String element = accessor.moveToNextStartElement();
			
			while(element != null){
				
				if(element.equalsIgnoreCase(FaultTags.FAULT_CODE_ELEMENT_NAME)){
					code = accessor.getCurrentElementText();
				}else if(element.equalsIgnoreCase(FaultTags.FAULT_STRING_ELEMENT_NAME)){
					string = accessor.getCurrentElementText();
				}else if(element.equalsIgnoreCase(FaultTags.FAULT_DETAIL_ELEMENT_NAME)){
					// ErrorDetail.getInstance advances the accessor itself, and the next call
					// continues after that point.
					error = ErrorDetail.getInstance(accessor);
				}
				
				element = accessor.moveToNextStartElement();
			}

		}//if
        

	}//construct

    @Override
    public String getSessionId()
    {
        return sessionId;
    }

    @Override
    public int getCellCount()
    {
        // A fault carries no cells or rows, so both counts are always 0.
        return 0;
    }

    @Override
    public int getCurrentRowCount()
    {
        return 0;
    }
}
