/*
 * Part of the stand-in for the remote analysis (MDAS) server (the real server can't be had): writes
 * and reads the XML its representations and saved query states are made of.
 */
package com.torvevia.multidimensional.stubs.mdas;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.torvevia.multidimensional.services.transport.corba.XMLServiceResponse_impl;

/**
 * Builds XML text by chained open, empty, text and close calls that callers must balance, escaping
 * &, <, > and double quotes and skipping null-valued attributes; helpers wrap text as a UTF-8
 * XMLServiceResponse_impl, parse it to its root element and list named child elements.
 */
final class Xml
{
    private final StringBuilder out = new StringBuilder();

    /** Opens an element; attributes come as name, value pairs (null values are left out). */
    Xml open(final String name, final Object... attributes)
    {
        start(name, attributes);
        out.append('>');
        return this;
    }

    Xml empty(final String name, final Object... attributes)
    {
        start(name, attributes);
        out.append("/>");
        return this;
    }

    Xml text(final String text)
    {
        out.append(escape(text));
        return this;
    }

    Xml close(final String name)
    {
        out.append("</").append(name).append('>');
        return this;
    }

    private void start(final String name, final Object[] attributes)
    {
        out.append('<').append(name);
        for (int i = 0; i + 1 < attributes.length; i += 2)
        {
            if (attributes[i + 1] != null)
            {
                out.append(' ').append(attributes[i]).append("=\"").append(escape(String.valueOf(attributes[i + 1])))
                        .append('"');
            }
        }
    }

    static String escape(final String text)
    {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override
    public String toString()
    {
        return out.toString();
    }

    XMLServiceResponse_impl response()
    {
        return response(out.toString());
    }

    static XMLServiceResponse_impl response(final String xml)
    {
        return new XMLServiceResponse_impl(xml.getBytes(StandardCharsets.UTF_8));
    }

    static Element parse(final String xml)
    {
        try
        {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        }
        catch (final Exception e)
        {
            throw new IllegalArgumentException("not a query state document: " + e.getMessage(), e);
        }
    }

    static List<Element> children(final Element parent, final String name)
    {
        final List<Element> list = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element && n.getNodeName().equals(name))
            {
                list.add((Element) n);
            }
        }
        return list;
    }
}
