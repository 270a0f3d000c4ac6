/*
 * Turns a numeric type code from an XMLA response into the library's DataType. fromXmlaDBTYPE
 * first resolves the code to a DBTYPE constant through the enum's lookup map. It then looks that
 * constant up in a second, enum-keyed table. A code that matches no constant throws an exception.
 * A constant with no table entry is logged and treated as STRING.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import com.torvevia.multidimensional.data.core.DataType;
import com.torvevia.multidimensional.data.xmla.internal.XmlaCoreMessages;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class XmlaDataTypeConvertor {

    private final static Logger logger = Logger.getLogger(XmlaDataTypeConvertor.class);
    private final static XmlaCoreMessages messages = XmlaCoreMessages.getInstance();

    /**
     * Each constant carries its integer code; the codes are all distinct, so lookupMap ends up
     * with one entry per constant.
     */
    public enum DBTYPE
    {
        DBTYPE_EMPTY(0x0),      // 0x0
        DBTYPE_NULL(0x1),       // 0x1
        DBTYPE_I2(0x2),         // 0x2
        DBTYPE_I4(0x3),         // 0x3
        DBTYPE_R4(0x4),         // 0x4
        DBTYPE_R8(0x5),         // 0x5
        DBTYPE_CY(0x6),         // 0x6
        DBTYPE_DATE(0x7),       // 0x7
        DBTYPE_BSTR(0x8),       // 0x8
        DBTYPE_IDISPATCH(0x9),  // 0x9
        DBTYPE_ERROR(0xa),      // 0xa
        DBTYPE_BOOL(0xb),       // 0xb
        DBTYPE_VARIANT(0xc),    // 0xc
        DBTYPE_IUNKNOWN(0xd),   // 0xd
        DBTYPE_DECIMAL(0xe),    // 0xe

        DBTYPE_I1(0x10),        // 0x10
        DBTYPE_UI1(0x11),       // 0x11
        DBTYPE_UI2(0x12),       // 0x12
        DBTYPE_UI4(0x13),       // 0x13
        DBTYPE_I8(0x14),        // 0x14
        DBTYPE_UI8(0x15),       // 0x15
        DBTYPE_FILETIME(0x40),  // 0x40
        DBTYPE_GUID(0x48),      // 0x48

        DBTYPE_BYTES(0x80),     // 0x80
        DBTYPE_STR(0x81),       // 0x81
        DBTYPE_WSTR(0x82),      // 0x82
        DBTYPE_NUMERIC(0x83),   // 0x83
        DBTYPE_UDT(0x84),       // 0x84
        DBTYPE_DBDATE(0x85),    // 0x85
        DBTYPE_DBTIME(0x86),    // 0x86
        DBTYPE_DBTIMESTAMP(0x87),   // 0x87
        DBTYPE_HCHAPTER(0x88);  // 0x88

        private final int value;
        DBTYPE(int val) {
            this.value = val;
        }
        public int value() {
            return value;
        }
        /**
         * Filled by the static block below, after all constants exist; an enum constructor cannot
         * reach this non-constant static field, so it cannot register itself.
         */
        private static final Map<Integer, DBTYPE> lookupMap = new HashMap<Integer, DBTYPE>();
        static {
            for (DBTYPE s : DBTYPE.values()) {
                lookupMap.put(s.value(), s);
            }
        }
        /**
         * Throws RuntimeException with a localised message naming the code for any integer that is
         * not among the constants, for example 0xf or a negative value; it never returns null.
         */
        public static final DBTYPE fromInt(int i) {
            DBTYPE ret = lookupMap.get(i);
            if (null == ret) {
                throw new RuntimeException(messages.getStringWithErrorCode("XmlaDataTypeConvertor.invalidValue.error", new Object[]{i}));
            }
            return ret;
        }
    }

    /**
     * Several constants share a target; for example, DBTYPE_R4 and DBTYPE_R8 both give DOUBLE.
     * Constants left out, such as DBTYPE_BSTR, DBTYPE_DECIMAL or DBTYPE_GUID, take the fallback in
     * fromXmlaDBTYPE.
     */
    private final static Map<DBTYPE, DataType> mapDBTYPEtoDataType = new EnumMap<DBTYPE, DataType>(DBTYPE.class);
    static {
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_I2, DataType.INTEGER);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_I4, DataType.LONG);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_R4, DataType.DOUBLE);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_R8, DataType.DOUBLE);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_CY, DataType.CURRENCY);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_DATE, DataType.DATE);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_BOOL, DataType.BOOLEAN);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_VARIANT, DataType.STRING);

        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_I1, DataType.INTEGER);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_UI1, DataType.INTEGER);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_UI2, DataType.INTEGER);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_UI4, DataType.LONG);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_I8, DataType.LONG);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_UI8, DataType.LONG);

        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_BYTES, DataType.BINARY);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_STR, DataType.STRING);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_WSTR, DataType.STRING);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_DBDATE, DataType.DATE);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_DBTIME, DataType.DATE);
        mapDBTYPEtoDataType.put(DBTYPE.DBTYPE_DBTIMESTAMP, DataType.DATE);
    }

    /**
     * Trace: 0x3 resolves to DBTYPE_I4 and returns LONG. 0x8 resolves to DBTYPE_BSTR, has no
     * entry, logs an error and returns STRING. 0xf throws inside fromInt before the table is read.
     */
    public static DataType fromXmlaDBTYPE(int type) {
        DBTYPE dbType = DBTYPE.fromInt(type);
        DataType ret = mapDBTYPEtoDataType.get(dbType);
        if (null == ret) {
            // Unmapped types fall back to STRING
            logger.error("No mapping to DataType available for DBTYPE: " + dbType.toString());
            ret = DataType.STRING;
        }
        return ret;
    }
}
