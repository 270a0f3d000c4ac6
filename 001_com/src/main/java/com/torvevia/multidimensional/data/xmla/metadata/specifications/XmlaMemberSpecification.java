/*
 * Exposes one member row from an XMLA discover response as typed values: every getter pulls a
 * single schema rowset column from the row held by the base class and returns it as a String,
 * Long, Integer or Boolean. Nothing is cached, so each call reads the row again. The inherited
 * getProperties and getProperty also build a fresh XmlaProperties from that same row each time
 * they run.
 */
package com.torvevia.multidimensional.data.xmla.metadata.specifications;

import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn;

/** @exclude hides from external interface */ 
public class XmlaMemberSpecification extends XmlaObjectSpecification {

    /**
     * The only way to create an instance, since the constructor is private. The base class stores
     * the row reference rather than a copy, so later reads reflect whatever that Row object
     * returns at call time.
     */
    public static XmlaMemberSpecification getInstance(Row row) {
        return new XmlaMemberSpecification(row);
    }

    private XmlaMemberSpecification(Row row) {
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

    /**
     * Level number, ordinal, children cardinality, parent level and parent count come back as
     * boxed Long. Assigning one to a primitive long unboxes it and throws NullPointerException
     * whenever the row yields null.
     */
    public Long getLevelNumber() {
        return getRow().getLongColumnValue(SchemaRowsetColumn.LEVEL_NUMBER);
    }

    public Long getOrdinal() {
        return getRow().getLongColumnValue(SchemaRowsetColumn.MEMBER_ORDINAL);
    }

    public String getName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.MEMBER_NAME);
    }

    public String getUniqueName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.MEMBER_UNIQUE_NAME);
    }

    /**
     * Member type is read as Integer rather than Long, so it goes through the row's integer
     * conversion, not the long one used by the level and ordinal getters.
     */
    public Integer getType() {
        return getRow().getIntegerColumnValue(SchemaRowsetColumn.MEMBER_TYPE);
    }

    public String getGuid() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.MEMBER_GUID);
    }

    public String getCaption() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.MEMBER_CAPTION);
    }

    public Long getChildrenCardinality() {
        return getRow().getLongColumnValue(SchemaRowsetColumn.CHILDREN_CARDINALITY);
    }

    public Long getParentLevel() {
        return getRow().getLongColumnValue(SchemaRowsetColumn.PARENT_LEVEL);
    }

    public String getParentUniqueName() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.PARENT_UNIQUE_NAME);
    }

    public Long getParentCount() {
        return getRow().getLongColumnValue(SchemaRowsetColumn.PARENT_COUNT);
    }

    public String getDescription() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.DESCRIPTION);
    }

    public String getExpression() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.EXPRESSION);
    }

    public String getKey() {
        return getRow().getStringColumnValue(SchemaRowsetColumn.MEMBER_KEY);
    }

    /**
     * The two flag getters return Boolean, not boolean, so a caller testing one directly in a
     * condition unboxes the value.
     */
    public Boolean isPlaceHolderMember() {
        return getRow().getBooleanColumnValue(SchemaRowsetColumn.IS_PLACEHOLDERMEMBER);
    }

    public Boolean isDataMember() {
        return getRow().getBooleanColumnValue(SchemaRowsetColumn.IS_DATAMEMBER);
    }
}
