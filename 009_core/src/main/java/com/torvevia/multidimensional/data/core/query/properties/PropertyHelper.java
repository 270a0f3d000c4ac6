/*
 * Reads and writes typed settings in a java.util.Properties. Each getter first tries the string
 * form through getProperty and parses it. Only when no string is found does it fall back to the
 * raw object, so values stored with put as Integer, Short or Boolean still count. The setters
 * store the strings true or false, and setDefaultPropValues uses the add-if-absent setter to fill
 * in dimension property defaults without overwriting entries a caller already set.
 */
package com.torvevia.multidimensional.data.core.query.properties;

import com.torvevia.multidimensional.data.internal.LogUtil;
import com.torvevia.multidimensional.data.query.DimensionProperty;

import java.util.Properties;

import org.apache.log4j.Logger;

public class PropertyHelper {
    private static final Logger logger = Logger.getLogger(PropertyHelper.class.getName());

    /**
     * Returns defValue when props is null, the key is missing, the text fails to parse, or the
     * stored object is not an Integer; for example, the text 12x is logged at info level and
     * yields defValue.
     */
    public static int getIntegerPropertyValue(Properties props, String key, int defValue) {
        int intVal = defValue;

        if (props!= null) {
            String strVal = props.getProperty(key) ;
            if (strVal != null) {
                try {
                    intVal = Integer.parseInt(strVal);
                } catch(NumberFormatException e) {
                    logger.info(LogUtil.makeWarning("NumberFormatException when reading property " + key +". Defaulting to " + defValue),e);
                }
            } else {
                // getProperty returns null for a value that isn't a string, so this branch catches
                // objects stored directly; it reads only the table itself, not a defaults chain.
                Object o = props.get(key);
                if (o != null && o instanceof Integer)
                    intVal = (Integer)o;
            }
        }
        return intVal;
    }

    public static short getShortPropertyValue(Properties props, String key, short defValue) {
        short shortVal = defValue;

        if (props != null) {
            String strVal = props.getProperty(key) ;
            if (strVal != null) {
                try {
                    shortVal = Short.parseShort(strVal);
                } catch(NumberFormatException e) {
                    logger.info(LogUtil.makeWarning("NumberFormatException when reading property " + key +". Defaulting to " + defValue),e);
                }
            } else {
                Object o = props.get(key);
                if (o != null && o instanceof Short)
                    shortVal = (Short)o;
            }
        }
        return shortVal;
    }

    public static boolean getBooleanPropertyValue(Properties props, String key, boolean defValue) {
        boolean boolVal = defValue;

        if (props != null) {
            String strVal = props.getProperty(key) ;
            if (strVal != null) {
                // Any string other than true, in any case, gives false rather than defValue, so no
                // parse error can occur.
                boolVal = Boolean.parseBoolean(strVal);
            } else {
                Object o = props.get(key);
                if (o != null && o instanceof Boolean)
                    boolVal = (Boolean)o;
            }
        }
        return boolVal;
    }

    public static void setOverrideBooleanPropertyValue(Properties props, DimensionProperty key, boolean value) {
        String strKey = key.name();
        if (strKey.length() == 0)
            throw new RuntimeException("Invalid key supplied when setting properties");

        // Replaces any earlier entry, unlike setBooleanPropertyValue, which keeps an existing one.
        props.put(strKey, value ? "true" : "false"); // override previous entries
    }

    public static void setBooleanPropertyValue(Properties props, DimensionProperty key, boolean value) {
        String strKey = key.name();
        if (strKey.length() == 0)
            throw new RuntimeException("Invalid key supplied when setting properties");

        if (!props.containsKey(strKey)) props.put(strKey, value ? "true" : "false");
    }

    public static void setBooleanPropertyValue(Properties props, String key, boolean value) {
        if (key.length() == 0)
            throw new RuntimeException("Invalid key supplied when setting properties");

        if (!props.containsKey(key)) props.put(key, value ? "true" : "false");
    }

    /**
     * Call this after the caller's own settings are in props: existing keys win, and each
     * remaining dimension property gets its default, true for PARENT_UNIQUE_NAME and MEMBER_TYPE
     * and false otherwise.
     */
    public static void setDefaultPropValues(DimensionPropertyDefaultValues defaultPropValues, Properties props) {
        DimensionProperty[] keys = DimensionProperty.values();
        for (int i = 0; i < keys.length; i++)
            PropertyHelper.setBooleanPropertyValue(props, keys[i], defaultPropValues.getDefaultDimensionPropValue(keys[i]));
    }

}
