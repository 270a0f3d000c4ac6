package com.torvevia.multidimensional.client.common.utils.exception;

import org.xml.sax.SAXException;

/**
 * An exception that can be thrown within a SAX handler to indicate that SAX parsing should stop immediately.
 */
public class StopXMLParsingException extends SAXException {

    /**
     * Creates a new stop parsing exception without additional debug information.
     */
    public StopXMLParsingException() {
	// An empty string rather than null, so getMessage never returns null for this constructor.
	super("");
    }

    /**
     * Creates a new stop parsing exception, with the given String as debug information.
     */
    public StopXMLParsingException(String s) {
	super(s);
    }
}
