/*
 * Gives a forward-only cursor over an XML stream through a Woodstox StAX reader. Every move calls
 * reader.next() until it reaches the wanted start or end element, an end tag, or END_DOCUMENT.
 * Stream errors surface as RuntimeException. All instances share one static factory, which has
 * DTDs and external entities switched off before any reader is made. Each instance owns its reader
 * and its InputStream, and close shuts both. Element names come back interned, but the comparisons
 * use equals.
 */
package com.torvevia.multidimensional.data.xmla.response.dataaccessors;

import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;
import com.ctc.wstx.stax.WstxInputFactory;
import com.sap.tracelog.DevTrace;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

public class StreamingDataAccessor implements DataAccessor
{
    private static Logger        logger = Logger.getLogger(StreamingDataAccessor.class);
    @SuppressWarnings("SpellCheckingInspection")
    private final static XmlaCoreMessages messages = XmlaCoreMessages.getInstance();
    /**
     * Shared by every instance, so its properties apply to all readers it creates.
     */
    private static final XMLInputFactory factory  = WstxInputFactory.newInstance();

    static
    {
        // responses come from a remote server: no DTDs or external entities
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
    }

    private final XMLStreamReader reader;
    private final InputStream inputStream;
    /**
     * Guards close so that a repeated call does nothing.
     */
    private boolean open;

    /**
     * The reader is created before the stream is stored. If creation throws, the exception
     * propagates and no instance exists.
     */
    private StreamingDataAccessor(InputStream stream) throws ConfigurationException
    {
        reader = createXMLStreamReader(stream);
        inputStream = stream;
        open = true;
    }

    /**
     * An XMLStreamException becomes an unchecked RuntimeException. A FactoryConfigurationError is
     * first logged in English, then wrapped in the checked ConfigurationException that the
     * constructor and getInstance declare.
     */
    private static XMLStreamReader createXMLStreamReader(InputStream ioStream) throws ConfigurationException
    {
        try
        {
            return factory.createXMLStreamReader(ioStream);
        }
        catch (XMLStreamException e)
        {
            throw new RuntimeException(messages.getStringWithErrorCode("StreamingDataAccessor.unableToCreateXMLStreamReader.error"), e);
        }
        catch (FactoryConfigurationError e)
        {
            logger.error(messages.getStringWithErrorCode("StreamingDataAccessor.unableToCreateXMLStreamReaderWithConfigurationError.error", Locale.ENGLISH), e);
            throw new ConfigurationException(new RuntimeException(messages.getStringWithErrorCode("StreamingDataAccessor.unableToCreateXMLStreamReaderWithConfigurationError.error"), e));
        }
    }

    @Override
    public void close()
    {
        // The stream is closed on its own because XMLStreamReader.close does not close the
        // underlying input source. A failure closing the reader is logged and doesn't stop the
        // stream from closing.
        if (open)
        {
            try
            {
                reader.close();
            }
            catch (XMLStreamException e)
            {
                logger.info(LogUtil.makeWarning("An exception occurred when closing the XMLStreamReader"), e);
            }
            try
            {
                inputStream.close();
            }
            catch (IOException e)
            {
                logger.info(LogUtil.makeWarning("An exception occurred when closing the InputStream"), e);
            }
            open = false;
        }
    }


    public static DataAccessor getInstance(InputStream stream) throws ConfigurationException
    {
        return new StreamingDataAccessor(stream);
    }

    @Override
    public String getAttributeValue(final String attrName)
    {
        String val = null;
        //noinspection StringEquality
                if (attrName == "type")
        { //optimization, we refer to the type attribute much more than to other attributes.
            final int numAttr = reader.getAttributeCount();
            for (int i = 0; i < numAttr; i++)
            {
                if (reader.getAttributeLocalName(i).equals(attrName))
                {
                    val = reader.getAttributeValue(i);
                    break;
                }
            }
        }
        else
            val = reader.getAttributeValue(null, attrName);
        return val;
    }

    @Override
    public String getAttributeValue(final String attrName, boolean intern)
    {
        String s = getAttributeValue(attrName);
        if (intern && s != null)
            s = s.intern();
        return s;
    }

    @Override
    public String getChildElementText(final String elementName)
    {
        // The search never matches the current event. If the cursor already sits on the child's
        // start tag, the next child with that name is read instead. getElementText leaves the
        // reader on that child's end tag and fails if the child has nested elements.
        final boolean success = moveToStartElement(elementName);
        if (!success)
            throw new RuntimeException(messages.getStringWithErrorCode("StreamingDataAccessor.failToMove.error"));
        try
        {
            return reader.getElementText();
        }
        catch (final XMLStreamException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String getCurrentElementText()
    {
        // The name is captured before reading, because once getElementText fails the reader is no
        // longer on this element.
        String elementName = getCurrentElementName();
        try
        {
            return reader.getElementText();
        }
        catch (final XMLStreamException e)
        {
            // After a failed getElementText the reader sits on the unexpected child, and recovery
            // skips to the first END Element with the element's name, which is wrong if that name
            // nests inside itself.
            logger.info(LogUtil.makeWarning(" Failed to obtain a text value from the " + elementName + " element. Is it unexpectedly nested?"));
            moveToEndElement(elementName);
            return "";
        }
    }

    public String getCurrentElementTextSafe()
    {
        // Reads the first event after the start tag and returns its text only if it is character
        // data, then moves to the first end tag with the same name. Examples: <a>x</a> gives "x";
        // <a/> gives null because the next event is the end tag; <a><b/></a> gives null with the
        // cursor on </a>.
        String text = null;
        // if we can't discover what the next element is do nothing...
        try
		{
        	// Not being on a start element, having no next event or a hasNext failure all yield
        	// null.
        	if ( (reader.getEventType() != XMLStreamReader.START_ELEMENT) || !reader.hasNext() )
        		return null;
		}
		catch (final XMLStreamException e)
		{
		    return null;
		}
        final String element = getCurrentElementName();
        try
        {
            // A failure here is only traced. The event type read next reflects whatever state the
            // reader is left in.
            reader.next();
        }
        catch (XMLStreamException e1)
        {
            DevTrace.Info(e1,"getCurrentElementTextSafe error when processing XML source");
        }
        int event = reader.getEventType();
        if ( event == XMLStreamReader.CHARACTERS )
        	text = reader.getText();
        moveToEndElement(element);
        return text;
    }

    @Override
    public String getCurrentElementText(boolean intern)
    {
        String s = getCurrentElementText();
        if (intern && s != null)
            s = s.intern();
        return s;
    }

    @Override
    public String moveToNextStartElement()
    {
        // Skips character data and comments. Example: on <a> in <a><b/></a> it returns "b". On <b>
        // it meets </b> first, returns null and stays there. If the cursor is already at
        // END_DOCUMENT, nothing moves.
        String element = null;

        int currentEvent = reader.getEventType();
        while (currentEvent != XMLStreamReader.END_DOCUMENT)
        {
            try
            {
                currentEvent = reader.next();
            }
            catch (final XMLStreamException e)
            {
                throw new RuntimeException(e);
            }

            if (currentEvent == XMLStreamReader.START_ELEMENT)
            {
                element = getCurrentElementName();
                break;
            }
            else if (currentEvent == XMLStreamReader.END_ELEMENT)
                break;
        }

        return element;
    }

    @Override
    public String moveToNextEndElement()
    {
        // Start tags on the way are passed over. Because next() is called before testing, an end
        // tag that is the current event is never the one returned.
        String element = null;
        int currentEvent = reader.getEventType();
        while (currentEvent != XMLStreamReader.END_DOCUMENT)
        {
            try
            {
                currentEvent = reader.next();
            }
            catch (final XMLStreamException e)
            {
                throw new RuntimeException(e);
            }
            if (currentEvent == XMLStreamReader.END_ELEMENT)
            {
                element = getCurrentElementName();
                break;
            }
        }

        return element;
    }

    @Override
    public boolean moveToStartElement(String elementName)
    {
        return moveToElement(XMLStreamReader.START_ELEMENT, elementName);
    }

    @Override
    public boolean moveToEndElement(String elementName)
    {
        boolean success = false;

        int currentEvent = reader.getEventType();
        // An end tag that is the current event and has this name counts as found without moving.
        // Otherwise the search forward stops at the first end tag with this name, at any depth.
        if (currentEvent == XMLStreamReader.END_ELEMENT && getCurrentElementName().equals(elementName))
            success = true;
        else
            success = moveToElement(XMLStreamReader.END_ELEMENT, elementName);

        return success;
    }

    @Override
    public boolean moveToNextSequenceElement(final String owner, final String name)
    {
        boolean success = false;

        // The move depends on the current event. On the parent's start tag, the search runs from
        // there. On a sequence start tag, the cursor first skips to its end tag. On an end tag, it
        // moves to the next end tag of the sequence name, staying put if already there. On
        // END_DOCUMENT, it returns false. On a start tag with any other name, it returns false
        // without moving. Any other event, such as text, searches directly.
        int current = reader.getEventType();
        if (current == XMLStreamReader.START_ELEMENT)
        {
            if (getCurrentElementName().equals(owner))
                success = internalMoveNextSequence(owner, name);
            else if (getCurrentElementName().equals(name))
            {
                success = moveToEndElement(name);
                if (success)
                    success = internalMoveNextSequence(owner, name);
            }
        }
        else if (current == XMLStreamReader.END_ELEMENT)
        {
            success = moveToEndElement(name);
            if (success)
                success = internalMoveNextSequence(owner, name);
        }
        else if (current == XMLStreamReader.END_DOCUMENT)
            success = false;
        else
            success = internalMoveNextSequence(owner, name);

        return success;
    }

    /**
     * The current event is never matched because next() runs first. On failure the reader is left
     * at END_DOCUMENT.
     */
    private boolean moveToElement(int type, String name)
    {
        boolean success = false;

        int currentEvent = reader.getEventType();
        while (currentEvent != XMLStreamReader.END_DOCUMENT)
        {
            try
            {
                currentEvent = reader.next();
            }
            catch (final XMLStreamException e)
            {
                throw new RuntimeException(e);
            }
            if (currentEvent == type && getCurrentElementName().equals(name))
            {
                success = true;
                break;
            }
        }

        return success;
    }

    @Override
    public boolean nextEventIsStartElement()
    {
        // At the end of the stream this returns false without moving. Otherwise it advances
        // exactly one event, so whitespace between tags gives false.
        try
        {
            if (!reader.hasNext())
                return false;
        }
        catch (final XMLStreamException e)
        {
            throw new RuntimeException(e);
        }
        try
        {
            reader.next();
        }
        catch (final XMLStreamException e)
        {
            throw new RuntimeException(e);
        }
        return (reader.getEventType() == XMLStreamReader.START_ELEMENT);
    }

    @Override
    public Map<String,String> getAttributes()
    {
        final int count = reader.getAttributeCount();
        // When there are no attributes this returns null, not an empty map.
        if( 0 == count )
            return null;
        final Map<String,String> retMap = new HashMap<>(count);

        for (int i = 0; i < count; i++)
        {
            // Keys are local names. Two attributes with the same local name in different
            // namespaces keep only the later value.
            retMap.put(reader.getAttributeLocalName(i), reader.getAttributeValue(i));
        }
        return retMap;
    }

    @Override
    public String getCharacters()
    {
        if (reader.getEventType() == XMLStreamReader.CHARACTERS)
            return reader.getText();
        else
            return null;
    }

    /*
     * if the nextTagName is identical with the current tag, use this
     * function to move to next sequence
     */
    private boolean internalMoveNextSequence(String parentElement, String sequenceElementName)
    {
        // The depth counts start tags minus end tags seen since the call. It goes negative only
        // when the element enclosing the starting point closes. Example: inside <list> right after
        // </item>, a following <item> gives depth 1 and true, while </list> gives depth -1 and
        // false. A matching start tag nested deeper is also accepted. The search also stops with
        // false at the parent's end tag; a null parent never matches, so only the depth stops it.
        boolean success = false;
        int tagNestingDepth = 0;
        String elementName;

        try
        {
            for (int nextEvent = reader.next(); true; nextEvent = reader.next())
            {
                if (nextEvent == XMLStreamReader.START_ELEMENT)
                {
                    tagNestingDepth++;
                    elementName = getCurrentElementName();
                    if (elementName.equals(sequenceElementName))
                    {
                        success = true;
                        break;
                    }
                }
                else if (nextEvent == XMLStreamReader.END_ELEMENT)
                {
                    tagNestingDepth--;
                    if (tagNestingDepth < 0)    // no more elements
                        break;
                    elementName = getCurrentElementName();
                    if (elementName.equals(parentElement))
                    {
                        break;
                    }
                }
                else if (nextEvent == XMLStreamReader.END_DOCUMENT) //end of document
                    throw new RuntimeException(messages.getStringWithErrorCode("StreamingDataAccessor.unexpectedEndOfDoc.error", sequenceElementName));
            }
        }
        catch (XMLStreamException xse)
        {
            logger.error(xse);
            throw new RuntimeException(xse);
        }
        return success;
    }

    private String getCurrentElementName()
    {
    	// getLocalName is valid only on start and end tag events, so callers use this only there.
    	return reader.getLocalName().intern();
    }

}
