/*
 * Singleton holding the default on/off flag for each dimension property: PARENT_UNIQUE_NAME and
 * MEMBER_TYPE default to true, and getDefaultDimensionPropValue returns false for any other key.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import com.torvevia.multidimensional.data.query.DimensionProperty;

import java.util.Properties;

public class DimensionPropertyDefaultValues {

  private static final boolean DIMENSION_PROPERTY_PARENT_UNIQUE_NAME_DEFAULT = true;

  private static final boolean DIMENSION_PROPERTY_MEMBER_TYPE_DEFAULT = true;

  private Properties m_properties = new Properties();

  private static DimensionPropertyDefaultValues m_instance = new DimensionPropertyDefaultValues();

  private DimensionPropertyDefaultValues() {
    // Stores Boolean objects rather than strings, so getProperty finds nothing and PropertyHelper
    // reads them through its Properties.get fallback.
    m_properties.put(DimensionProperty.PARENT_UNIQUE_NAME.name(), DIMENSION_PROPERTY_PARENT_UNIQUE_NAME_DEFAULT);
    m_properties.put(DimensionProperty.MEMBER_TYPE.name(), DIMENSION_PROPERTY_MEMBER_TYPE_DEFAULT);
  }

  public static DimensionPropertyDefaultValues getInstance() {
    return m_instance;
  }

  public final boolean getDefaultDimensionPropValue(DimensionProperty key) {
    return PropertyHelper.getBooleanPropertyValue(m_properties, key.name(), false);
  }
}
