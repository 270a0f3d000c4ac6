/*
 * Wraps one result cell as a typed data cell. getInstance picks a subclass from the cell's status
 * and, for OK cells, from its percent format and data type. Each subclass keeps the converted
 * value and overrides only the matching getter, so every other value getter falls back to this
 * base class, which throws. Format details are read once in the constructor into a
 * CellFormatInformation field, and the value type, value exception, currency unit, decimal places,
 * scaling and precision getters all delegate to it.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.provider.internal.ProviderMessages;
import com.torvevia.multidimensional.data.result.Cell;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellCurrencyUnitSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellDetailsSupport;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Java implementation of the IProviderRsDataCell interface and its optional extension
 */
public abstract class ProviderRsDataCell implements IProviderRsDataCell, IProviderRsDataCellCurrencyUnitSupport, IProviderRsDataCellDetailsSupport
{
	private static final Logger logger = Logger.getLogger(ProviderRsDataCell.class);
	private static final ProviderMessages messages = ProviderMessages.getInstance();

	/**
	 * String value of an unknown cell
	 */
	public static final String UNKNOWN_CELL_STRING_VALUE = null;

	/**
	 * Format information for the cell
	 */
	private CellFormatInformation cellFormatInformation;

	/**
	 * Constructs base class
	 * @param cell The value cell to be represented by this data cell
	 */
	protected ProviderRsDataCell(Cell cell)
	{
		// This runs before any subclass field is set, so the format details exist as soon as the
		// object does. That includes the value type used in the getter error messages.
		setCellFormatInformation(cell);
	}

	/**
	 * Provides a data cell which represents the given value cell.
	 *
	 * @param cell Value cell the sought data cell represents
	 * @return The data cell for the given value cell.
	 */
	public static ProviderRsDataCell getInstance(Cell cell)
	{
		// Status is checked before data type: an ERROR or NULL cell becomes an error or null cell
		// whatever its data type, and only OK cells reach the type switch.
		switch (cell.getStatus()) {
			case OK:
				return getValueCellInstance(cell);
			case ERROR:
				return new ProviderRsErrorDataCell(cell);
			case NULL:
				return new ProviderRsNullDataCell(cell);
			// Any status other than OK, ERROR and NULL ends in an IllegalStateException rather
			// than producing a default cell.
			default:
				// Not a known cell status
				throw new IllegalStateException(messages.getStringWithErrorCode("ProviderRsDataCell.unrecognizedCellStatus", new Object[]{cell.getStatus()}));
		}
	}

	/**
	 *  Called when the cell status is <code>OK</code>
	 */
	private static ProviderRsDataCell getValueCellInstance(Cell cell)
	{
		// Percent formatting wins over the data type: an OK cell with a percent format whose value
		// can be coerced to a double becomes a percent cell. If coercion is not possible, the cell
		// falls through to the ordinary type switch.
		if (CellFormatDetailsHelper.hasPercentFormat(cell) && CellFormatDetailsHelper.cellValueCanBeCoercedToDouble(cell)) {
			return new ProviderRsPercentDataCell(cell, CellFormatDetailsHelper.cellValueAsDouble(cell));
		}
		switch (cell.getDataType()) {
			case INTEGER:
				return new ProviderRsIntegerDataCell(cell, cell.getInt());
			case LONG:
				// LONG values are stored in a double cell, so callers read them through getValue;
				// calling getInt on such a cell throws.
				return new ProviderRsDoubleDataCell(cell, cell.getLong());
			case DOUBLE:
			case CURRENCY:
				return new ProviderRsDoubleDataCell(cell, cell.getDouble());
			case DECIMAL:
				return new ProviderRsDoubleDataCell(cell, cell.getDecimal().doubleValue());
			case SHORT:
				// SHORT is widened into an integer cell, like INTEGER, so the cell answers both
				// getInt and getValue.
				return new ProviderRsIntegerDataCell(cell, cell.getShort());
			case STRING:
			case OTHER:
				return new ProviderRsStringDataCell(cell, cell.getString());
			case DATE:
				return new ProviderRsDateDataCell(cell, cell.getDate());
			case BOOLEAN:
				return new ProviderRsBooleanDataCell(cell, cell.getBoolean());
			// An ERROR data type on an OK cell still yields an error cell, whose getString returns
			// an empty string.
			case ERROR:
				return new ProviderRsErrorDataCell(cell);
			case UNKNOWN:
				// UNKNOWN data becomes a string cell whose getString returns
				// UNKNOWN_CELL_STRING_VALUE, which is null.
				return new ProviderRsStringDataCell(cell, UNKNOWN_CELL_STRING_VALUE);
			default:
				// Not a known data type
				logger.error("Failed to initialize data cell. Can not match the data type, " + cell.getDataType().name() + ", with any supported data types.");
				throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRsDataCell.dataTypeMismatch", new Object[]{cell.getDataType().toString()}));
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getBoolean()
	 */
	public boolean getBoolean()
	{
		// Each default getter throws, naming itself and the cell's value type. A subclass
		// overrides only the getter that matches its stored value; for example, a string cell
		// answers getString, but calling getBoolean on it lands here.
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRsDataCell.mismatchedGetOperation", new Object[]{"getBoolean", getValueType().getName()}));
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getDate()
	 */
	public Date getDate()
	{
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRsDataCell.mismatchedGetOperation", new Object[]{"getDate", getValueType().getName()}));
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getInt()
	 */
	public long getInt()
	{
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRsDataCell.mismatchedGetOperation", new Object[]{"getInt", getValueType().getName()}));
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getString()
	 */
	public String getString()
	{
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRsDataCell.mismatchedGetOperation", new Object[]{"getString", getValueType().getName()}));
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getTimeSpan()
	 */
	public long getTimeSpan()
	{
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRsDataCell.mismatchedGetOperation", new Object[]{"getTimeSpan", getValueType().getName()}));
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getValue()
	 */
	public double getValue()
	{
		throw new UnsupportedOperationException(messages.getStringWithErrorCode("ProviderRsDataCell.mismatchedGetOperation", new Object[]{"getValue", getValueType().getName()}));
	}

	/**
	 * Sets additional attributes of the cell taken from the Cell class methods
	 */
	private void setCellFormatInformation(Cell cell)
	{
		// This is called only from the constructor, so the field is set once per cell, and every
		// detail getter below reads the object computed here.
		cellFormatInformation = CellFormatDetailsHelper.getCellFormatInformation(cell);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getValueException()
	 */
	public ResultSet.ValueException getValueException()
	{
		// Like the other detail getters, this delegates to the format information built at
		// construction.
		return cellFormatInformation.getValueException();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell#getValueType()
	 */
	public ValueType getValueType()
	{
		return cellFormatInformation.getValueType();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellCurrencyUnitSupport#getCurrencyUnit()
	 */
	public IProviderRsCurrencyUnit getCurrencyUnit()
	{
		return cellFormatInformation.getCurrencyUnit();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellCurrencyUnitSupport#getCurrencyUnitString()
	 */
	public String getCurrencyUnitString()
	{
		// This always returns null; in this class, currency data is exposed only through
		// getCurrencyUnit.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellDetailsSupport#getDefaultDecimalPlaces()
	 */
	public int getDefaultDecimalPlaces()
	{
		return cellFormatInformation.getDecimalPlaces();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellDetailsSupport#getDefaultScalingFactor()
	 */
	public int getDefaultScalingFactor()
	{
		return cellFormatInformation.getScalingFactor();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellDetailsSupport#getNumericalPrecision()
	 */
	public int getNumericalPrecision()
	{
		return cellFormatInformation.getPrecision();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellDetailsSupport#hasDataCellDetails()
	 */
	public boolean hasDataCellDetails()
	{
		// This reports true for every cell, including error and null cells, since each of them
		// gets format information from the constructor.
		return true;
	}
}
