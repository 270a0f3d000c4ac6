package com.torvevia.multidimensional.client.common.utils.xml;

import com.torvevia.multidimensional.client.common.utils.exception.XMLParserException;
import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;

import org.apache.log4j.Logger;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The base class for parsers.
 * 
 * 
 */
public abstract class ParserBase extends DefaultHandler {

	/**
	 * One logger shared by all subclasses, named after ParserBase.
	 */
	private static final Logger LOG = TraceManager.getLogger(ParserBase.class);

	/** Resets the parser. */
	public abstract void reset();

	/**
	 * Parses document, represented as a String, calls parseInputSource().
	 * 
	 * @param text
	 *            String text of XML document.
	 * @return false if the text is null or empty, true once parsed.
	 * @throws XMLParserException
	 */
	public final boolean parseDocument(String text) throws XMLParserException {
		// Null or empty text is not parsed at all and reset() is not called, so handler state from
		// before stays as it was.
		if ((text == null) || (text.length() == 0)) {
			return false;
		}

		StringReader strReader = new StringReader(text);
		InputSource inSource = new InputSource(strReader);

		return parseInputSource(inSource);
	}

	/**
	 * Parses document, represented as a byte array, calls parseInputSource().
	 * 
	 * @param bytes
	 *            Byte array representation of XML document.
	 * @return false if the array is null or empty, true once parsed.
	 * @throws XMLParserException
	 */

	final public boolean parseDocument(final byte[] bytes)
			throws XMLParserException {
		// Same rule as the String overload: nothing to parse gives false with no exception.
		if ((bytes == null) || (bytes.length == 0)) {
			return false;
		}

		ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
		// No encoding is set, so the SAX parser works it out from the bytes or the XML
		// declaration.
		InputSource inSource = new InputSource(byteStream);

		return parseInputSource(inSource);
	}

	/**
	 * Parses java.xml.sax InputSource object.
	 * 
	 * @param inSource
	 *            java.xml.sax InputSource.
	 * @throws XMLParserException
	 */
	private boolean parseInputSource(final InputSource inSource)
			throws XMLParserException {
		try {
			// A fresh reader per parse, with external entities turned off by the factory.
			XMLReader xmlReader =  SAXParserFactory.createXMLReader();

			// This object takes both the content and the error callbacks, so subclasses can
			// override error and fatalError.
			xmlReader.setContentHandler(this);
			xmlReader.setErrorHandler(this);

			xmlReader.parse(inSource);

			return true;
		} catch (SAXException e) {
			LOG.error("Caught a SAXException while parsing the xml with the error ["
					+ e.getMessage() + ']', e);
			// Only the cause is passed on, which can be null for a plain SAXException; the full
			// exception is logged just above.
			throw new XMLParserException(e.getCause());
		} catch (IOException e) {
			LOG.error("Caught a IOException while parsing the xml with the error ["
					+ e.getMessage() + ']', e);
			throw new XMLParserException(e.getCause());
		}
	}
}
