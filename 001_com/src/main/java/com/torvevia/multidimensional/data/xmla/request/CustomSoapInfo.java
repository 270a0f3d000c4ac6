package com.torvevia.multidimensional.data.xmla.request;

import com.torvevia.multidimensional.data.xmla.admin.XmlaCustomData;
import com.torvevia.multidimensional.data.xmla.admin.XmlaSoapHeaderBuilder;

/**
 * Container for the information required to perform customized SOAP requests.
 *
 */
public class CustomSoapInfo
{
    // Custom data int the request SOAP header
    private final XmlaCustomData customData;
    // Customized SOAP Header builder
    private final XmlaSoapHeaderBuilder soapHeaderBuilder;
    
    /**
     * Private constructor to enforce the use of the getInstance method 
     * @param customData Custom data in the request SOAP header
     * @param customHeaderBuilder Customized SOAP Header builder
     */
    private CustomSoapInfo(XmlaCustomData customData, XmlaSoapHeaderBuilder customHeaderBuilder)
    {
        // Either argument may be null; nothing is checked here.
        this.customData = customData;
        this.soapHeaderBuilder = customHeaderBuilder;
    }
    
    /**
     * Constructs an object containing the information required to perform 
     * customized SOAP requests.
     * @param customData Custom data in the request SOAP header
     * @param customHeaderBuilder Customized SOAP Header builder
     */
    public static CustomSoapInfo getInstance(XmlaCustomData customData, XmlaSoapHeaderBuilder customHeaderBuilder)
    {
        return new CustomSoapInfo(customData, customHeaderBuilder);
    }

    /**
     * Returns the custom data in the request SOAP header.
     * @return Custom data in the request SOAP header.
     */
    public String getCustomData()
    {
        // Custom data is optional. With none supplied this returns null instead of failing on the
        // missing object.
        if (customData == null)
            return null;
        
        return customData.getCustomDataValue();
    }
    
    /**
     * Returns the customized SOAP Header builder.
     * @return Customized SOAP Header builder.
     */
    public XmlaSoapHeaderBuilder getXmlaSoapHeaderBuilder()
    {
        // May be null if no builder was supplied to getInstance.
        return this.soapHeaderBuilder;
    }    
}
