/*
 * Writes the page header or footer selections of the print settings as a headers or footers
 * element with one entry child per key, in list order. Both public methods share one static helper
 * that differs only in the name of the parent element.
 */
package com.torvevia.multidimensional.client.application.serialization.saver.printsettings;

import com.torvevia.multidimensional.client.application.serialization.snapshot.printing.PrintSettingsSnapshot;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

class HeadersAndFootersElementFactory
{
    private HeadersAndFootersElementFactory()
    {
    }

    public static HeadersAndFootersElementFactory getInstance()
    {
        return new HeadersAndFootersElementFactory();
    }

    public Element createHeadersElement(List<PrintSettingsSnapshot.EntrySelectionKey> entries)
    {
        return saveHeadersAndFooters("headers", entries);
    }

    public Element createFootersElement(List<PrintSettingsSnapshot.EntrySelectionKey> entries)
    {
        return saveHeadersAndFooters("footers", entries);
    }

    private static Element saveHeadersAndFooters(final String parentNodeName,
                                                 final List<PrintSettingsSnapshot.EntrySelectionKey> keyList)
    {
        Element hf = DocumentHelper.createElement(parentNodeName);
        for (PrintSettingsSnapshot.EntrySelectionKey key : keyList)
        {
            Element node = DocumentHelper.createElement("entry");
            // A null key still produces an entry, just with no attributes, so entry positions
            // match the list. For example, [k1, null] gives two entries, and the second is empty.
            if (key != null)
            {
                node.addAttribute("key", key.getKey());
                // text is optional and is written only when the key has one, while key is written
                // for every non-null entry.
                if (key.getText() != null)
                {
                    node.addAttribute("text", key.getText());
                }
            }
            hf.add(node);
        }
        return hf;
    }
}
