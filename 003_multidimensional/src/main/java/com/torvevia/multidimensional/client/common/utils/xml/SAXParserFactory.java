package com.torvevia.multidimensional.client.common.utils.xml;

import com.torvevia.multidimensional.client.common.bean.ManagedBean;
import com.torvevia.multidimensional.client.common.bean.MasterApplicationBean;
import com.torvevia.multidimensional.client.common.utils.exception.XMLParserException;
import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;

import java.io.StringReader;
import java.util.Hashtable;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Factory class for creating SAX2 parsers.
 * 
 * 
 */
public final class SAXParserFactory extends ManagedBean {

	private static final Logger LOG = TraceManager.getLogger(SAXParserFactory.class);
	
	/**
	 * Holds one parser per class name, so callers of the same class share one instance.
	 */
	private Map<String, ParserBase> parseMap;
	public static final String BEAN_NAME = "saxParserFactory";
	/**
	 * Holds the first reader class found; later calls build readers by reflection instead of
	 * looking one up again.
	 */
	private static Class<? extends XMLReader> XML_READER_DRIVER_CLASS = null;

	/**
	 * Returns the SAXParserFactory bean registered under BEAN_NAME.
	 * 
	 * @return SAXParserFactory instance.
	 */
	public static SAXParserFactory getInstance() {
		return (SAXParserFactory) MasterApplicationBean.getBean(BEAN_NAME);
	}

	/**
	 * Initializes the parser cache.
	 */
	@Override
	public void init(final Map<String, String> properties) {

		// getParser depends on this map, so it fails until init has run.
		parseMap = new Hashtable<String, ParserBase>();

	}

	/**
	 * Returns an appropriate parser object. Checks cache before creating a new
	 * one.
	 * 
	 * @param parseClass
	 *            Class type of the parse object.
	 * @return A ParserBase type object.
	 */
	public ParserBase getParser(final Class<? extends ParserBase> parseClass) {

		ParserBase parserReturn = null;

		// Lookup, creation and reset are one step under the lock, so two threads never create the
		// same parser twice.
		synchronized (parseMap) {
			String parseClassName = parseClass.getName();
			parserReturn = parseMap.get(parseClassName);
			if (parserReturn == null) {
				try {
					// Needs a public no-argument constructor; on failure the error is logged and
					// null is returned, with nothing cached.
					parserReturn = parseClass.newInstance();
					parseMap.put(parseClassName, parserReturn);
				} catch (Exception e) {
					LOG.error("Error in creating parser: " + parseClassName, e);
				}
			}
			// accommodate for the fact that this is a singleton
			if (parserReturn != null)
				parserReturn.reset();

			return parserReturn;
		}
	}

	public static XMLReader createXMLReader() throws XMLParserException {
		XMLReader xmlReader = null;
		
		// Unsynchronized check; two threads may both run the lookup, and both store a reader
		// class.
		if (XML_READER_DRIVER_CLASS == null) {
			try {
				xmlReader =  XMLReaderFactory.createXMLReader();
			} catch (SAXException e) {			
				LOG.error(e.getMessage());
				// Falls back to JAXP when no default SAX2 driver can be found, and asks for
				// namespace awareness to match SAX2 defaults.
				javax.xml.parsers.SAXParserFactory theFactory = javax.xml.parsers.SAXParserFactory
						.newInstance();
				try {
					theFactory.setNamespaceAware(true);
					SAXParser parser = theFactory.newSAXParser();
					xmlReader = parser.getXMLReader();
				} catch (SAXException e1) {					
					LOG.error(e.getMessage());
					throw new XMLParserException();
				} catch (ParserConfigurationException e1) {					
					LOG.error(e.getMessage());
					throw new XMLParserException();
				}
			}
			// Stores the class of whichever reader was made, whether from SAX2 or the JAXP
			// fallback.
			XML_READER_DRIVER_CLASS = xmlReader.getClass();
		} else {
			try {
				// Built through XMLReaderFactory: the JDK's own reader classes are not exported to
				// callers, so newInstance on the class fails for every reader after the first.
				xmlReader = XMLReaderFactory.createXMLReader(XML_READER_DRIVER_CLASS.getName());

			} catch (SAXException e) {
				throw new XMLParserException("SAX2 driver class "
						+ XML_READER_DRIVER_CLASS.getName()
						+ " found but cannot be instantiated", e);
			}
		}
		
		// Runs on both paths, so every reader returned has external entities turned off.
		disableExternalEntities(xmlReader);
		return xmlReader;
	}

	/**
	 * Turns off resolving of external entities; a feature the reader does not
	 * know is left as it is.
	 */
	private static void disableExternalEntities(XMLReader xmlReader) {
		try {
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		} catch (SAXException e) {
			// An unsupported feature is only logged at debug level, so parsing still goes on.
			LOG.debug(e.getMessage());
		}
		try {
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			LOG.debug(e.getMessage());
		}
	}
	
	public static Document parseText(String text) throws XMLParserException,
			DocumentException {
		// Built by createXMLReader so dom4j parsing also runs with external entities turned off.
		XMLReader xmlReader = SAXParserFactory.createXMLReader();

		SAXReader reader = new SAXReader(xmlReader);
		// A null text fails here with an exception; unlike parseDocument, nothing returns early.
		StringReader strReader = new StringReader(text);
		InputSource inSource = new InputSource(strReader);
		return reader.read(inSource);
	}
	
}
