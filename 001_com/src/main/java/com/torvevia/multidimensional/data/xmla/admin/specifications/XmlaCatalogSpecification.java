/*
 * Exposes one catalog row of an XMLA discover response through named getters; each getter reads a
 * single schema rowset column as a string from the row held by XmlaObjectSpecification.
 */
package com.torvevia.multidimensional.data.xmla.admin.specifications;

import com.torvevia.multidimensional.data.xmla.metadata.specifications.XmlaObjectSpecification;
import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn;

public class XmlaCatalogSpecification extends XmlaObjectSpecification
{
    public static XmlaCatalogSpecification getInstance(Row row)
    {
        return new XmlaCatalogSpecification(row);
    }

    private XmlaCatalogSpecification(Row row)
    {
        super(row);
    }

    public String getName()
    {
        return getRow().getStringColumnValue(SchemaRowsetColumn.CATALOG_NAME);
    }

    public String getDescription()
    {
        return getRow().getStringColumnValue(SchemaRowsetColumn.DESCRIPTION);
    }

    public String getRoles()
    {
        return getRow().getStringColumnValue(SchemaRowsetColumn.ROLES);
    }

    /**
     * The modification date is returned as the raw column string with no parsing into a date type.
     */
    public String getModified()
    {
        return getRow().getStringColumnValue(SchemaRowsetColumn.DATE_MODIFIED);
    }
}
