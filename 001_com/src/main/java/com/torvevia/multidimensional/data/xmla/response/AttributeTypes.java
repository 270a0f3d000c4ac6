/*
 * Maps the XML Schema type names found on XMLA response cells to the library's DataType values.
 * toDataType never returns null: a name it doesn't know becomes STRING and an info entry carrying
 * a warning is logged. isSupportedDataType runs the same lookup but only reports whether it
 * matched. Both go through one private chain of exact, case-sensitive string comparisons against
 * the constants declared here.
 */
package com.torvevia.multidimensional.data.xmla.response;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.internal.LogUtil;

import org.apache.log4j.Logger;

@SuppressWarnings( { "SpellCheckingInspection" })
public class AttributeTypes
{
    private static final Logger  logger            = Logger.getLogger(AttributeTypes.class);

    public static final String   STRING_TYPE       = "xsd:string";
    public static final String   BYTE_TYPE         = "xsd:byte";
    public static final String   UBYTE_TYPE        = "xsd:unsignedByte";
    public static final String   INT_TYPE          = "xsd:int";
    public static final String   UINT_TYPE         = "xsd:unsignedInt";
    public static final String   LONG_TYPE         = "xsd:long";
    public static final String   DOUBLE_TYPE       = "xsd:double";
    public static final String   SHORT_TYPE        = "xsd:short";
    public static final String   FLOAT_TYPE        = "xsd:float";
    public static final String   DATE_TYPE         = "xsd:date";
    public static final String   TIME_TYPE         = "xsd:time";
    public static final String   DATETIME_TYPE     = "xsd:dateTime";
    public static final String   BOOLEAN_TYPE      = "xsd:boolean";
    public static final String   DECIMAL_TYPE      = "xsd:decimal";
    // Marks a cell with no value; it maps to UNKNOWN rather than to a real type.
    public static final String   ODA_NULL_CELL_TYPE= "oda_null_cell";

    // Example: "xsd:gYear" matches no branch, so the lookup gives null and this returns STRING. A
    // null type gives UNKNOWN and is not logged.
    public static DataType toDataType(String type)
    {
        DataType dataType = convertDataTypeFromXmlDataType(type);
        if (dataType == null)
        {
            dataType = DataType.STRING;
            logger.info(LogUtil.makeWarning("The cell has an unsupported XML data type: " + type));
        }
        return dataType;
    }

    // A null type counts as supported, because the lookup maps null to UNKNOWN instead of
    // returning null.
    public static boolean isSupportedDataType(String type)
    {
        if (convertDataTypeFromXmlDataType(type) != null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    // Returns null only for a non-null name that matches no constant. Several XML types share one
    // DataType, so the mapping can't be reversed.
    private static DataType convertDataTypeFromXmlDataType(String type)
    {
        DataType dataType = null;

        if (type != null)
        {
            if (type.equals(DOUBLE_TYPE))
            {
                dataType = DataType.DOUBLE;
            }
            else if (type.equals(ODA_NULL_CELL_TYPE))
            {
                dataType = DataType.UNKNOWN;
            }
            else if (type.equals(STRING_TYPE))
            {
                dataType = DataType.STRING;
            }
            else if (type.equals(INT_TYPE))
            {
                dataType = DataType.INTEGER;
            }
            else if (type.equals(UINT_TYPE) || type.equals(LONG_TYPE))
            {
                // An unsignedInt can go above Integer.MAX_VALUE, so it is widened to LONG together
                // with long.
                dataType = DataType.LONG;
            }
            else if (type.equals(FLOAT_TYPE))
            {
                // Float values are carried as DOUBLE; no separate float type is produced.
                dataType = DataType.DOUBLE;
            }
            else if (type.equals(DECIMAL_TYPE))
            {
                dataType = DataType.DECIMAL;
            }
            else if (type.equals(DATE_TYPE))
            {
                dataType = DataType.DATE;
            }
            else if (type.equals(TIME_TYPE))
            {
                // Date, time and dateTime all collapse to DATE.
                dataType = DataType.DATE;
            }
            else if (type.equals(DATETIME_TYPE))
            {
                dataType = DataType.DATE;
            }
            else if (type.equals(BOOLEAN_TYPE))
            {
                dataType = DataType.BOOLEAN;
            }
            else if (type.equals(SHORT_TYPE) || type.equals(BYTE_TYPE) || type.equals(UBYTE_TYPE))
            {
                // Byte and unsignedByte are widened to SHORT; an unsignedByte can reach 255, which
                // doesn't fit in a signed byte.
                dataType = DataType.SHORT;
            }
        }
        else
        {
            dataType = DataType.UNKNOWN;
        }

        return dataType;
    }
}
