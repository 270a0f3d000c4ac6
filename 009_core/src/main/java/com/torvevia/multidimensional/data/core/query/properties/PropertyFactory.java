/*
 * Builds typed properties in two ways: createNullProperty makes a valueless property of the class
 * that matches a DataType, and createTypedPropertyFromString parses text into the matching value.
 * Both map CURRENCY onto DecimalProperty and ERROR onto ErrorProperty. Properties parsed from text
 * are always read-only, while null ones take the caller's flag.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.core.internal.OdaCoreMessages;
import com.torvevia.multidimensional.data.core.utils.DateParser;

import java.math.BigDecimal;

public class PropertyFactory {
	private static final OdaCoreMessages messages = OdaCoreMessages.getInstance();
    public static Property createErrorProperty(String key, boolean isReadOnly) {
        return ErrorProperty.getInstance(key, isReadOnly);
    }

    /**
     * Any DataType without its own case falls back to a null StringProperty instead of failing.
     */
    public static Property createNullProperty(String key, DataType dataType, boolean isReadOnly) {
        switch(dataType) {
            case BINARY : return BinaryProperty.getInstance(key, null, isReadOnly);
            case BOOLEAN : return BooleanProperty.getInstance(key, null, isReadOnly);
            case DATE :return DateProperty.getInstance(key, null, isReadOnly);
            case DECIMAL : return DecimalProperty.getInstance(key, null, isReadOnly);
            // CURRENCY shares DecimalProperty, so the result reports DataType.DECIMAL, not
            // CURRENCY.
            case CURRENCY : return DecimalProperty.getInstance(key, null, isReadOnly);
            case DOUBLE : return DoubleProperty.getInstance(key, null, isReadOnly);
            case ERROR : return createErrorProperty(key, isReadOnly);
            case INTEGER : return IntegerProperty.getInstance(key, null, isReadOnly);
            case LONG : return LongProperty.getInstance(key, null, isReadOnly);
            case SHORT : return ShortProperty.getInstance(key, null, isReadOnly);
            case STRING : return StringProperty.getInstance(key, null, isReadOnly);
            case STRINGS : return StringsProperty.getInstance(key, null, isReadOnly);
            default:
                return StringProperty.getInstance(key, null, isReadOnly);
        }
    }

    /**
     * Parse failures in the numeric cases propagate: Integer.parseInt on 12.5 throws
     * NumberFormatException, and so does a BigDecimal built from text outside its syntax.
     */
    public static Property createTypedPropertyFromString(String key, DataType type, String value) {
        switch (type) {
            // Boolean.parseBoolean never fails: only true, in any letter case, yields true, so yes
            // or 1 become false.
            case BOOLEAN : return BooleanProperty.getInstance(key, Boolean.parseBoolean(value), true);
            case DATE : return DateProperty.getInstance(key, DateParser.parseDateTime(value), true);
            case DECIMAL : return DecimalProperty.getInstance(key, new BigDecimal(value), true);
            case CURRENCY : return DecimalProperty.getInstance(key, new BigDecimal(value), true);
            case DOUBLE :  return DoubleProperty.getInstance(key, Double.parseDouble(value), true);
            case ERROR : return createErrorProperty(key, true);
            case INTEGER : return IntegerProperty.getInstance(key, Integer.parseInt(value), true);
            case LONG : return LongProperty.getInstance(key, Long.parseLong(value), true);
            case SHORT : return ShortProperty.getInstance(key, Short.parseShort(value), true);
            case STRING : return StringProperty.getInstance(key, value, true);
            // STRINGS has no text form here and throws, as does any type without a case.
            case STRINGS : throw new UnsupportedOperationException(messages.getStringWithErrorCode("PropertyImpl.unSupportedOperation.error"));
            default: throw new UnsupportedOperationException(messages.getStringWithErrorCode("PropertyImpl.invalidPropertyType.error"));
        }
    }
}
