/*
 * Wraps an XMLA SOAP reply stream. The constructor checks the stream for a Session tag, builds a
 * streaming accessor over the same stream and, if the tag was seen, moves the cursor forward to
 * read the SessionId attribute. populateResponseDocument hands the accessor, already past Session,
 * and the id to a Document, then closes the accessor.
 */
package com.torvevia.multidimensional.data.xmla.response;

import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.admin.RuntimeConfigurationException;
import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;
import com.torvevia.multidimensional.data.xmla.response.dataaccessors.StreamingDataAccessor;
import com.torvevia.multidimensional.data.xmla.utils.SOAPUtil;

import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class SoapResponse
{
    private static Logger logger = Logger.getLogger(SoapResponse.class);

    public static final String SESSION_ELEMENT_NAME = "Session";

    private final DataAccessor accessor;
    private final String       sessionId;

    /**
     * Passes 1024 and the tag name to SOAPUtil. An I/O failure is logged and treated as "no
     * session", so construction continues.
     */
    private boolean isSessionId(InputStream in)
    {
        try
        {
            return SOAPUtil.isTagExist(in, 1024, SESSION_ELEMENT_NAME);
        }
        catch (IOException e)
        {
            logger.error("An I/O exception occured while reading HTTP response", e);
            return false;
        }
    }

    /**
     * A configuration failure while creating the accessor is rethrown unchecked as
     * RuntimeConfigurationException.
     */
    @SuppressWarnings("unchecked")
    public SoapResponse(InputStream in)
    {
        try
        {
            boolean shouldGetSessionId = false;

            // Checks whether the Session element exists; it carries the
            // session id in its SessionId attribute
            if (isSessionId(in))
            {
                shouldGetSessionId = true;
            }
            accessor = StreamingDataAccessor.getInstance(in);

            // The accessor search starts after the current event. If Session can't be found, the
            // cursor ends at the end of the stream and sessionId stays null.
            if (shouldGetSessionId && accessor.moveToStartElement(SESSION_ELEMENT_NAME)){
                sessionId = accessor.getAttributeValue("SessionId");
            }else
                sessionId = null;
        }
        catch (ConfigurationException e)
        {
            throw new RuntimeConfigurationException(e);
        }
    }

    /**
     * The accessor is closed even if construct throws. Any later call hands construct a closed
     * accessor.
     */
    public void populateResponseDocument(Document document)
    {
        try
        {
            document.construct(accessor, sessionId);
        }
        finally
        {
            accessor.close();
        }
    }
}
