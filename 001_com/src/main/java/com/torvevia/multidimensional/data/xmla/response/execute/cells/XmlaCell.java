/*
 * Abstract base for the cells built from an XMLA response. Each typed getter here throws
 * UnsupportedOperationException with a localized message naming the requested and actual types,
 * and each subclass overrides the one getter for its own value. Cell properties arrive as two
 * parallel arrays through setCellProperties and feed getFormattedValue, getProperties and
 * toString; until they are set, the formatted value is null and the property map is empty.
 */
package com.torvevia.multidimensional.data.xmla.response.execute.cells;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.query.properties.StringProperty;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.CellErrorDetails;
import com.torvevia.multidimensional.data.result.CellStatus;
import com.torvevia.multidimensional.data.result.Rowset;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class XmlaCell implements Cell
{
	private static final XmlaCoreMessages messages = XmlaCoreMessages.getInstance();

	public static final String TO_STRING_DELIMITER_OPEN = "{";
	public static final String TO_STRING_DELIMITER_CLOSE = "}";

	private final Locale messageLocale;
	/**
	 * Parallel to cellPropertyValues: entry i names the property whose text is
	 * cellPropertyValues[i]; both stay null until setCellProperties is called.
	 */
	private CellProperty[] cellProperties;
	private String[] cellPropertyValues;

	protected XmlaCell(Locale messageLocale)
	{
		this.messageLocale = messageLocale;
	}

	/**
	 * Keeps the arrays as given, with no length check; the values array must be at least as long
	 * as the properties array, or getProperties fails with an index error.
	 */
	public void setCellProperties(CellProperty[] cellProperties, String[] cellPropertyValues)
	{
		this.cellProperties = cellProperties;
		this.cellPropertyValues = cellPropertyValues;
	}

	/**
	 * OK unless a subclass overrides it, as NullCell and ErrorCell do.
	 */
	public CellStatus getStatus()
	{
		return CellStatus.OK;
	}

	public String getFormattedValue()
	{
		return getCellPropertyValue(CellProperty.FORMATTED_VALUE);
	}

	public boolean getBoolean()
	{
		// The message arguments are the type asked for and this cell's actual type, so getBoolean
		// on a DecimalCell passes BOOLEAN and DECIMAL.
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("XmlaCell.incorrectCellType.error",
				messageLocale, new Object[]{DataType.BOOLEAN.toString(), getDataType().toString()}));
	}

	public Date getDate()
	{
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("XmlaCell.incorrectCellType.error",
				messageLocale, new Object[]{DataType.DATE.toString(), getDataType().toString()}));
	}

	public BigDecimal getDecimal()
	{
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("XmlaCell.incorrectCellType.error",
				messageLocale, new Object[]{DataType.DECIMAL.toString(), getDataType().toString()}));
	}

	public double getDouble()
	{
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("XmlaCell.incorrectCellType.error",
				messageLocale, new Object[]{DataType.DOUBLE.toString(), getDataType().toString()}));
	}

	public int getInt()
	{
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("XmlaCell.incorrectCellType.error",
				messageLocale, new Object[]{DataType.INTEGER.toString(), getDataType().toString()}));
	}

	public long getLong()
	{
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("XmlaCell.incorrectCellType.error",
				messageLocale, new Object[]{DataType.LONG.toString(), getDataType().toString()}));
	}

	public short getShort()
	{
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("XmlaCell.incorrectCellType.error",
				messageLocale, new Object[]{DataType.SHORT.toString(), getDataType().toString()}));
	}

	public String getString()
	{
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("XmlaCell.incorrectCellType.error",
				messageLocale, new Object[]{DataType.STRING.toString(), getDataType().toString()}));
	}

	private String getCellPropertyValue(CellProperty cellProperty)
	{
		String value = null;
		int i = getCellPropertyIndex(cellProperty);
		// Null both when no properties are set and when the asked property is absent.
		if (i != -1)
		{
			value = cellPropertyValues[i];
		}
		return value;
	}

	public Map<CellProperty, Property> getProperties()
	{
		// With nothing set, an immutable empty map comes back; otherwise a fresh map is built on
		// each call, so changes to it never reach the cell's arrays.
		if ((cellProperties == null) || (cellProperties.length == 0))
		{
			return Collections.emptyMap();
		}

		Map<CellProperty, Property> propertyMap = new HashMap<CellProperty, Property>(cellProperties.length);

		for (int i = 0; i < cellProperties.length; ++i)
		{
			// Each value is wrapped in a StringProperty named by the CellProperty's toString; a
			// property listed twice keeps its later value.
			propertyMap.put(cellProperties[i], StringProperty.getInstance(cellProperties[i].toString(), cellPropertyValues[i], true));
		}

		return propertyMap;
	}

	/**
	 * Drill-through is not run from a single cell here: it goes through the statement
	 * (XmlaStatement.getDrillthroughDataset).
	 */
	public Rowset drillThrough()
	{
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("XmlaCell.drillThrough.unsupported.error",
				messageLocale, new Object[0]));
	}

	public CellErrorDetails getErrorDetails()
	{
		// Only error cells return details.
		return null;
	}

	/**
	 * Compares with ==, and the scan never stops early, so a property listed twice yields its last
	 * index; -1 when absent or unset.
	 */
	private int getCellPropertyIndex(CellProperty cellProperty)
	{
		if (cellProperties == null)
		{
			return -1;
		}

		int index = -1;

		for (int i = 0; i < cellProperties.length; ++i)
		{
			if (cellProperties[i] == cellProperty)
			{
				index = i;
			}
		}

		return index;
	}

	protected String toString(String value)
	{
		StringBuilder toString = new StringBuilder();
		// A DecimalCell for 5490 with no properties yields its type in braces, then {5490}, then
		// {} for the empty map.
		toString.append(TO_STRING_DELIMITER_OPEN).append(getDataType().toString()).append(TO_STRING_DELIMITER_CLOSE).append(" ").append(TO_STRING_DELIMITER_OPEN).append(value)
				.append(TO_STRING_DELIMITER_CLOSE).append(" ").append(getProperties().toString());
		return toString.toString();
	}
}
