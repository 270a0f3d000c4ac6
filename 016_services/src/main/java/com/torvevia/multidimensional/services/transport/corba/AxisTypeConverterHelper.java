package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

/**
 * Utility class for converting CORBA <code>AxisType</code> to MDAS
 * <code>AxisType</code> and vice versa.
 * 
 * 
 */
public class AxisTypeConverterHelper {
    /**
     * Converts a CORBA <code>AxisType</code> into the equivalent MDAS type.
     * 
     * @param corbaAxisType
     *            the CORBA <code>AxisType</code>
     * @return the MDAS <code>AxisType</code>
     * 
     * @throws IllegalArgumentException
     *             if the <code>corbaAxisType</code> is an invalid AxisType
     */
    public static com.torvevia.multidimensional.services.AxisType convertCORBAAxisTypeToMDAS(
            AxisType corbaAxisType) {
        com.torvevia.multidimensional.services.AxisType result;
        // Null or any value outside the three axes is rejected; nothing maps to a default axis.
        if (corbaAxisType == AxisType.Column)
            result = com.torvevia.multidimensional.services.AxisType.AXIS_COLUMN;
        else if (corbaAxisType == AxisType.Row)
            result = com.torvevia.multidimensional.services.AxisType.AXIS_ROW;
        else if (corbaAxisType == AxisType.Slice)
            result = com.torvevia.multidimensional.services.AxisType.AXIS_SLICE;
        else
            throw new IllegalArgumentException(TransportMessages.getMessage(
                    "axis.type.error", corbaAxisType));
        return result;
    }

    /**
     * Converts a MDAS <code>AxisType</code> into the equivalent CORBA type.
     * 
     * @param mdasAxisType
     *            the MDAS <code>AxisType</code>
     * @return the CORBA <code>AxisType</code>
     * 
     * @throws IllegalArgumentException
     *             if the <code>mdasAxisType</code> is an invalid AxisType
     *             enum
     */
    public static AxisType convertMDASAxisTypeToCORBA(
            com.torvevia.multidimensional.services.AxisType mdasAxisType) {
        AxisType result;
        // Must mirror convertCORBAAxisTypeToMDAS so a round trip returns the same axis.
        if (mdasAxisType == com.torvevia.multidimensional.services.AxisType.AXIS_COLUMN)
            result = AxisType.Column;
        else if (mdasAxisType == com.torvevia.multidimensional.services.AxisType.AXIS_ROW)
            result = AxisType.Row;
        else if (mdasAxisType == com.torvevia.multidimensional.services.AxisType.AXIS_SLICE)
            result = AxisType.Slice;
        else
            throw new IllegalArgumentException(TransportMessages.getMessage(
                    "axis.type.error", mdasAxisType));
        return result;
    }
}
