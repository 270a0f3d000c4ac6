/*
 * Cell for an ordinal that has no value. getInstance caches one instance per locale in a static
 * map and hands the same object to every later caller for that locale. Status NULL, type UNKNOWN,
 * an empty formatted value and an empty property map are fixed for each instance, whatever
 * properties are set on it.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.result.CellStatus;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Defines a null cell. One shared instance is kept per message locale.
 *
 */
public class NullCell extends XmlaCell
{
	private final static Map<Locale, NullCell> NULL_CELL_INSTANCES = new HashMap<Locale, NullCell>();

	private final static Map<CellProperty, Property> EMPTY_CELL_PROPERTIES = Collections.emptyMap();

	public static final String NULL_CELL_FORMATTED_VALUE = "";

	/**
	 * Synchronized so concurrent first calls for one locale create a single instance; entries are
	 * only ever added.
	 */
	public static synchronized NullCell getInstance(Locale messageLocale)
	{
		NullCell instance = NULL_CELL_INSTANCES.get(messageLocale);
		if (instance == null)
		{
			instance = new NullCell(messageLocale);
			NULL_CELL_INSTANCES.put(messageLocale, instance);
		}
		return instance;
	}

	private NullCell(Locale messageLocale)
	{
		super(messageLocale);
	}

	@Override
	public DataType getDataType()
	{
		return DataType.UNKNOWN;
	}

	@Override
	public Map<CellProperty, Property> getProperties()
	{
		return Collections.unmodifiableMap(EMPTY_CELL_PROPERTIES) ;
	}

	@Override
	public CellStatus getStatus()
	{
		return CellStatus.NULL;
	}

	@Override
	public String getFormattedValue()
	{
		return NULL_CELL_FORMATTED_VALUE;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// StringBuilder appends null as the text null, so output ends with {null} {}.
		return super.toString(null);
	}
}
