package com.torvevia.multidimensional.client.application.serialization.saver.application.size;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.QuerySubsetDescriptorSnapshot;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Creates an Element containing information about a QuerySubset.
 */
public class QuerySubsetElementFactory {

    /**
     * Constructor.
     */
    private QuerySubsetElementFactory() {}

    /**
     * Returns a new instance of a QuerySubsetElementFactory.
     * 
     * @return a new QuerySubsetElementFactory.
     */
    public static QuerySubsetElementFactory getInstance() {
        // Each call returns a fresh factory; the class holds no state, so instances may be shared
        // or discarded freely.
        return new QuerySubsetElementFactory();
    }

    /**
     * Builds an Element containing information from a QuerySubsetDescriptorSnapshot.
     * 
     * @param snapshot
     *            the QuerySubsetDescriptorSnapshot with the data.
     * @return an Element with the data.
     */
    public Element createQuerySubsetElement(QuerySubsetDescriptorSnapshot snapshot) {
        Element querySubsetElement = DocumentHelper.createElement("querySubsetDescriptor");
        // The four bounds are written as decimal strings, for example a row start index of 0
        // becomes rowStart="0"; no check is made that a start is not past its end.
        querySubsetElement.addAttribute("rowStart", Integer.toString(snapshot.getRowStartIndex()));
        querySubsetElement.addAttribute("rowEnd", Integer.toString(snapshot.getRowEndIndex()));
        querySubsetElement.addAttribute("columnStart", Integer.toString(snapshot.getColumnStartIndex()));
        querySubsetElement.addAttribute("columnEnd", Integer.toString(snapshot.getColumnEndIndex()));
        return querySubsetElement;
    }
}
