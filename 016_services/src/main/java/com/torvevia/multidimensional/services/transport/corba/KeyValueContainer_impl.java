package com.torvevia.multidimensional.services.transport.corba;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Transport form of a string map: the keys and values travel as two parallel arrays.
 */
public class KeyValueContainer_impl extends KeyValueContainer
{
    private static final long serialVersionUID = 1L;

    public KeyValueContainer_impl()
    {
        keys = new String[0];
        values = new String[0];
    }

    /**
     * @param map string keys to string values (e.g. connection properties)
     */
    public KeyValueContainer_impl(final Map<?, ?> map)
    {
        // Both arrays get the map's size, so keys[i] pairs with values[i].
        keys = new String[map.size()];
        values = new String[map.size()];
        int i = 0;
        for (Iterator<? extends Map.Entry<?, ?>> iter = map.entrySet().iterator(); iter.hasNext(); i++)
        {
            final Map.Entry<?, ?> entry = iter.next();
            // Keys and values must be Strings; anything else throws ClassCastException.
            keys[i] = (String) entry.getKey();
            values[i] = (String) entry.getValue();
        }
    }

    /**
     * @return a new Properties holding the key/value pairs
     */
    public Properties getProperties()
    {
        final Properties properties = new Properties();
        for (int i = 0; i < keys.length; i++)
        {
            // Properties rejects a null key or value with a NullPointerException.
            properties.put(keys[i], values[i]);
        }
        return properties;
    }
}
