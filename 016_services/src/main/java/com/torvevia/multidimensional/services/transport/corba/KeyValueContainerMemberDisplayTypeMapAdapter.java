/*
 * Converts a map from attribute ids to MemberDisplayType values into a KeyValueContainer_impl of
 * strings, and converts it back. Each display type is encoded as the decimal string of its
 * getValue().
 */
package com.torvevia.multidimensional.services.transport.corba;

import com.torvevia.multidimensional.services.MemberDisplayType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Helper class to marshall the map containing attribute ids to member display types to the transport layer classes
 */
public class KeyValueContainerMemberDisplayTypeMapAdapter
{
    public static KeyValueContainer_impl getMarshalledMemberDisplayTypeMap(final Map memberDisplayTypeMap)
    {
        // Copies the input so the caller's MemberDisplayType values stay intact. Keys must be
        // Strings and values MemberDisplayType, or the casts fail.
        final HashMap temp = new HashMap(memberDisplayTypeMap);
        Set keySet = temp.keySet();
        Iterator iter = keySet.iterator();
        while(iter.hasNext()){
            final String key = (String)iter.next();
            // For example, a display type whose getValue() is 3 is stored as "3". A put on an
            // existing key does not disturb the iterator.
            final String value = Integer.toString((((MemberDisplayType)temp.get(key)).getValue()));
            temp.put(key,value);
        }
        return new KeyValueContainer_impl(temp);
    }

    public static Map getUnmarshalledMemberDisplayTypeMap(final KeyValueContainer_impl transportMap)
    {
        final Map memberDisplayTypeMap = new HashMap();
        for(int i=0;i<transportMap.keys.length;i++)
        {
            // Relies on values being at least as long as keys, and parseInt fails on any
            // non-numeric entry.
            String value = transportMap.values[i];
            int intValue = Integer.parseInt(value);
            MemberDisplayType memberDisplayType = MemberDisplayType.getEnum(intValue);
            memberDisplayTypeMap.put(transportMap.keys[i],memberDisplayType);
        }
        return memberDisplayTypeMap;
    }
}
