package com.torvevia.multidimensional.data.core;


import java.sql.Date;
import java.math.BigDecimal;
import java.util.List;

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
	 * @return true if the property holds no value (error properties always do).
	 */
	public boolean isNull();

	/**
	 * Get the value of this property as an integer. If the datatype of this
	 * property is not DataType.INTEGER, an IllegalArgumentException is thrown.
	 */
	public Integer getIntegerValue();

	/**
	 * Get the value of this property as a double. If the datatype of this
	 * property is not DataType.DOUBLE, an IllegalArgumentException is thrown.
	 */
	public Double getDoubleValue();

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
	public Boolean getBooleanValue();

	/**
	 * Get the value of this property as a list of strings. If the datatype of
	 * this property is not DataType.STRINGS, an IllegalArgumentException is
	 * thrown.
	 */
	public List<String> getStringsValue();

	public byte[] getBinaryValue();

	public BigDecimal getDecimalValue();

	public Long getLongValue();

	public Short getShortValue();
}
