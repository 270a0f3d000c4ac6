/*
 * Converts a map from attribute ids to inner display-type maps into a KeyValueContainerMap_impl
 * for the transport layer, and converts it back. Marshalling hands each inner map to
 * KeyValueContainerMemberDisplayTypeMapAdapter. Unmarshalling repeats that adapter's parsing
 * inline: each string value is parsed with Integer.parseInt and then looked up through
 * MemberDisplayType.getEnum.
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.MemberDisplayType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Helper class to marshall the map containing attribute ids to member attribute display type maps to the transport layer classes
 */
public class KeyValueContainerMemberAttributeDisplayTypeMapsAdapter
{
    public static KeyValueContainerMap_impl getMarshalledMemberDisplayTypeMaps(final Map memberAttributeDisplayTypeMaps)
    {
        // Works on a copy so the caller's map keeps its Map values. Replacing the value of an
        // existing key during the key-set iteration is not a structural change to the HashMap, so
        // the iterator stays valid.
        final HashMap temp = new HashMap(memberAttributeDisplayTypeMaps);
        Set keySet = temp.keySet();
        Iterator iter = keySet.iterator();
        while(iter.hasNext()){
            // Keys must be Strings and values must be Maps, or these casts throw
            // ClassCastException.
            final String key = (String)iter.next();
            final Map displayTypeMap = (Map)temp.get(key);
            KeyValueContainer_impl keyValueContainer = KeyValueContainerMemberDisplayTypeMapAdapter.getMarshalledMemberDisplayTypeMap(displayTypeMap);
            temp.put(key,keyValueContainer);
        }
        return new KeyValueContainerMap_impl(temp);
    }

    public static Map getUnmarshalledMemberDisplayTypeMap(final KeyValueContainerMap_impl transportMap)
    {
        final Map memberAttributeDisplayTypeMaps = new HashMap();
        // Pairs keys[i] with values[i], so values must be at least as long as keys. For example,
        // key "a" with container keys ["x"] and values ["2"] yields "a" → {"x" →
        // MemberDisplayType.getEnum(2)}.
        for(int i=0;i<transportMap.keys.length;i++)
        {
            KeyValueContainer container = transportMap.values[i];
            Map memberAttributeDisplayTypeMap = new HashMap();
            for(int j=0;j<container.keys.length;j++)
            {
                String value = container.values[j];
                // A non-numeric value makes parseInt throw NumberFormatException, which aborts the
                // whole conversion.
                int intValue = Integer.parseInt(value);
                MemberDisplayType memberDisplayType = MemberDisplayType.getEnum(intValue);
                memberAttributeDisplayTypeMap.put(container.keys[j],memberDisplayType);
            }
            memberAttributeDisplayTypeMaps.put(transportMap.keys[i],memberAttributeDisplayTypeMap);
        }
        return memberAttributeDisplayTypeMaps;
    }
}
