package com.torvevia.multidimensional.data.provider.queryview.resultset;

import com.torvevia.multidimensional.data.core.Property;
import com.torvevia.multidimensional.data.query.CellProperty;
import com.torvevia.multidimensional.data.result.Cell;
import com.torvevia.multidimensional.data.result.CellStatus;
import com.torvevia.multidimensional.data.utils.LocaleMap;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;

import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class provides helper methods for Cell format data.
 */
public final class CellFormatDetailsHelper {

    // Default number of decimal places for percent values
    public static final int DEFAULT_PERCENT_DECIMALS = 2;

    private static final int MULTIPLIER = 100;

    private static final String PERCENT_FORMAT_STRING = "Percent";

    private static final String PERCENT_SIGN_FORMAT_STRING = "%";

    // CHECKSTYLE:OFF
    // format string value denoting a currency.
    private static final String CURRENCY_FORMAT_STRING = "Currency";

    // CHECKSTYLE:ON

    private static final Logger logger = Logger.getLogger(CellFormatDetailsHelper.class);

    /**
     * Gets the cell format information, checking for currency, value and decimal places.
     * 
     * @param cellData Cell to get the format information for.
     * @param type Type of cell value.
     * @param valueException Value exception of the cell.
     * @return cell format information
     */
    private static CellFormatInformation getCellFormatInformation(Cell cellData,
                                                                  ValueType type,
                                                                  ResultSet.ValueException valueException) {

        // A value left at FormatStringParser.UNKNOWN (-1) falls back to the type default further
        // down.
        int decimals = FormatStringParser.UNKNOWN;
        IProviderRsCurrencyUnit currencyUnit = ProviderRsCurrencyUnit.getInstance();

        if (cellData != null) {

            // Currency is tested first, so a "Currency" format never reaches the DOUBLE parsing
            // branch.
            if (hasCurrencyFormat(cellData)) {

                // Safe to read because hasCurrencyFormat returned true only when a LANGUAGE
                // property exists; its string value may still be null.
                String languageCode =
                    (cellData.getProperties().get(CellProperty.LANGUAGE)).getStringValue();

                if (languageCode != null) {
                    // The language code is parsed as a decimal LCID; a non-numeric value throws
                    // NumberFormatException to the caller.
                    Locale locale = LocaleMap.getLocaleFromLCID(Integer.parseInt(languageCode));
                    // A locale with no country leaves decimals at -1 and the default currency
                    // unit, so the value type default is used.
                    if (locale != null && locale.getCountry().length() > 0) {
                        ProviderRsCurrencyElement currencyElement =
                            ProviderRsCurrencyElement.getInstance(locale);
                        decimals = currencyElement.getDecimalPlaces();
                        currencyUnit = ProviderRsCurrencyUnit.getInstance(currencyElement);
                    }
                }

            }
            else if (type.equals(ValueType.DOUBLE)) {
                // Format strings are parsed only for DOUBLE; INTEGER and other types keep -1 and
                // use their type default.
                if (cellData.getProperties().containsKey(CellProperty.FORMAT_STRING)
                    && (cellData.getProperties().get(CellProperty.FORMAT_STRING)).getStringValue() != null) {
                    String fmtString =
                        (cellData.getProperties().get(CellProperty.FORMAT_STRING)).getStringValue();
                    decimals = FormatStringParser.getNumDecimalPlaces(fmtString);
                }
            }

            // This default applies to the currency branch too, when no usable locale was found.
            if (decimals == FormatStringParser.UNKNOWN) {
                decimals = type.getDefaultDecimalPlaces();
            }

        }

        // A null cell keeps decimals at -1 and the default currency unit.
        return CellFormatInformation.getInstance(decimals, currencyUnit, type, valueException);

    }


    /**
     * Gets the cell format information normally used when the input data type is not available.
     * 
     * @param decimals Number of decimal places for cell format information.
     * @param type Type of cell data.
     * @param valueException Value exception of the cell.
     * @return cell information
     */
    private static CellFormatInformation getCellFormatInformation(int decimals,
                                                                  ValueType type,
                                                                  ResultSet.ValueException valueException) {
        return CellFormatInformation.getInstance(decimals, ProviderRsCurrencyUnit.getInstance(),
                                                 type, valueException);
    }


    /**
     * Checks if the cell has a currency format.
     * 
     * @param cellData Cell to retrieve the format from.
     * @return True if cell has a currency format, otherwise false.
     */
    private static boolean hasCurrencyFormat(Cell cellData) {
        if (cellData == null) {
            return false;
        }

        
        Map<CellProperty, Property> properties = cellData.getProperties();
        if (properties.containsKey(CellProperty.FORMAT_STRING)
            && properties.get(CellProperty.FORMAT_STRING).getStringValue() != null
            && (properties.get(CellProperty.FORMAT_STRING).getStringValue().equalsIgnoreCase(CURRENCY_FORMAT_STRING))) {
            if (properties.containsKey(CellProperty.LANGUAGE)) {
                return true;
            }
            else {
                logger.debug("FORMAT_STRING is 'Currency' but LANGUAGE is missing");
                // Without LANGUAGE the currency locale cannot be found, so the cell is treated as
                // non-currency.
                return false;
            }
        }
        return false;
    }


    /**
     * Checks if the cell is percentage valued.
     * 
     * @param cellData Cell to retrieve the format from
     * @return true if cell is percentage valued, otherwise false.
     */
    public static boolean hasPercentFormat(Cell cellData) {
        if (cellData == null) {
            return false;
        }

        Map<CellProperty, Property> properties = cellData.getProperties();
        if (properties.containsKey(CellProperty.FORMAT_STRING)) {
            // Matches "Percent" ignoring case, or any format ending with "%", such as "0.00%".
            String formatString = properties.get(CellProperty.FORMAT_STRING).getStringValue(); // may
                                                                                               // be
                                                                                               // NULL
            if (formatString != null
                && (formatString.equalsIgnoreCase(PERCENT_FORMAT_STRING)
                    || formatString.equalsIgnoreCase(PERCENT_SIGN_FORMAT_STRING) || formatString.endsWith(PERCENT_SIGN_FORMAT_STRING))) {
                return true;
            }
        }
        return false;
    }


    /**
     * For "0.00%" the last '0' is two places after the decimal point, so the result is 2. A format
     * with no decimal point, such as "%" or "0%", gives 0; "Percent" has no '%' suffix and uses
     * the default of 2.
     */
    private static int getPercentDecimalPlaces(Cell cellData) {
        Map<CellProperty, Property> properties = cellData.getProperties();
        if (properties.containsKey(CellProperty.FORMAT_STRING)) {
            String formatString = properties.get(CellProperty.FORMAT_STRING).getStringValue(); // may
                                                                                               // be
                                                                                               // NULL
            if (formatString != null && formatString.endsWith(PERCENT_SIGN_FORMAT_STRING)) {
                // format string for percentages looks like 0.00%
                int decimalPoint = formatString.indexOf(".");
                if (decimalPoint < 0) {
                    return 0;
                }
                int lastZero = formatString.lastIndexOf("0");
                return Math.max(0, lastZero - decimalPoint); // places after the decimal point
            }
        }
        return CellFormatDetailsHelper.DEFAULT_PERCENT_DECIMALS;
    }


    /**
     * Returns true if the Cell contains a numerical type that can be coerced to an equivalent Java
     * Double type.
     * 
     * @param cellData Cell to retieve from
     * @return true if the Cell contains a numerical type that can be coerced to an equivalent Java
     *         Double type.
     */
    public static boolean cellValueCanBeCoercedToDouble(Cell cellData) {
        if (cellData == null) {
            return false;
        }
        switch (cellData.getDataType()) {
        case INTEGER:
        case LONG:
        case DOUBLE:
        case CURRENCY:
        case DECIMAL:
        case SHORT:
            return true;

        default:
            return false;
        }
    }


    /**
     * Converts a cell to an appropriate Double, assuming that the cell
     * contains a numerical value that can be coerced to equivalent Double type.
     * 
     * <p>
     * For percentage types, the value is converted to percentage from database value for presentation.
     * </p>
     * 
     * <p>
     * The cellValueCanBeCoercedToDouble() method should be used prior to invoking this method to determine if
     * the Cell contains a numerical value that can be coerced to the Double type. If
     * the method returns false and this method is invoked, the result is undefined.
     * </p>
     * 
     * @param cellData
     * @return the cell value as a Double if the Cell contains a numerical value that can be
     *         coerced to the Double type, 0 otherwise.
     */
    public static Double cellValueAsDouble(final Cell cellData) {
        double value;

        // The default case gives 0 for non-numeric types; callers should check with
        // cellValueCanBeCoercedToDouble first.
        switch (cellData.getDataType()) {
        case INTEGER:
            value = new Double(cellData.getInt());
            break;
        case LONG:
            value = new Double(cellData.getLong());
            break;
        case DOUBLE:
        case CURRENCY:
            value = cellData.getDouble();
            break;
        case DECIMAL:
            value = cellData.getDecimal().doubleValue();
            break;
        case SHORT:
            value = new Double(cellData.getShort());
            break;

        default:
            value = 0;
        }

        // convert to percentage from database value.
        if (hasPercentFormat(cellData)) {
            // Percent cells store fractions, so the value is scaled, for example 0.125 becomes
            // 12.5.
            value = adjustCellValueForPercent(value);
        }

        return value;
    }


    /**
     * Adjust DB value to percentage.
     * @param value value in database.
     * @return percentage.
     */
    public static double adjustCellValueForPercent(final double value) {
        // Multiplies by 100, so 0.5 becomes 50.0.
        return (value) * MULTIPLIER;
    }


    /**
     * Gets the cell format information for the given cell data.
     * 
     * @param cellData Cell to get format information for.
     * @return cell information
     */
    public static CellFormatInformation getCellFormatInformation(Cell cellData) {

        CellFormatInformation cellInfo = null;

        if (cellData == null) {
            // A null cell is reported as a STRING with a NULL exception and decimals of -1.
            return getCellFormatInformation(cellData, ValueType.STRING, ResultSet.ValueException.NULL);
        }

        ResultSet.ValueException valueException;

        // The ERROR status is set first; a zero value can replace it with ZERO further down,
        // except for the DATE, BOOLEAN and ERROR data types.
        if (cellData.getStatus() == CellStatus.ERROR) {
            valueException = ResultSet.ValueException.ERROR;
        }
        else {
            valueException = ResultSet.ValueException.NORMAL;
        }

        // for percent format, we will use percents instead of fractions for value
        if ( hasPercentFormat(cellData) && cellValueCanBeCoercedToDouble(cellData) ) {
            // ZERO is tested on the scaled value; scaling does not change whether a value is zero.
            if (cellValueAsDouble(cellData).doubleValue() == 0 ) {
                valueException = ResultSet.ValueException.ZERO;
            }
            int numberOfDecimalPlaces = getPercentDecimalPlaces(cellData);
            // Percent decimals come from the format string, and the currency unit is always the
            // default one.
            cellInfo = getCellFormatInformation( numberOfDecimalPlaces, 
                                                 ValueType.PERCENT, // be sure
                                                                    // to
                                                                    // report it as a percent
                                                 valueException );
        }
        else {
        switch (cellData.getDataType()) {

        case INTEGER:
            if (cellData.getInt() == 0)
                valueException = ResultSet.ValueException.ZERO;
            cellInfo = getCellFormatInformation(cellData, ValueType.INTEGER, valueException);
            break;

        case LONG:
            if (cellData.getLong() == 0)
                valueException = ResultSet.ValueException.ZERO;
            // LONG is reported as DOUBLE, while SHORT below is reported as INTEGER.
            cellInfo = getCellFormatInformation(cellData, ValueType.DOUBLE, valueException);
            break;

        case DOUBLE:
        case CURRENCY:
            if (cellData.getDouble() == 0)
                valueException = ResultSet.ValueException.ZERO;
            cellInfo = getCellFormatInformation(cellData, ValueType.DOUBLE, valueException);
            break;

        case DECIMAL:
            if (cellData.getDecimal().doubleValue() == 0)
                valueException = ResultSet.ValueException.ZERO;
            cellInfo = getCellFormatInformation(cellData, ValueType.DOUBLE, valueException);
            break;

        case SHORT:
            if (cellData.getShort() == 0)
                valueException = ResultSet.ValueException.ZERO;
            cellInfo = getCellFormatInformation(cellData, ValueType.INTEGER, valueException);
            break;

        case DATE:
            cellInfo = getCellFormatInformation(cellData, ValueType.DATE_TIME, valueException);
            break;

        case BOOLEAN:
            cellInfo = getCellFormatInformation(cellData, ValueType.BOOLEAN, valueException);
            break;

        case OTHER:
        case STRING:
            // A null string is reported as NULL and replaces an ERROR status.
            if (cellData.getString() == null)
                valueException = ResultSet.ValueException.NULL;
            cellInfo = getCellFormatInformation(cellData, ValueType.STRING, valueException);
            break;

        case ERROR:
            cellInfo = getCellFormatInformation(cellData, ValueType.STRING, ResultSet.ValueException.ERROR);
            break;

        case UNKNOWN:
            cellInfo = getCellFormatInformation(cellData, ValueType.STRING, ResultSet.ValueException.NULL);
            break;

        default:
            cellInfo = getCellFormatInformation(cellData, ValueType.STRING, valueException);
            break;
        }
        }
        
        return cellInfo;
    }

}
