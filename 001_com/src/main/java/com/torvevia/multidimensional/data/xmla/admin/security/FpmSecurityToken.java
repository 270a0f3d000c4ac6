/*
 * Serializes a security document into the custom-data value sent with XMLA requests. Each
 * getCustomDataValue call refreshes the passport element in the document, adds an XML declaration,
 * strips the cus namespace prefix and Base64-encodes the UTF-8 bytes.
 */
package com.torvevia.multidimensional.data.xmla.admin.security;

import com.torvevia.multidimensional.data.core.utils.SapPassportSerializer;
import com.torvevia.multidimensional.data.xmla.admin.XmlaCustomData;
import com.torvevia.multidimensional.data.xmla.utils.Base64Coder;
import com.sap.xml.x2010.x09.x01.epm.xmla.customdata.SecurityDocument;

import java.nio.charset.StandardCharsets;

public abstract class FpmSecurityToken implements XmlaCustomData
{
    public static final String SECURITY_TOKEN_XML_PREFIX = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
    
    private final SecurityDocument document;

    protected FpmSecurityToken(SecurityDocument document)
    {
        this.document = document;
    }

    public String getCustomDataValue()
    {
        setupPassport();

        String tokenXml = SECURITY_TOKEN_XML_PREFIX + document.xmlText();
        // Drops the cus: prefix where it follows <, </, whitespace or a quote, so <cus:Security
        // becomes <Security; the next line turns xmlns:cus= into xmlns=, making that namespace the
        // default.
        tokenXml = tokenXml.replaceAll("(?<=</?|\\s|\")cus:", "");
        tokenXml = tokenXml.replaceAll(":cus=", "=");

        return new String(Base64Coder.getInstance().encode(tokenXml.getBytes(StandardCharsets.UTF_8)));
    }

    private void setupPassport()
    {
        // Clearing first drops any passport left from an earlier call.
        clearSapPassportInSecurityDocument();
        setSapPassportInSecurityDocument();
    }

    private void clearSapPassportInSecurityDocument()
    {
        if (document.getSecurity().isSetSapPassport())
        {
            document.getSecurity().unsetSapPassport();
        }
    }

    private void setSapPassportInSecurityDocument()
    {
        String sapPassport = SapPassportSerializer.serializeActivePassport();
        if (sapPassport != null && sapPassport.length() > 0)
        {
            document.getSecurity().setSapPassport(sapPassport);
        }
    }
}
