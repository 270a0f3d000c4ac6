/*
 * Gives typed access to one property row of an XMLA discover response: each getter reads a single
 * schema rowset column from the row held by the base class and converts it to a String, Integer or
 * Boolean at call time, with no caching. Alongside the property's own columns, the row carries the
 * catalog, schema, cube, dimension, hierarchy, level and member unique names that place the
 * property. The inherited getProperties and getProperty wrap the same row in a new XmlaProperties
 * on each call.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications;

import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn;

/** @exclude hides from external interface */ 
public class XmlaPropertySpecification extends XmlaObjectSpecification {

    /**
     * Static factory that is the only entry point, because the constructor is private.
     */
    public static XmlaPropertySpecification getInstance(Row row) {
        return new XmlaPropertySpecification(row);
    }

    private XmlaPropertySpecification(Row row) {
        super(row);
    }

    public String getCatalogName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.CATALOG_NAME);
    }

    public String getSchemaName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.SCHEMA_NAME);
    }

    public String getCubeName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.CUBE_NAME);
    }

    public String getDimensionUniqueName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.DIMENSION_UNIQUE_NAME);
    }

    public String getHierarchyUniqueName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.HIERARCHY_UNIQUE_NAME);
    }

    public String getLevelUniqueName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.LEVEL_UNIQUE_NAME);
    }

    public String getMemberUniqueName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.MEMBER_UNIQUE_NAME);
    }

    /**
     * getType reads PROPERTY_TYPE, so it differs from the member specification's getType, which
     * reads MEMBER_TYPE from a member row.
     */
    public Integer getType() {
        return getRow().getIntegerColumnValue(SchemaRowsetColumn.PROPERTY_TYPE);
    }

    public String getName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.PROPERTY_NAME);
    }

    public String getCaption() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.PROPERTY_CAPTION);
    }

    /**
     * Data type and the four length, precision and scale getters return boxed Integer. A null from
     * the row surfaces as NullPointerException only when a caller unboxes it.
     */
    public Integer getDataType() {
        return getRow().getIntegerColumnValue(SchemaRowsetColumn.DATA_TYPE);
    }

    public Integer getCharMaxLength() {
        return getRow().getIntegerColumnValue(SchemaRowsetColumn.CHARACTER_MAXIMUM_LENGTH);
    }

    public Integer getCharOctetLength() {
        return getRow().getIntegerColumnValue(SchemaRowsetColumn.CHARACTER_OCTET_LENGTH);
    }

    public Integer getNumericPrecision() {
        return getRow().getIntegerColumnValue(SchemaRowsetColumn.NUMERIC_PRECISION);
    }

    public Integer getNumericScale() {
        return getRow().getIntegerColumnValue(SchemaRowsetColumn.NUMERIC_SCALE);
    }

    public String getDescription() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.DESCRIPTION);
    }

    public Integer getContentType() {
        return getRow().getIntegerColumnValue(SchemaRowsetColumn.PROPERTY_CONTENT_TYPE);
    }

    public String getSQLColumnName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.SQL_COLUMN_NAME);
    }

    public Integer getLanguage() {
        return getRow().getIntegerColumnValue(SchemaRowsetColumn.LANGUAGE);
    }

    public Integer getOrigin() {
        return getRow().getIntegerColumnValue(SchemaRowsetColumn.PROPERTY_ORIGIN);
    }

    public String getAttrHierName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.PROPERTY_ATTRIBUTE_HIERARCHY_NAME);
    }

    /**
     * Cardinality is read as a String, unlike the Long children cardinality on member rows, so
     * callers must parse it themselves before comparing sizes.
     */
    public String getCardinality() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.PROPERTY_CARDINALITY);
    }

    public String getMIMEType() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.MIME_TYPE);
    }

    /**
     * Visibility is a boxed Boolean; testing it directly in an if statement unboxes it.
     */
    public Boolean isVisible() {
        return getRow().getBooleanColumnValue(SchemaRowsetColumn.PROPERTY_IS_VISIBLE);
    }
}
