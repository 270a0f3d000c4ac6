package com.torvevia.multidimensional.data.core.query.tom;

import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaCube;
import com.torvevia.multidimensional.data.core.metadata.interfaces.OdaMemberAttribute;
import com.torvevia.multidimensional.data.core.query.properties.DimensionPropertyDefaultValues;
import com.torvevia.multidimensional.data.core.query.properties.PropertyHelper;
import com.torvevia.multidimensional.data.query.DimensionProperty;
import com.torvevia.multidimensional.data.tom.DimensionPropertyBuilder;
import com.torvevia.multidimensional.data.tom.DimensionPropertyListBuilder;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionPropertyList;

import java.util.List;
import java.util.Properties;

public class DimensionPropertyModelBuilder
{
    // Static utility class, not to be instantiated.
    private DimensionPropertyModelBuilder(){}
    
    /**
     * This builder always returns a list, possibly empty.
     * 
     * @param cube - Cube that may add provider specific dimension properties.
     * @param memberAttributeSpecifications - Set of configured dimension properties from the client.
     * @param cproperties - Set of properties from the universe and/or InfoView.
     * @return the DimensionPropertyList
     */
    public static DimensionPropertyList buildDimensionPropertyList( OdaCube cube, List<OdaMemberAttribute> memberAttributeSpecifications, Properties cproperties )
    {
        
        // * Copy the properties and complete them with provider specific and default values

        Properties properties = new Properties();
        // The caller's properties are copied so adding provider-specific and default values never
        // changes them.
        properties.putAll( cproperties );
        cube.appendProviderSpecificDimensionProperties( properties );
        // Defaults are applied after provider values, so they fill only what the caller and
        // provider left unset.
        PropertyHelper.setDefaultPropValues( DimensionPropertyDefaultValues.getInstance(), properties );
        
        // * Create empty list.  
        DimensionPropertyList list = DimensionPropertyListBuilder.buildEmptyDimensionPropertyList();

        // * Add dimension properties
        list = appendDimensionProperties( list, properties );
            
        // * Add dimension member properties
        list = appendMemberAttributes( list, memberAttributeSpecifications );
        
        return list;
    }

    /**
     * Appends dimension properties 
     * @param list
     * @param properties
     * @return the appended dimension property list
     */
    private static DimensionPropertyList appendDimensionProperties( DimensionPropertyList list, Properties properties )
    {
        // Every known dimension property is checked by its enum name; a missing or non-true value
        // leaves it out.
        DimensionProperty[] keys = DimensionProperty.values();
        for( int i = 0; i < keys.length; i++ )
        {
            if( PropertyHelper.getBooleanPropertyValue( properties, keys[i].name(), false ) )
            {
                list = DimensionPropertyListBuilder.appendDimensionProperty( list, DimensionPropertyBuilder.buildDimensionProperty( keys[i].name() ) );
            }
        }
        return list;
    }



    /**
     * Appends member attributes
     * @param list
     * @param memberAttributeList
     * @return the appended dimension property list
     */
    private static DimensionPropertyList appendMemberAttributes( DimensionPropertyList list, List<OdaMemberAttribute> memberAttributeList )
    {

        // Member attributes follow the dimension properties, in the order given by the client
        // list.
        for( OdaMemberAttribute memberAttribute: memberAttributeList )
        {
            com.torvevia.multidimensional.data.tom.mdx.types.DimensionProperty item = DimensionPropertyBuilder.buildDimensionProperty( memberAttribute.getSpecification() );
            list = DimensionPropertyListBuilder.appendDimensionProperty( list, item );
        }
        return list;
    }
    

}
