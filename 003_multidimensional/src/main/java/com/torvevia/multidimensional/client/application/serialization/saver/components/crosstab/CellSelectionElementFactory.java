package com.torvevia.multidimensional.client.application.serialization.saver.components.crosstab;

import com.torvevia.multidimensional.client.application.serialization.saver.application.size.QuerySubsetElementFactory;
import com.torvevia.multidimensional.client.application.serialization.snapshot.component.CellSelectionSnapshot;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Factory responsible for generating the dom4j Element for a
 * CellSelectionSnapshot.
 * 
 */
public class CellSelectionElementFactory {

    /**
     * Set once in the constructor and used to write the selection coordinates.
     */
    private QuerySubsetElementFactory querySubsetElementFactory;

    /**
     * Private constructor
     * 
     * @param querySubsetElementFactory
     */
    private CellSelectionElementFactory(QuerySubsetElementFactory querySubsetElementFactory) {
        this.querySubsetElementFactory = querySubsetElementFactory;
    }

    /**
     * Get an instance of CellSelectionElementFactory
     * 
     * @return an instance of CellSelectionElementFactory
     */
    public static CellSelectionElementFactory getInstance() {
        // Each call builds a new factory with the default query subset factory.
        return new CellSelectionElementFactory(QuerySubsetElementFactory.getInstance());
    }

    /**
     * Get an instance of CellSelectionElementFactory using the given query subset factory
     * 
     * @param testQuerySubsetElementFactory
     * @return an instance of CellSelectionElementFactory
     */
    public static CellSelectionElementFactory getInstance(QuerySubsetElementFactory testQuerySubsetElementFactory) {
        // Public overload that lets callers supply the query subset factory.
        return new CellSelectionElementFactory(testQuerySubsetElementFactory);
    }

    /**
     * Create a cell selection element from a cell selection snapshot.
     * 
     * @param snapshot
     *            the cell selection snapshot
     * @return the dom4j element representing the cell selection snapshot
     */
    public Element createCellSelectionElement(CellSelectionSnapshot snapshot) {

        // Produces a type attribute plus one query subset child. The crosstab factory calls this
        // only when the coordinates are non-empty.
        Element cellSelectionElement = DocumentHelper.createElement("cellSelection");
        // add the type
        cellSelectionElement.addAttribute("type", snapshot.getSelectionType());
        // add the coordinates
        cellSelectionElement.add(this.querySubsetElementFactory.createQuerySubsetElement(snapshot.getCoordsSnapshot()));
        // The type attribute is left out when the selection type is null.
        return cellSelectionElement;
    }

}
