/*
 * Presents one named-set row from an XMLA discover response through typed getters, each reading
 * one schema rowset column from the row stored by the base class on every call. Only the scope is
 * converted to a number; every other getter, including the dimensions one, returns the column as a
 * String.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications;

import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn;

/** @exclude hides from external interface */ 
public class XmlaNamedSetSpecification extends XmlaObjectSpecification {

    /**
     * Sole factory, since the constructor is private; it wraps the row without reading any column.
     */
    public static XmlaNamedSetSpecification getInstance(Row row) {
        return new XmlaNamedSetSpecification(row);
    }

    private XmlaNamedSetSpecification(Row row) {
        super(row);
    }

    public String getCatalogName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.CATALOG_NAME);
    }

    public String getCubeName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.CUBE_NAME);
    }

    public String getSetName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.SET_NAME);
    }

    /**
     * Scope comes back as a boxed Integer, so unboxing it to int throws NullPointerException if
     * the row yields null.
     */
    public Integer getScope() {
        return getRow().getIntegerColumnValue(SchemaRowsetColumn.SCOPE);
    }

    public String getDescription() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.DESCRIPTION);
    }

    public String getExpression() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.EXPRESSION);
    }

    public String getDimensions() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.DIMENSIONS);
    }

    public String getSetCaption() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.SET_CAPTION);
    }

    public String getSetDisplayFolder() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.SET_DISPLAY_FOLDER);
    }
}
