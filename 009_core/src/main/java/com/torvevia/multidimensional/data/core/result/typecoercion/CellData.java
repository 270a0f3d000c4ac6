package com.torvevia.multidimensional.data.core.result.typecoercion;

import com.torvevia.multidimensional.data.result.Cell;

import java.math.BigDecimal;

/**
 * Converts cell values between types.
 */
public final class CellData
{
    private CellData()
    {
    }

    /**
     * The cell's value as an Integer: integral types as they are, and numbers of other types or
     * numeric text when they hold a whole number within the int range (a count sent as 12.0 gives
     * 12).
     *
     * @throws CoercionException if the cell holds no such value.
     */
    public static Integer getCellValueAsInteger(Cell cell) throws CoercionException
    {
        switch (cell.getDataType())
        {
        case INTEGER:
            return Integer.valueOf(cell.getInt());
        case SHORT:
            return Integer.valueOf(cell.getShort());
        case LONG:
            // Going through BigDecimal makes a long outside the int range throw CoercionException
            // instead of being truncated.
            return toInteger(BigDecimal.valueOf(cell.getLong()));
        case DOUBLE:
        case CURRENCY:
            double d = cell.getDouble();
            // BigDecimal.valueOf rejects NaN and infinity with NumberFormatException, so they are
            // reported here as CoercionException.
            if (Double.isNaN(d) || Double.isInfinite(d))
            {
                throw new CoercionException("Cell value " + d + " is not an integer");
            }
            // valueOf goes through the double's decimal string, so 12.0 gives 12 and 12.5 fails in
            // toInteger.
            return toInteger(BigDecimal.valueOf(d));
        case DECIMAL:
            return toInteger(cell.getDecimal());
        case STRING:
            String text = cell.getString();
            try
            {
                // Surrounding whitespace is allowed and "1e2" gives 100. Null or unparsable text
                // is caught below.
                return toInteger(new BigDecimal(text.trim()));
            }
            catch (RuntimeException e)
            {
                throw new CoercionException("Cell value [" + text + "] is not a number", e);
            }
        default:
            throw new CoercionException("Cell of type " + cell.getDataType() + " has no integer value");
        }
    }

    private static Integer toInteger(BigDecimal value) throws CoercionException
    {
        try
        {
            // Fails on any fractional part or a value outside the int range, such as 2147483648.
            return Integer.valueOf(value.intValueExact());
        }
        catch (ArithmeticException e)
        {
            throw new CoercionException("Cell value " + value + " is not an integer in the int range", e);
        }
    }
}
