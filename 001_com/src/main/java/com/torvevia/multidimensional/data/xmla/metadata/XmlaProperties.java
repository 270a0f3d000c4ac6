/*
 * Turns one discover response Row into read-only Property objects, choosing the property class
 * from the column's type group. getProperties walks the row's string, integer, boolean, short and
 * long column sets and then its unidentified columns, naming each property after its column.
 * getProperty instead looks up a single name: it resolves the name to a SchemaRowsetColumn, checks
 * the type sets in SchemaRowsetColumnTypes in a fixed order and reads the value with the matching
 * Row getter.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.query.properties.BooleanProperty;
import com.torvevia.multidimensional.data.core.query.properties.IntegerProperty;
import com.torvevia.multidimensional.data.core.query.properties.LongProperty;
import com.torvevia.multidimensional.data.core.query.properties.ShortProperty;
import com.torvevia.multidimensional.data.core.query.properties.StringProperty;
import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.xmla.response.discover.Row;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumnTypes;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class XmlaProperties {

    private static final Logger logger = Logger.getLogger( XmlaProperties.class );

    /**
     * Passed to every property this class creates, so each one is built as read-only.
     */
    private static final boolean READ_ONLY_PROPERTY = true;
    
    private final Row row;

    public static XmlaProperties getInstance( Row row) {
        return new XmlaProperties(row);
    }

    private XmlaProperties( Row row) {
        this.row = row;
    }

    public Set<Property> getProperties() {
        // The row's column count is only the initial capacity; the set still grows if more
        // properties are added.
        Set<Property> properties = new HashSet<Property>( row.getColumnCount() );

        this.addStringProperties(properties);
        this.addIntegerProperties(properties);
        this.addBooleanProperties(properties);
        this.addShortProperties(properties);
        this.addLongProperties(properties);
        // Unidentified columns come last and are keyed by plain name strings rather than
        // SchemaRowsetColumn values.
        this.addUnidentifiedProperties(properties);

        return properties;
    }

    private void addStringProperties(Set<Property> properties) {
        Set<SchemaRowsetColumn> stringColumns = this.row.getStringColumns();
        for ( SchemaRowsetColumn column : stringColumns ) {
            // The property name is the column's toString text, and the value is read with the
            // getter that matches the column's group.
            properties.add(StringProperty.getInstance( column.toString(),
                                                       this.row.getStringColumnValue(column),
                                                       READ_ONLY_PROPERTY) );
        }
    }

    private void addIntegerProperties(Set<Property> properties) {
        Set<SchemaRowsetColumn> intColumns = this.row.getIntegerColumns();
        for ( SchemaRowsetColumn column : intColumns ) {
            properties.add(IntegerProperty.getInstance( column.toString(),
                                                        this.row.getIntegerColumnValue(column),
                                                        READ_ONLY_PROPERTY) );
        }
    }

    private void addBooleanProperties(Set<Property> properties) {
        Set<SchemaRowsetColumn> boolColumns = this.row.getBooleanColumns();
        for ( SchemaRowsetColumn column : boolColumns ) {
            properties.add(BooleanProperty.getInstance( column.toString(),
                                                        this.row.getBooleanColumnValue(column),                                                                
                                                        READ_ONLY_PROPERTY ) );
        }
    }

    private void addShortProperties(Set<Property> properties) {
        Set<SchemaRowsetColumn> shortColumns = this.row.getShortColumns();
        for ( SchemaRowsetColumn column : shortColumns ) {
            properties.add(ShortProperty.getInstance( column.toString(),
                                                      this.row.getShortColumnValue(column),
                                                      READ_ONLY_PROPERTY ) );
        }
    }

    private void addLongProperties(Set<Property> properties) {
        Set<SchemaRowsetColumn> longColumns = this.row.getLongColumns();
        for ( SchemaRowsetColumn column : longColumns) {
            properties.add(LongProperty.getInstance( column.toString(),
                                                     this.row.getLongColumnValue(column),
                                                     READ_ONLY_PROPERTY ) );
        }
    }

    private void addUnidentifiedProperties(Set<Property> properties) {
        Set<String> unidentifiedColumns = this.row.getUnidentifiedColumns();
        for ( String columnName : unidentifiedColumns ) {
            // Whatever their content, unidentified column values are always turned into string
            // properties.
            properties.add(StringProperty.getInstance( columnName,
                                                       this.row.getUnidentifiedColumnValue(columnName),
                                                       READ_ONLY_PROPERTY) );
        }
    }

    /**
     * Returns null when the name is not a SchemaRowsetColumn, logging at info level instead of
     * failing, so callers must be ready for a missing property.
     */
    public Property getProperty(String name) {
        SchemaRowsetColumn column = null;
        try {
            // names that are not schema columns (such as MEMBER_VALUE) are not found here
            column = SchemaRowsetColumn.valueOf(name);
        }
        catch (IllegalArgumentException ex) {
            logger.info( LogUtil.makeWarning("Unable to find a property named "+name) );
            return null;
        }

        Property property = null;
        // The type sets are checked in the order integer, boolean, short, long, and the first set
        // that holds the column decides the property class; for a column in INTEGER_COLUMNS the
        // value comes from getIntegerColumnValue.
        if ( SchemaRowsetColumnTypes.INTEGER_COLUMNS.contains(column) ) {
            // Unlike in getProperties, the property here takes the caller's name rather than the
            // column's toString text.
            property = IntegerProperty.getInstance( name, row.getIntegerColumnValue(column), READ_ONLY_PROPERTY);
        }
        else if ( SchemaRowsetColumnTypes.BOOLEAN_COLUMNS.contains(column) ) {
            property = BooleanProperty.getInstance( name, row.getBooleanColumnValue(column), READ_ONLY_PROPERTY);
        }
        else if ( SchemaRowsetColumnTypes.SHORT_COLUMNS.contains(column) ) {
            property = ShortProperty.getInstance( name, row.getShortColumnValue(column), READ_ONLY_PROPERTY);
        }
        else if ( SchemaRowsetColumnTypes.LONG_COLUMNS.contains(column) ) {
            property = LongProperty.getInstance( name, row.getLongColumnValue(column), READ_ONLY_PROPERTY);
        }
        else {
            // Any column not of another property type is read as a string.
            property = StringProperty.getInstance( name, row.getStringColumnValue(column), READ_ONLY_PROPERTY);
        }
        return property;
    }
}
