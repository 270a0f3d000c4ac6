/*
 * Wraps dom4j parsing, XML Schema date conversion and simple XPath string building. Both public
 * parse overloads go through one private method. It sets UTF-8 on the InputSource and reads
 * through a SAXReader built on the project's SAXParserFactory reader, logging any failure and
 * rethrowing it as a RuntimeException. The date helpers use DatatypeFactory, and xPath starts an
 * XPathBuilder that callers extend by chaining x calls.
 */
package com.torvevia.multidimensional.client.common.utils;

import com.torvevia.multidimensional.client.common.utils.trace.TraceManager;
import com.torvevia.multidimensional.client.common.utils.xml.SAXParserFactory;

import java.io.InputStream;
import java.io.StringReader;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.QName;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class XMLUtil {
    private static final Logger LOG = TraceManager.getLogger(XMLUtil.class);
    public static final String UTF8_ENCODING = "UTF-8";

    private XMLUtil() {
    }

    /**
     * The StringReader is closed in the finally block, whether reading succeeds or throws.
     */
    public static Document parse(String xmlString) {
        StringReader sr = new StringReader(xmlString);
        try {
            return parse(new InputSource(sr));
        } finally {
            sr.close();
        }
    }

    public static Document parse(InputStream in) {
        return parse(new InputSource(in));
    }

    private static Document parse(InputSource source) {
        // The encoding hint matters only for byte streams; when the source holds a character
        // stream, such as the StringReader, the parser reads it as already decoded.
        source.setEncoding(UTF8_ENCODING);
        try {
            XMLReader xmlReader = SAXParserFactory.createXMLReader();
            SAXReader reader = new SAXReader(xmlReader);
            return reader.read(source);
        } catch (Exception e) {
            LOG.error(e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * The calendar uses the default time zone, so the returned xsd text carries that zone's
     * offset.
     */
    public static String getXMLDate(final Date date) {
        try {
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(date);
            DatatypeFactory dtf = DatatypeFactory.newInstance();
            XMLGregorianCalendar xc = dtf.newXMLGregorianCalendar(cal);
            return xc.toXMLFormat();
        } catch (DatatypeConfigurationException e) {
            LOG.error(e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * Malformed text makes newXMLGregorianCalendar throw IllegalArgumentException, which is not
     * caught here. A string without a zone is read in the default zone.
     */
    public static Date parseDate(final String dateStr) {
        try {
            DatatypeFactory dtf = DatatypeFactory.newInstance();
            XMLGregorianCalendar xc = dtf.newXMLGregorianCalendar(dateStr);
            return xc.toGregorianCalendar().getTime();
        } catch (DatatypeConfigurationException e) {
            LOG.error(e.getMessage());
            throw new RuntimeException(e);
        }
    }

    static public XPathBuilder xPath(QName... qnames) {
        return new XPathBuilder(qnames);
    }

    static public final class XPathBuilder {
        private final StringBuilder xPath = new StringBuilder("/");

        private XPathBuilder(QName... qnames) {
            x(qnames);
        }

        public XPathBuilder x(QName... qnames) {
            for (QName q : qnames) {
                // getQualifiedName includes the prefix, as in p:item, when the QName has one.
                String qName = q.getQualifiedName();
                xPath.append("/").append(qName);
            }
            return this;
        }

        public XPathBuilder x(String... elements) {
            for (String el : elements) xPath.append("/").append(el);
            return this;
        }

        /**
         * The value is placed verbatim between single quotes, and the predicate attaches to the
         * last step added.
         */
        public XPathBuilder x(QName attrName, String attrValue) {
            String attr = attrName.getQualifiedName();
            xPath.append("[@").append(attr).append("='").append(attrValue).append("']");
            return this;
        }

        public String toString() {
            return xPath.toString();
        }
    }
}
