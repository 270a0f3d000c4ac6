package com.torvevia.multidimensional.data.core;

import com.torvevia.multidimensional.data.admin.Strings;

import java.sql.Date;

/**
 * An individual key/value pair.
 * 
 * Values are stored as their specific data type. The values stored are based on
 * the DataType of the Property, so users of this class need to check the
 * DataType before attempting to retrieve values.
 */
public interface Property {
	
	/**
	 * Get the name of this property.
	 */
	public String getName();

	/**
	 * Get this property's data type.
	 */
	public DataType getDataType();
	
  
	/**
	 * 
	 * @return true if the property is read-only.
	 */
	public boolean isReadOnly();

	/**
	 * Get the value of this property as an integer. If the datatype of this
	 * property is not DataType.INTEGER, an IllegalArgumentException is thrown.
	 */
	public int getIntegerValue();

	/**
	 * Get the value of this property as a double. If the datatype of this
	 * property is not DataType.DOUBLE, an IllegalArgumentException is thrown.
	 */
	public double getDoubleValue();

	/**
	 * Get the value of this property as a string. If the datatype of this
	 * property is not DataType.STRING, an IllegalArgumentException is thrown.
	 */
	public String getStringValue();

	/**
	 * Get the value of this property as a date. If the datatype of this
	 * property is not DataType.DATE, an IllegalArgumentException is thrown.
	 */
	public Date getDateValue();

	/**
	 * Get the value of this property as a boolean. If the datatype of this
	 * property is not DataType.BOOLEAN, an IllegalArgumentException is thrown.
	 */
	public boolean getBooleanValue();

	/**
	 * Get the value of this property as a list of strings. If the datatype of
	 * this property is not DataType.STRINGS, an IllegalArgumentException is
	 * thrown.
	 */
	public Strings getStringsValue();
	
  /**
   * Set the value of this property as a string. This can only be
   * called if the data type for this property is DataType.STRING. If
   * the datatype of this property is not DataType.STRING, an IllegalArgumentException is thrown.
   * @see #setBooleanValue
   * @throws IllegalArgumentException the data type is not DataType.STRING.
   */
	public void setStringValue(String value);
	
  /**
   * Set the value of this property as a boolean. This can only be
   * called if the data type for this property is DataType.BOOLEAN. If
   * the data type is not DataType.BOOLEAN, an IllegalArgumentException is thrown.
   * @see #setStringValue
   * @throws IllegalArgumentException the data type is not DataType.BOOLEAN.
   */
	public void setBooleanValue(boolean value);
}
