package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.transport.languagepack.resources.TransportMessages;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Carries a Map as two parallel arrays; keys[i] pairs with values[i].
 */
public class KeyValueContainerMap_impl extends KeyValueContainerMap
{
    /**
     * Zero argument constructor for unmashalling.
     */
    public KeyValueContainerMap_impl() {
    }

    /**
     * Constructor that converts an iteration order preserving Map of String to
     *         KeyValueContainer to a KeyValueContainerMap. This constructor will
     *         preserve the iteration order of the input Map, and maintain
     *         corresponding Key and Value offsets.
     *
     * @param properties the Map of String to KeyValueContainer to be marshalled.
     */
    public KeyValueContainerMap_impl(Map properties) {
        // keySet() and values() of one unmodified map iterate in the same order, which keeps each
        // key at the same offset as its value. Every value must be a KeyValueContainer, or toArray
        // throws ArrayStoreException.
        Set keySet = properties.keySet();
        this.keys = (String[]) keySet.toArray(new String[keySet.size()]);
        Collection valueSet = properties.values();
        this.values = (KeyValueContainer[]) valueSet
                .toArray(new KeyValueContainer[valueSet.size()]);
    }

    /**
     * Unmarshals this KeyValueContainerMap, returning a Map with identical
     *         contents.
     *
     * @return A Map with identical contents to this.
     *
     * @throws IllegalStateException -             when this KeyValueContainerMap contains keys[] and values[]
     *         arrays of unequal length.
     */
    public Map getMap() {
        // Unequal lengths mean the pairing is lost, so no partial map is built.
        if (this.keys.length != this.values.length) {
            throw new IllegalStateException(
                    TransportMessages.getMessage("keyvaluecontainermap_impl.exception.failed.unmarshal.size.inconsistency")
                    );
        }
        // The result is a HashMap, so the iteration order kept on the wire is not preserved in the
        // returned map. A duplicate key keeps its last value.
        Map properties = new HashMap();
        for (int i = 0; i < this.keys.length; i++) {
            properties.put(this.keys[i], this.values[i]);
        }
        return properties;
    }
}
