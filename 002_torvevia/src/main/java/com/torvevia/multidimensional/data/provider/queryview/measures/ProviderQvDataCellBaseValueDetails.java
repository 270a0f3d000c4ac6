/*
 * Answers questions about a data cell's base value by looking up the measure with the given unique
 * name in the cube on every call, with nothing cached. Each query goes through getMeasure, which
 * turns an unknown name (an IllegalArgumentException from the cube) into null, so answers fall
 * back to null or false instead of failing. The value type comes from the measure's data type, and
 * currency and unit awareness come from its properties, matched by name ignoring case.
 */
package com.torvevia.multidimensional.data.provider.queryview.measures;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.metadata.Cube;
import com.torvevia.multidimensional.data.metadata.Measure;
import com.torvevia.multidimensional.data.provider.selector.optional.DataTypeValueTypeConverter;
import com.torvevia.multidimensional.data.provider.selector.optional.NoCorrespondingValueTypeException;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellBaseValueDetails;

import java.util.Iterator;
import java.util.List;

public class ProviderQvDataCellBaseValueDetails implements
		IProviderQvDataCellBaseValueDetails {

	private static final String DEFAULT_FORMAT_STRING = "DEFAULT_FORMAT_STRING";
	private static final String MEASURE_UNITS = "MEASURE_UNITS";
	private static final String CURRENCY_FORMAT_STRING = "Currency";

	private final Cube             cube;
	private final String           uniqueName;

	public static ProviderQvDataCellBaseValueDetails getInstance(Cube cube, String uniqueName) {
		return new ProviderQvDataCellBaseValueDetails(cube, uniqueName);
	}

	private ProviderQvDataCellBaseValueDetails(Cube cube, String uniqueName) {
		this.cube = cube;
		this.uniqueName = uniqueName;
	}

	/**
	 * Returns whether base value type belonging to the data cell is defined.
	 * 
	 * @return True if base value type is defined, otherwise false.
	 */
	public boolean supportsBaseValueType() {
		return getBaseValueType() != null;
	}
	
	/**
	 * Null when the measure is missing or its data type has no matching value type, so
	 * supportsBaseValueType is false in both cases.
	 */
	public ValueType getBaseValueType() {
		Measure measure = getMeasure();
		if (measure == null) {
			return null;
		}
		ValueType valueType;
		try {
			valueType = DataTypeValueTypeConverter.fromODADataTypeToBICSValueType(measure.getDataType());
		}
		catch (NoCorrespondingValueTypeException e) {
			valueType = null;
		}

		return valueType;
	}
	
	public boolean supportsBaseValueCurrencyUnitAwareness() {
		return isBaseValueUnitAware() || isBaseValueCurrencyAware();
	}

	public boolean isBaseValueCurrencyAware() {
		Property currencyProperty = getMeasureProperty(DEFAULT_FORMAT_STRING);
		// Needs a DEFAULT_FORMAT_STRING property whose value equals "Currency" ignoring case; for
		// example, "CURRENCY" also counts.
		return currencyProperty != null && currencyProperty.getStringValue().equalsIgnoreCase(CURRENCY_FORMAT_STRING);
	}
	
	public boolean isBaseValueUnitAware() {
		Property unitProperty = getMeasureProperty(MEASURE_UNITS);
		// Only the presence of a MEASURE_UNITS property matters; its value is never inspected.
		return unitProperty != null;
	}
	
	/**
	 * Returns the first property whose name matches ignoring case, or null if none matches or the
	 * measure is missing.
	 */
	private Property getMeasureProperty(String propertyUniqueName) {
		Measure measure = getMeasure();
		if (measure != null) {
			List properties = measure.getProperties();
			Property property;
			for (Iterator iter = properties.iterator(); iter.hasNext(); ) {
				property = (Property) iter.next();
				if (property.getName().equalsIgnoreCase(propertyUniqueName)) {
					return property;
				}
			}
		}
		return null;
	}
	
	private Measure getMeasure() {
		Measure measure;
		try {
			measure = cube.getMeasure(uniqueName);
		}
		catch (IllegalArgumentException e) {
			measure = null;
		}
		return measure;
	}
}
