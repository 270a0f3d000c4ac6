/*
 * Maps schema rowset columns to values of one type for a Row. Its HashMap is created on the first
 * add, so an unused instance holds no map.
 */
package com.torvevia.multidimensional.data.xmla.response.discover;

import com.torvevia.multidimensional.data.xmla.response.discover.columns.SchemaRowsetColumn;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class SchemaRowValues<E>
{
	
	private static final Logger logger = Logger.getLogger(SchemaRowValues.class);
	
	private Map<SchemaRowsetColumn,E> values;
	
	public void add(final SchemaRowsetColumn column, final E value)
	{
		createValuesMap();
		logger.debug(column + " : " + value);
		// A later add for the same column overwrites the earlier value, so size counts distinct
		// columns.
		values.put(column, value);
	}
	
	public E getColumnValue(final SchemaRowsetColumn column)
	{
		if (values == null)
		{
			return null;
		}
		return values.get(column);
	}
	
	public int size()
	{
		int size = 0;
		if (values != null)
		{
			size = values.size();
		}
		return size;
	}

	public Set<SchemaRowsetColumn> getSchemaRowsetColumns()
	{
		if (values == null)
		{
			return null;
		}
		// This is the map's live key set view, so removing from it removes entries here.
		return values.keySet(); 
	}
	
	private void createValuesMap()
	{
		if (values == null)
		{
			values = new HashMap<SchemaRowsetColumn, E>();
		}
	}
	
}
