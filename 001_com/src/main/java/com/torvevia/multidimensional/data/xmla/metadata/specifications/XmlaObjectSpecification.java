package com.torvevia.multidimensional.data.xmla.metadata.specifications;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.xmla.metadata.XmlaProperties;
import com.torvevia.multidimensional.data.xmla.response.discover.Row;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a discover row and exposes the properties read from it through XmlaProperties
 * @see XmlaProperties
 */
/** @exclude hides from external interface */ 
public abstract class XmlaObjectSpecification {

    private final Row row;

    /**
     * The row is held as given and exposed to subclasses through getRow; every accessor reads from
     * it on demand.
     */
    protected XmlaObjectSpecification(Row row) {
        this.row = row;
    }

    protected Row getRow() {
        return this.row;
    }

    /** @return A List of all Propertys contained in the row's XmlaProperties  */
    public List<Property> getProperties() {

        // The properties wrapper is rebuilt from the row on every call, so repeated calls repeat
        // that work.
        XmlaProperties schemaRowsetProperties = XmlaProperties.getInstance(this.row);
        // A new ArrayList is returned, so callers can change the result without touching the
        // wrapper's own list.
        return new ArrayList<>(schemaRowsetProperties.getProperties());
    }

    /** @param name Property name to look for
     *  @return  The Property with the specified name.  */
    public Property getProperty (String name) {
        // Builds a fresh properties wrapper on each lookup, as getProperties does.
        XmlaProperties schemaRowsetProperties = XmlaProperties.getInstance(this.row);
        return schemaRowsetProperties.getProperty(name);
    }
}
