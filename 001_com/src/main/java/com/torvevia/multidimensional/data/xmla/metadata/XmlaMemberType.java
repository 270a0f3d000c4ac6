/*
 * Maps the numeric XMLA member type codes 0 to 4 to constants, with a lookup that falls back to
 * UNKNOWN.
 */
package com.torvevia.multidimensional.data.xmla.metadata;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum XmlaMemberType {

    UNKNOWN(0),
    REGULAR(1), // Regular member of the hierarchy.
    ALL(2), // All member of the hierarchy.
    MEASURE(3), // Measure member of the Measures hierarchy.
    FORMULA(4);
    
    private Integer code;

    /**
     * Filled once, when the enum class loads, from every constant keyed by its code.
     */
    private static final Map<Integer, XmlaMemberType> codeToTypeMap = new HashMap<Integer, XmlaMemberType>();
    static {
        for (XmlaMemberType s : EnumSet.allOf(XmlaMemberType.class)) {
            codeToTypeMap.put(s.getCode(), s);
        }
    }

    private XmlaMemberType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return this.code;
    }

    public static XmlaMemberType enumerationForXmlaMemberType(Integer type) {
        // A null or unmapped code gives UNKNOWN: code 3 gives MEASURE, while code 9 gives UNKNOWN.
        if (type == null || !codeToTypeMap.containsKey(type)) {
            return UNKNOWN;
        } else {
            return codeToTypeMap.get(type);
        }
    }
}
