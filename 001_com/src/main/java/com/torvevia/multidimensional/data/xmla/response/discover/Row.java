/*
 * Reads one discover row from a DataAccessor and turns each child element into a value kept by
 * column. The constructor steps through elements until the accessor returns null, matches each
 * name against the SchemaRowsetColumn enum, and lets the LoadColumnsSpecification decide whether
 * to keep it. The SchemaRowsetColumnTypes sets route known columns into one of five typed
 * SchemaRowValues, each created on its first value, and unknown names go to a string map. Getters
 * return null, and the column-set accessors return an empty set, for a type that received nothing.
 */
package com.torvevia.multidimensional.data.xmla.response.discover;

import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.xmla.response.dataaccessors.DataAccessor;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.LoadColumnsSpecification;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.MandatorySchemaRowsetColumns;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn;
import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumnTypes;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class Row
{

	private static final Logger logger = Logger.getLogger(Row.class);
	
	/**
	 * Stored when a numeric or boolean column is present but null or empty, so it reads back as
	 * -1, or false for booleans, rather than null; a stored false cannot be told apart from an
	 * absent boolean.
	 */
	private static final Long LONG_VALUE_NOT_PRESENT = Long.valueOf(-1L);
	private static final Integer INTEGER_VALUE_NOT_PRESENT = Integer.valueOf(-1);
	private static final Short SHORT_VALUE_NOT_PRESENT = Short.valueOf((short)-1);
	private static final Boolean BOOLEAN_VALUE_NOT_PRESENT = false;
	
	private SchemaRowValues<String> stringProperties;
	private SchemaRowValues<Integer> integerProperties;
	private SchemaRowValues<Boolean> booleanProperties;
	private SchemaRowValues<Short> shortProperties;
	private SchemaRowValues<Long> longProperties;
	
	private Map<String,String> unidentifiedProperties;
	
	public Row(final DataAccessor dataAccessor, final LoadColumnsSpecification columnSpec)
	{
		
		// The first call both checks for an empty row and yields the first column; a null here
		// leaves every property map null.
		String columnName = dataAccessor.moveToNextStartElement();
		
		if (columnName == null)
		{
			logger.debug("No rows obtained");
			return;
		}
		
		if (logger.isDebugEnabled())
		{
			logger.debug("Processing Row:");
		}
		
		while (columnName != null)
		{
			
			SchemaRowsetColumn column = getSchemaRowsetColumn(columnName);
			// The text is read before the spec is consulted, so it is fetched even when the value
			// is then dropped; the flag is true only for columns in the mandatory set.
			String value = dataAccessor.getCurrentElementText(shouldBeInterned(column));
			
			// An unknown name is kept only if the spec accepts it as untyped; otherwise loadColumn
			// is called with a null column.
			if (column == null && columnSpec.loadUntypedColumn(columnName))
			{
				processUnidentifiedColumn(columnName, value);
			}
			else if (columnSpec.loadColumn(column))
			{
				processTypedColumn(column, value);
			}
			
			columnName = dataAccessor.moveToNextStartElement();
			
		}
		
	}
	
	private SchemaRowsetColumn getSchemaRowsetColumn(final String columnName)
	{
		SchemaRowsetColumn column = null;
		try
		{
			// valueOf needs an exact match, so a name that differs from a constant only in case is
			// treated as unknown and logged.
			column = SchemaRowsetColumn.valueOf(columnName);
		}
		catch (IllegalArgumentException e)
		{
			logger.info("Unknown column found in schema rowset: " + columnName);
		}
		return column;
	}
	
	private boolean shouldBeInterned(final SchemaRowsetColumn column)
	{
		return isMandatoryColumn(column);
	}
	
	private boolean isMandatoryColumn(final SchemaRowsetColumn column)
	{
		return MandatorySchemaRowsetColumns.MANDATORY_COLUMNS.contains(column);
	}
	
	private void processUnidentifiedColumn(final String columnName, final String value)
	{
		logger.info(LogUtil.makeWarning("Unidentified schema rowset column: " + columnName + " : " + value));
		if (unidentifiedProperties == null)
		{
			unidentifiedProperties = new HashMap<String,String>();
		}
		// A repeated unknown name replaces the earlier value, so only the last occurrence is kept.
		unidentifiedProperties.put(columnName, value);
	}
	
	private void processTypedColumn(final SchemaRowsetColumn column, final String value)
	{
		// Special cases go first; then the sets are tried in the order integer, boolean, long,
		// short, so a column in two sets takes the earlier type, and a column in none is stored as
		// a string.
		if (!processTypedColumnExceptionCases(column, value))
		{
			if (SchemaRowsetColumnTypes.INTEGER_COLUMNS.contains(column))
			{
				processIntegerColumn(column, value);
			}
			else if (SchemaRowsetColumnTypes.BOOLEAN_COLUMNS.contains(column))
			{
				processBooleanColumn(column, value);
			}
			else if (SchemaRowsetColumnTypes.LONG_COLUMNS.contains(column))
			{
				processLongColumn(column, value);
			}
			else if (SchemaRowsetColumnTypes.SHORT_COLUMNS.contains(column))
			{
				processShortColumn(column, value);
			}
			else
			{
				processStringColumn(column, value);
			}
		}
	}
	
	private boolean processTypedColumnExceptionCases(final SchemaRowsetColumn column, final String value)
	{
		boolean isExceptionCase = false;
		// "42" is stored as the long 42, while text that Long.parseLong rejects, including an
		// empty value, is kept as a string and must be read through getStringColumnValue.
		if (column == SchemaRowsetColumn.DIMENSION_CARDINALITY)
		{
			isExceptionCase = true;
			try
			{
				Long.parseLong(value);
				processLongColumn(column, value);
			}
			catch (NumberFormatException e)
			{
				processStringColumn(column, value);
			}
		}
		return isExceptionCase;
	}
	
	private void processIntegerColumn(final SchemaRowsetColumn column, final String value)
	{
		createIntegerProperties();
		if (isParsableValue(value))
		{
			// Only emptiness is checked beforehand, so text like "3.5" or "abc" makes parseInt
			// throw a NumberFormatException out of the Row constructor.
			integerProperties.add(column, Integer.parseInt(value));
		}
		else
		{
			integerProperties.add(column, INTEGER_VALUE_NOT_PRESENT);
		}
	}
	
	private void createIntegerProperties()
	{
		if (integerProperties == null)
		{
			integerProperties = new SchemaRowValues<Integer>();
		}
	}
	
	private void processBooleanColumn(final SchemaRowsetColumn column, final String value)
	{
		createBooleanProperties();
		if (isParsableValue(value))
		{
			// parseBoolean never throws: "true" in any case gives true, and any other text gives
			// false.
			booleanProperties.add(column, Boolean.parseBoolean(value));
		}
		else
		{
			booleanProperties.add(column, BOOLEAN_VALUE_NOT_PRESENT);
		}
	}
	
	private void createBooleanProperties()
	{
		if (booleanProperties == null)
		{
			booleanProperties = new SchemaRowValues<Boolean>();
		}
	}
	
	private void processLongColumn(final SchemaRowsetColumn column, final String value)
	{
		createLongProperties();
		if (isParsableValue(value))
		{
			longProperties.add(column, Long.parseLong(value));
		}
		else
		{
			longProperties.add(column, LONG_VALUE_NOT_PRESENT);
		}
	}
	
	private void createLongProperties()
	{
		if (longProperties == null)
		{
			longProperties = new SchemaRowValues<Long>();
		}
	}
	
	private void processShortColumn(final SchemaRowsetColumn column, final String value)
	{
		createShortProperties();
		if (isParsableValue(value))
		{
			// A value outside the short range, such as 40000, makes parseShort throw a
			// NumberFormatException out of the constructor.
			shortProperties.add(column, Short.parseShort(value));
		}
		else
		{
			shortProperties.add(column, SHORT_VALUE_NOT_PRESENT);
		}
	}
	
	private void createShortProperties()
	{
		if (shortProperties == null)
		{
			shortProperties = new SchemaRowValues<Short>();
		}
	}
	
	private void processStringColumn(final SchemaRowsetColumn column, final String value)
	{
		createStringProperties();
		stringProperties.add(column, value);
	}
	
	private void createStringProperties()
	{
		if (stringProperties == null)
		{
			stringProperties = new SchemaRowValues<String>();
		}
	}
	
	/**
	 * Whitespace-only text counts as parsable and is passed to the parser.
	 */
	private boolean isParsableValue(final String value)
	{
		return value != null && value.length() > 0;
	}
	
	/**
	 * Each typed getter returns null both when its map was never created and when the column has
	 * no entry in it.
	 */
	public String getStringColumnValue(final SchemaRowsetColumn column)
	{
		if (stringProperties == null)
		{
			return null;
		}
		return stringProperties.getColumnValue(column);
	}
	
	public Integer getIntegerColumnValue(final SchemaRowsetColumn column)
	{
		if (integerProperties == null)
		{
			return null;
		}
		return integerProperties.getColumnValue(column);
	}
	
	public Boolean getBooleanColumnValue(final SchemaRowsetColumn column)
	{
		if (booleanProperties == null)
		{
			return null;
		}
		return booleanProperties.getColumnValue(column);
	}
	
	public Short getShortColumnValue(final SchemaRowsetColumn column)
	{
		if (shortProperties == null)
		{
			return null;
		}
		return shortProperties.getColumnValue(column);
	}
	
	public Long getLongColumnValue(final SchemaRowsetColumn column)
	{
		if (longProperties == null)
		{
			return null;
		}
		return longProperties.getColumnValue(column);
	}
	
	public String getUnidentifiedColumnValue(final String columnName)
	{
		if (unidentifiedProperties == null)
		{
			return null;
		}
		return unidentifiedProperties.get(columnName);
	}
	
	/**
	 * Counts distinct stored columns, because every map is keyed by column. For example, two
	 * string columns, one boolean and one unknown name give 4.
	 */
	public int getColumnCount()
	{
		int size = getTypedColumnCount(stringProperties);
		size += getTypedColumnCount(integerProperties);
		size += getTypedColumnCount(booleanProperties);
		size += getTypedColumnCount(shortProperties);
		size += getTypedColumnCount(longProperties);
		if (unidentifiedProperties != null)
		{
			size += unidentifiedProperties.size();
		}
		return size;
	}
	
	private static int getTypedColumnCount(final SchemaRowValues<?> values)
	{
		int size = 0;
		if (values != null)
		{
			size = values.size();
		}
		return size;
	}
	
	public Set<SchemaRowsetColumn> getStringColumns()
	{
		return getTypedColumns(stringProperties);
	}
	
	public Set<SchemaRowsetColumn> getIntegerColumns()
	{
		return getTypedColumns(integerProperties);
	}
	
	public Set<SchemaRowsetColumn> getBooleanColumns()
	{
		return getTypedColumns(booleanProperties);
	}
	
	public Set<SchemaRowsetColumn> getShortColumns()
	{
		return getTypedColumns(shortProperties);
	}
	
	public Set<SchemaRowsetColumn> getLongColumns()
	{
		return getTypedColumns(longProperties);
	}
	
	private static Set<SchemaRowsetColumn> getTypedColumns(final SchemaRowValues<?> values)
	{
		if (values == null)
		{
			return Collections.emptySet();
		}
		return values.getSchemaRowsetColumns();
	}
	
	public Set<String> getUnidentifiedColumns()
	{
		if (unidentifiedProperties == null)
		{
			return Collections.emptySet();
		}
		// Returns a copy of the names, while the typed column getters hand back the underlying
		// map's own key set.
		return new HashSet<String>(unidentifiedProperties.keySet());
	}
	
}
