package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Utility class for converting MDAS <code>AxisToApplyBicsExceptionEnum</code>
 * 
 * <p>
 * <b>Conversion table</b>
 * 
 * <table border="1">
 * <caption>Enum conversion MDAS &lt;-&gt; CORBA</caption>
 * <tr>
 * <th>MDAS</th>
 * <th>CORBA</th>
 * </tr>
 * 
 * <tr>
 * <td> <code>BOTH</code> </td>
 * <td> <code>EXCEPTION_AXIS_BOTH</code> </td>
 * </tr>
 * 
 * <tr>
 * <td> <code>COLUMNS</code> </td>
 * <td> <code>EXCEPTION_AXIS_COLUMNS</code> </td>
 * </tr>
 * 
 * <tr>
 * <td> <code>NONE</code> </td>
 * <td> <code>EXCEPTION_AXIS_NONE</code> </td>
 * </tr>
 * 
 * <tr>
 * <td> <code>ROWS</code> </td>
 * <td> <code>EXCEPTION_AXIS_ROWS</code> </td>
 * </tr>
 * 
 * </table>
 * 
 * </p>
 * 
 */
public final class AxisToApplyBicsExceptionEnumConversionUtil {
    /**
     * Converts a CORBA <code>AxisToApplyBicsExceptionEnum</code> into the
     * equivalent MDAS enum.
     * 
     * @param exceptionAxis
     *            the axis to which exception should be applied
     * @return the MDAS <code>AxisToApplyBicsExceptionEnum</code>
     * 
     * @throws IllegalArgumentException
     *             if the <code>exceptionAxis</code> is an invalid axis
     */
    public static final com.torvevia.multidimensional.services.AxisToApplyBicsExceptionEnum convertCorbaExceptionAxisToMdas(
            AxisToApplyBicsExceptionEnum exceptionAxis) {
        com.torvevia.multidimensional.services.AxisToApplyBicsExceptionEnum result = null;

        // Uses identity comparison, so a null axis reaches the else branch and is rejected with
        // IllegalArgumentException.
        if (exceptionAxis == AxisToApplyBicsExceptionEnum.EXCEPTION_AXIS_NONE) {
            result = com.torvevia.multidimensional.services.AxisToApplyBicsExceptionEnum.NONE;
        } else if (exceptionAxis == AxisToApplyBicsExceptionEnum.EXCEPTION_AXIS_ROWS) {
            result = com.torvevia.multidimensional.services.AxisToApplyBicsExceptionEnum.ROWS;
        } else if (exceptionAxis == AxisToApplyBicsExceptionEnum.EXCEPTION_AXIS_COLUMNS) {
            result = com.torvevia.multidimensional.services.AxisToApplyBicsExceptionEnum.COLUMNS;
        } else if (exceptionAxis == AxisToApplyBicsExceptionEnum.EXCEPTION_AXIS_BOTH) {
            result = com.torvevia.multidimensional.services.AxisToApplyBicsExceptionEnum.BOTH;
        } else {
            // Unlike the aggregation conversion, an unknown axis is rejected rather than mapped to
            // a default.
            throw new IllegalArgumentException(TransportMessages.getMessage(
                    "exception.descriptor.axis.error", exceptionAxis));
        }

        return result;
    }

    /**
     * Converts a MDAS <code>AxisToApplyBicsExceptionEnum</code> into the
     * equivalent CORBA enum.
     * 
     * @param exceptionAxis
     *            the axis to which exception should be applied
     * @return the CORBA <code>AxisToApplyBicsExceptionEnum</code>
     * 
     * @throws IllegalArgumentException
     *             if the <code>exceptionAxis</code> is an invalid axis
     */
    public static final AxisToApplyBicsExceptionEnum convertMdasExceptionAxisToCorba(
            com.torvevia.multidimensional.services.AxisToApplyBicsExceptionEnum exceptionAxis) {
        AxisToApplyBicsExceptionEnum result = null;
        // A null argument throws NullPointerException here before any case, so the default branch
        // only catches newly added enum constants.
        switch (exceptionAxis) {
        case NONE:
            result = AxisToApplyBicsExceptionEnum.EXCEPTION_AXIS_NONE;
            break;

        case ROWS:
            result = AxisToApplyBicsExceptionEnum.EXCEPTION_AXIS_ROWS;
            break;

        case COLUMNS:
            result = AxisToApplyBicsExceptionEnum.EXCEPTION_AXIS_COLUMNS;
            break;

        case BOTH:
            result = AxisToApplyBicsExceptionEnum.EXCEPTION_AXIS_BOTH;
            break;

        default:
            throw new IllegalArgumentException(TransportMessages.getMessage(
                    "exception.descriptor.axis.error", exceptionAxis));

        }
        // Never null, since every path either assigns a value or throws.
        return result;
    }
}
